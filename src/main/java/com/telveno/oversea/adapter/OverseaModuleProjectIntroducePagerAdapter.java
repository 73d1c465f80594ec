/*
 * Pages through the sections of a project introduction, each page a new WebView loading the URL of
 * one section. Pages are created in instantiateItem and used as their own key. They are torn down
 * in destroyItem, where each WebView is detached, stopped and destroyed. Nothing is recycled, so a
 * page the pager rebuilds loads its URL again.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telveno.oversea.data.OverseaModuleServiceProjectDetaiData;

import java.util.List;

/**
 * 项目详情-项目介绍的各页，每页用网页显示该段内容的地址
 */
public class OverseaModuleProjectIntroducePagerAdapter extends PagerAdapter {
    private Context context;
    private List<OverseaModuleServiceProjectDetaiData.Project_content> mList;

    public OverseaModuleProjectIntroducePagerAdapter(Context context, List<OverseaModuleServiceProjectDetaiData.Project_content> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new WebView is made for each page. Pages have full width and wrap-content height.
        WebView webView = new WebView(context);
        // 链接在本页内打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(mList.get(position).getUrl());
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return webView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is detached from the container before it is stopped and destroyed, because a
        // WebView should no longer be attached when destroy is called.
        container.removeView((View) object);
        ((WebView) object).stopLoading();
        ((WebView) object).destroy();
    }
}
