/*
 * Backs a list-style AdapterView of study-abroad projects through BaseAdapter. getView reuses
 * convertView, and keeps the looked-up child views in a ViewHolder stored as the view's tag. Each
 * row shows the project image, title, a flag label followed by a full-width colon, and prices with
 * their decimals cut off. A service price other than "0" is shown with strike-through; "0" leaves
 * that field empty. getItem and getItemId return fixed placeholders, so callers should use the
 * project list directly.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleHomeOtherAllData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 出国留学 -> 首页 -> 全部分类 adapter
 */
public class OverseaModuleHomeCataAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleHomeOtherAllData.Overseas_cata.Overseas_project> mOverseasProjects;

    public OverseaModuleHomeCataAdapter(Context context, List<OverseaModuleHomeOtherAllData.Overseas_cata.Overseas_project> overseasProjects) {
        this.context = context;
        mOverseasProjects = overseasProjects;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows, so getView never reads from it.
        int count=0;
        if(mOverseasProjects!=null&&mOverseasProjects.size()>0){
            count=mOverseasProjects.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Always null, so onItemClick handlers cannot get the project through the AdapterView and
        // must index the list by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its child views looked up only once. A reused row gets them
        // back from the tag set here.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_oversea_cata_adapter, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_flag = (TextView) convertView.findViewById(R.id.tv_flag);
            viewHolder.tv_discount_price = (TextView) convertView.findViewById(R.id.tv_discount_price);
            viewHolder.tv_service_price = (TextView) convertView.findViewById(R.id.tv_service_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(
                mOverseasProjects.get(position).getProject_img(),
                viewHolder.iv_image, ImageLoaderOptions.list_options);
        viewHolder.tv_title.setText(mOverseasProjects.get(position).getProject_title());
        // The flag is cut at its first dot and then followed by U+FF1A, a full-width colon.
        viewHolder.tv_flag.setText(formatString(mOverseasProjects.get(position).getFlag()) + "\uff1a");
        // With a discount price of "99.50", formatString gives "99", so the text is "99".
        viewHolder.tv_discount_price.setText("" + formatString(mOverseasProjects.get(position).getDiscount_price()));
        // A service price of exactly the string "0" counts as no service price. Any other value,
        // even "0.00", is shown.
        if (!mOverseasProjects.get(position).getService_price().equals("0")) {
            viewHolder.tv_service_price.setText("" + formatString(mOverseasProjects.get(position).getService_price()));
            // The strike-through flag is added to the paint's existing flags.
            viewHolder.tv_service_price.getPaint().setFlags(viewHolder.tv_service_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Only the text is cleared in this branch.
            viewHolder.tv_service_price.setText("");
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_image;
        TextView tv_title;
        TextView tv_flag;
        TextView tv_discount_price;
        TextView tv_service_price;
    }

    /**
     * Drops everything from the first "." on, e.g. "120.00" becomes "120".
     */
    private String formatString(String string) {
        String string2 = string;
        if (string.contains(".")) {
            string2 = string.substring(0, string.indexOf("."));
        }
        return string2;
    }


}
