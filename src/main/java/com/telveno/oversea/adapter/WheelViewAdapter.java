package com.telveno.oversea.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 地址选择器适配器接口
 */

public interface WheelViewAdapter {
    /**
     * 获取item数
     *
     * @return
     */
    public int getItemsCount();

    /**
     * 获取相应的数据项视图
     *
     * @param index
     * @param cachedView
     * @param parent
     * @return
     */
    public View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 获取空数据项视图
     *
     * @param cachedView
     * @param parent
     * @return
     */
    public View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 注册数据集观察者
     *
     * @param observer
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销数据集观察者
     *
     * @param observer
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
