/*
 * Lists the projects related to an article. It reuses the article info row layout, with the
 * project image, the project title, its label on the left and its investment amount on the right.
 * Child views are cached in a holder stored in the row's tag when the row is inflated, and taken
 * from the tag when the list recycles the row.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleInformationDetailData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 资讯详情里的相关项目：图片、名称、标签和投资额
 */
public class OverseaModuleInformationDetailProjectInfoAdapter extends BaseAdapter {

    private Context context;
    private List<OverseaModuleInformationDetailData.Project_info> mList;

    public OverseaModuleInformationDetailProjectInfoAdapter(Context context, List<OverseaModuleInformationDetailData.Project_info> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
        ViewHolder holder;
        if (convertView == null) {
            // This layout is shared with the article lists; here the left and right slots carry
            // the label and the investment amount instead of read and like counts.
            convertView = View.inflate(context, R.layout.item_oversea_module_information_detail_article_info, null);
            holder = new ViewHolder();
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_left = (TextView) convertView.findViewById(R.id.tv_left);
            holder.tv_right = (TextView) convertView.findViewById(R.id.tv_right);
            convertView.setTag(holder);
        } else {
            // Recycled rows always carry the holder set when they were inflated above.
            holder = (ViewHolder) convertView.getTag();
        }
        OverseaModuleInformationDetailData.Project_info item = mList.get(position);
        ImageLoader.getInstance().displayImage(item.getProject_img(), holder.iv_image, ImageLoaderOptions.list_options);
        holder.tv_title.setText(item.getProject_title());
        holder.tv_left.setText(item.getLabel());
        // The investment amount is shown exactly as given, with no prefix or formatting.
        holder.tv_right.setText(item.getInvest_amount());
        return convertView;
    }

    /**
     * Holds the four child views of one row so they are looked up only once.
     */
    private class ViewHolder {
        ImageView iv_image;
        TextView tv_title;
        TextView tv_left;
        TextView tv_right;
    }
}
