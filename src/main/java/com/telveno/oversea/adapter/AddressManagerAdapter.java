/*
 * Backs the address management list, where each row shows receiver name, phone, a joined
 * province-city-district-street line and a default tag. Rows are recycled through a ViewHolder
 * stored as the view's tag, so every bound field, including the default tag's visibility, is set
 * again on each getView call. Tapping a row opens EditAddressActivity for that bean through
 * startActivityForResult with request code 0, which requires the adapter's context to be an
 * AddressManagerActivity.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.AddressManagerActivity;
import com.telveno.oversea.activity.EditAddressActivity;
import com.telveno.oversea.data.ReciverAddressBean;

import java.util.List;

/**
 * 收货地址管理适配器
 */
public class AddressManagerAdapter extends BaseAdapter{
    /**
     * Must be an AddressManagerActivity when a row is tapped, because the row listener casts it to
     * start the edit screen for a result.
     */
    private Context mContext;
    private List<ReciverAddressBean> addressBean_list;
    public AddressManagerAdapter(Context mContext,List<ReciverAddressBean> addressBean_list){
        this.mContext = mContext;
        this.addressBean_list = addressBean_list;
    }

    @Override
    public int getCount() {
        return addressBean_list == null ? 0:addressBean_list.size();
    }

    @Override
    public Object getItem(int position) {
        return addressBean_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Only a newly inflated row looks up its TextViews; a recycled row takes the cached holder
        // from its tag, which relies on every row being created by this branch.
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_address_manager,null);
            viewHolder.tv_detail_address_manager = (TextView)convertView.findViewById(R.id.tv_detail_address_manager);
            viewHolder.tv_phone_address_manager = (TextView)convertView.findViewById(R.id.tv_phone_address_manager);
            viewHolder.tv_recever_default_address = (TextView)convertView.findViewById(R.id.tv_recever_default_address);
            viewHolder.tv_receiver_name = (TextView)convertView.findViewById(R.id.tv_receiver_name_address_manager);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        final ReciverAddressBean reciverAddress = addressBean_list.get(position);
        viewHolder.tv_phone_address_manager.setText(reciverAddress.getMobile_phone());
        viewHolder.tv_recever_default_address.setText("默认");
        viewHolder.tv_receiver_name.setText(reciverAddress.getReceiver_name());
        viewHolder.tv_detail_address_manager.setText(reciverAddress.getReceiver_province_name() + "-" +reciverAddress.getReceiver_city_name() + "-" +
                reciverAddress.getReceiver_district_name() + "-" + reciverAddress.getReceiver_address() );
        // Both branches set visibility because a recycled row may still carry the state of the
        // address it showed before; only "1" shows the tag.
        if (reciverAddress.getDefaultX().equals("1")) {
            viewHolder.tv_recever_default_address.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_recever_default_address.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on each bind, capturing this position's bean so a
        // recycled row never opens the address it showed earlier.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至编辑地址页面
                Intent intent = new Intent(mContext, EditAddressActivity.class);
                Bundle bundle = new Bundle();
                // The bean is passed as a Serializable under "ReciverAddressBean", and
                // "UserCenter" is set to true for the edit screen.
                bundle.putSerializable("ReciverAddressBean", reciverAddress);
                bundle.putBoolean("UserCenter",true);
                intent.putExtras(bundle);
                ((AddressManagerActivity)mContext).startActivityForResult(intent, 0);
            }
        });
        return convertView;
    }
    /**
     * Caches the four row TextViews so recycled rows skip findViewById.
     */
    class ViewHolder{
        TextView tv_receiver_name;
        TextView tv_recever_default_address;
        TextView tv_phone_address_manager;
        TextView tv_detail_address_manager;
    }
}
