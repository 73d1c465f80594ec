/*
 * Pages through zoomable images, pairing each URL with the prebuilt PinchImageView at the same
 * index. instantiateItem starts an ImageLoader request into that view, adds the view to the pager,
 * and returns the view itself as the page key. destroyItem removes it again. A tap on any page is
 * forwarded to the listener set through setOnZoomViewPagerClickListener.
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

/**
 * 可缩放图片的ViewPager Adapter
 */

public class ZoomViewPagerAdapter extends PagerAdapter {

    private Context context; //上下文
    private String mImageUrlList[]; //图片数据源
    private List<PinchImageView> mIvlist; //装载图片的控件集合

  /**
   * 构造方法
   *
   * @param context       代表上下文
   * @param mImageUrlList 代表数据源
   * @param mIvlist       装载图片的控件集合
   */

    public ZoomViewPagerAdapter(Context context, String mImageUrlList[], List<PinchImageView> mIvlist) {
        this.context = context;
        this.mImageUrlList = mImageUrlList;
        this.mIvlist = mIvlist;
    }

    /**
     * 返回数据源数量
     *
     * @return
     */
    @Override
    public int getCount() {
        // A null or empty URL array gives zero pages.
        return mImageUrlList != null && mImageUrlList.length > 0 ? mImageUrlList.length : 0;
    }


    /**
     * 返回显示view和object是否相等
     *
     * @param view
     * @param object
     * @return
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so identity is the correct match.
        return view == object;
    }


    /**
     * 把指定键为postion的值添加到viewgroup中，这个值就是页卡，也就是instantiatem的方法中返回的object
     *
     * @param container
     * @param position
     * @return
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are reused rather than created here, so mIvlist must hold at least getCount()
        // entries in the same order as the URLs.
        PinchImageView pinchImageView = mIvlist.get(position);
        ImageLoader.getInstance().displayImage(mImageUrlList[position], pinchImageView, ImageLoaderOptions.pager_options);
        container.addView(pinchImageView);
        pinchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is called without a null check, so it must be set before any page
                // can be tapped.
                zoomViewPagerClickListener.zoomViewPagerClick();

            }
        });
        return pinchImageView;

    }

    /**
     * 把指定位置position处的view移除
     *
     * @param container
     * @param position
     * @param object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the PinchImageView returned by instantiateItem, so removing it undoes the
        // addView.
        container.removeView((View) object);
    }


    private ZoomViewPagerClickListener zoomViewPagerClickListener;

    public void setOnZoomViewPagerClickListener(ZoomViewPagerClickListener zoomViewPagerClickListener) {
        this.zoomViewPagerClickListener = zoomViewPagerClickListener;
    }

    public interface ZoomViewPagerClickListener {
        void zoomViewPagerClick();
    }

}
