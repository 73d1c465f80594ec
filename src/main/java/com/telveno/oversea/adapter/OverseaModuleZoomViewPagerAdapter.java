/*
 * Pages through project image URLs, showing each one in the PinchImageView that the caller
 * supplies at the same index of mIvlist. instantiateItem loads the URL into that view, adds it to
 * the container and makes a tap call the listener registered through
 * setOnZoomViewPagerClickListener. destroyItem removes the view again.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.telveno.oversea.custom.PinchImageView;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OverseaModuleZoomViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<PinchImageView> mIvlist;
    private List<String> projectImages;
    public interface ZoomViewPagerClickListener {
        void zoomViewPagerClick();
    }
    private ZoomViewPagerClickListener zoomViewPagerClickListener;


    public OverseaModuleZoomViewPagerAdapter(Context context,List<String> projectImages, List<PinchImageView> mIvlist) {
        this.context = context;
        this.projectImages = projectImages;
        this.mIvlist = mIvlist;
    }

    @Override
    public int getCount() {
        // A null or empty URL list gives zero pages.
        return (projectImages != null && projectImages.size() > 0) ? projectImages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, since instantiateItem returns the view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Views are taken from the caller's list, not inflated, so each position always reuses the
        // same view. That list needs an entry for every image index.
        final PinchImageView pinchImageView = mIvlist.get(position);

        ImageLoader.getInstance().displayImage(projectImages.get(position), pinchImageView, ImageLoaderOptions.pager_options);

        container.addView(pinchImageView);

        pinchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomViewPagerClickListener.zoomViewPagerClick();
            }
        });

        return pinchImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view from the pager; the view stays in mIvlist for later reuse.
        container.removeView((View) object);
    }

    public void setOnZoomViewPagerClickListener(ZoomViewPagerClickListener zoomViewPagerClickListener) {
        this.zoomViewPagerClickListener = zoomViewPagerClickListener;
    }
}
