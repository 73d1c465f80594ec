/*
 * Supplies the left-hand category list of the question filter. Each row shows a category name. The
 * row whose id equals the id given at construction gets blue text on a white background, and every
 * other row gets dark text on a grey background. No method here changes the selected id after
 * construction.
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
 * 问答列表筛选-左边的服务类型列表，选中的一项显示为蓝色
 */
public class OverseaModuleQuestionListScreenLeftAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleQuestionListData.Catas_top> mCataList;
    private String mCataId;

    public OverseaModuleQuestionListScreenLeftAdapter(Context context, List<OverseaModuleQuestionListData.Catas_top> cataList, String cataId) {
        this.context = context;
        mCataList = cataList;
        mCataId = cataId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mCataList == null ? 0 : mCataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_oversea_module_question_list_screen_adapter, null);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setText(mCataList.get(position).getName());
        // equals is called on the row's id, so a null selected id matches no row.
        boolean selected = mCataList.get(position).getId().equals(mCataId);
        tv_name.setTextColor(Color.parseColor(selected ? "#33a0ff" : "#333333"));
        // Text colour and background are both set on every bind, in either case, because a
        // recycled row view would otherwise keep an earlier row's highlight.
        convertView.setBackgroundColor(Color.parseColor(selected ? "#ffffff" : "#f5f5f5"));
        return convertView;
    }
}
