/*
 * Lists the projects of one country inside a project category of the immigration service data.
 * Rows are not built here. Each getView passes the recycled view and the item's image, title,
 * flag, discount price and service price to the static bindProjectRow of the service project
 * hot-project adapter, and returns the view it gives back.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telveno.oversea.data.OverseaModuleImmigrationServiceData;

import java.util.List;

/**
 * 移民服务-某国的项目
 */
public class OverseaModuleImmigrationServiceProjectCataHotProjectAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleImmigrationServiceData.Project_cata.Hot_project> mList;

    public OverseaModuleImmigrationServiceProjectCataHotProjectAdapter(Context context, List<OverseaModuleImmigrationServiceData.Project_cata.Hot_project> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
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
        OverseaModuleImmigrationServiceData.Project_cata.Hot_project item = mList.get(position);
        // The returned view is the row, so any change to the project row look belongs in
        // bindProjectRow and not here.
        return OverseaModuleServiceProjectDetailHotProjectAdapter.bindProjectRow(context, convertView, item.getProject_img(), item.getProject_title(), item.getFlag(),
                item.getDiscount_price(), item.getService_price());
    }
}
