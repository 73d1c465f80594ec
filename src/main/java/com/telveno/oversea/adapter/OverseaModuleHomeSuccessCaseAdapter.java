/*
 * Lists success-case articles on the home page. Each row shows a thumbnail, the article title, the
 * title of its project and its read count. Rows are inflated only when there is no recycled view,
 * then refilled on every getView call. The image is loaded through the shared ImageLoader with the
 * common list options.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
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
 * 首页成功案例列表: 缩略图, 标题, 项目名和阅读数
 */
public class OverseaModuleHomeSuccessCaseAdapter extends BaseAdapter {
    private Context context;
    private List<OverseaModuleHomeOtherAllData.Success_case.Sucess_case_article> mArticles;

    public OverseaModuleHomeSuccessCaseAdapter(Context context, List<OverseaModuleHomeOtherAllData.Success_case.Sucess_case_article> articles) {
        this.context = context;
        mArticles = articles;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return mArticles == null ? 0 : mArticles.size();
    }

    @Override
    public Object getItem(int position) {
        return mArticles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_oversea_module_home_success_case_adapter, null);
        }
        // Views are found again on each call because no holder is cached. The read count is
        // followed by 阅读, so 35 views show as "35阅读".
        OverseaModuleHomeOtherAllData.Success_case.Sucess_case_article article = mArticles.get(position);
        // Binding the image on every call keeps a reused row from showing the thumbnail of its
        // previous position.
        ImageLoader.getInstance().displayImage(article.getThumb(), (ImageView) convertView.findViewById(R.id.iv_image), ImageLoaderOptions.list_options);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(article.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_project)).setText(article.getProject_title());
        ((TextView) convertView.findViewById(R.id.tv_views)).setText(article.getViews() + "阅读");
        return convertView;
    }
}
