/*
 * Builds one banner page per slide, showing the slide's title and an image loaded from its ad_code
 * value. Tapping the image passes the slide's link and name to UrlManager's web-view handler.
 * Pages are inflated on demand and removed from the container when the pager drops them.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.custom.RoundImageView;
import com.telveno.oversea.data.OverseaModuleInformationRecommendData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.manager.UrlManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RecomendInformationSlidingAdapter extends PagerAdapter {

    private Context context;
    private List<OverseaModuleInformationRecommendData.Slide_list> mSlideList;

    public RecomendInformationSlidingAdapter(Context context, List<OverseaModuleInformationRecommendData.Slide_list> mSlideList) {
        this.context = context;
        this.mSlideList = mSlideList;
    }

    @Override
    public int getCount() {
        // The count is the list size with no null check, so the list must be non-null.
        // RecomendInformationAdapter adds the banner row only once its slide list is non-empty.
        return mSlideList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A final copy of the position lets the click listener below capture it.
        final int imgPosition = position;
        // The page is inflated without a parent and is added to the container by hand before it is
        // returned.
        View view = View.inflate(context, R.layout.item_recomend_information_sliding_adapter, null);
        RoundImageView iv_image = (RoundImageView) view.findViewById(R.id.iv_image);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(mSlideList.get(position).getAd_title());
        ImageLoader.getInstance().displayImage(mSlideList.get(position).getAd_code(),iv_image, ImageLoaderOptions.list_options);
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlManager.getInstance().handlerUrlDataWebView(mSlideList.get(imgPosition).getAd_link(),mSlideList.get(imgPosition).getAd_name());
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object to remove is the view returned by instantiateItem, which is why the cast to
        // View holds.
        container.removeView((View) object);
    }
}
