/*
 * Lays out a recommendation section in up to three rows: a static top row, a recommendations row
 * holding a nested list, and a static bottom row. The setters rebuild the position-to-type map in
 * updateDate and refresh the whole adapter. The middle row exists only once a non-empty
 * recommendation list has been stored. Only that row binds data, by giving its MyListView a new
 * InformationDetailRecommendInfoAdapter over the stored list.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telveno.oversea.R;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.data.InformationDetailRecommendData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationDetailRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Stays 0 until a setter runs updateDate; after that it is 2 without recommendations or 3 with
     * them.
     */
    private int mCount = 0;

    private static final int TYPE_TOP_INFO = 0;
    private static final int TYPE_RECOMMEND_INFO = 1;
    private static final int TYPE_BOTTOM_ICON = 2;

    private Map<Integer, Integer> mTypeMap;
    private List<InformationDetailRecommendData> mRecommendList;

    public InformationDetailRecommendAdapter(Context context){
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mTypeMap = new HashMap<Integer, Integer>();
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions map to types in display order, e.g. position 1 is TYPE_BOTTOM_ICON with no
        // recommendations and TYPE_RECOMMEND_INFO with them; at or past the map's size it gives
        // -1.
        return position >= mTypeMap.size() ? -1 : mTypeMap.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case TYPE_TOP_INFO://顶部标题布局
                view = mInflater.inflate(R.layout.item_information_detail_recommend_adapter_top_info,parent,false);
                viewHolder = new TopInfoViewHolder(view);
                break;
            case TYPE_RECOMMEND_INFO://推荐信息布局
                view = mInflater.inflate(R.layout.item_information_detail_recommend_adapter_recommend_info,parent,false);
                viewHolder = new RecommendInfoViewHolder(view);
                break;
            case TYPE_BOTTOM_ICON://底部点点点
                view = mInflater.inflate(R.layout.item_oversea_module_immigration_service_adapter_project_bottom_icon,parent,false);
                viewHolder = new BottomIconViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The top and bottom rows show their layouts as inflated, so only the recommendations row
        // is bound, with a new inner adapter on each bind.
        if(holder instanceof RecommendInfoViewHolder){
            ((RecommendInfoViewHolder) holder).mlv_list.setAdapter(new InformationDetailRecommendInfoAdapter(context, mRecommendList));
        }
    }

    /**
     * The top and bottom rows are always added, and the recommendations row goes between them only
     * for a non-empty list. This gives {0:top, 1:bottom} with count 2, or {0:top, 1:recommend,
     * 2:bottom} with count 3.
     */
    private void updateDate(){
        mCount = 0;
        //title部分
        mTypeMap.clear();
        mTypeMap.put(mCount, TYPE_TOP_INFO);
        mCount++;
        //推荐信息展示
        if(mRecommendList != null && mRecommendList.size() > 0){
            mTypeMap.put(mCount, TYPE_RECOMMEND_INFO);
            mCount ++;
        }
        //底部点点点部分
        mTypeMap.put(mCount, TYPE_BOTTOM_ICON);
        mCount ++;
    }

    /**
     * Stores nothing; like setBottomIcon, it only rebuilds the rows and refreshes.
     */
    public void setTopInfoData(){
        updateDate();
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored, so an earlier list and its row stay.
     */
    public void setRecommendInfoData(List<InformationDetailRecommendData> mRecommendList){
        if(mRecommendList != null && mRecommendList.size() > 0){
            this.mRecommendList = mRecommendList;
            updateDate();
            notifyDataSetChanged();
        }
    }

    public void setBottomIcon(){
        updateDate();
        notifyDataSetChanged();
    }

    /**
     * Holds no views; the top row's content comes from its layout alone.
     */
    class TopInfoViewHolder extends RecyclerView.ViewHolder{
        public TopInfoViewHolder(View itemView) {
            super(itemView);
        }
    }
    class RecommendInfoViewHolder extends RecyclerView.ViewHolder{
        MyListView mlv_list;
        public RecommendInfoViewHolder(View itemView) {
            super(itemView);
            mlv_list	= (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }

    class BottomIconViewHolder extends RecyclerView.ViewHolder{
        public BottomIconViewHolder(View itemView) {
            super(itemView);
        }
    }
}
