/*
 * Supplies the right-hand country list of the same filter, with the row whose id equals the id
 * given at construction in blue and the others in dark grey. It inflates the same row layout as
 * the category list but changes only the text colour, never the background.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleQuestionListData;

import java.util.List;

/**
 * 问答列表筛选-右边的国家列表，选中的一项显示为蓝色
 */
public class OverseaModuleQuestionListScreenRightAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleQuestionListData.Country> mCountryList;
    private String mCountryId;

    public OverseaModuleQuestionListScreenRightAdapter(Context context, List<OverseaModuleQuestionListData.Country> countryList, String countryId) {
        this.context = context;
        mCountryList = countryList;
        mCountryId = countryId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return mCountryList == null ? 0 : mCountryList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCountryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it comes; only a null convertView inflates a new one.
            convertView = View.inflate(context, R.layout.item_oversea_module_question_list_screen_adapter, null);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setText(mCountryList.get(position).getName());
        // The colour is set in both cases so a recycled row loses an old highlight; equals is
        // called on the row's id, so a null selected id matches no row.
        tv_name.setTextColor(Color.parseColor(mCountryList.get(position).getId().equals(mCountryId) ? "#33a0ff" : "#333333"));
        return convertView;
    }
}
