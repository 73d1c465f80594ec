/*
 * Grid adapter for one filter group in the filter drawer; each cell shows a value's name and
 * whether it is checked. The adapter only reads isChecked. Whoever toggles a value must call
 * notifyDataSetChanged for the grid to redraw.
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
 * 筛选抽屉里一组筛选值的网格: 选中的值红框红字
 */
public class OvereseaModuleScreenFragmentFilterGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleServiceProjectData.Filter_data.Filter_value_name> mValues;

    public OvereseaModuleScreenFragmentFilterGridViewAdapter(Context context, List<OverseaModuleServiceProjectData.Filter_data.Filter_value_name> values) {
        this.context = context;
        mValues = values;
    }

    @Override
    public int getCount() {
        return mValues == null ? 0 : mValues.size();
    }

    @Override
    public Object getItem(int position) {
        return mValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the value's own id as the item id, so item click listeners receive that id in their
        // id argument.
        return mValues.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_oversea_module_screen_fragment_filter_grid, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(mValues.get(position).getName());
        boolean checked = mValues.get(position).isChecked();
        // Text color and border are both set on every bind, so a recycled cell never keeps the
        // other state's look.
        tvName.setTextColor(Color.parseColor(checked ? "#E8453C" : "#333333"));
        tvName.setBackgroundResource(checked ? R.drawable.textview_border_red_1px_no_radios : R.drawable.textview_border_gray_1px_no_radios);
        return convertView;
    }
}
