/*
 * Lists the user's collected projects in a RecyclerView and supports a selection mode. Rows with
 * status 1 show the title, flag, discounted price and a struck-through service price with a color
 * image. Any other status hides the prices, shows the invalid label and draws the image in black
 * and white. setSelectIcon shows or hides the checkbox on every row and redraws them. Each
 * checkbox tap is passed by position to the listener set through setSelectIconClickListener, which
 * must be set before any checkbox is tapped. The checked state lives in the data items and is only
 * read here.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.OverseaModuleServiceProjectDetailActivity;
import com.telveno.oversea.data.OverseaModuleProjectCollectionData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.utils.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

/**
 * 我的收藏中项目收藏Adapter
 */

public class OverseaModuleProjectCollectionFragmentAdapter extends RecyclerView.Adapter<OverseaModuleProjectCollectionFragmentAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private Context context;

    //数据
    private List<OverseaModuleProjectCollectionData.Project_Collection> mCollectionList;
    /**
     * Starts false, so checkboxes stay hidden until setSelectIcon(true) is called.
     */
    private boolean mIsDisplaySelectIcon;


    public OverseaModuleProjectCollectionFragmentAdapter(Context context, List<OverseaModuleProjectCollectionData.Project_Collection> mCollectionList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mCollectionList = mCollectionList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView applies its layout params and adds the row
        // itself.
        View view = mInflater.inflate(R.layout.item_oversea_module_project_collection_fragment_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_title.setText(mCollectionList.get(position).getProject_title());
        // Visibility of both the price block and the invalid label is set in each branch, so a
        // recycled row never shows both or neither.
        if (mCollectionList.get(position).getStatus() == 1) {
            holder.ll_price.setVisibility(View.VISIBLE);
            holder.tv_invalid.setVisibility(View.GONE);
            // The flag is cut at its first dot and a full-width colon is appended: "Member" shows
            // as "Member：".
            holder.tv_flag.setText(formatString(mCollectionList.get(position).getFlag()) + "：");
            // A discount price of "199.00" shows as "199".
            holder.tv_discount_price.setText("" + formatString(mCollectionList.get(position).getDiscount_price()));
            // Only the exact string "0" hides the service price. For example, "0.00" is shown, cut
            // to "0", and struck through.
            if (!mCollectionList.get(position).getService_price().equals("0")) {
                holder.tv_service_price.setText("" + formatString(mCollectionList.get(position).getService_price()));
                // OR-ing keeps the paint's existing flags, such as antialiasing, and adds the
                // strike-through.
                holder.tv_service_price.getPaint().setFlags(holder.tv_service_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.tv_service_price.setText("");
            }
            // Valid rows load the image as is with the shared list options.
            ImageLoader.getInstance().displayImage(mCollectionList.get(position).getProject_img(), holder.iv_image, ImageLoaderOptions.list_options);
        } else {
            holder.ll_price.setVisibility(View.GONE);
            holder.tv_invalid.setVisibility(View.VISIBLE);
            // The image loads asynchronously and is drawn in black and white once loaded. The
            // image view is cleared first, so a failed load shows no earlier image.
            holder.iv_image.setImageDrawable(null);
            // The listener replaces the loaded bitmap with a black-and-white copy produced by
            // ImageUtils.
            ImageLoader.getInstance().displayImage(mCollectionList.get(position).getProject_img(), holder.iv_image, ImageLoaderOptions.list_options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    // A null bitmap leaves the view cleared rather than passing null to the
                    // conversion.
                    if (bitmap != null) {
                        ((ImageView) view).setImageBitmap(ImageUtils.convertToBlackWhite(bitmap));
                    }
                }
            });
        }


        // Visibility is applied on every bind, so a mode change made through setSelectIcon reaches
        // recycled rows too.
        if (mIsDisplaySelectIcon) {
            holder.iv_select.setVisibility(View.VISIBLE);
        } else {
            holder.iv_select.setVisibility(View.GONE);
        }

        // The checkbox image follows the item's checked flag. To change it, the listener must
        // update the item and have the rows rebound.
        if (mCollectionList.get(position).isChecked()) {
            holder.iv_select.setImageResource(R.mipmap.checkbox_true_collection);
        } else {
            holder.iv_select.setImageResource(R.mipmap.checkbox_false_collection);
        }

        holder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bound position is reported. Deciding what selecting means is left to
                // the listener.
                mSelectIconClickListener.onSelectIconClick(position);
            }
        });

        holder.rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OverseaModuleServiceProjectDetailActivity.class);
                // The detail screen receives the project id under the key "project_id", read from
                // the list at tap time.
                intent.putExtra("project_id", mCollectionList.get(position).getProject_id());
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null list is treated as empty.
        if (mCollectionList != null && mCollectionList.size() > 0) {
            count = mCollectionList.size();
        }
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_layout;

        ImageView iv_image;
        ImageView iv_select;
        TextView tv_title;
        TextView tv_flag;
        TextView tv_discount_price;
        TextView tv_service_price;
        LinearLayout ll_price;
        TextView tv_invalid;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_flag = (TextView) itemView.findViewById(R.id.tv_flag);
            tv_discount_price = (TextView) itemView.findViewById(R.id.tv_discount_price);
            tv_service_price = (TextView) itemView.findViewById(R.id.tv_service_price);
            ll_price = (LinearLayout) itemView.findViewById(R.id.ll_price);
            tv_invalid = (TextView) itemView.findViewById(R.id.tv_invalid);
        }
    }


    /**
     * Cuts the text at its first dot: "35.8" becomes "35", and "35" stays as is.
     */
    private String formatString(String data) {
        String mData = data;
        if (mData.contains(".")) {
            mData = mData.substring(0, mData.indexOf("."));
        }
        return mData;
    }

    /**
     * 设置是否显示选择Icon
     *
     * @param isDisplaySelectIcon
     */
    public void setSelectIcon(boolean isDisplaySelectIcon) {
        mIsDisplaySelectIcon = isDisplaySelectIcon;
        // Rebinding all rows is needed because every row's checkbox visibility depends on this
        // flag.
        notifyDataSetChanged();
    }

    /**
     * 选择按钮点击监听器
     */
    public interface SelectIconClickListener {
        /**
         * position is the index into the collection list that the tapped row was bound with.
         */
        void onSelectIconClick(int position);
    }

    private SelectIconClickListener mSelectIconClickListener;

    /**
     * 设置选择按钮点击监听器
     *
     * @param selectIconClickListener
     */
    public void setSelectIconClickListener(SelectIconClickListener selectIconClickListener) {
        // Only one listener is kept, and a new call replaces the previous one.
        mSelectIconClickListener = selectIconClickListener;
    }
}
