/*
 * Routes a click to URL handling. Each of the three entry points calls onClick first, so mIv is
 * set before anything else runs. The URL then goes to the UrlManager singleton, and a URL that it
 * does not handle opens in DetailActivity on top of AppManager's current activity.
 */
package com.telveno.oversea.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.telveno.oversea.activity.DetailActivity;
import com.telveno.oversea.manager.AppManager;
import com.telveno.oversea.manager.UrlManager;

/**
 * 点击控件跳转的地址处理
 */

public class UrlOnClickListener implements View.OnClickListener {

    private ImageView mIv;

    private Activity mActivity;

    private Object mData;

    @Override
    public void onClick(View v) {
        // The cast requires every clicked view to be an ImageView; any other view throws
        // ClassCastException.
        mIv = (ImageView) v;
    }

    public void onClickData(View v, Object data) {
        onClick(v);
        handlerData(data);
    }


    public void onClickUrl(View v, String url) {
        onClick(v);
        // The Boolean is unboxed by the !b test, so handlerUrl must not return null; false sends
        // the URL to goWebDetail.
        Boolean b = handlerUrl(url);
        if (!b) {
            goWebDetail(url, "");
        }
    }

    public void onClickUrlData(View v, String url, Object data) {
        mData = data;
        onClick(v);
        handlerUrlData(url, data);
    }

    /**
     * Only a null url is ignored; an empty one is still passed to UrlManager.
     */
    public void handlerUrlData(String url, Object data) {
        if (url != null) {
            UrlManager.getInstance().handlerUrlDataWebView(url, data);
        }
    }

    private void handlerData(Object data) {
        /**
         * 在这里可以操作除了URL以外的逻辑
         */
    }

    public Boolean handlerUrl(String url) {

        return UrlManager.getInstance().handlerUrl(url);
    }

    /**
     * Does nothing for a null or empty url. onClickUrl passes "", a String, so the first branch
     * runs with an empty title. Request code 1 reports back to the current activity's
     * onActivityResult.
     */
    private void goWebDetail(String url, Object object) {
        if (url != null && !"".equals(url)) {
            if (object instanceof String) {
                // 以后跳转走网页形式的url 本地跳转 处理
                Intent intent = new Intent(AppManager.getAppManager().currentActivity(), DetailActivity.class);
                intent.putExtra("title", (String) object);
                intent.putExtra("url", url);
                AppManager.getAppManager().currentActivity().startActivityForResult(intent, 1);

            } else {
                // 以后跳转走网页形式的url 本地跳转 处理
                Intent intent = new Intent(AppManager.getAppManager().currentActivity(), DetailActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", url);
                AppManager.getAppManager().currentActivity().startActivityForResult(intent, 1);

            }
        }
    }
}
