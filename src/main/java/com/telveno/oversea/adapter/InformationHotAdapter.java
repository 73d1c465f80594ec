/*
 * Adapts the hot list to list rows in one of three layouts, picked from each item's cover_type: 0
 * gives a text row, 1 a row with one image, and any other value a row with three images.
 * getViewTypeCount and getItemViewType make the list recycle each layout on its own, so getView
 * reuses a convertView only within the branch that built it and reads its holder from the tag.
 * Every layout shows the item's label and title, and shows publisher name, click count and release
 * time only when non-empty. The image layouts read their URLs from cover_pic_arr by position:
 * index 0 for one image, indexes 0 to 2 for three.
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
import com.telveno.oversea.data.OverseaModuleInformationChannelData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InformationHotAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleInformationChannelData.Hot_list> mList;

    /**
     * These values index the list's recycle pools and must stay below the count of 3 returned by
     * getViewTypeCount.
     */
    private static final int TYPE_NORMAL_TEXT = 0;//文字
    private static final int TYPE_ONE_IMAGE = 1;  //一张图片
    private static final int TYPE_THREE_IMAGE = 2;//三张图片

    public InformationHotAdapter(Context context, List<OverseaModuleInformationChannelData.Hot_list> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The row count ends up as the list size in both branches, so an empty list gives 0 rows.
        return mList.size() > 0 || mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    //0(无封面模式)       1(单图模式)       2(三图模式)
    @Override
    public int getItemViewType(int position) {
        // Only 0 and 1 are matched exactly; any other value, e.g. 2, 5 or -1, falls into the
        // three-image layout, which then reads three URLs.
        int cover_type = mList.get(position).getCover_type();

        if (cover_type == 0) {  //text
            return TYPE_NORMAL_TEXT;
        } else if (cover_type == 1) {  //one image
            return TYPE_ONE_IMAGE;
        } else {  //three image
            return TYPE_THREE_IMAGE;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three type constants above, or the list could hand a row a convertView
        // from the wrong pool.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is computed again here so the branch chosen always agrees with the pool the
        // list drew convertView from.
        int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case TYPE_NORMAL_TEXT:
                NormalTextViewHolder normalTextViewHolder = null;
                if (convertView == null) {
                    // Inflated without a parent, so the root takes no layout params from the list.
                    convertView = View.inflate(context, R.layout.item_recomend_information_adapter_normal_text, null);
                    normalTextViewHolder = new NormalTextViewHolder();

                    normalTextViewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
                    normalTextViewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    normalTextViewHolder.tv_publisher_name = (TextView) convertView.findViewById(R.id.tv_publisher_name);
                    normalTextViewHolder.tv_click_num_str = (TextView) convertView.findViewById(R.id.tv_click_num_str);
                    normalTextViewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);

                    // The holder is kept in the tag so reuse of this row skips the findViewById
                    // lookups.
                    convertView.setTag(normalTextViewHolder);
                } else {
                    normalTextViewHolder = (NormalTextViewHolder) convertView.getTag();
                }

                normalTextViewHolder.tv_title.setText(mList.get(position).getTitle());
                // tv_type shows the item's label; it and the title are set on every bind, so a
                // recycled row never keeps the old item's text.
                normalTextViewHolder.tv_type.setText(mList.get(position).getLabel());

                // Both visibility states are set on each bind, since a reused row may still carry
                // GONE or VISIBLE from the item it last showed.
                if (!TextUtils.isEmpty(mList.get(position).getPublisher_name())) {
                    normalTextViewHolder.tv_publisher_name.setVisibility(View.VISIBLE);
                    // The two trailing spaces separate this text from the next field on the same
                    // line.
                    normalTextViewHolder.tv_publisher_name.setText(mList.get(position).getPublisher_name() + "  ");
                } else {
                    normalTextViewHolder.tv_publisher_name.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mList.get(position).getClick_num_str())) {
                    normalTextViewHolder.tv_click_num_str.setVisibility(View.VISIBLE);
                    normalTextViewHolder.tv_click_num_str.setText(mList.get(position).getClick_num_str() + "  ");
                } else {
                    normalTextViewHolder.tv_click_num_str.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mList.get(position).getRelease_time())) {
                    normalTextViewHolder.tv_time.setVisibility(View.VISIBLE);
                    normalTextViewHolder.tv_time.setText(mList.get(position).getRelease_time() + "  ");
                } else {
                    normalTextViewHolder.tv_time.setVisibility(View.GONE);
                }
                break;

            case TYPE_ONE_IMAGE:
                OneImageViewHolder oneImageViewHolder = null;
                if (convertView == null) {
                    // Same create-or-reuse pattern as the text branch, with the extra image view
                    // looked up once at inflation.
                    convertView = View.inflate(context, R.layout.item_recomend_information_adapter_one_image, null);
                    oneImageViewHolder = new OneImageViewHolder();

                    oneImageViewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
                    oneImageViewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    oneImageViewHolder.tv_publisher_name = (TextView) convertView.findViewById(R.id.tv_publisher_name);
                    oneImageViewHolder.tv_click_num_str = (TextView) convertView.findViewById(R.id.tv_click_num_str);
                    oneImageViewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);

                    oneImageViewHolder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
                    //设置tag
                    convertView.setTag(oneImageViewHolder);
                } else {
                    oneImageViewHolder = (OneImageViewHolder) convertView.getTag();
                }

                // Uses only the first cover URL, so items with cover_type 1 are expected to hold
                // at least one entry in cover_pic_arr; the image loads asynchronously into the
                // reused view.
                ImageLoader.getInstance().displayImage(mList.get(position).getCover_pic_arr().get(0), oneImageViewHolder.iv_image, ImageLoaderOptions.list_options);
                oneImageViewHolder.tv_title.setText(mList.get(position).getTitle());
                oneImageViewHolder.tv_type.setText(mList.get(position).getLabel());

                if (!TextUtils.isEmpty(mList.get(position).getPublisher_name())) {
                    oneImageViewHolder.tv_publisher_name.setVisibility(View.VISIBLE);
                    oneImageViewHolder.tv_publisher_name.setText(mList.get(position).getPublisher_name() + "  ");
                } else {
                    oneImageViewHolder.tv_publisher_name.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mList.get(position).getClick_num_str())) {
                    oneImageViewHolder.tv_click_num_str.setVisibility(View.VISIBLE);
                    oneImageViewHolder.tv_click_num_str.setText(mList.get(position).getClick_num_str() + "  ");
                } else {
                    oneImageViewHolder.tv_click_num_str.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mList.get(position).getRelease_time())) {
                    oneImageViewHolder.tv_time.setVisibility(View.VISIBLE);
                    oneImageViewHolder.tv_time.setText(mList.get(position).getRelease_time() + "  ");
                } else {
                    oneImageViewHolder.tv_time.setVisibility(View.GONE);
                }
                break;

            case TYPE_THREE_IMAGE:
                ThreeImageViewHolder threeImageViewHolder = null;
                if (convertView == null) {
                    // The three-image layout is inflated for cover_type 2 and for any value other
                    // than 0 or 1.
                    convertView = View.inflate(context, R.layout.item_recomend_information_adapter_three_image, null);
                    threeImageViewHolder = new ThreeImageViewHolder();

                    threeImageViewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
                    threeImageViewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    threeImageViewHolder.tv_publisher_name = (TextView) convertView.findViewById(R.id.tv_publisher_name);
                    threeImageViewHolder.tv_click_num_str = (TextView) convertView.findViewById(R.id.tv_click_num_str);
                    threeImageViewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);

                    // The three image views are cached by position so the binding below can map
                    // URL index 0, 1 and 2 to left, middle and right.
                    threeImageViewHolder.iv_image_left = (ImageView) convertView.findViewById(R.id.iv_image_left);
                    threeImageViewHolder.iv_image_middle = (ImageView) convertView.findViewById(R.id.iv_image_middle);
                    threeImageViewHolder.iv_image_right = (ImageView) convertView.findViewById(R.id.iv_image_right);
                    //设置tag
                    convertView.setTag(threeImageViewHolder);
                } else {
                    threeImageViewHolder = (ThreeImageViewHolder) convertView.getTag();
                }

                // Reads indexes 0, 1 and 2 of cover_pic_arr, so items reaching this branch need at
                // least three URLs; extra URLs are ignored.
                ImageLoader.getInstance().displayImage(mList.get(position).getCover_pic_arr().get(0), threeImageViewHolder.iv_image_left, ImageLoaderOptions.list_options);
                ImageLoader.getInstance().displayImage(mList.get(position).getCover_pic_arr().get(1), threeImageViewHolder.iv_image_middle, ImageLoaderOptions.list_options);
                ImageLoader.getInstance().displayImage(mList.get(position).getCover_pic_arr().get(2), threeImageViewHolder.iv_image_right, ImageLoaderOptions.list_options);

                // Title and label are rebound after the images, on every call, just as in the
                // other two layouts.
                threeImageViewHolder.tv_title.setText(mList.get(position).getTitle());
                threeImageViewHolder.tv_type.setText(mList.get(position).getLabel());


                // The same visibility rules as the other layouts apply, so switching an item's
                // fields between empty and non-empty shows or hides them correctly on reused rows.
                if (!TextUtils.isEmpty(mList.get(position).getPublisher_name())) {
                    threeImageViewHolder.tv_publisher_name.setVisibility(View.VISIBLE);
                    threeImageViewHolder.tv_publisher_name.setText(mList.get(position).getPublisher_name() + "  ");
                } else {
                    threeImageViewHolder.tv_publisher_name.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mList.get(position).getClick_num_str())) {
                    threeImageViewHolder.tv_click_num_str.setVisibility(View.VISIBLE);
                    threeImageViewHolder.tv_click_num_str.setText(mList.get(position).getClick_num_str() + "  ");
                } else {
                    threeImageViewHolder.tv_click_num_str.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mList.get(position).getRelease_time())) {
                    threeImageViewHolder.tv_time.setVisibility(View.VISIBLE);
                    threeImageViewHolder.tv_time.setText(mList.get(position).getRelease_time() + "  ");
                } else {
                    threeImageViewHolder.tv_time.setVisibility(View.GONE);
                }
                break;
        }

        // convertView is either the reused row or the one just inflated, now fully bound to this
        // position.
        return convertView;
    }

    /**
     * Caches the five text views of the text layout; tv_type holds the label.
     */
    private class NormalTextViewHolder {
        TextView tv_type;//类型
        TextView tv_title;  //标题名字
        TextView tv_publisher_name;  //来源
        TextView tv_click_num_str;  //浏览次数
        TextView tv_time;  //时间
    }

    /**
     * Text views as in the text holder plus the one image view of the single-image layout.
     */
    private class OneImageViewHolder {
        TextView tv_type;//类型
        TextView tv_title;  //标题名字
        TextView tv_publisher_name;  //来源
        TextView tv_click_num_str;  //浏览次数
        TextView tv_time;  //时间

        ImageView iv_image;
    }

    /**
     * Text views as in the text holder plus the left, middle and right image views, filled from
     * cover URLs 0, 1 and 2.
     */
    private class ThreeImageViewHolder {
        TextView tv_type;//类型
        TextView tv_title;  //标题名字
        TextView tv_publisher_name;  //来源
        TextView tv_click_num_str;  //浏览次数
        TextView tv_time;  //时间

        ImageView iv_image_left;
        ImageView iv_image_middle;
        ImageView iv_image_right;
    }
}
