/*
 * Fills the other-articles list with one row per entry. An entry with no thumbnail gets a
 * text-only layout, and one with a thumbnail gets a title-plus-image layout. getItemViewType
 * decides the layout, and getView reuses convertView with a holder stored in its tag, so each
 * layout's views are looked up only once. Items are read straight from the list given to the
 * constructor; getItem and getItemId carry no data.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class InformationDetailListAdapter extends BaseAdapter{
    //布局的类型
    private static final int TYPE_NORMAL_TEXT = 0;// 文字类型的布局
    private static final int TYPE_ONE_IMAGE = 1;//单张图片类型的布局

    private Context context;
    private List<InformationDetailData.Other_article_info> mOtherArticleInfo;

    public InformationDetailListAdapter (Context context, List<InformationDetailData.Other_article_info> mOtherArticleInfo ){
        this.context = context;
        this.mOtherArticleInfo = mOtherArticleInfo;
    }

    @Override
    public int getCount() {
        return mOtherArticleInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of layouts. ListView then recycles views per type, and getView
        // only receives a convertView built for the same layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty thumbnail URL gives the text layout; any other value gives the image
        // layout.
        return TextUtils.isEmpty(mOtherArticleInfo.get(position).getThumb()) ? TYPE_NORMAL_TEXT : TYPE_ONE_IMAGE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type){
            //文字类型的布局
            case TYPE_NORMAL_TEXT:
                NormalTextViewHolder normalTextViewHolder;
                // A new row is inflated with no parent and its holder is kept in the tag. A
                // recycled row hands back that holder, whose class matches because views are
                // recycled per type.
                if(convertView == null){
                    convertView = View.inflate(context, R.layout.item_information_detail_adapter_normal_text, null);
                    normalTextViewHolder = new NormalTextViewHolder();
                    normalTextViewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    convertView.setTag(normalTextViewHolder);
                }else{
                    normalTextViewHolder = (NormalTextViewHolder) convertView.getTag();
                }

                normalTextViewHolder.tv_title.setText(mOtherArticleInfo.get(position).getTitle());
                break;
            //单张图片类型的布局
            case TYPE_ONE_IMAGE:
                OneImageViewHolder oneImageViewHolder;
                if(convertView == null){
                    convertView = View.inflate(context, R.layout.item_information_detail_adapter_one_image, null);
                    oneImageViewHolder = new OneImageViewHolder();
                    oneImageViewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    oneImageViewHolder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
                    convertView.setTag(oneImageViewHolder);
                }else{
                    oneImageViewHolder = (OneImageViewHolder) convertView.getTag();
                }

                // The title is set on every call. The image is then requested from ImageLoader
                // with the shared list options, replacing whatever the recycled view showed.
                oneImageViewHolder.tv_title.setText(mOtherArticleInfo.get(position).getTitle());
                //图片加载
                ImageLoader.getInstance().displayImage(mOtherArticleInfo.get(position).getThumb(),oneImageViewHolder.iv_image, ImageLoaderOptions.list_options);
                break;
        }
        return convertView;
    }


    private class NormalTextViewHolder{
        TextView tv_title;
    }
    private class OneImageViewHolder{
        TextView tv_title;
        ImageView iv_image;
    }
}
