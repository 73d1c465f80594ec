/*
 * Fills the drop-down of top-level categories above the service project list. Each row shows a
 * category name. The row whose id equals the int parentId passed in is drawn blue and the rest
 * dark grey, and that id stays as given at construction.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleServiceProjectData;

import java.util.List;

/**
 * 服务项目列表标题下拉的大类列表，当前大类（parentId）高亮
 */
public class OverseaModuleServiceProjectComprehensiveAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleServiceProjectData.Overseas_cata> mList;
    private int mParentId;

    public OverseaModuleServiceProjectComprehensiveAdapter(Context context, List<OverseaModuleServiceProjectData.Overseas_cata> list, int parentId) {
        this.context = context;
        this.mList = list;
        this.mParentId = parentId;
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_oversea_module_service_project_comprehensive_adapter, null);
        }
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        tvTitle.setText(mList.get(position).getName());
        // Ids are compared with == against the int parentId; for example, parentId 3 highlights
        // only rows whose getId() returns 3. Setting the colour in both cases clears any highlight
        // left on a recycled row.
        tvTitle.setTextColor(Color.parseColor(mList.get(position).getId() == mParentId ? "#33a0ff" : "#333333"));
        return convertView;
    }
}
