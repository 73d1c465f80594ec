/*
 * Builds an information feed of up to three sections: a sliding banner, a hot-article list and a
 * normal-article list. Each section appears only after its setter receives a non-empty list. Each
 * setter stores its list, rebuilds the position-to-type map in a fixed order and notifies the
 * RecyclerView. Binding gives the banner row a MyViewPager driven by
 * RecomendInformationSlidingAdapter. It gives each list row a child adapter whose item click opens
 * InformationDetailActivity with that article's id.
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
import com.telveno.oversea.custom.MyViewPager;
import com.telveno.oversea.data.OverseaModuleInformationNormalData;
import com.telveno.oversea.data.OverseaModuleInformationRecommendData;
import com.telveno.oversea.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecomendInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_SLIDING_IMAGE = 0;
    private final static int TYPE_HOT_LIST = 1;
    private final static int TYPE_NORMAL_LIST = 2;
    private Context context;
    private LayoutInflater mInflater;
    private int mCount = 0;
    /**
     * Maps adapter position to section type. Keys run from 0 to mCount-1, as written by
     * updateDate.
     */
    private Map<Integer,Integer> mTypeMap;
    private List<OverseaModuleInformationRecommendData.Slide_list> mSlideList;
    private List<OverseaModuleInformationRecommendData.Article_list> mArticleList;
    private List<OverseaModuleInformationNormalData.NormalList> mNormalList;

    public RecomendInformationAdapter(Context context) {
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
        // Returns the section type recorded for this position, or -1 for a position with no entry.
        return position >= mTypeMap.size() ? -1 : mTypeMap.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case TYPE_SLIDING_IMAGE:
                view = mInflater.inflate(R.layout.item_recomend_information_adapter_sliding_image, parent, false);
                viewHolder = new SlidingImageViewHolder(view);
                break;
            case TYPE_HOT_LIST:
                view = mInflater.inflate(R.layout.item_recomend_information_adapter_recommend, parent, false);
                viewHolder = new RecommendViewHolder(view);
                break;
            case TYPE_NORMAL_LIST:
                view = mInflater.inflate(R.layout.item_recomend_information_adapter_normal, parent, false);
                viewHolder = new NormalViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The banner pager keeps two pages on each side in memory and uses the size18 dimension as
        // its page margin. The whole banner setup runs again on each bind.
        if(holder instanceof SlidingImageViewHolder) {
            ((SlidingImageViewHolder) holder).vp_pager.setOffscreenPageLimit(2);
            ((SlidingImageViewHolder) holder).vp_pager.setPageMargin(UIUtils.getDimens(R.dimen.size18));
            // A new sliding adapter is built over the current mSlideList at each bind, so new
            // slide data appears after the next refresh.
            RecomendInformationSlidingAdapter recomendInformationSlidingAdapter = new RecomendInformationSlidingAdapter(context,mSlideList);
            ((SlidingImageViewHolder) holder).vp_pager.setRoundPageAdapter(recomendInformationSlidingAdapter);
            ((SlidingImageViewHolder) holder).vp_pager.startRound();
        } else if(holder instanceof RecommendViewHolder) {
            ((RecommendViewHolder) holder).mlv_list.setAdapter(new InformationRecommendAdapter(context,mArticleList));
            ((RecommendViewHolder) holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, InformationDetailActivity.class);
                    // This is the index in the nested hot-article list, which is the same list the
                    // child adapter was built over.
                    intent.putExtra("id", mArticleList.get(position).getId());
                    context.startActivity(intent);
                }
            });
        } else if(holder instanceof NormalViewHolder) {
            ((NormalViewHolder) holder).mlv_list.setAdapter(new InformationNormalAdapter(context,mNormalList));
            ((NormalViewHolder) holder).mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, InformationDetailActivity.class);
                    // This indexes the normal list, matching the child adapter built over
                    // mNormalList.
                    intent.putExtra("id", mNormalList.get(position).getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * The section order is fixed whatever order the setters are called in. With only articles and
     * normal items set, the map is {0: hot, 1: normal} and mCount is 2. With all three set, it is
     * {0: banner, 1: hot, 2: normal} and mCount is 3.
     */
    private void updateDate() {
        mCount = 0;
        mTypeMap.clear();

        if(mSlideList != null && mSlideList.size() > 0) {
            mTypeMap.put(mCount,TYPE_SLIDING_IMAGE);
            mCount ++;
        }

        if(mArticleList != null && mArticleList.size() > 0) {
            mTypeMap.put(mCount,TYPE_HOT_LIST);
            mCount ++;
        }

        if(mNormalList != null && mNormalList.size() > 0) {
            mTypeMap.put(mCount,TYPE_NORMAL_LIST);
            mCount ++;
        }

    }

    /**
     * A null or empty list is ignored and the previous slides stay, so a section cannot be removed
     * through its setter.
     */
    public void setSlidingInfoData(List<OverseaModuleInformationRecommendData.Slide_list> mSlideList) {
        if(mSlideList != null && mSlideList.size() > 0) {
            this.mSlideList = mSlideList;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * Same rule as the banner setter: only a non-empty list replaces the stored articles.
     */
    public void setRecommendData(List<OverseaModuleInformationRecommendData.Article_list> mArticleList) {
        if(mArticleList != null && mArticleList.size() > 0) {
            this.mArticleList = mArticleList;
            updateDate();
            notifyDataSetChanged();
        }
    }

    /**
     * Same rule as the banner setter: only a non-empty list replaces the stored normal items.
     */
    public void setNormalListData(List<OverseaModuleInformationNormalData.NormalList> mNormalList) {
        if(mNormalList != null && mNormalList.size() > 0) {
            this.mNormalList = mNormalList;
            updateDate();
            notifyDataSetChanged();
        }
    }

    class SlidingImageViewHolder extends RecyclerView.ViewHolder{

        MyViewPager vp_pager;

        public SlidingImageViewHolder(View itemView) {
            super(itemView);
            vp_pager = (MyViewPager) itemView.findViewById(R.id.vp_pager);
        }
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder{

        MyListView mlv_list;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }

    class NormalViewHolder extends RecyclerView.ViewHolder{

        MyListView mlv_list;

        public NormalViewHolder(View itemView) {
            super(itemView);
            mlv_list = (MyListView) itemView.findViewById(R.id.mlv_list);
        }
    }
}
