/*
 * Grid adapter for the all-channels dialog: each cell shows one channel name. A null list counts
 * as empty, and a cell the grid passes back is reused instead of inflated again.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleInformationNavListData;

import java.util.List;

/**
 * 资讯全部频道弹窗的网格适配器: 每格一个频道名
 */
public class InformationDialogAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleInformationNavListData> mNavList;

    public InformationDialogAdapter(Context context, List<OverseaModuleInformationNavListData> navList) {
        this.context = context;
        mNavList = navList;
    }

    @Override
    public int getCount() {
        return mNavList == null ? 0 : mNavList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNavList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_information_dialog_adapter, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mNavList.get(position).getName());
        return convertView;
    }
}
