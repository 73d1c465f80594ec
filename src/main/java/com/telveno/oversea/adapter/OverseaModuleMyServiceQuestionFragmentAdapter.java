/*
 * Shows the user's own questions as RecyclerView rows built from the list passed to the
 * constructor, which is held by reference rather than copied. Each bound row shows the question
 * text, its time and a colored status label. A tap on a row opens the question detail screen with
 * that question's id.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.OverseaModuleQuestionDetailActivity;
import com.telveno.oversea.data.OverseaModuleMyQuestionData;

import java.util.List;

/**
 * 我的提问
 */

public class OverseaModuleMyServiceQuestionFragmentAdapter extends RecyclerView.Adapter<OverseaModuleMyServiceQuestionFragmentAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater mInflater;


    //数据
    private List<OverseaModuleMyQuestionData.QuestionList> mQuestionList;


    public OverseaModuleMyServiceQuestionFragmentAdapter(Context context, List<OverseaModuleMyQuestionData.QuestionList> mQuestionList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mQuestionList = mQuestionList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView gets the row's layout params and adds the view
        // itself.
        View view = mInflater.inflate(R.layout.item_oversea_module_my_service_question_fragment_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tv_title.setText(mQuestionList.get(position).getQuestion());
        holder.tv_time.setText(mQuestionList.get(position).getAdd_time());
        // The color test is reversed from the assessment list: question status 2 gets the first
        // color, and any other value, such as 0 or 1, gets the second. Both branches set a color
        // so a recycled row never keeps an earlier one.
        if (mQuestionList.get(position).getQuestion_status() == 2) {
            holder.tv_status.setTextColor(Color.parseColor("#33a0ff"));
        } else {
            holder.tv_status.setTextColor(Color.parseColor("#ff3333"));
        }
        // The label text comes from the item's status name, separately from the numeric status
        // that picked the color.
        holder.tv_status.setText(mQuestionList.get(position).getStatus_name());

        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OverseaModuleQuestionDetailActivity.class);
                // The id is read from the list when the tap happens, at the position the row was
                // bound with.
                intent.putExtra("id", mQuestionList.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null list gives a count of 0, so nothing is bound and get is never called on it.
        if (null != mQuestionList && mQuestionList.size() > 0) {
            count = mQuestionList.size();
        }
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_layout;
        TextView tv_title;
        TextView tv_time;
        TextView tv_status;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Views are found once when the row is inflated, and the holder is reused for every
            // later bind.
            ll_layout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

}
