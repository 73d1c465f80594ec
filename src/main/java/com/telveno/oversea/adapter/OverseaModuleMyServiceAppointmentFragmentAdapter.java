/*
 * Shows the user's service appointments as one card per list entry, each with a project image,
 * title, time and colored status label, and opens the appointment detail screen when a card is
 * tapped. The list given to the constructor is kept as the same reference, so changes made to it
 * show once the adapter is notified.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.OverseaModuleAppointmentDetailActivity;
import com.telveno.oversea.data.OverseaModuleMyAppointmentData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OverseaModuleMyServiceAppointmentFragmentAdapter extends RecyclerView.Adapter<OverseaModuleMyServiceAppointmentFragmentAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private List<OverseaModuleMyAppointmentData.AppointmentList> mAppointmentList;

    public OverseaModuleMyServiceAppointmentFragmentAdapter(Context context, List<OverseaModuleMyAppointmentData.AppointmentList> appointmentList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mAppointmentList = appointmentList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_oversea_module_my_service_appointment_fragment_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Image loading is handed to the shared ImageLoader with the list display options, which
        // fills iv_image asynchronously.
        ImageLoader.getInstance().displayImage(mAppointmentList.get(position).getProject_img(), holder.iv_image, ImageLoaderOptions.list_options);
        holder.tv_title.setText(mAppointmentList.get(position).getProject_title());
        holder.tv_time.setText(mAppointmentList.get(position).getAdd_time());
        int status = mAppointmentList.get(position).getStatus();
        // Status 0 gets the first text color and every other status value gets the second; the
        // label text itself comes from the status name.
        if(status == 0) {
            holder.tv_status.setTextColor(Color.parseColor("#ff3333"));
        } else {
            holder.tv_status.setTextColor(Color.parseColor("#33a0ff"));
        }
        holder.tv_status.setText(mAppointmentList.get(position).getStatus_name());

        // The listener captures the bound position, and the detail screen receives that entry's id
        // under the key id.
        holder.rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OverseaModuleAppointmentDetailActivity.class);
                intent.putExtra("id", mAppointmentList.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null or empty list yields zero rows.
        return (mAppointmentList != null && mAppointmentList.size() > 0) ? mAppointmentList.size() : 0;
    }

    /**
     * Looks up the card's views once so that binding does not repeat the searches.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_layout;
        ImageView iv_image;
        TextView tv_title;
        TextView tv_time;
        TextView tv_status;
        public MyViewHolder(View view) {
            super(view);
            rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
        }
    }

}
