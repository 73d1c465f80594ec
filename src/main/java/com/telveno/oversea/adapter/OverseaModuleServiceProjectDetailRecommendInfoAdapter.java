/*
 * Lists recommended projects in the same row format as the hot project list. Each item's image,
 * title, flag and prices go to OverseaModuleServiceProjectDetailHotProjectAdapter.bindProjectRow,
 * which inflates or reuses the row and fills it.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telveno.oversea.data.OverseaModuleServiceProjectDetailRecommendData;

import java.util.List;

/**
 * 项目下架时推荐的其他项目
 */
public class OverseaModuleServiceProjectDetailRecommendInfoAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleServiceProjectDetailRecommendData> mList;

    public OverseaModuleServiceProjectDetailRecommendInfoAdapter(Context context, List<OverseaModuleServiceProjectDetailRecommendData> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OverseaModuleServiceProjectDetailRecommendData item = mList.get(position);
        // Delegating to the shared helper keeps these rows identical to hot project rows, so a
        // layout or price-format change there applies here too.
        return OverseaModuleServiceProjectDetailHotProjectAdapter.bindProjectRow(context, convertView, item.getProject_img(), item.getProject_title(), item.getFlag(),
                item.getDiscount_price(), item.getService_price());
    }
}
