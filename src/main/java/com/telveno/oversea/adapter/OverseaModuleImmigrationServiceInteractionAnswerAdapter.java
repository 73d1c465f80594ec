/*
 * Binds the immigration service question-and-answer list, one row per entry. Each row has the
 * question above a line made of the asker and the reply joined by a full-width colon. It uses the
 * same answer row layout as the country page version.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleImmigrationServiceData;

import java.util.List;

/**
 * 移民服务-互动问答
 */
public class OverseaModuleImmigrationServiceInteractionAnswerAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleImmigrationServiceData.Interaction_answer> mList;

    public OverseaModuleImmigrationServiceInteractionAnswerAdapter(Context context, List<OverseaModuleImmigrationServiceData.Interaction_answer> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than an error.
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
            convertView = View.inflate(context, R.layout.item_oversea_module_answer_row, null);
        }
        // For asker "guest" and reply "yes", the second line reads "guest：yes".
        OverseaModuleImmigrationServiceData.Interaction_answer item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_question)).setText(item.getQuestion());
        ((TextView) convertView.findViewById(R.id.tv_reply)).setText(item.getQuestioner() + "：" + item.getReply_cont());
        return convertView;
    }
}
