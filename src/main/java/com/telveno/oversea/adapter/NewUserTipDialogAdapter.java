/*
 * Feeds a two-row ListView for a new-user tip: row 0 holds a nested list of OneMoneyInfo entries
 * and row 1 a nested list of CouponInfo entries. Each row has its own view type, so the ListView
 * gives each position back only its own recycled row, whose tag holds the matching holder. On
 * every bind the nested list gets a new OneMoneyAdapter or CouponInfoAdapter over the stored list.
 * A tap on a one-money entry with a non-empty URL passes that URL to UrlManager.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.telveno.oversea.R;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.data.CouponInfo;
import com.telveno.oversea.data.OneMoneyInfo;
import com.telveno.oversea.manager.UrlManager;

import java.util.List;

public class NewUserTipDialogAdapter extends BaseAdapter {

    private Context context;
    private List<CouponInfo> couponInfoList;
    private List<OneMoneyInfo> oneMoneyInfolist;

    public NewUserTipDialogAdapter(Context context, List<CouponInfo> couponInfoList, List<OneMoneyInfo> oneMoneyInfolist) {
        this.context = context;
        this.couponInfoList = couponInfoList;
        this.oneMoneyInfolist = oneMoneyInfolist;
    }

    @Override
    public int getCount() {
        // Always two rows, even when one or both lists are null or empty; such a row is still
        // inflated but gets no nested adapter.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // Position 0 gets type 0 (one-money) and any other position type 1 (coupons); with
        // getCount fixed at 2, that means position 1 only.
        if (position == 0) {
            itemViewType = 0;
        } else {
            itemViewType = 1;
        }
        return itemViewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder couponViewHolder = null;
        OneMoneyViewHolder oneMoneyViewHolder = null;
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                if (convertView == null) {
                    // Both row types inflate the same layout and look up the same lv_list; they
                    // differ only in which list and holder class they use.
                    convertView = View.inflate(context, R.layout.item_new_user_tip_dialog_adapter_coupon, null);
                    oneMoneyViewHolder = new OneMoneyViewHolder();
                    oneMoneyViewHolder.lv_list = convertView.findViewById(R.id.lv_list);
                    convertView.setTag(oneMoneyViewHolder);
                } else {
                    oneMoneyViewHolder = (OneMoneyViewHolder) convertView.getTag();
                }
                if (oneMoneyInfolist != null && oneMoneyInfolist.size() > 0) {
                    // A new adapter is built on every bind, so the nested list reflects the
                    // contents of oneMoneyInfolist at bind time.
                    oneMoneyViewHolder.lv_list.setAdapter(new OneMoneyAdapter(context, oneMoneyInfolist));
                    oneMoneyViewHolder.lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                            // pos indexes oneMoneyInfolist directly because OneMoneyAdapter shows
                            // that list in order; entries without a URL do nothing, matching
                            // OneMoneyAdapter hiding tv_des for them.
                            if (!TextUtils.isEmpty(oneMoneyInfolist.get(pos).getUrl())) {
                                UrlManager.getInstance().handlerUrlDataWebView(oneMoneyInfolist.get(pos).getUrl(), "");
                            }
                        }
                    });
                }
                break;
            case 1:
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_new_user_tip_dialog_adapter_coupon, null);
                    couponViewHolder = new CouponViewHolder();
                    couponViewHolder.lv_list = convertView.findViewById(R.id.lv_list);
                    convertView.setTag(couponViewHolder);
                } else {
                    couponViewHolder = (CouponViewHolder) convertView.getTag();
                }
                if (couponInfoList != null && couponInfoList.size() > 0) {
                    couponViewHolder.lv_list.setAdapter(new CouponInfoAdapter(context, couponInfoList));
                }
                break;
        }
        return convertView;
    }

    /**
     * The two holders have the same shape; as separate classes, each cast in getView is tied to
     * its own view type.
     */
    private class CouponViewHolder {
        MyListView lv_list;
    }

    private class OneMoneyViewHolder {
        MyListView lv_list;
    }
}
