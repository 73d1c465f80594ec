/*
 * Shows a country's news and success-case articles in the immigration service view with the shared
 * article row: thumbnail, title, and a line with date and read count. Views are found on each call
 * without a holder. The thumbnail is loaded through the shared ImageLoader with the list options.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleImmigrationServiceData;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telveno.oversea.manager.ImageLoaderOptions;

import java.util.List;

/**
 * 移民服务-某国的资讯·案例
 */
public class OverseaModuleImmigrationServiceProjectCataSuccessAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleImmigrationServiceData.Project_cata.Success> mList;

    public OverseaModuleImmigrationServiceProjectCataSuccessAdapter(Context context, List<OverseaModuleImmigrationServiceData.Project_cata.Success> list) {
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
        if (convertView == null) {
            // This article row layout is shared with the policy list and the country case list, so
            // the ids used below must stay in it.
            convertView = View.inflate(context, R.layout.item_oversea_module_article_row, null);
        }
        // The info line joins the date, two spaces and the count with 阅读, so 42 views end in "
        // 42阅读".
        OverseaModuleImmigrationServiceData.Project_cata.Success item = mList.get(position);
        ImageLoader.getInstance().displayImage(item.getThumb(), (ImageView) convertView.findViewById(R.id.iv_image), ImageLoaderOptions.list_options);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_info)).setText(item.getDate() + "  " + item.getViews() + "阅读");
        return convertView;
    }
}
