/*
 * Shows one title per navigation entry, highlighting entries whose isSelect flag is set and
 * showing an end marker only after the last one. Taps are passed by position to a listener
 * registered through the setter; the adapter does not change selection itself, so the caller has
 * to update the flags and notify the adapter.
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
import com.telveno.oversea.data.OverseaModuleImmigrationServiceNavData;

import java.util.List;

/**
 * 移民留学导航栏数据
 */
public class OverseaModuleImmigrationServiceNavAdapter extends RecyclerView.Adapter<OverseaModuleImmigrationServiceNavAdapter.MyViewHolder>{
    private LayoutInflater mInflater;
    private Context context;
    private OverseaModuleImmigrationServiceNavClickListener overseaModuleImmigrationServiceNavClickListener;
    /**
     * Kept as given; onBindViewHolder reads the name and selection flag from it on every bind.
     */
    private List<OverseaModuleImmigrationServiceNavData> mNavList;

    public OverseaModuleImmigrationServiceNavAdapter(Context context, List<OverseaModuleImmigrationServiceNavData> list){
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mNavList = list;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 items, so onBindViewHolder is never called with no data.
        return mNavList != null && mNavList.size() > 0 ? mNavList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_oversea_module_immigration_service_nav_adapter,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_title.setText(mNavList.get(position).getName());
        // Both branches set the color and underline visibility, so a recycled view never keeps the
        // previous entry's highlight.
        if(mNavList.get(position).isSelect()){
            holder.tv_title.setTextColor(Color.parseColor("#333333"));
            holder.view_line.setVisibility(View.VISIBLE);
        }else{
            holder.tv_title.setTextColor(Color.parseColor("#999999"));
            holder.view_line.setVisibility(View.GONE);
        }

        // The end view is visible only for the last index, size - 1.
        if(position == mNavList.size() - 1){
            holder.view_end.setVisibility(View.VISIBLE);
        }else{
            holder.view_end.setVisibility(View.GONE);
        }

        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the position captured at bind time to the listener registered through
                // the setter.
                overseaModuleImmigrationServiceNavClickListener.onItemClick(position);
            }
        });
    }

    public void setOverseaModuleImmigrationServiceNavClickListener(OverseaModuleImmigrationServiceNavClickListener overseaModuleImmigrationServiceNavClickListener){
        this.overseaModuleImmigrationServiceNavClickListener = overseaModuleImmigrationServiceNavClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        View view_line;
        View view_end;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tv_title = (TextView)itemView.findViewById(R.id.tv_title);
            this.view_line = itemView.findViewById(R.id.view_line);
            this.view_end = itemView.findViewById(R.id.view_end);
        }
    }

    /**
     * Callback that receives the index of the tapped title in the navigation list.
     */
    public interface OverseaModuleImmigrationServiceNavClickListener{
        public void onItemClick(int position);
    }
}
