/*
 * Lists experts in a RecyclerView, one row per entry. Each row shows the expert's thumbnail, name,
 * speciality and summary. Tapping a row starts the expert detail activity with the expert's id,
 * passed as a string under "expert_id". A null or empty list shows no rows.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.OverseaModuleExpertDetailActivity;
import com.telveno.oversea.custom.CircleImageView;
import com.telveno.oversea.data.OverseaModuleExpertListData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OverseaModuleExpertListAdapter extends RecyclerView.Adapter<OverseaModuleExpertListAdapter.MyViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Row positions map one-to-one onto this list.
     */
    private List<OverseaModuleExpertListData.ExpertList> mExpertList;

    public OverseaModuleExpertListAdapter(Context context,
                                          List<OverseaModuleExpertListData.ExpertList> list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mExpertList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_oversea_module_expert_list_adapter, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        ImageLoader.getInstance().displayImage(
                mExpertList.get(position).getExpert_thumb(),
                viewHolder.iv_image, ImageLoaderOptions.list_options);
        viewHolder.tv_name.setText(mExpertList.get(position).getExpert_name());
        viewHolder.tv_title.setText(mExpertList.get(position).getExpert_speciality());
        viewHolder.tv_content.setText(mExpertList.get(position).getExpert_summary());
        viewHolder.rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OverseaModuleExpertDetailActivity.class);
                // Concatenating with "" turns the id into a String, whatever type getId returns.
                intent.putExtra("expert_id", "" + mExpertList.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 here, so onBindViewHolder is never called and never reads from it.
        int count = 0;
        if (mExpertList != null && mExpertList.size() > 0) {
            count = mExpertList.size();
        }
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * A CircleImageView, so the thumbnail is shown in the round view from the layout.
         */
        CircleImageView iv_image;
        TextView tv_name;
        TextView tv_title;
        TextView tv_content;
        RelativeLayout rl_layout;

        public MyViewHolder(View view) {
            super(view);
            iv_image = (CircleImageView) view.findViewById(R.id.iv_image);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        }
    }

}
