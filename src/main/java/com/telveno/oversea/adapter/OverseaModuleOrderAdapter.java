/*
 * Feeds order rows to a ListView through BaseAdapter, using the order list passed to the
 * constructor. getCount sizes the list, and getView inflates a row only when the ListView offers
 * no view to recycle. A new row's six text views are cached in a holder kept as the view's tag.
 * Each call then fills the row from the order at that position and colors the status by its
 * description text.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleOrderData;

import java.util.List;

/**
 * describe：订单管理界面的ListView的适配器
 */

public class OverseaModuleOrderAdapter extends BaseAdapter {
    /**
     * 数据源
     */
    private List<OverseaModuleOrderData.OverseaModuleOrderList> mOrderList;
    private Context context;


    public OverseaModuleOrderAdapter(Context context, List<OverseaModuleOrderData.OverseaModuleOrderList> orderList) {
        mOrderList = orderList;
        this.context = context;
    }

    @Override
    public int getCount() {
        int count = 0;
        // A null list counts as empty, so the ListView asks for no rows.
        if (mOrderList != null && mOrderList.size() > 0) {
            count = mOrderList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and getItemId returns 0 for every position, so anything reading
        // items or ids through the AdapterView gets no data from them.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGrop) {
        ViewHolder viewHolder;
        // A null convertView means nothing can be recycled, so a row is inflated and its views are
        // found once.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_oversea_module_order_adapter, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            viewHolder.tv_order_status = (TextView) convertView.findViewById(R.id.tv_order_status);
            viewHolder.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHolder.tv_order_price = (TextView) convertView.findViewById(R.id.tv_order_price);
            viewHolder.tv_order_user = (TextView) convertView.findViewById(R.id.tv_order_user);
            viewHolder.tv_order_time = (TextView) convertView.findViewById(R.id.tv_order_time);
            // Storing the holder as the tag lets the recycled branch below skip every findViewById
            // call.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with "" gives setText a string. If the getter returns an int, setText
        // would otherwise treat it as a string resource id.
        viewHolder.tv_order_number.setText("" + mOrderList.get(position).getOrder_id());
        // Any description containing 取消 (cancel), such as 已取消, gets the first color, and all
        // others get the second. Setting both resets a recycled row's color.
        if (mOrderList.get(position).getOrder_status_desc().contains("取消")) {
            viewHolder.tv_order_status.setTextColor(Color.parseColor("#ff6666"));
        } else {
            viewHolder.tv_order_status.setTextColor(Color.parseColor("#33a0ff"));
        }
        viewHolder.tv_order_status.setText(mOrderList.get(position).getOrder_status_desc());
        viewHolder.tv_order_name.setText(mOrderList.get(position).getProduct_name());
        viewHolder.tv_order_price.setText("" + mOrderList.get(position).getOrder_invest_amount());
        // The last name comes first, separated by one space: last name "A" and first name "B" show
        // as "A B".
        viewHolder.tv_order_user.setText(mOrderList.get(position).getInvestor_last_name() + " " + mOrderList.get(position).getInvestor_first_name());
        viewHolder.tv_order_time.setText(mOrderList.get(position).getStart_interest_day());

        return convertView;
    }

    private class ViewHolder {
        TextView tv_order_number;
        TextView tv_order_status;
        TextView tv_order_name;
        TextView tv_order_price;
        TextView tv_order_user;
        TextView tv_order_time;
    }

    /**
     * Cuts the text at its first dot: "12.50" becomes "12", "1.2.3" becomes "1", and "100" is
     * returned as is.
     */
    private String formatString(String data){
        String mData = data;
        if (mData.contains(".")){
            mData = mData.substring(0, mData.indexOf("."));
        }
        return mData;
    }
}
