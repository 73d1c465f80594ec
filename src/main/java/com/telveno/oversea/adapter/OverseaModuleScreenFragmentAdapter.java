/*
 * Builds the filter panel: each RecyclerView row is one filter group, with its title and a grid of
 * its values filled by a nested grid adapter. Groups whose value list is null or empty are hidden
 * but still keep their position. A tap on a grid value reports the group position, the value
 * position and that value's id to the listener set through
 * setOnOverseaModuleScreenFragmentItemClickListener. refreshFilterData replaces the whole list and
 * redraws every row.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.custom.MyGridView;
import com.telveno.oversea.data.OverseaModuleServiceProjectData;

import java.util.List;

/**
 * 筛选页的adapter
 */

public class OverseaModuleScreenFragmentAdapter extends RecyclerView.Adapter<OverseaModuleScreenFragmentAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater mInflater;


    //筛选值
    private List<OverseaModuleServiceProjectData.Filter_data> mFilterData;


    public OverseaModuleScreenFragmentAdapter(Context context, List<OverseaModuleServiceProjectData.Filter_data> mFilterData) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mFilterData = mFilterData;
    }


    @Override
    public int getItemCount() {
        int count = 0;
        // A null filter list counts as empty, so no groups are shown.
        if (null != mFilterData && mFilterData.size() > 0) {
            count = mFilterData.size();
        }
        return count;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_oversea_module_screen_fragment_adapter, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both the null check and the size check are needed: a group with no values is hidden
        // rather than shown with an empty grid.
        if (mFilterData.get(position).getFilter_value_name() != null && mFilterData.get(position).getFilter_value_name().size() > 0) {
            holder.ll_layout.setVisibility(View.VISIBLE);
            holder.tv_title.setText(mFilterData.get(position).getFilter_name());
            // A new grid adapter is made on each bind, so a recycled row's grid shows this group's
            // values and not the previous group's.
            holder.mgv_view.setAdapter(new OvereseaModuleScreenFragmentFilterGridViewAdapter(context, mFilterData.get(position).getFilter_value_name()));
        } else {
            // The hidden row keeps its place in the list, so positions still match indexes in
            // mFilterData.
            holder.ll_layout.setVisibility(View.GONE);
        }

        holder.mgv_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // Tapping the third value of the second group reports filterPosition 1,
                // valuePosition 2 and that value's id, read from the list at tap time.
                overseaModuleScreenFragmentItemClickListener.onFilterClick(position, pos, mFilterData.get(position).getFilter_value_name().get(pos).getId());
            }
        });

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        MyGridView mgv_view;
        LinearLayout ll_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            mgv_view = (MyGridView) itemView.findViewById(R.id.mgv_view);
            ll_layout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
        }
    }



    //filterPosition    是第几个筛选
    //valuePosition     是筛选的子项位置
    //valueId           第几个筛选值ID


    public interface OverseaModuleScreenFragmentItemClickListener {
        /**
         * filterPosition indexes the filter list, valuePosition indexes that group's value list,
         * and valueId is the id of that value.
         */
        void onFilterClick(int filterPosition, int valuePosition, int valueId);
    }

    private OverseaModuleScreenFragmentItemClickListener overseaModuleScreenFragmentItemClickListener;


    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setOnOverseaModuleScreenFragmentItemClickListener(OverseaModuleScreenFragmentItemClickListener onOverseaModuleScreenFragmentItemClickListener) {
        this.overseaModuleScreenFragmentItemClickListener = onOverseaModuleScreenFragmentItemClickListener;
    }


    /**
     * 更新数据集
     *
     * @param tempList 新的数据集合
     */
    public void refreshFilterData(List<OverseaModuleServiceProjectData.Filter_data> tempList) {
        // The new list is held by reference, not copied.
        mFilterData = tempList;
        // Every row is rebound, since any group's title, values or visibility may have changed.
        notifyDataSetChanged();
    }
}
