/*
 * Draws a row of navigation titles and highlights the entries whose data item is marked selected
 * with a blue title and a visible underline. The adapter never changes the selection itself: a tap
 * only passes the position to the listener, and the caller is expected to update the select flags
 * and hand back a list through refreshList, which rebinds every row.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleHomeNavData;

import java.util.List;

/**
 *  国外首页nav对应的适配器
 */
public class OverseaModuleHomeNavAdapter extends RecyclerView.Adapter<OverseaModuleHomeNavAdapter.MyViewHolder>{
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Replaced by refreshList, so it always holds the most recently supplied list.
     */
    private List<OverseaModuleHomeNavData> mNavList;

    public OverseaModuleHomeNavAdapter(Context context, List<OverseaModuleHomeNavData> mNavList) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mNavList = mNavList;
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (mNavList != null && mNavList.size() > 0) {
            size = mNavList.size();
        }
        return size;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_oversea_module_home_nav_adapter,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_title.setText(mNavList.get(position).getName());
        // Both branches set color and underline, so a recycled holder never keeps the look of a
        // previously selected entry.
        if (mNavList.get(position).isSelect()) {
            holder.tv_title.setTextColor(Color.parseColor("#33a0ff"));
            holder.view_line.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setTextColor(Color.parseColor("#999999"));
            holder.view_line.setVisibility(View.GONE);
        }

        // Only the title view takes taps, not the whole row.
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time to whichever listener the field holds
                // when the tap happens.
                overseaModuleHomeNavClickListener.onItemClick(position);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        View view_line;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }

    //刷新全部数据
    public void refreshList(List<OverseaModuleHomeNavData> mNavList) {
        // notifyDataSetChanged rebinds all rows, which is what moves the highlight after the
        // selection flags change.
        this.mNavList = mNavList;
        notifyDataSetChanged();// 刷新
    }

    public interface OverseaModuleHomeNavClickListener {
        public void onItemClick(int position);
    }

    private OverseaModuleHomeNavAdapter.OverseaModuleHomeNavClickListener overseaModuleHomeNavClickListener;

    public void setOverseaModuleHomeNavClickListener(OverseaModuleHomeNavAdapter.OverseaModuleHomeNavClickListener overseaModuleHomeNavClickListener) {
        this.overseaModuleHomeNavClickListener = overseaModuleHomeNavClickListener;
    }
}
