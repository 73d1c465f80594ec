/*
 * Feeds the home banner pager: each page is a new ImageView showing one ad image, labelled with
 * the ad title for accessibility, that opens the ad link when tapped. Pages are created in
 * instantiateItem, added to the container and returned as their own key, which isViewFromObject
 * relies on. destroyItem removes them again, and no views are recycled between pages.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telveno.oversea.data.OverseaModuleHomeSlidingData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.manager.UrlManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 首页轮播图: 每页一张广告图, 点击打开广告链接
 */
public class OverseaModuleHomdeSlidingAdapter extends PagerAdapter {
    private Context context;
    private List<OverseaModuleHomeSlidingData> mSlidingData;

    public OverseaModuleHomdeSlidingAdapter(Context context, List<OverseaModuleHomeSlidingData> slidingData) {
        this.context = context;
        mSlidingData = slidingData;
    }

    @Override
    public int getCount() {
        return mSlidingData == null ? 0 : mSlidingData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Declared final so the click listener below can capture it, which means each page keeps
        // the item it was built for.
        final OverseaModuleHomeSlidingData data = mSlidingData.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setContentDescription(data.getAd_title());
        ImageLoader.getInstance().displayImage(data.getAd_code(), imageView, ImageLoaderOptions.list_options);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link and name of this page's ad are passed to the UrlManager web view
                // handler.
                UrlManager.getInstance().handlerUrlDataWebView(data.getAd_link(), data.getAd_name());
            }
        });
        // The page fills the pager. Without adding it to the container the page would stay empty.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }
}
