/*
 * Feeds a RecyclerView with one banner cell at the top followed by one row per class.
 * getItemViewType gives position 0 type 0 and every other position type 1, and onCreateViewHolder
 * picks the banner or row layout from that type. onBindViewHolder fills the banner from the first
 * slide of the class data and each row from the class list, read one index back. Tapping the
 * banner hands its link and name to UrlManager, and tapping a row starts the class detail activity
 * with that class's id.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.OverseaModuleClassDetailActivity;
import com.telveno.oversea.custom.ResizeImageView;
import com.telveno.oversea.data.OverseaModuleClassListData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.manager.UrlManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 留学模块 - 课堂 的adapter
 */
public class OverseaModuleClassFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Only its slide list is read here, and only for the banner cell.
     */
    private OverseaModuleClassListData mClassData;
    /**
     * Each entry backs the row one position below it: entry 0 is shown at position 1.
     */
    private List<OverseaModuleClassListData.ClassList> mClasslist;

    public OverseaModuleClassFragmentAdapter(Context context,
                                             OverseaModuleClassListData classData,
                                             List<OverseaModuleClassListData.ClassList> classlist) {
        this.context = context;
        mClassData = classData;
        mClasslist = classlist;
    }

    /**
     * getItemViewType only returns 0 or 1, so one of the two cases always runs and the null start
     * value is never returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 0:
                view = View.inflate(context, R.layout.item_oversea_module_class_fragment_adapter_banner, null);
                viewHolder = new ViewHolderOne(view);
                break;
            case 1:
                view = View.inflate(context, R.layout.item_oversea_module_class_fragment_adapter_list, null);
                viewHolder = new ViewHolderTwo(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolderOne) {
            // The banner shows only when there is at least one slide, and only the first slide is
            // used. If there are none it is set to GONE so it takes no space, and the list starts
            // at the top.
            if(mClassData.getSlide_info()!=null&&mClassData.getSlide_info().size()>0){
                ((ViewHolderOne) viewHolder).iv_image.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(
                        mClassData.getSlide_info().get(0).getAd_code(),
                        ((ViewHolderOne) viewHolder).iv_image, ImageLoaderOptions.list_options);
                ((ViewHolderOne) viewHolder).iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The link and name are read again from the data when the banner is
                        // tapped, not kept from bind time.
                        UrlManager.getInstance().handlerUrlDataWebView(mClassData.getSlide_info().get(0).getAd_link(),
                                mClassData.getSlide_info().get(0).getAd_name());
                    }
                });
            }else{
                ((ViewHolderOne) viewHolder).iv_image.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof ViewHolderTwo) {
            // position 0 is the banner, so list items are shifted by one
            ImageLoader.getInstance().displayImage(
                    mClasslist.get(position - 1).getCover_pic(),
                    ((ViewHolderTwo) viewHolder).iv_image, ImageLoaderOptions.list_options);
            ((ViewHolderTwo) viewHolder).tv_title.setText(mClasslist.get(position - 1).getTitle());
            ((ViewHolderTwo) viewHolder).tv_number.setText(mClasslist.get(position - 1).getPeriods_num());
            ((ViewHolderTwo) viewHolder).rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OverseaModuleClassDetailActivity.class);
                    // The position captured at bind time picks the class, so list entry position -
                    // 1 supplies the id sent under the key "id".
                    intent.putExtra("id", mClasslist.get(position - 1).getId());
                    context.startActivity(intent);
                }
            });

        }
    }

    /**
     * There is always one cell for the banner. A list of 3 classes gives 4 cells, and a null or
     * empty list gives 1, so only the banner is shown.
     */
    @Override
    public int getItemCount() {
        int count = 1;
        if (mClasslist != null && mClasslist.size() > 0) {
            count = mClasslist.size() + 1;
        }
        return count;
    }

    /**
     * Only the first cell is the banner, so every position from 1 on is a list row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Holds the banner image of the type-0 cell.
     */
    public class ViewHolderOne extends RecyclerView.ViewHolder {
        ResizeImageView iv_image;

        public ViewHolderOne(View view) {
            super(view);
            iv_image = (ResizeImageView) view.findViewById(R.id.iv_image);
        }
    }

    /**
     * Holds the clickable container, cover image, title and period count of a type-1 row.
     */
    public class ViewHolderTwo extends RecyclerView.ViewHolder {
        RelativeLayout rl_layout;
        ImageView iv_image;
        TextView tv_title;
        TextView tv_number;

        public ViewHolderTwo(View view) {
            super(view);
            rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
        }
    }
}
