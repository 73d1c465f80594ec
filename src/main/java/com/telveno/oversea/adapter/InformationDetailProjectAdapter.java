/*
 * List adapter for an article's related projects: each row shows the project image, title and
 * label. getView inflates a row only when none is recycled and keeps its child views in a
 * ViewHolder tag. Recycled rows skip findViewById and are only rebound to the project at their
 * position.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.InformationDetailData;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 资讯详情里的相关项目：图片、项目名和标签
 */
public class InformationDetailProjectAdapter extends BaseAdapter {

    private Context context;
    private List<InformationDetailData.Project_info> mProjectInfo;

    public InformationDetailProjectAdapter(Context context, List<InformationDetailData.Project_info> projectInfo) {
        this.context = context;
        this.mProjectInfo = projectInfo;
    }

    @Override
    public int getCount() {
        return mProjectInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return mProjectInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_information_detail_project_adapter, null);
            holder = new ViewHolder();
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_label = (TextView) convertView.findViewById(R.id.tv_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InformationDetailData.Project_info project = mProjectInfo.get(position);
        // The image loader fills the possibly recycled ImageView asynchronously, using the shared
        // list options.
        ImageLoader.getInstance().displayImage(project.getProject_img(), holder.iv_image, ImageLoaderOptions.list_options);
        holder.tv_title.setText(project.getProject_title());
        holder.tv_label.setText(project.getLabel());
        return convertView;
    }

    /**
     * Child views of one row, stored as that row's tag.
     */
    private class ViewHolder {
        ImageView iv_image;
        TextView tv_title;
        TextView tv_label;
    }
}
