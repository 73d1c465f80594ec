/*
 * Lists the questions of an assessment with the answer the user gave, one row per entry of the
 * list passed to the constructor. The list is kept by reference, so changes to it show once the
 * adapter is told the data changed. Each row is filled in getView.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleAssessmentDetailData;

import java.util.List;

/**
 * 评估详情：每道测评题目和用户的答案
 */
public class OverseaModuleAssessmentDetailAdapter extends BaseAdapter {

    private Context context;
    private List<OverseaModuleAssessmentDetailData.Evaluate_cont> mList;

    public OverseaModuleAssessmentDetailAdapter(Context context, List<OverseaModuleAssessmentDetailData.Evaluate_cont> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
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
            convertView = View.inflate(context, R.layout.item_oversea_module_assessment_detail_adapter, null);
        }
        // Views are looked up again on every call because no holder is kept on the recycled row.
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvAnswer = (TextView) convertView.findViewById(R.id.tv_answer);
        OverseaModuleAssessmentDetailData.Evaluate_cont item = mList.get(position);
        // Numbering is one-based: position 0 shows as "1. " followed by the title.
        tvTitle.setText((position + 1) + ". " + item.getTitle());
        // 选择题显示选项标题，填空题显示用户填写的内容
        tvAnswer.setText(TextUtils.isEmpty(item.getOption_info()) ? item.getText() : item.getOption_info());
        return convertView;
    }
}
