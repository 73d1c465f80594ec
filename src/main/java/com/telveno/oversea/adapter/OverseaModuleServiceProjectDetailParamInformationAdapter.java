/*
 * Lays out project attributes two per row in a ListView, with each cell showing an attribute's
 * value above its name. A divider separates the rows and is hidden under the last one.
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
 * 参数信息
 */
public class OverseaModuleServiceProjectDetailParamInformationAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read in pairs: row p uses the entries at indexes 2p and 2p+1.
     */
    private List<OverseaModuleServiceProjectDetaiData.Project_attr> mProjectAttr;

    public OverseaModuleServiceProjectDetailParamInformationAdapter(Context context, List<OverseaModuleServiceProjectDetaiData.Project_attr> projectAttr) {
        this.context = context;
        this.mProjectAttr = projectAttr;
    }

    @Override
    public int getCount() {
        // Integer division pairs the attributes, so with an odd count the last one gets no row: 5
        // attributes give 2 rows, covering indexes 0 to 3.
        return mProjectAttr != null && mProjectAttr.size() > 0 ? mProjectAttr.size()/2 : 0;
    }

    @Override
    public Object getItem(int i) {
        // No item objects are exposed, since getView reads the attribute list by position itself.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are reused through the tag, so every field below must be set on each call, divider
        // visibility included.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_oversea_module_service_project_detail_param_information_adapter, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_left_top = (TextView) convertView.findViewById(R.id.tv_left_top);
            viewHolder.tv_left_bottom = (TextView) convertView.findViewById(R.id.tv_left_bottom);
            viewHolder.tv_right_top = (TextView) convertView.findViewById(R.id.tv_right_top);
            viewHolder.tv_right_bottom = (TextView) convertView.findViewById(R.id.tv_right_bottom);
            viewHolder.view_line = convertView.findViewById(R.id.view_line);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The left cell takes the even-index attribute, e.g. row 1 uses index 2 on the left and
        // index 3 on the right.
        viewHolder.tv_left_top.setText(mProjectAttr.get(position*2).getAttr_value_name());
        viewHolder.tv_left_bottom.setText(mProjectAttr.get(position*2).getAttr_name());
        viewHolder.tv_right_top.setText(mProjectAttr.get(position*2+1).getAttr_value_name());
        viewHolder.tv_right_bottom.setText(mProjectAttr.get(position*2+1).getAttr_name());

        // The last row is size/2 - 1; with 4 attributes that is row 1, which loses its divider,
        // while row 0 keeps it.
        if (position == (mProjectAttr.size() / 2)-1){
            viewHolder.view_line.setVisibility(View.GONE);
        }else{
            viewHolder.view_line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView tv_left_top;
        TextView tv_left_bottom;
        TextView tv_right_top;
        TextView tv_right_bottom;
        View view_line;
    }
}
