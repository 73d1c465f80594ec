/*
 * Binds the question-and-answer entries of a country page to rows. Each row shows the question,
 * and below it a line made of the asker and the reply joined by a full-width colon. A null list
 * yields no rows.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleCountryDetailData;

import java.util.List;

/**
 * 国家详情-互动问答
 */
public class OverseaModuleCountryDetailInteractionAnswerAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleCountryDetailData.Interaction_answer> mList;

    public OverseaModuleCountryDetailInteractionAnswerAdapter(Context context, List<OverseaModuleCountryDetailData.Interaction_answer> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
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
            // The same answer row layout is used by the immigration service question list, so both
            // adapters rely on the ids tv_question and tv_reply.
            convertView = View.inflate(context, R.layout.item_oversea_module_answer_row, null);
        }
        // For asker "guest" and reply "yes", the second line reads "guest：yes".
        OverseaModuleCountryDetailData.Interaction_answer item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_question)).setText(item.getQuestion());
        ((TextView) convertView.findViewById(R.id.tv_reply)).setText(item.getQuestioner() + "：" + item.getReply_cont());
        return convertView;
    }
}
