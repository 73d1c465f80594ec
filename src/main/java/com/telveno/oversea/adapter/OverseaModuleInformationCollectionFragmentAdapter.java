/*
 * Lists collected articles in a RecyclerView, choosing a text-only or a one-image layout for each
 * row depending on whether the item's thumb is empty. Both layouts bind the same fields: title, a
 * status label, publisher, click count and release time, plus a selection checkbox. The checkbox's
 * visibility follows an adapter-wide flag set through setSelectIcon, and its image follows each
 * item's checked state. Tapping the checkbox reports the position to the listener registered with
 * setSelectIconClickListener, and tapping the row opens InformationDetailActivity. Checked state
 * is only read here, so whoever handles the callback must update the items and notify the adapter
 * before the icon changes.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.InformationDetailActivity;
import com.telveno.oversea.data.OverseaModuleInformationCollectionData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Uses the base ViewHolder type so that two holder classes can share one adapter; onBindViewHolder
 * tells them apart with instanceof.
 */
public class OverseaModuleInformationCollectionFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private List<OverseaModuleInformationCollectionData.Information_Collection> mCollectionList;
    /**
     * Starts false, so checkboxes stay hidden until setSelectIcon(true) is called.
     */
    private boolean mIsDisplaySelectIcon;

    /**
     * These values link getItemViewType to the switch in onCreateViewHolder, and they must match
     * in both places.
     */
    private static final int TYPE_NORMAL_TEXT = 0;
    private static final int TYPE_ONE_IMAGE = 1;


    public OverseaModuleInformationCollectionFragmentAdapter(Context context, List<OverseaModuleInformationCollectionData.Information_Collection> collectionList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mCollectionList = collectionList;
    }

    /**
     * RecyclerView recycles holders separately for each type, so an item with a null or empty
     * thumb always gets a text holder and never binds the image layout. For example, thumb ""
     * gives 0, while a non-empty URL gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        //thumb null||"" 则无图
        if (TextUtils.isEmpty(mCollectionList.get(position).getThumb())) {
            return TYPE_NORMAL_TEXT;
        } else {
            return TYPE_ONE_IMAGE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than the two constants; getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_NORMAL_TEXT:
                View view_normal_text = mInflater.inflate(R.layout.item_routine_information_adapter_normal_text, parent, false);
                viewHolder = new NormalTextViewHolder(view_normal_text);
                break;
            case TYPE_ONE_IMAGE:
                View view_one_image = mInflater.inflate(R.layout.item_routine_information_adapter_one_image, parent, false);
                viewHolder = new OneImageViewHolder(view_one_image);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The two branches repeat the same binding against each holder's own fields, and only the
        // image branch also loads a thumbnail.
        if (holder instanceof NormalTextViewHolder) {
            //是否显示选择按钮
            if (mIsDisplaySelectIcon) {
                ((NormalTextViewHolder) holder).iv_select.setVisibility(View.VISIBLE);
            } else {
                ((NormalTextViewHolder) holder).iv_select.setVisibility(View.GONE);
            }
            //是否勾选
            if (mCollectionList.get(position).isChecked()) {
                ((NormalTextViewHolder) holder).iv_select.setImageResource(R.mipmap.checkbox_true_collection);
            } else {
                ((NormalTextViewHolder) holder).iv_select.setImageResource(R.mipmap.checkbox_false_collection);
            }

            ((NormalTextViewHolder) holder).tv_title.setText(mCollectionList.get(position).getTitle());
            //状态判断
            if (mCollectionList.get(position).getStatus() == 0) {
                ((NormalTextViewHolder) holder).tv_type.setVisibility(View.VISIBLE);
            } else {
                ((NormalTextViewHolder) holder).tv_type.setVisibility(View.GONE);
            }

            // Each optional field is made visible with two trailing spaces as a separator when it
            // is non-empty, and set to GONE otherwise, so a recycled row never keeps the previous
            // item's text. For example, publisher "A", click count "" and time "t" show "A  " and
            // "t  " and hide the click count.
            if (!TextUtils.isEmpty(mCollectionList.get(position).getPublisher_name())) {
                ((NormalTextViewHolder) holder).tv_publisher_name.setVisibility(View.VISIBLE);
                ((NormalTextViewHolder) holder).tv_publisher_name.setText(mCollectionList.get(position).getPublisher_name()+"  ");
            } else {
                ((NormalTextViewHolder) holder).tv_publisher_name.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mCollectionList.get(position).getClick_num_str())) {
                ((NormalTextViewHolder) holder).tv_click_num_str.setVisibility(View.VISIBLE);
                ((NormalTextViewHolder) holder).tv_click_num_str.setText(mCollectionList.get(position).getClick_num_str()+"  ");
            } else {
                ((NormalTextViewHolder) holder).tv_click_num_str.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mCollectionList.get(position).getRelease_time())) {
                ((NormalTextViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                ((NormalTextViewHolder) holder).tv_time.setText(mCollectionList.get(position).getRelease_time()+"  ");
            } else {
                ((NormalTextViewHolder) holder).tv_time.setVisibility(View.GONE);
            }


           ((NormalTextViewHolder) holder).iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Called without a null check, so setSelectIconClickListener must be called
                    // before checkboxes become tappable. Only the position is reported; toggling
                    // the item is left to the listener.
                    mSelectIconClickListener.onSelectIconClick(position);
                }
            });

            ((NormalTextViewHolder) holder).rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The article id is passed under the key "id", in whatever type getArticle_id
                    // returns, so the detail activity must read it back with that same type.
                    Intent intent = new Intent(context,InformationDetailActivity.class);
                    intent.putExtra("id", mCollectionList.get(position).getArticle_id());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof OneImageViewHolder) {

            //是否显示选择按钮
            if (mIsDisplaySelectIcon) {
                ((OneImageViewHolder) holder).iv_select.setVisibility(View.VISIBLE);
            } else {
                ((OneImageViewHolder) holder).iv_select.setVisibility(View.GONE);
            }
            //是否勾选
            if (mCollectionList.get(position).isChecked()) {
                ((OneImageViewHolder) holder).iv_select.setImageResource(R.mipmap.checkbox_true_collection);
            } else {
                ((OneImageViewHolder) holder).iv_select.setImageResource(R.mipmap.checkbox_false_collection);
            }

            ((OneImageViewHolder) holder).tv_title.setText(mCollectionList.get(position).getTitle());
            //加载图片
            ImageLoader.getInstance().displayImage(mCollectionList.get(position).getThumb(), ((OneImageViewHolder) holder).iv_image, ImageLoaderOptions.list_options);
            //状态判断
            if (mCollectionList.get(position).getStatus() == 0) {
                ((OneImageViewHolder) holder).tv_type.setVisibility(View.VISIBLE);
            } else {
                ((OneImageViewHolder) holder).tv_type.setVisibility(View.GONE);
            }
            // The same show-or-hide rules as in the text branch, applied to the image holder's
            // fields.
            if (!TextUtils.isEmpty(mCollectionList.get(position).getPublisher_name())) {
                ((OneImageViewHolder) holder).tv_publisher_name.setVisibility(View.VISIBLE);
                ((OneImageViewHolder) holder).tv_publisher_name.setText(mCollectionList.get(position).getPublisher_name()+"  ");
            } else {
                ((OneImageViewHolder) holder).tv_publisher_name.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mCollectionList.get(position).getClick_num_str())) {
                ((OneImageViewHolder) holder).tv_click_num_str.setVisibility(View.VISIBLE);
                ((OneImageViewHolder) holder).tv_click_num_str.setText(mCollectionList.get(position).getClick_num_str()+"  ");
            } else {
                ((OneImageViewHolder) holder).tv_click_num_str.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mCollectionList.get(position).getRelease_time())) {
                ((OneImageViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                ((OneImageViewHolder) holder).tv_time.setText(mCollectionList.get(position).getRelease_time()+"  ");
            } else {
                ((OneImageViewHolder) holder).tv_time.setVisibility(View.GONE);
            }


            ((OneImageViewHolder) holder).iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same listener precondition as the text branch: it must already be set when
                    // the icon is tapped.
                    mSelectIconClickListener.onSelectIconClick(position);
                }
            });

            ((OneImageViewHolder) holder).rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the same detail screen with the same "id" extra as a text row, so both
                    // layouts navigate identically.
                    Intent intent = new Intent(context,InformationDetailActivity.class);
                    intent.putExtra("id", mCollectionList.get(position).getArticle_id());
                    context.startActivity(intent);
                }
            });


        }

        }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so no view type or binding is requested.
        return mCollectionList != null && mCollectionList.size() > 0 ? mCollectionList.size() : 0;
    }

    /**
     * Holder for the text-only layout, which has no image view.
     */
    class NormalTextViewHolder extends RecyclerView.ViewHolder {

        TextView tv_type;
        TextView tv_title;
        TextView tv_publisher_name;
        TextView tv_click_num_str;
        TextView tv_time;
        ImageView iv_select;
        RelativeLayout rl_layout;

        public NormalTextViewHolder(View itemView) {
            super(itemView);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_publisher_name = (TextView) itemView.findViewById(R.id.tv_publisher_name);
            tv_click_num_str = (TextView) itemView.findViewById(R.id.tv_click_num_str);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
      }
    }

    /**
     * Same fields as the text holder plus iv_image for the thumbnail.
     */
    class OneImageViewHolder extends RecyclerView.ViewHolder {

        TextView tv_type;
        TextView tv_title;
        TextView tv_publisher_name;
        TextView tv_click_num_str;
        TextView tv_time;
        ImageView iv_image;
        ImageView iv_select;
        RelativeLayout rl_layout;

        public OneImageViewHolder(View itemView) {
            super(itemView);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_publisher_name = (TextView) itemView.findViewById(R.id.tv_publisher_name);
            tv_click_num_str = (TextView) itemView.findViewById(R.id.tv_click_num_str);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
     }
    }

    /**
     * Receives the adapter position of the checkbox that was tapped.
     */
    public interface SelectIconClickListener {
        void onSelectIconClick(int position);
    }

    /**
     * 设置是否显示选择按钮
     */
    public void setSelectIcon(boolean isDisplaySelectIcon) {
        // notifyDataSetChanged rebinds every visible row, so every checkbox shows or hides at once
        // instead of only rows bound after the change.
        this.mIsDisplaySelectIcon = isDisplaySelectIcon;
        notifyDataSetChanged();
    }

    /**
     * Null until setSelectIconClickListener is called.
     */
    private SelectIconClickListener mSelectIconClickListener;

    /**
     * Replaces any previously set listener; rows bound earlier read this field when tapped, so
     * they also use the new one.
     */
    public void setSelectIconClickListener(SelectIconClickListener selectIconClickListener) {
        this.mSelectIconClickListener = selectIconClickListener;
    }
}
