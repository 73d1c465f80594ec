/*
 * Backs a list of receiving addresses from which the user picks one to send back to the calling
 * screen. getView builds each row from a ReciverAddressBean, joining province, city, district and
 * street into one line and showing the default marker when the bean's default flag is "1". Tapping
 * a row puts that bean into the result intent under "addressInfo", sets result code 99 on the
 * hosting ReceivingAddressListActivity and finishes it, so the context passed in must be that
 * activity. changeChecked separately marks one bean as checked and records its position in the
 * activity's intent.
 */
package com.telveno.oversea.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.ReceivingAddressListActivity;
import com.telveno.oversea.data.ReciverAddressBean;

import java.util.List;

/**
 * 收货地址选择列表适配器
 */
public class AddToAddressAdapter extends BaseAdapter {
    /**
     * Held as an Activity rather than a plain Context because a row click casts it to
     * ReceivingAddressListActivity to set the result and finish.
     */
    private Activity context;
    private List<ReciverAddressBean> addressBean_list;
    public AddToAddressAdapter(Activity context,List<ReciverAddressBean> addressBean_list){
        this.context = context;
        this.addressBean_list = addressBean_list;
    }
    @Override
    public int getCount() {
        // A null list gives a count of zero, so getItem and getView, which index the list
        // directly, are never called for it.
        return addressBean_list == null ? 0 : addressBean_list.size();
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
    public View getView(final int position,View convertView,ViewGroup parent) {
        final View addressView;
        // A new row is inflated on every call and convertView is not reused, so each row gets
        // fresh views and a listener bound to its own position.
        addressView = View.inflate(context, R.layout.trade_activity_receiving_address_list_item,null);
        RelativeLayout layout = (RelativeLayout)addressView.findViewById(R.id.rl_item_address_receiver);
        TextView receiver_name = (TextView)addressView.findViewById(R.id.tv_receiver_address_name);
        TextView receiver_tel = (TextView)addressView.findViewById(R.id.tv_address_receiver_phone);
        TextView receiver_address = (TextView)addressView.findViewById(R.id.tv_address_receiver_detail);
        TextView view = (TextView)addressView.findViewById(R.id.tv_address_receiver_edit);
        //默认地址标志
        TextView tv_address_default = (TextView)addressView.findViewById(R.id.tv_address_default);
        RelativeLayout layout1 = (RelativeLayout)addressView.findViewById(R.id.rl_item_address_receiver);
        ReciverAddressBean addressInfo = addressBean_list.get(position);
        String stringId = addressInfo.getAddress_id();
        String name = addressInfo.getReceiver_name();
        String phone = addressInfo.getMobile_phone();
        String address = addressInfo.getReceiver_address();
        // Example: province "P", city "C", district "D" and street "S" give "P-C-D-S".
        final String detailAddr = addressInfo.getReceiver_province_name() + "-"
                + "" + addressInfo.getReceiver_city_name() + "-"
                + addressInfo.getReceiver_district_name() + ""
                + "-" + address;
        receiver_name.setText(name);
        receiver_tel.setText(phone);
        receiver_address.setText(detailAddr);
        // Only the exact string "1" shows the default marker; any other value hides it.
        if (addressInfo.getDefaultX().equals("1")) {
            tv_address_default.setVisibility(View.VISIBLE);
        }else {
            tv_address_default.setVisibility(View.GONE);
        }
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is looked up again at click time by the captured position, so it
                // reflects the list as it is at that moment.
                ReciverAddressBean reciverAddressBean = addressBean_list.get(position);
                Bundle bundle = new Bundle();
                if (reciverAddressBean != null){
                    // The bean travels as a Serializable extra under "addressInfo", returned to
                    // the caller together with result code 99.
                    bundle.putSerializable("addressInfo",reciverAddressBean);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    ((ReceivingAddressListActivity) context).setResult(99, intent);
                    context.finish();
                }
            }
        });
        return addressView;
    }

    /**
     * Clears every bean's checked flag before setting the one at position, so at most one stays
     * checked; the position is also stored as the "position" extra on the activity's own intent.
     */
    public void changeChecked(RelativeLayout rl,int position){
        for (int i = 0; i <addressBean_list.size() ; i++) {
            addressBean_list.get(i).setIsChecked(false);
        }
        addressBean_list.get(position).setIsChecked(true);
        context.getIntent().putExtra("position",position);

    }
}
