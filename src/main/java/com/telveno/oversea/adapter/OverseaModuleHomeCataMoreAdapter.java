/*
 * Shows category projects as price cards and appends one extra "more" footer row after the last
 * card. getItemCount reports one row more than the list holds, getItemViewType gives that last
 * index view type 1, and onCreateViewHolder inflates the card or footer layout to match. Both
 * kinds of row report taps through the one listener set with setOnItemClickLitener, so a receiver
 * can tell the footer apart because its position equals the list size.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.graphics.Paint;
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

/**
 *  Oversea Module Home 分类项目列表适配器，末尾附加一个"更多"项
 */
public class OverseaModuleHomeCataMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held as passed in; its size decides which index becomes the footer.
     */
    private List<OverseaModuleHomeOtherAllData.Overseas_cata.Overseas_project> mOverseasProject;

    public OverseaModuleHomeCataMoreAdapter(Context context, List<OverseaModuleHomeOtherAllData.Overseas_cata.Overseas_project> mOverseasProject) {
        this.context = context;
        this.mOverseasProject = mOverseasProject;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields 0 or 1, so this null is returned only for some other view
        // type.
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case 0:
                view = View.inflate(context, R.layout.item_oversea_module_home_cata_more_adapter, null);
                viewHolder = new ViewHolderOne(view);
                break;
            case 1:
                view = View.inflate(context, R.layout.item_oversea_module_home_cata_more_load_more, null);
                viewHolder = new ViewHolderTwo(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Binds a card or the footer. Prices go through formatString, the flag text gets a full-width
     * colon, and the struck-through service price is shown only when it is not the string "0",
     * otherwise that field is emptied; for example "299.00" shows as 299 with a line through it.
     * The price getters must return non-null strings, since contains and equals are called on
     * them.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderOne) {
            // The spacer shows only on the first row and is hidden on every other, so a recycled
            // holder once bound at position 0 does not keep it.
            if (position == 0) {
                ((ViewHolderOne) holder).view_empty.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderOne) holder).view_empty.setVisibility(View.GONE);
            }
            //图片
            ImageLoader.getInstance().displayImage(mOverseasProject.get(position).getProject_img(), ((ViewHolderOne) holder).iv_image, ImageLoaderOptions.list_options);
            //标题
            ((ViewHolderOne) holder).tv_title.setText(mOverseasProject.get(position).getProject_title());
            //折扣价格
            ((ViewHolderOne) holder).tv_flag.setText(formatString(mOverseasProject.get(position).getFlag())+"：");
            ((ViewHolderOne) holder).tv_discount_price.setText(""+formatString(mOverseasProject.get(position).getDiscount_price()));
            //标准价格
            if (!mOverseasProject.get(position).getService_price().equals("0")) {
                ((ViewHolderOne) holder).tv_service_price.setText(""+formatString(mOverseasProject.get(position).getService_price()));
                ((ViewHolderOne) holder).tv_service_price.getPaint().setFlags(((ViewHolderOne) holder).tv_service_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间画线
            } else {
                ((ViewHolderOne) holder).tv_service_price.setText("");
            }
            //item点击事件监听
            if (mOnItemClickLitener != null) {
                // A listener is attached only if one was set before binding; onClick reads the
                // field again when tapped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The layout position is read at tap time instead of using the bound
                        // position, so the reported index follows later shifts of the row.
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
                        // The footer reports the list size as its position, for example 3 when
                        // there are three projects.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // With three projects this gives 4 rows; a null or empty list gives 0, so no lone footer
        // appears.
        if (mOverseasProject != null && mOverseasProject.size() > 0) {
            size = mOverseasProject.size() + 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Indices below the size are cards and the one index equal to it is the footer: with three
        // projects, positions 0 to 2 are type 0 and position 3 is type 1.
        if (position < mOverseasProject.size()) {
            type = 0;
        } else {
            type = 1;
        }
        return type;
    }

    public class ViewHolderOne extends RecyclerView.ViewHolder {

        View view_empty;
        ImageView iv_image;
        TextView tv_title;
        TextView tv_flag;
        TextView tv_discount_price;
        TextView tv_service_price;

        public ViewHolderOne(View itemView) {
            super(itemView);
            view_empty = itemView.findViewById(R.id.view_empty);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_flag = (TextView) itemView.findViewById(R.id.tv_flag);
            tv_discount_price = (TextView) itemView.findViewById(R.id.tv_discount_price);
            tv_service_price = (TextView) itemView.findViewById(R.id.tv_service_price);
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

    //去掉后面的分币
    private String formatString(String str){
    	// Cuts at the first dot without rounding, so "128.90" becomes "128"; a string with no dot
    	// comes back unchanged.
    	if (str.contains(".")) {
			str = str.substring(0, str.indexOf("."));
		}
    	return str;
    }
}
