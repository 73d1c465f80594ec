/*
 * Shows the avatars of users who have booked, as circular images loaded from each user's avatar
 * URL. At most the first eight users are shown.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telveno.oversea.R;
import com.telveno.oversea.custom.CircleImageView;
import com.telveno.oversea.data.OverseaModuleServiceProjectDetaiData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 已预约用户adapter
 */
public class OverseaModuleServiceProjectDetailAppointmentAdapter extends RecyclerView.Adapter<OverseaModuleServiceProjectDetailAppointmentAdapter.MyViewHolder> {
    /**
     * The caller's list is stored and read directly, so its order decides which avatars are shown.
     */
    private List<OverseaModuleServiceProjectDetaiData.BespeakInfo.User> userList;
    private LayoutInflater mInflater;

    public OverseaModuleServiceProjectDetailAppointmentAdapter(Context context, List<OverseaModuleServiceProjectDetaiData.BespeakInfo.User> userList) {
        mInflater = LayoutInflater.from(context);
        this.userList = userList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_oversea_module_service_project_detail_appointment_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each row loads only its user's avatar, using the shared list image options.
        ImageLoader.getInstance().displayImage(userList.get(position).getAvatar(), holder.iv_image,
                ImageLoaderOptions.list_options);

    }

    @Override
    public int getItemCount() {
        // 最多显示8个
        return userList == null ? 0 : (userList.size() < 9 ? userList.size() : 8);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_image;


        public MyViewHolder(View itemView) {
            super(itemView);
            iv_image = (CircleImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
