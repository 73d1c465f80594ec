/*
 * Lists a project's advantages, each row showing a one-based number in its own view next to the
 * advantage text. Views are looked up on every call because no holder is kept.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleServiceProjectDetaiData;

import java.util.List;

/**
 * 项目详情-项目优势，逐条编号
 */
public class OverseaModuleProjectDetailAdvantageAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleServiceProjectDetaiData.Project_advantage> mList;

    public OverseaModuleProjectDetailAdvantageAdapter(Context context, List<OverseaModuleServiceProjectDetaiData.Project_advantage> list) {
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
        if (convertView == null) {
            // Numbering follows the position, so the first advantage shows 1 and the third shows
            // 3; reordering the list renumbers the rows.
            convertView = View.inflate(context, R.layout.item_oversea_module_project_detail_advantage_adapter, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_number)).setText(String.valueOf(position + 1));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(mList.get(position).getAdvantage_desc());
        return convertView;
    }
}
