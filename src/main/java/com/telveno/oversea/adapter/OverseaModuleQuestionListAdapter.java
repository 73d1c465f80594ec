/*
 * Shows questions and their replies as RecyclerView rows, one per entry of the list passed to the
 * constructor, which is held by reference. Binding sets only the question and reply text. A tap on
 * a row opens the answer detail screen, passing the entry's id under the key "question_id".
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.OverseaModuleInteractionAnswerDetailActivity;
import com.telveno.oversea.data.OverseaModuleQuestionListData;

import java.util.List;

/**
 * 解读问题adapter
 */

public class OverseaModuleQuestionListAdapter extends RecyclerView.Adapter<OverseaModuleQuestionListAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater mInflater;


    //数据
    private List<OverseaModuleQuestionListData.Question_list> mQuestionList;


    public OverseaModuleQuestionListAdapter(Context context, List<OverseaModuleQuestionListData.Question_list> mQuestionList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mQuestionList = mQuestionList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params, but attachToRoot is false because the
        // RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.item_oversea_module_question_list_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_question.setText(mQuestionList.get(position).getQuestion());
        // Each row shows the reply text exactly as the item gives it, with no formatting applied.
        holder.tv_answer.setText(mQuestionList.get(position).getReply_cont());


        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OverseaModuleInteractionAnswerDetailActivity.class);
                // The id is read from the list at tap time, at the index the row was bound with.
                intent.putExtra("question_id", mQuestionList.get(position).getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null list gives a count of 0, so onBindViewHolder is never called on it.
        if (null != mQuestionList && mQuestionList.size() > 0) {
            count = mQuestionList.size();
        }
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_layout;
        TextView tv_question;
        TextView tv_answer;

        /**
         * The three views are found once per inflated row and reused by each bind.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ll_layout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            tv_question = (TextView) itemView.findViewById(R.id.tv_question);
            tv_answer = (TextView) itemView.findViewById(R.id.tv_answer);
        }
    }

}
