/*
 * Feeds a RecyclerView with one card per expert followed by a single footer row, or with nothing
 * when the list is null or empty. getItemCount adds one for the footer, getItemViewType marks the
 * index at the list size as the footer, and onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder fills cards with an image and summary. On cards and the footer alike,
 * it forwards taps to the optional OnItemClickLitener with the row's current position, so a
 * listener sees the footer as position equal to the list size.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleHomeOtherAllData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OverseaExpertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OverseaModuleHomeOtherAllData.Oversea_expert> mOverseaExpert;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public OverseaExpertAdapter(Context context, List<OverseaModuleHomeOtherAllData.Oversea_expert> mOverseaExpert) {
        this.context = context;
        this.mOverseaExpert = mOverseaExpert;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType other than the two cases below; getItemViewType returns
        // only TYPE_ITEM or TYPE_FOOTER.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case TYPE_ITEM:
                view = View.inflate(context, R.layout.item_oversea_module_home_oversea_expert_adapter, null);
                viewHolder = new ViewHolderOne(view);
                break;
            case TYPE_FOOTER:
                view = View.inflate(context, R.layout.item_oversea_module_home_oversea_expert_load_more, null);
                viewHolder = new ViewHolderTwo(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderOne) {
            // Only the first card shows view_empty; the else branch resets it on holders that were
            // earlier bound at position 0 and are now reused.
            if(position == 0) {
                ((ViewHolderOne) holder).view_empty.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderOne) holder).view_empty.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().displayImage(mOverseaExpert.get(position).getExpert_home_img(), ((ViewHolderOne) holder).iv_image, ImageLoaderOptions.list_options);
            ((ViewHolderOne) holder).tv_content.setText(mOverseaExpert.get(position).getExpert_summary());
            // The listener is read at bind time: one set after rows are bound reaches them only
            // when they are bound again.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not captured at bind time, so
                        // it reflects where the row sits when tapped.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    }
                });
            }
        } else if (holder instanceof ViewHolderTwo) {
            // The footer reports position mOverseaExpert.size(), e.g. 4 with four experts, which
            // lets a listener tell it apart from a card.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: four experts give 5 rows, 0 to 3 as cards and 4 as the footer; a null or empty
        // list gives 0, so no footer either.
        return mOverseaExpert != null && mOverseaExpert.size() > 0 ? mOverseaExpert.size() + 1 : 0;
    }

    /**
     * 确定布局
     */
    @Override
    public int getItemViewType(int position) {
        // Called only when getItemCount is above zero, so mOverseaExpert is non-null here.
        if (position < mOverseaExpert.size()) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    public class ViewHolderOne extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_content;

        View view_empty;

        public ViewHolderOne(View itemView) {
            super(itemView);
            view_empty = itemView.findViewById(R.id.view_empty);
            iv_image =  itemView.findViewById(R.id.iv_image);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    public class ViewHolderTwo extends RecyclerView.ViewHolder {

        public ViewHolderTwo(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the tapped row's view and its layout position, for cards and the footer alike.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
