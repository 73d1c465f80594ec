/*
 * Fills the coupon list in the new-user dialog, showing each coupon's par value, its
 * start-to-expiry time span and a spending threshold line. Rows are recycled through a ViewHolder
 * kept in the view's tag, and every field is rebound on each call. getItem always returns null and
 * getItemId always 0, so items can only be addressed by position.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.CouponInfo;
import com.telveno.oversea.utils.DataUtil;

import java.util.List;

/**
 *  新用户弹窗显示优惠券
 */

public class CouponInfoAdapter extends BaseAdapter{

    private Context context;
    private List<CouponInfo> couponInfoList;

    public CouponInfoAdapter(Context context, List<CouponInfo> couponInfoList) {
        this.context = context;
        this.couponInfoList = couponInfoList;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give a count of zero.
        return couponInfoList != null && couponInfoList.size() > 0 ? couponInfoList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder couponViewHolder;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_new_user_tip_dialog_adapter_coupon_info, null);
            couponViewHolder = new ViewHolder();
            couponViewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            couponViewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            couponViewHolder.tv_des = (TextView) convertView.findViewById(R.id.tv_des);
            convertView.setTag(couponViewHolder);
        }else {
            couponViewHolder = (ViewHolder) convertView.getTag();
        }
        couponViewHolder.tv_price.setText(couponInfoList.get(position).getPar_value()+"");
        // Start and expiry timestamps are each formatted by DataUtil.stampToDate and joined with a
        // hyphen.
        couponViewHolder.tv_time.setText(DataUtil.stampToDate(couponInfoList.get(position).getStart_time(),"") + "-" + DataUtil.stampToDate(couponInfoList.get(position).getExpired_time(),""));
        // A minimum of "0", or an empty or null minimum, counts as no threshold; otherwise the
        // amount is shown with its decimal part cut off.
        if ("0".equals(couponInfoList.get(position).getMin_amount()) || TextUtils.isEmpty(couponInfoList.get(position).getMin_amount())){
            couponViewHolder.tv_des.setText("无门槛可用");
        }else {
            couponViewHolder.tv_des.setText("满"+formatString(couponInfoList.get(position).getMin_amount())+"可用");
        }
        return convertView;
    }

    /**
     * 字符串截取，去掉点（.）及其后的所有字符
     */
    private String formatString(String str){
        // Example: "99.50" becomes "99", while "100" has no dot and is returned unchanged.
        if (str.contains(".")){
            str = str.substring(0, str.indexOf("."));
        }
        return str;
    }

    private class ViewHolder{
        TextView tv_price;
        TextView tv_time;
        TextView tv_des;
    }
}
