/*
 * Pull-to-refresh header: one centred grey line of text that the refresh layout switches between
 * the pull, release and refreshing prompts through these callbacks.
 */
package com.telveno.oversea.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * 下拉刷新头部: 一行文字提示下拉 / 释放 / 刷新中.
 */
public class CustomHeaderView extends TextView implements IHeaderView {

    public CustomHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTextColor(0xFF999999);
        setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        // A fraction of 1 or more switches to the release prompt; dropping back below 1 restores
        // the pull prompt.
        setText(fraction >= 1 ? "释放刷新" : "下拉刷新");
    }

    @Override
    public void startAnim() {
        setText("正在刷新...");
    }

    @Override
    public void reset() {
        setText("下拉刷新");
    }
}
