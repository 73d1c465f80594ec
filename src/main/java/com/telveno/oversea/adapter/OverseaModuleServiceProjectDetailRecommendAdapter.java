/*
 * Shows a detail-page list of up to three rows: a fixed top row, an optional row holding a nested
 * list of recommended projects, and a fixed bottom row. Each public setter calls updateDate, which
 * rebuilds mTypeMap (position to row type) and mCount. Each setter then calls
 * notifyDataSetChanged, so RecyclerView asks again for getItemCount and getItemViewType.
 * onCreateViewHolder inflates one layout per type. Only the recommend row is bound: its list gets
 * a child adapter over mRecommendDataList and a click handler that opens the project detail
 * activity.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.OverseaModuleServiceProjectDetailActivity;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.data.OverseaModuleServiceProjectDetailRecommendData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverseaModuleServiceProjectDetailRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_TOP_INFO = 0;
    private final static int TYPE_RECOMMEND_INFO = 1;
    private final static int TYPE_BOTTOM_ICON = 2;
    private Context context;
    private LayoutInflater mInflater;
    private int mCount = 0;
    /**
     * Keys run from 0 to mCount-1 with no gaps, because updateDate writes them in order while
     * counting up.
     */
    private Map<Integer,Integer> mTypeMap;
    private List<OverseaModuleServiceProjectDetailRecommendData> mRecommendDataList;

    public OverseaModuleServiceProjectDetailRecommendAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mTypeMap = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the type that updateDate recorded for this position, or -1 if the position has
        // no entry.
        return position >= mTypeMap.size() ? -1 : mTypeMap.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case TYPE_TOP_INFO:
                view = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_recommend_adapter_top_info, parent, false);
                viewHolder = new TopInfoViewHolder(view);
                break;
            case TYPE_RECOMMEND_INFO:
                view = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_recommend_adapter_recommend_info, parent, false);
                viewHolder = new RecommendInfoViewHolder(view);
                break;
            case TYPE_BOTTOM_ICON:
                view = mInflater.inflate(R.layout.item_oversea_module_immigration_service_adapter_project_bottom_icon, parent, false);
                viewHolder = new BottomIconViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The top and bottom rows have no data to bind; their inflated layouts are shown as they
        // are.
        if(holder instanceof RecommendInfoViewHolder) {
            ((RecommendInfoViewHolder) holder).mlv_list.setAdapter(new OverseaModuleServiceProjectDetailRecommendInfoAdapter(context,mRecommendDataList));
            ((RecommendInfoViewHolder) holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, OverseaModuleServiceProjectDetailActivity.class);
                    // This position is the index in the nested list, not the adapter position. It
                    // indexes mRecommendDataList directly because the child adapter is built over
                    // that same list.
                    intent.putExtra("project_id", mRecommendDataList.get(position).getProject_id());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * With a non-empty recommend list the map becomes {0: top, 1: recommend, 2: bottom} and mCount
     * is 3. Without one it becomes {0: top, 1: bottom} and mCount is 2. The bottom row always
     * comes last.
     */
    private void updateDate() {
        mCount = 0;
        mTypeMap.clear();
        //所以时顶部信息显示固定
        mTypeMap.put(mCount,TYPE_TOP_INFO);
        mCount ++;

        if(mRecommendDataList != null && mRecommendDataList.size() > 0) {
            mTypeMap.put(mCount,TYPE_RECOMMEND_INFO);
            mCount ++;
        }

        mTypeMap.put(mCount,TYPE_BOTTOM_ICON);
        mCount ++;
    }

    /**
     * No data is passed here, because the top and bottom rows are always present. Until this
     * method or one of the other two setters runs, mCount stays 0 and the list shows nothing.
     */
    public void setTopInfoData() {
        updateDate();
        notifyDataSetChanged();
    }

    public void setRecommendInfoData(List<OverseaModuleServiceProjectDetailRecommendData> mRecommendDataList) {
        // A null or empty list is ignored and the previous list and rows are kept, so this method
        // cannot remove the recommend row once it is shown.
        if(mRecommendDataList != null && mRecommendDataList.size() > 0) {
            this.mRecommendDataList = mRecommendDataList;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * Same as setTopInfoData: it only rebuilds the row map and refreshes.
     */
    public void setBottomIcon() {
        updateDate();
        notifyDataSetChanged();
    }

    class TopInfoViewHolder extends RecyclerView.ViewHolder {

        public TopInfoViewHolder(View itemView) {
            super(itemView);
        }
    }

    class RecommendInfoViewHolder extends RecyclerView.ViewHolder {

        MyListView mlv_list;

        public RecommendInfoViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }

    class BottomIconViewHolder extends RecyclerView.ViewHolder {

        public BottomIconViewHolder(View itemView) {
            super(itemView);
        }
    }

}
