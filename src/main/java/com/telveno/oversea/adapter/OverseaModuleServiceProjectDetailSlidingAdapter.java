/*
 * Backs the image carousel on a project detail page. Each page is a new centre-cropped ImageView
 * loaded from the URL at that position with the pager image options. Pages are added to the
 * container when ViewPager asks for them and removed when it drops them. A tap on a page reports
 * that page's index to the listener, if one has been set.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telveno.oversea.manager.ImageLoaderOptions;

import java.util.List;

/**
 * 项目详情顶部的图片轮播，点击一页把它的下标交给监听者
 */
public class OverseaModuleServiceProjectDetailSlidingAdapter extends PagerAdapter {
    private Context context;
    private List<String> mImages;
    private ViewPagerClickListener viewPagerClickListener;

    public interface ViewPagerClickListener {
        void viewPagerClick(int position);
    }

    public OverseaModuleServiceProjectDetailSlidingAdapter(Context context, List<String> images) {
        this.context = context;
        this.mImages = images;
    }

    @Override
    public int getCount() {
        // A null image list gives zero pages.
        return mImages != null ? mImages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a view matches only its
        // own key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(mImages.get(position), imageView, ImageLoaderOptions.pager_options);
        // The listener field is read at click time, not when the page is built, so a listener set
        // after pages exist still gets taps; with none set, a tap does nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPagerClickListener != null) {
                    viewPagerClickListener.viewPagerClick(position);
                }
            }
        });
        // The page must be added to the container here; destroyItem later removes this same
        // object.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnViewPagerClickListener(ViewPagerClickListener viewPagerClickListener) {
        this.viewPagerClickListener = viewPagerClickListener;
    }
}
