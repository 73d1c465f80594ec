/*
 * Lists hot countries as cards with a banner on top, the national flag below and the name,
 * followed by one "more" footer row. The row count is the country count plus one, getItemViewType
 * maps the trailing index to type 1, and onCreateViewHolder picks the card or footer layout from
 * that type. Cards and footer share the listener set through setOnItemClickLitener and report the
 * row's layout position, so the footer arrives as the list size.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleHomeOtherAllData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 *  首页_热点国家 适配器
 */
public class OverseaModuleHomeHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held as passed in; its size marks where the footer row goes.
     */
    private List<OverseaModuleHomeOtherAllData.Hot_country> mHotCountry;

    public OverseaModuleHomeHotAdapter(Context context, List<OverseaModuleHomeOtherAllData.Hot_country> mHotCountry) {
        this.context = context;
        this.mHotCountry = mHotCountry;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case 0:
                view = View.inflate(context, R.layout.item_oversea_module_home_hot_country_adapter, null);
                viewHolder = new ViewHolderOne(view);
                break;
            case 1:
                view = View.inflate(context, R.layout.item_oversea_module_home_hot_country_load_more, null);
                viewHolder = new ViewHolderTwo(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Binds a country card from the entry at the same index, or only wires the click on the
     * footer, which shows no data.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderOne) {
            // The spacer is visible only for the first card and hidden for all others, so recycled
            // holders do not carry it to other positions.
            if (position == 0) {
                ((ViewHolderOne) holder).view_empty.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderOne) holder).view_empty.setVisibility(View.GONE);
            }
            //顶部的图片
            ImageLoader.getInstance().displayImage(mHotCountry.get(position).getBanner_m(), ((ViewHolderOne) holder).iv_image_top, ImageLoaderOptions.list_options);
            //底部的图片
            ImageLoader.getInstance().displayImage(mHotCountry.get(position).getNational_flag(), ((ViewHolderOne) holder).iv_image_bottom, ImageLoaderOptions.list_options);
            //名称的文字
            ((ViewHolderOne) holder).tv_name.setText(mHotCountry.get(position).getName());
            //item点击事件监听
            if (mOnItemClickLitener != null) {
                // Nothing is attached unless a listener was set before this row was bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read when tapped, so the index matches the row's current place in the
                        // layout.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    }
                });
            }
        } else if (holder instanceof ViewHolderTwo) {
            //item点击事件监听
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        // For the footer this equals the country count, for example 5 with five
                        // countries.
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // Five countries give 6 rows; a null or empty list gives 0 rows and therefore no footer.
        if (mHotCountry != null && mHotCountry.size() > 0) {
            size = mHotCountry.size() + 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Positions below the country count are cards and the single position equal to it is the
        // footer.
        if (position < mHotCountry.size()) {
            type = 0;
        } else {
            type = 1;
        }
        return type;
    }

    public class ViewHolderOne extends RecyclerView.ViewHolder {

        View view_empty;
        LinearLayout ll_layout;
        ImageView iv_image_top;
        ImageView iv_image_bottom;
        TextView tv_name;

        public ViewHolderOne(View itemView) {
            super(itemView);
            view_empty = itemView.findViewById(R.id.view_empty);
            ll_layout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            iv_image_top = (ImageView) itemView.findViewById(R.id.iv_image_top);
            iv_image_bottom = (ImageView) itemView.findViewById(R.id.iv_image_bottom);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public class ViewHolderTwo extends RecyclerView.ViewHolder {
        public ViewHolderTwo(View itemView) {
            super(itemView);
        }
    }

    /**
     * 当前类自己定义的点击事件接口
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置回调OnItemClickLitener接口
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
