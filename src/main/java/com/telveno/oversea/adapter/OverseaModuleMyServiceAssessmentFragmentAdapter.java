/*
 * Shows the user's service assessment records as RecyclerView rows, one per entry of the list
 * passed to the constructor. The list is held by reference, not copied, so the caller's later
 * edits show up once the RecyclerView is told to refresh. Binding fills the evaluator, the time
 * and a status label colored by the evaluate status. A tap on a row opens the assessment detail
 * screen for that entry's id.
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
import com.telveno.oversea.activity.OverseaModuleAssessmentDetailActivity;
import com.telveno.oversea.data.OverseaModuleMyAssessmentData;

import java.util.List;

/**
 * 服务评测adapter
 */

public class OverseaModuleMyServiceAssessmentFragmentAdapter extends RecyclerView.Adapter<OverseaModuleMyServiceAssessmentFragmentAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater mInflater;


    //数据
    private List<OverseaModuleMyAssessmentData.AssessmentList> mAssessmentList;


    public OverseaModuleMyServiceAssessmentFragmentAdapter(Context context, List<OverseaModuleMyAssessmentData.AssessmentList> mAssessmentList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mAssessmentList = mAssessmentList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout params to
        // the row but leaves adding the view to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_oversea_module_my_service_assessment_fragment_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tv_name.setText(mAssessmentList.get(position).getEvaluator());
        holder.tv_time.setText(mAssessmentList.get(position).getAdd_time());
        // Status 1 gets the first color and every other value gets the second. Both branches set a
        // color because a recycled holder would otherwise keep the previous row's color.
        if (mAssessmentList.get(position).getEvaluate_status() == 1) {
            holder.tv_status.setTextColor(Color.parseColor("#ff3333"));
        }else{
            holder.tv_status.setTextColor(Color.parseColor("#33a0ff"));
        }
        holder.tv_status.setText(mAssessmentList.get(position).getStatus_name());


        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OverseaModuleAssessmentDetailActivity.class);
                // The list is read again at tap time, at the position this row was bound with.
                intent.putExtra("id",mAssessmentList.get(position).getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (null != mAssessmentList && mAssessmentList.size() > 0) {
            count = mAssessmentList.size();
        }
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout ll_layout;
        TextView tv_time;
        TextView tv_status;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per inflated row, so binding does not search the view
            // tree again.
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ll_layout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

}
