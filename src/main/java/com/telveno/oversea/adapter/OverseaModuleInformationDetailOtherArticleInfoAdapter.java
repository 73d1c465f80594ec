/*
 * Lists other articles on an article's detail page. Each row has a thumbnail, a title, the read
 * count on the left and the like count on the right. It uses the view holder pattern: child views
 * are found once when a row is inflated and stored in the row's tag, then reused when the list
 * recycles the row. The same layout and holder shape serve the related project and recommendation
 * adapters.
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
 * 资讯详情里的其他资讯：缩略图、标题、阅读数和点赞数
 */
public class OverseaModuleInformationDetailOtherArticleInfoAdapter extends BaseAdapter {

    private Context context;
    private List<OverseaModuleInformationDetailData.Other_article_info> mList;

    public OverseaModuleInformationDetailOtherArticleInfoAdapter(Context context, List<OverseaModuleInformationDetailData.Other_article_info> list) {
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
        // Inflate and cache only for a new row, since a recycled row already carries its holder in
        // the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_oversea_module_information_detail_article_info, null);
            holder = new ViewHolder();
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_left = (TextView) convertView.findViewById(R.id.tv_left);
            holder.tv_right = (TextView) convertView.findViewById(R.id.tv_right);
            convertView.setTag(holder);
        } else {
            // The cast holds because every row this adapter inflates gets a ViewHolder tag before
            // it is returned.
            holder = (ViewHolder) convertView.getTag();
        }
        OverseaModuleInformationDetailData.Other_article_info item = mList.get(position);
        ImageLoader.getInstance().displayImage(item.getThumb(), holder.iv_image, ImageLoaderOptions.list_options);
        holder.tv_title.setText(item.getTitle());
        // Labels come before the numbers, so 120 views and 8 likes show as "阅读 120" and "赞 8".
        holder.tv_left.setText("阅读 " + item.getViews());
        holder.tv_right.setText("赞 " + item.getLiked());
        return convertView;
    }

    /**
     * Caches the four child views of one row, so getView skips findViewById on recycled rows.
     */
    private class ViewHolder {
        ImageView iv_image;
        TextView tv_title;
        TextView tv_left;
        TextView tv_right;
    }
}
