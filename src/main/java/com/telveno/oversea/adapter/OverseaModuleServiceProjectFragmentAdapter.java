/*
 * Shows one card per service project from the list passed to the constructor, reading that list on
 * every bind and count. Each bind loads the project image with Universal Image Loader and sets the
 * title, the flag and the prices, with any decimal part dropped. It also attaches a click that
 * starts the detail activity with the project id. The first card also shows a top spacer view.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.OverseaModuleServiceProjectDetailActivity;
import com.telveno.oversea.data.OverseaModuleServiceProjectData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OverseaModuleServiceProjectFragmentAdapter extends RecyclerView.Adapter<OverseaModuleServiceProjectFragmentAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private List<OverseaModuleServiceProjectData.Ovsproject_project> mServiceProjectList;

    public OverseaModuleServiceProjectFragmentAdapter(Context context, List<OverseaModuleServiceProjectData.Ovsproject_project> mServiceProjectList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mServiceProjectList = mServiceProjectList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_oversea_module_service_project_fragment_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        ImageLoader.getInstance().displayImage(mServiceProjectList.get(position).getProject_img(),holder.iv_image, ImageLoaderOptions.list_options);

        holder.tv_title.setText(mServiceProjectList.get(position).getProject_title());

        // The flag has its fraction cut off and a full-width colon appended.
        holder.tv_flag.setText(formatString(mServiceProjectList.get(position).getFlag()) + "：");
        holder.tv_discount_price.setText("" + formatString(mServiceProjectList.get(position).getDiscount_price()));
        // The original service price is hidden only when the string is exactly "0". For example,
        // "1999.00" is shown as "1999" and struck through.
        if(!mServiceProjectList.get(position).getService_price().equals("0")) {
            holder.tv_service_price.setVisibility(View.VISIBLE);
            holder.tv_service_price.setText("" + formatString(mServiceProjectList.get(position).getService_price()));
            // The strike-through flag is added to the paint's existing flags.
            holder.tv_service_price.setPaintFlags(holder.tv_service_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Holders are recycled, so each branch must set visibility explicitly or a reused card
            // would keep the previous project's state.
            holder.tv_service_price.setVisibility(View.GONE);
        }

        // Only the first card shows the top spacer. Both branches are needed for the same
        // recycling reason as the price view.
        if(position == 0) {
            holder.view_top.setVisibility(View.VISIBLE);
        } else {
            holder.view_top.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind. It captures the position at bind time and looks
        // up the project id only when the card is tapped.
        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OverseaModuleServiceProjectDetailActivity.class);
                intent.putExtra("project_id",mServiceProjectList.get(position).getProject_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero cards.
        return mServiceProjectList != null && mServiceProjectList.size() > 0 ? mServiceProjectList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_layout;
        View view_top;
        ImageView iv_image;
        TextView tv_title;
        TextView tv_flag;
        TextView tv_discount_price;
        TextView tv_service_price;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_layout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            view_top = itemView.findViewById(R.id.view_top);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_flag = (TextView) itemView.findViewById(R.id.tv_flag);
            tv_discount_price = (TextView) itemView.findViewById(R.id.tv_discount_price);
            tv_service_price = (TextView) itemView.findViewById(R.id.tv_service_price);
        }
    }

    /**
     * Cuts the string at its first dot with no rounding. For example, "1299.50" becomes "1299",
     * and a string without a dot is returned unchanged.
     */
    private String formatString(String str) {
        if(str.contains(".")) {
            str = str.substring(0,str.indexOf("."));
        }
        return str;
    }

}
