/*
 * Shows the hot projects on a project detail page by passing each item's image URL, title, flag
 * and two prices to the static bindProjectRow. That helper owns the whole row. It inflates the
 * shared project row layout when no view is recycled, loads the image through the shared
 * ImageLoader, cuts values to their whole part and strikes through the original price. The
 * recommendation list calls the same helper, so any change to it changes both lists.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleServiceProjectDetaiData;
import com.telveno.oversea.manager.ImageLoaderOptions;

import java.util.List;

/**
 * 项目详情-热门项目列表；bindProjectRow 也供其他项目列表的行使用
 */
public class OverseaModuleServiceProjectDetailHotProjectAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleServiceProjectDetaiData.Hot_project> mList;

    public OverseaModuleServiceProjectDetailHotProjectAdapter(Context context, List<OverseaModuleServiceProjectDetaiData.Hot_project> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OverseaModuleServiceProjectDetaiData.Hot_project item = mList.get(position);
        return bindProjectRow(context, convertView, item.getProject_img(), item.getProject_title(), item.getFlag(),
                item.getDiscount_price(), item.getService_price());
    }

    /**
     * 一行项目：图片、标题、"标识：优惠价"，原价不为 "0" 时加删除线显示
     */
    static View bindProjectRow(Context context, View convertView, String img, String title, String flag, String discountPrice, String servicePrice) {
        // Only a null convertView inflates. A recycled row has every field overwritten below,
        // including the visibility of the original price, so none of its old content stays.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_oversea_module_service_project_fragment_adapter, null);
        }
        ImageLoader.getInstance().displayImage(img, (ImageView) convertView.findViewById(R.id.iv_image), ImageLoaderOptions.list_options);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) convertView.findViewById(R.id.tv_flag)).setText(cutDecimal(flag) + "：");
        ((TextView) convertView.findViewById(R.id.tv_discount_price)).setText(cutDecimal(discountPrice));
        TextView tvServicePrice = (TextView) convertView.findViewById(R.id.tv_service_price);
        // A null price or exactly "0" hides the original price. "0.00" is not equal to "0", so it
        // still shows, as "0" after cutting.
        if (servicePrice != null && !"0".equals(servicePrice)) {
            tvServicePrice.setVisibility(View.VISIBLE);
            tvServicePrice.setText(cutDecimal(servicePrice));
            // The strike-through bit is ORed in so the paint's other flags are kept.
            tvServicePrice.getPaint().setFlags(tvServicePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvServicePrice.setVisibility(View.GONE);
        }
        // The row layout's top view is hidden for every row bound through this helper.
        convertView.findViewById(R.id.view_top).setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Drops everything from the first dot without rounding: "1299.50" becomes "1299", "12" stays
     * "12", and null gives an empty string.
     */
    private static String cutDecimal(String str) {
        if (str == null) {
            return "";
        }
        return str.contains(".") ? str.substring(0, str.indexOf(".")) : str;
    }
}
