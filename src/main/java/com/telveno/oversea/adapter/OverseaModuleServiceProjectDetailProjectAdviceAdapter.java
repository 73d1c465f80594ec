/*
 * Lists the articles related to a project on its detail page. Each row has a thumbnail loaded
 * through the shared ImageLoader, the title, and an info line built from the view count and like
 * count. Rows come from a generic article row layout, and a view the list passes back is reused.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleServiceProjectDetaiData;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telveno.oversea.manager.ImageLoaderOptions;

import java.util.List;

/**
 * 项目详情-相关资讯
 */
public class OverseaModuleServiceProjectDetailProjectAdviceAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleServiceProjectDetaiData.Project_advice> mList;

    public OverseaModuleServiceProjectDetailProjectAdviceAdapter(Context context, List<OverseaModuleServiceProjectDetaiData.Project_advice> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_oversea_module_article_row, null);
        }
        OverseaModuleServiceProjectDetaiData.Project_advice item = mList.get(position);
        ImageLoader.getInstance().displayImage(item.getThumb(), (ImageView) convertView.findViewById(R.id.iv_image), ImageLoaderOptions.list_options);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_info)).setText(item.getViews() + "阅读  " + item.getLiked() + "赞");
        return convertView;
    }
}
