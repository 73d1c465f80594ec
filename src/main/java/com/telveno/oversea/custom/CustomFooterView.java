/*
 * Acts as the load-more footer for the lcodecore refresh layout and changes only its own text. The
 * layout calls onPullingUp, startAnim and reset. The owner calls onLoadMoreNothing to lock in a
 * no-more message and onResetLoadMore to release it.
 */
package com.telveno.oversea.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * 上拉加载底部: 一行文字提示上拉 / 加载中, 没有更多数据时显示给定的提示.
 */
public class CustomFooterView extends TextView implements IBottomView {
    private String nothingText; // 没有更多数据时的提示, null 表示还可以加载

    public CustomFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTextColor(0xFF999999);
        setText("上拉加载更多");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction) {
        // While nothingText is set, every callback keeps showing it; the pull and loading texts
        // come back only after onResetLoadMore.
        setText(nothingText != null ? nothingText : "上拉加载更多");
    }

    @Override
    public void startAnim() {
        setText(nothingText != null ? nothingText : "正在加载...");
    }

    @Override
    public void reset() {
        setText(nothingText != null ? nothingText : "上拉加载更多");
    }

    public void onLoadMoreNothing(String text) {
        nothingText = text;
        setText(text);
    }

    public void onResetLoadMore() {
        nothingText = null;
        setText("上拉加载更多");
    }

    public void resetState() {
        // Behaves exactly like onResetLoadMore.
        onResetLoadMore();
    }
}
