/*
 * Feeds a ListView with recommendation rows and picks one of three row layouts per item from its
 * cover_type: text only, one cover image, or three cover images. getItemViewType maps each item to
 * a type id, and getViewTypeCount declares three types, so the ListView recycles a row only into a
 * position of the same layout. getView builds or reuses a holder of the matching kind and loads
 * cover images through the shared ImageLoader singleton. It then fills the title and label, plus
 * three optional metadata fields that are hidden when their text is empty. The list given to the
 * constructor is kept by reference and read again on every count and row request.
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

public class InformationTopAdapter extends BaseAdapter {

    private Context context;
    /**
     * Shared with the caller, not copied, so changes the caller makes to it are seen the next time
     * the ListView asks for counts or rows.
     */
    private List<OverseaModuleInformationChannelData.Recommend_list> mList;

    /**
     * View type ids must run from 0 to getViewTypeCount() - 1, which is why these three are 0, 1
     * and 2; a new layout needs a new id here and a higher count.
     */
    private static final int TYPE_NORMAL_TEXT = 0;

    private static final int TYPE_ONE_IMAGE = 1;

    private static final int TYPE_THREE_IMAGE = 2;

    public InformationTopAdapter(Context context, List<OverseaModuleInformationChannelData.Recommend_list> mList){
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // The constructor's list must not be null, since size() is called on it directly; an empty
        // list yields zero rows.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, and getItemId always 0; getView reads mList by position itself, so nothing
        // in this adapter uses these.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // Only cover_type 0 and 1 are matched exactly; any other value, such as 2 or -1, falls to
        // the three-image layout, so such items must carry at least three cover URLs.
        if(mList.get(position).getCover_type() == 0){
            itemViewType = TYPE_NORMAL_TEXT;
        } else if(mList.get(position).getCover_type() == 1){
            itemViewType = TYPE_ONE_IMAGE;
        } else {
            itemViewType = TYPE_THREE_IMAGE;
        }
        return itemViewType;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct ids getItemViewType can return, because ListView keeps
        // a separate recycle pool per type.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder that matches this row's type gets assigned; the other two stay null for
        // this call.
        NormalTextViewHolder normalTextViewHolder = null;
        OneImageViewHolder oneImageViewHolder = null;
        ThreeImageViewHolder threeImageViewHolder = null;
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_NORMAL_TEXT:
                // A non-null convertView comes from this type's own recycle pool, so its tag is a
                // NormalTextViewHolder and the cast in the else branch holds.
                if (convertView == null) {
                    // Inflated with a null root, so the XML root's layout parameters are not
                    // resolved against the ListView parent.
                    convertView = View.inflate(context, R.layout.item_recomend_information_adapter_normal_text, null);
                    normalTextViewHolder = new NormalTextViewHolder();
                    normalTextViewHolder.tv_type = convertView.findViewById(R.id.tv_type);
                    normalTextViewHolder.tv_title = convertView.findViewById(R.id.tv_title);
                    normalTextViewHolder.tv_publisher_name = convertView.findViewById(R.id.tv_publisher_name);
                    normalTextViewHolder.tv_click_num_str = convertView.findViewById(R.id.tv_click_num_str);
                    normalTextViewHolder.tv_time = convertView.findViewById(R.id.tv_time);
                    convertView.setTag(normalTextViewHolder);
                } else {
                    normalTextViewHolder = (NormalTextViewHolder) convertView.getTag();
                }
                // Title and label are set on every bind without an empty check, so a recycled row
                // never keeps the previous item's text.
                normalTextViewHolder.tv_title.setText(mList.get(position).getTitle());
                normalTextViewHolder.tv_type.setText(mList.get(position).getLabel());
                // Each metadata field is set both ways: shown with its text when non-empty, hidden
                // with GONE when null or empty. Setting VISIBLE again matters because a recycled
                // row may have been hidden for an earlier item.
                if(!TextUtils.isEmpty(mList.get(position).getPublisher_name())){
                    normalTextViewHolder.tv_publisher_name.setVisibility(View.VISIBLE);
                    // Two spaces are appended to each shown metadata value, e.g. a publisher
                    // "News" is displayed as "News  ".
                    normalTextViewHolder.tv_publisher_name.setText(mList.get(position).getPublisher_name() + "  ");
                } else {
                    normalTextViewHolder.tv_publisher_name.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(mList.get(position).getClick_num_str())){
                    normalTextViewHolder.tv_click_num_str.setVisibility(View.VISIBLE);
                    normalTextViewHolder.tv_click_num_str.setText(mList.get(position).getClick_num_str() + "  ");
                } else {
                    normalTextViewHolder.tv_click_num_str.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(mList.get(position).getRelease_time())){
                    normalTextViewHolder.tv_time.setVisibility(View.VISIBLE);
                    normalTextViewHolder.tv_time.setText(mList.get(position).getRelease_time() + "  ");
                } else {
                    normalTextViewHolder.tv_time.setVisibility(View.GONE);
                }
                break;
            case TYPE_ONE_IMAGE:
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_recomend_information_adapter_one_image, null);
                    oneImageViewHolder = new OneImageViewHolder();
                    oneImageViewHolder.tv_type = convertView.findViewById(R.id.tv_type);
                    oneImageViewHolder.tv_title = convertView.findViewById(R.id.tv_title);
                    oneImageViewHolder.tv_publisher_name = convertView.findViewById(R.id.tv_publisher_name);
                    oneImageViewHolder.tv_click_num_str = convertView.findViewById(R.id.tv_click_num_str);
                    oneImageViewHolder.tv_time = convertView.findViewById(R.id.tv_time);
                    oneImageViewHolder.iv_image = convertView.findViewById(R.id.iv_image);
                    convertView.setTag(oneImageViewHolder);
                } else {
                    oneImageViewHolder = (OneImageViewHolder) convertView.getTag();
                }
                // Uses only the first cover URL, so for type 1 items cover_pic_arr must be
                // non-null and hold at least one entry.
                ImageLoader.getInstance().displayImage(mList.get(position).getCover_pic_arr().get(0), oneImageViewHolder.iv_image, ImageLoaderOptions.list_options);
                oneImageViewHolder.tv_title.setText(mList.get(position).getTitle());
                oneImageViewHolder.tv_type.setText(mList.get(position).getLabel());
                if(!TextUtils.isEmpty(mList.get(position).getPublisher_name())){
                    oneImageViewHolder.tv_publisher_name.setVisibility(View.VISIBLE);
                    oneImageViewHolder.tv_publisher_name.setText(mList.get(position).getPublisher_name() + "  ");
                } else {
                    oneImageViewHolder.tv_publisher_name.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(mList.get(position).getClick_num_str())){
                    oneImageViewHolder.tv_click_num_str.setVisibility(View.VISIBLE);
                    oneImageViewHolder.tv_click_num_str.setText(mList.get(position).getClick_num_str() + "  ");
                } else {
                    oneImageViewHolder.tv_click_num_str.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(mList.get(position).getRelease_time())){
                    oneImageViewHolder.tv_time.setVisibility(View.VISIBLE);
                    oneImageViewHolder.tv_time.setText(mList.get(position).getRelease_time() + "  ");
                } else {
                    oneImageViewHolder.tv_time.setVisibility(View.GONE);
                }
                break;
            case TYPE_THREE_IMAGE:
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_recomend_information_adapter_three_image, null);
                    threeImageViewHolder = new ThreeImageViewHolder();
                    threeImageViewHolder.tv_type = convertView.findViewById(R.id.tv_type);
                    threeImageViewHolder.tv_title = convertView.findViewById(R.id.tv_title);
                    threeImageViewHolder.tv_publisher_name = convertView.findViewById(R.id.tv_publisher_name);
                    threeImageViewHolder.tv_click_num_str = convertView.findViewById(R.id.tv_click_num_str);
                    threeImageViewHolder.tv_time = convertView.findViewById(R.id.tv_time);
                    threeImageViewHolder.iv_image_left = convertView.findViewById(R.id.iv_image_left);
                    threeImageViewHolder.iv_image_middle = convertView.findViewById(R.id.iv_image_middle);
                    threeImageViewHolder.iv_image_right = convertView.findViewById(R.id.iv_image_right);
                    convertView.setTag(threeImageViewHolder);
                } else {
                    threeImageViewHolder = (ThreeImageViewHolder) convertView.getTag();
                }
                // Entries 0, 1 and 2 fill the left, middle and right images in that order; entries
                // past index 2 are not shown.
                ImageLoader.getInstance().displayImage(mList.get(position).getCover_pic_arr().get(0), threeImageViewHolder.iv_image_left, ImageLoaderOptions.list_options);
                ImageLoader.getInstance().displayImage(mList.get(position).getCover_pic_arr().get(1), threeImageViewHolder.iv_image_middle, ImageLoaderOptions.list_options);
                ImageLoader.getInstance().displayImage(mList.get(position).getCover_pic_arr().get(2), threeImageViewHolder.iv_image_right, ImageLoaderOptions.list_options);
                threeImageViewHolder.tv_title.setText(mList.get(position).getTitle());
                threeImageViewHolder.tv_type.setText(mList.get(position).getLabel());
                if(!TextUtils.isEmpty(mList.get(position).getPublisher_name())){
                    threeImageViewHolder.tv_publisher_name.setVisibility(View.VISIBLE);
                    threeImageViewHolder.tv_publisher_name.setText(mList.get(position).getPublisher_name() + "  ");
                } else {
                    threeImageViewHolder.tv_publisher_name.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(mList.get(position).getClick_num_str())){
                    threeImageViewHolder.tv_click_num_str.setVisibility(View.VISIBLE);
                    threeImageViewHolder.tv_click_num_str.setText(mList.get(position).getClick_num_str() + "  ");
                } else {
                    threeImageViewHolder.tv_click_num_str.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(mList.get(position).getRelease_time())){
                    threeImageViewHolder.tv_time.setVisibility(View.VISIBLE);
                    threeImageViewHolder.tv_time.setText(mList.get(position).getRelease_time() + "  ");
                } else {
                    threeImageViewHolder.tv_time.setVisibility(View.GONE);
                }
                break;
        }
        // Each case either reused or inflated convertView, so it is non-null for every type
        // getItemViewType can return.
        return convertView;
    }

    /**
     * Holders cache findViewById results in the row's tag, so a recycled row is filled without
     * searching its view tree again; the three share five text fields and differ only in how many
     * ImageViews they hold.
     */
    private class NormalTextViewHolder {
        TextView tv_type;
        TextView tv_title;
        TextView tv_publisher_name;
        TextView tv_click_num_str;
        TextView tv_time;
    }

    private class OneImageViewHolder {
        TextView tv_type;
        TextView tv_title;
        TextView tv_publisher_name;
        TextView tv_click_num_str;
        TextView tv_time;
        ImageView iv_image;
    }

    private class ThreeImageViewHolder {
        TextView tv_type;
        TextView tv_title;
        TextView tv_publisher_name;
        TextView tv_click_num_str;
        TextView tv_time;
        ImageView iv_image_left;
        ImageView iv_image_middle;
        ImageView iv_image_right;
    }
}
