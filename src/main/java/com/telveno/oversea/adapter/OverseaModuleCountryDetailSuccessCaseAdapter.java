/*
 * Binds article-style entries of a country page to a row with a thumbnail, a title and a line of
 * date and read count. It accepts a list of any subtype of the case type, which lets the policy
 * adapter reuse it unchanged. Thumbnails are loaded through the shared ImageLoader with the common
 * list options.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.data.OverseaModuleCountryDetailData;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telveno.oversea.manager.ImageLoaderOptions;

import java.util.List;

/**
 * 国家详情-资讯·案例（政策·热点同样的行）
 */
public class OverseaModuleCountryDetailSuccessCaseAdapter extends BaseAdapter {
    private Context context;
    /**
     * The wildcard element type lets subclasses pass lists of subtypes; elements can only be read
     * from such a list, never added.
     */
    private List<? extends OverseaModuleCountryDetailData.Country_success_case> mList;

    public OverseaModuleCountryDetailSuccessCaseAdapter(Context context, List<? extends OverseaModuleCountryDetailData.Country_success_case> list) {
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
            convertView = View.inflate(context, R.layout.item_oversea_module_article_row, null);
        }
        // The info line joins the date, two spaces and the read count followed by 阅读, so a count
        // of 120 ends in "  120阅读".
        OverseaModuleCountryDetailData.Country_success_case item = mList.get(position);
        // The image is bound again on every call so a reused row does not keep the thumbnail of
        // its previous position.
        ImageLoader.getInstance().displayImage(item.getThumb(), (ImageView) convertView.findViewById(R.id.iv_image), ImageLoaderOptions.list_options);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_info)).setText(item.getDate() + "  " + item.getViews() + "阅读");
        return convertView;
    }
}
