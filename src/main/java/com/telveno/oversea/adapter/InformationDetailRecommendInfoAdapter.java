/*
 * Adapts a list of recommended items to list rows in one of two layouts: a text-only row when an
 * item's thumb is null or empty, and a row with one image otherwise. getViewTypeCount and
 * getItemViewType tell the list to recycle each layout separately, so getView can trust that a
 * reused convertView carries the holder type of its own branch. Each row always shows the title,
 * and shows publisher name, click count and release time only when they are non-empty. The list is
 * kept by reference, not copied.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.InformationDetailRecommendData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InformationDetailRecommendInfoAdapter extends BaseAdapter {
    private Context context;
    private List<InformationDetailRecommendData> mRecommendList;

    /**
     * Type values double as indexes for the list's recycle pools, so they must stay within 0 to
     * getViewTypeCount() - 1.
     */
    private static final int TYPE_NORMAL_TEXT = 0;
    private static final int TYPE_ONE_IMAGE = 1;

    public InformationDetailRecommendInfoAdapter(Context context, List<InformationDetailRecommendData> recommendList) {
        this.context = context;
        this.mRecommendList = recommendList;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows; otherwise one row per item.
        return mRecommendList != null && mRecommendList.size() > 0 ? mRecommendList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return (0 and 1 here).
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The thumb URL alone picks the layout, e.g. thumb "" or null gives 0 (text) and any
        // non-empty URL gives 1 (one image).
        return TextUtils.isEmpty(mRecommendList.get(position).getThumb()) ? TYPE_NORMAL_TEXT : TYPE_ONE_IMAGE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Because recycled views are grouped by this same type, a non-null convertView in either
        // branch was built by that branch, which keeps the tag casts below consistent.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_NORMAL_TEXT:
                NormalTextViewHolder normalTextViewHolder = null;
                if (convertView == null) {
                    // Inflated without a parent, so the root takes no layout params from the list.
                    convertView = View.inflate(context, R.layout.item_information_detail_recommend_info_adapter_normal_text, null);
                    normalTextViewHolder = new NormalTextViewHolder();

                    normalTextViewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    normalTextViewHolder.tv_publisher_name = (TextView) convertView.findViewById(R.id.tv_publisher_name);
                    normalTextViewHolder.tv_click_num_str = (TextView) convertView.findViewById(R.id.tv_click_num_str);
                    normalTextViewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);

                    // Storing the holder in the tag lets later reuse skip the findViewById
                    // lookups.
                    convertView.setTag(normalTextViewHolder);
                } else {
                    normalTextViewHolder = (NormalTextViewHolder) convertView.getTag();
                }

                normalTextViewHolder.tv_title.setText(mRecommendList.get(position).getTitle());

                // Visibility is set in both branches on every bind because a recycled row may
                // still hold GONE or VISIBLE from the item it showed before.
                if (!TextUtils.isEmpty(mRecommendList.get(position).getPublisher_name())) {
                    normalTextViewHolder.tv_publisher_name.setVisibility(View.VISIBLE);
                    // The two trailing spaces keep this text apart from the next field on the same
                    // line.
                    normalTextViewHolder.tv_publisher_name.setText(mRecommendList.get(position).getPublisher_name() + "  ");
                } else {
                    normalTextViewHolder.tv_publisher_name.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mRecommendList.get(position).getClick_num_str())) {
                    normalTextViewHolder.tv_click_num_str.setVisibility(View.VISIBLE);
                    normalTextViewHolder.tv_click_num_str.setText(mRecommendList.get(position).getClick_num_str() + "  ");
                } else {
                    normalTextViewHolder.tv_click_num_str.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mRecommendList.get(position).getRelease_time())) {
                    normalTextViewHolder.tv_time.setVisibility(View.VISIBLE);
                    normalTextViewHolder.tv_time.setText(mRecommendList.get(position).getRelease_time() + "  ");
                } else {
                    normalTextViewHolder.tv_time.setVisibility(View.GONE);
                }

                // Each case ends here so the two layouts are never both bound for one row.
                break;
            case TYPE_ONE_IMAGE:
                OneImageViewHolder oneImageViewHolder = null;
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_information_detail_recommend_info_adapter_one_image, null);
                    oneImageViewHolder = new OneImageViewHolder();

                    oneImageViewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    oneImageViewHolder.tv_publisher_name = (TextView) convertView.findViewById(R.id.tv_publisher_name);
                    oneImageViewHolder.tv_click_num_str = (TextView) convertView.findViewById(R.id.tv_click_num_str);
                    oneImageViewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);

                    oneImageViewHolder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);

                    convertView.setTag(oneImageViewHolder);
                } else {
                    oneImageViewHolder = (OneImageViewHolder) convertView.getTag();
                }

                // The thumb is non-empty here by the type check, and the image loads
                // asynchronously into the reused ImageView with the shared list options.
                ImageLoader.getInstance().displayImage(mRecommendList.get(position).getThumb(), oneImageViewHolder.iv_image, ImageLoaderOptions.list_options);
                oneImageViewHolder.tv_title.setText(mRecommendList.get(position).getTitle());

                if (!TextUtils.isEmpty(mRecommendList.get(position).getPublisher_name())) {
                    oneImageViewHolder.tv_publisher_name.setVisibility(View.VISIBLE);
                    oneImageViewHolder.tv_publisher_name.setText(mRecommendList.get(position).getPublisher_name() + "  ");
                } else {
                    oneImageViewHolder.tv_publisher_name.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mRecommendList.get(position).getClick_num_str())) {
                    oneImageViewHolder.tv_click_num_str.setVisibility(View.VISIBLE);
                    oneImageViewHolder.tv_click_num_str.setText(mRecommendList.get(position).getClick_num_str() + "  ");
                } else {
                    oneImageViewHolder.tv_click_num_str.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mRecommendList.get(position).getRelease_time())) {
                    oneImageViewHolder.tv_time.setVisibility(View.VISIBLE);
                    oneImageViewHolder.tv_time.setText(mRecommendList.get(position).getRelease_time() + "  ");
                } else {
                    oneImageViewHolder.tv_time.setVisibility(View.GONE);
                }
                break;
        }
        return convertView;
    }

    /**
     * Caches the four text views of the text-only layout so a recycled row can be rebound without
     * looking them up again.
     */
    private class NormalTextViewHolder {
        TextView tv_title;  //标题名字
        TextView tv_publisher_name;  //来源
        TextView tv_click_num_str;  //浏览次数
        TextView tv_time;  //时间
    }

    /**
     * Same fields as the text holder plus the single image view of the one-image layout.
     */
    private class OneImageViewHolder {
        TextView tv_title;  //标题名字
        TextView tv_publisher_name;  //来源
        TextView tv_click_num_str;  //浏览次数
        TextView tv_time;  //时间

        ImageView iv_image;
    }
}
