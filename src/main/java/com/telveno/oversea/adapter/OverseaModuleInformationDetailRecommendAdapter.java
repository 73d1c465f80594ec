/*
 * Lays out a recommendation screen as a RecyclerView of section rows: a header row, an optional
 * block of recommended articles and a closing icon row. Calling any public setter rebuilds a
 * position-to-type map with updateDate and refreshes the whole list, and the list stays empty
 * until one of them is called. Only the recommendation block binds data: it fills a nested list
 * whose item clicks open the article detail screen for the chosen article.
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
import com.telveno.oversea.activity.OverseaModuleInforemationDetailActivity;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.data.OverseaModuleInformationDetailRecommendData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverseaModuleInformationDetailRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TOP_INFO = 0;
    private static final int TYPE_RECOMMEND_INFO = 1;
    private static final int TYPE_BOTTOM_ICON = 2;

    private Context context;
    private List<OverseaModuleInformationDetailRecommendData> mRecommendDataList;

    private LayoutInflater mInflater;
    private Map<Integer, Integer> mTypeMap;
    /**
     * Row count, equal to the map size after updateDate; it is zero until the first setter runs.
     */
    private int mCount = 0;
    private String mType;

    public OverseaModuleInformationDetailRecommendAdapter(Context context, String type) {
        this.context = context;
        this.mType = type;
        mInflater = LayoutInflater.from(context);
        mTypeMap = new HashMap<Integer, Integer>();
    }

    @Override
    public int getItemCount() {

        return mCount;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions outside the map return -1, a value no row type uses.
        return position >= mTypeMap.size() ? -1 : mTypeMap.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case TYPE_TOP_INFO:
                view = mInflater.inflate(R.layout.item_oversea_module_information_detail_recommend_adapter_top_info, parent, false);
                viewHolder = new TopInfoViewHolder(view);
                break;
            case TYPE_RECOMMEND_INFO:
                view = mInflater.inflate(R.layout.item_oversea_module_information_detail_recommend_adapter_recommend_info, parent, false);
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
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The header and bottom rows are static layouts, so only the recommendation holder is
        // bound.
        if(holder instanceof RecommendInfoViewHolder) {
            ((RecommendInfoViewHolder)holder).mlv_list.setAdapter(new OverseaModuleInformationDetailRecommendInfoAdapter(context, mRecommendDataList));
            ((RecommendInfoViewHolder)holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position in the nested list indexes mRecommendDataList directly; the id
                    // is sent as a string, together with the adapter's type.
                    Intent intent = new Intent(context,OverseaModuleInforemationDetailActivity.class);
                    intent.putExtra("article_id", mRecommendDataList.get(position).getId() + "");
                    intent.putExtra("type", mType);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * The header row always comes first and the bottom icon always last, with the recommendation
     * row between them only for a non-empty list. Example: five recommendations give 0 header, 1
     * recommendations, 2 bottom, with mCount 3; with none, only header and bottom remain and
     * mCount is 2.
     */
    private void updateDate() {
        mCount = 0;
        mTypeMap.clear();

        mTypeMap.put(mCount, TYPE_TOP_INFO);
        mCount++;

        if(mRecommendDataList != null && mRecommendDataList.size() > 0) {
            mTypeMap.put(mCount, TYPE_RECOMMEND_INFO);
            mCount++;
        }
        mTypeMap.put(mCount, TYPE_BOTTOM_ICON);
        mCount++;

    }

    /**
     * Takes no data: it only builds the row layout, so the header and bottom rows can show before
     * any recommendations arrive.
     */
    public void setTopInfoData() {
        updateDate();
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored, and any earlier list is kept.
     */
    public void setRecommendInfoData(List<OverseaModuleInformationDetailRecommendData> recommendDataList) {
        if(recommendDataList != null && recommendDataList.size() > 0) {
            mRecommendDataList = recommendDataList;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * Runs the same rebuild as setTopInfoData, refreshing the rows without new data.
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
