/*
 * Renders OneMoneyInfo entries as rows of a nested list, one row per entry, and reuses rows
 * through a ViewHolder stored in each row's tag. Each row splits the title into a number part and
 * the rest, shows the info and icon text, and shows tv_des only when the entry has a URL, the same
 * condition under which NewUserTipDialogAdapter acts on a tap.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OneMoneyInfo;

import java.util.List;

public class OneMoneyAdapter extends BaseAdapter{
    private Context context;
    private List<OneMoneyInfo> oneMoneyInfoList;

    public OneMoneyAdapter(Context context, List<OneMoneyInfo> oneMoneyInfoList) {
        this.context = context;
        this.oneMoneyInfoList = oneMoneyInfoList;
    }

    @Override
    public int getCount() {
        // Null and empty lists both give 0 rows, so getView is not called for them.
        return oneMoneyInfoList != null && oneMoneyInfoList.size() > 0 ? oneMoneyInfoList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Always null, with getItemId always 0; getView reads rows straight from the list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // With a single view type, any non-null convertView is a row this adapter inflated, so its
        // tag is a ViewHolder.
        if(convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_user_tip_dialog_adapter_one_money_info, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_number = convertView.findViewById(R.id.tv_number);
            viewHolder.tv_number_des = convertView.findViewById(R.id.tv_number_des);
            viewHolder.tv_info = convertView.findViewById(R.id.tv_info);
            viewHolder.tv_info_second = convertView.findViewById(R.id.tv_info_second);
            viewHolder.tv_des = convertView.findViewById(R.id.tv_des);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The title is split at the first "元". Text before it goes to tv_number, and the rest,
        // including "元", goes to tv_number_des. For example, "5元券" becomes "5" and "元券". A title
        // with no "元" goes whole to tv_number, and tv_number_des is left empty.
        String title = oneMoneyInfoList.get(position).getTitle();
        int splitIndex = title.indexOf("元") >= 0 ? title.indexOf("元") : title.length();
        viewHolder.tv_number.setText(title.substring(0, splitIndex));
        viewHolder.tv_number_des.setText(title.substring(splitIndex));
        viewHolder.tv_info.setText(oneMoneyInfoList.get(position).getInfo());
        // The second info line is filled from getIcon, not from a separate info field.
        viewHolder.tv_info_second.setText(oneMoneyInfoList.get(position).getIcon());
        // Visibility is set in both branches so a reused row does not carry tv_des state over from
        // the previous entry.
        if(TextUtils.isEmpty(oneMoneyInfoList.get(position).getUrl())){
            viewHolder.tv_des.setVisibility(View.GONE);
        } else {
            viewHolder.tv_des.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView tv_number;
        TextView tv_number_des;
        TextView tv_info;
        TextView tv_info_second;
        TextView tv_des;
    }
}
