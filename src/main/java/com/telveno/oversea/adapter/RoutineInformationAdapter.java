/*
 * Shows a news screen as a RecyclerView of up to three rows (featured, hot and regular news),
 * where each row holds a whole list in a MyListView driven by its own inner adapter. Each setter
 * stores a non-empty list, then updateDate rebuilds the position-to-type map in the fixed order
 * featured, hot, regular, leaving out any section that has no data, and the RecyclerView is then
 * refreshed. getItemViewType reads that map, onCreateViewHolder inflates the matching row, and
 * onBindViewHolder attaches the inner adapter plus a click handler that opens
 * InformationDetailActivity with the tapped item's id.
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
import com.telveno.oversea.activity.InformationDetailActivity;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.data.OverseaModuleInformationChannelData;
import com.telveno.oversea.data.OverseaModuleInformationNormalData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯Adapter
 */

public class RoutineInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These constants are both the view types returned to RecyclerView and the values stored in
     * mTypeMap, so they must stay distinct.
     */
    private static final int TYPE_RECOMMEND_LIST = 0; //精选推荐
    private static final int TYPE_HOT_LIST = 1;// 热点资讯
    private static final int TYPE_NORMAL_LIST = 2;// 常规资讯

    // 实际要显示的item的数量
    private int mCount = 0;

    /**
     * Maps an adapter position to a TYPE_ constant. It is rebuilt only in updateDate and always
     * has keys 0 to mCount - 1.
     */
    private Map<Integer, Integer> mTypeMap;
    private LayoutInflater mInflater;
    private List<OverseaModuleInformationChannelData.Recommend_list> mRecommendList;
    private List<OverseaModuleInformationChannelData.Hot_list> mHotList;
    private List<OverseaModuleInformationNormalData.NormalList> mNormalList;

    private Context context;

    public RoutineInformationAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mTypeMap = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the mapped range yields -1, which onCreateViewHolder's switch does not
        // match.
        return position >= mTypeMap.size() ? -1 : mTypeMap.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_RECOMMEND_LIST:
                View recommend = mInflater.inflate(R.layout.item_recomend_information_adapter_recommend, parent, false);
                viewHolder = new RecommendViewHolder(recommend);
                break;
            case TYPE_HOT_LIST:
                // The hot row uses the same layout as the featured row. Only its holder type and
                // the inner adapter bound later differ.
                View hot = mInflater.inflate(R.layout.item_recomend_information_adapter_recommend, parent, false);
                viewHolder = new HotViewHolder(hot);
                break;
            case TYPE_NORMAL_LIST:
                View normal = mInflater.inflate(R.layout.item_recomend_information_adapter_normal, parent, false);
                viewHolder = new NormalViewHolder(normal);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    /**
     * 根据类型展示
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides what to bind. Each bind builds a new inner
        // adapter over the current list field, so a rebind shows whatever list the last setter
        // stored.
        if (holder instanceof RecommendViewHolder) {
            ((RecommendViewHolder) holder).mlv_list.setAdapter(new InformationTopAdapter(context, mRecommendList));
            ((RecommendViewHolder) holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, InformationDetailActivity.class);
                    // The inner position indexes the same mRecommendList given to
                    // InformationTopAdapter, so the list and the displayed rows stay aligned.
                    intent.putExtra("id", mRecommendList.get(position).getId());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof HotViewHolder) {
            ((HotViewHolder) holder).mlv_list.setAdapter(new InformationHotAdapter(context, mHotList));
            ((HotViewHolder) holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, InformationDetailActivity.class);
                    intent.putExtra("id", mHotList.get(position).getId());
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof NormalViewHolder) {
            ((NormalViewHolder) holder).mlv_list.setAdapter(new InformationNormalAdapter(context, mNormalList));
            ((NormalViewHolder) holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, InformationDetailActivity.class);
                    intent.putExtra("id", mNormalList.get(position).getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * 计算可以显示相应类型item的具体位置对应的映射集合
     */
    private void updateDate() {
        // Counting restarts from zero on every call, so sections always get compact positions. For
        // example, with only hot and regular data the map becomes {0: HOT, 1: NORMAL} and mCount
        // is 2.
        mCount = 0;
        mTypeMap.clear();
        if (null != mRecommendList && mRecommendList.size() > 0) {
            mTypeMap.put(mCount, TYPE_RECOMMEND_LIST);
            mCount++;
        }
        if (null != mHotList && mHotList.size() > 0) {
            mTypeMap.put(mCount, TYPE_HOT_LIST);
            mCount++;
        }
        if (null != mNormalList && mNormalList.size() > 0) {
            mTypeMap.put(mCount, TYPE_NORMAL_LIST);
            mCount++;
        }
    }

    public void setRecommendData(List<OverseaModuleInformationChannelData.Recommend_list> recommendList) {
        // A null or empty list is ignored: the previous list stays and nothing is refreshed, so
        // these setters cannot clear a section once it is shown.
        if (null != recommendList && recommendList.size() > 0) {
            mRecommendList = recommendList;
            updateDate();
            notifyDataSetChanged();
        }
    }

    public void setHotData(List<OverseaModuleInformationChannelData.Hot_list> hotList) {
        if (null != hotList && hotList.size() > 0) {
            mHotList = hotList;
            updateDate();
            notifyDataSetChanged();
        }
    }

    public void setNormalListData(List<OverseaModuleInformationNormalData.NormalList> normallist) {
        if (null != normallist && normallist.size() > 0) {
            mNormalList = normallist;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * 精选推荐
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        MyListView mlv_list;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);

        }
    }

    /**
     * 热点资讯
     */
    class HotViewHolder extends RecyclerView.ViewHolder {
        MyListView mlv_list;
        public HotViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }

    /**
     * 常规资讯
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {
        MyListView mlv_list;
        public NormalViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }
}
