/*
 * Base for wheel adapters whose items are single-line centred TextViews built in code; subclasses
 * supply getItemText and the item count. getItem and getEmptyItem both reuse a cached TextView
 * when given one and restyle it on every call, so color and size changes apply the next time an
 * item is built. Observers registered by the wheel are kept in a DataSetObservable.
 */
package com.telveno.oversea.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 文字型滚轮适配器：每项是代码里建的居中 TextView，子类只需给出文字和项数
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    private static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    private static final int DEFAULT_TEXT_SIZE = 18; // sp

    protected Context context;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * 第 index 项的文字
     */
    protected abstract CharSequence getItemText(int index);

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * @param textSize 字号，单位 sp
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // An out-of-range index, which includes every index when the count is 0, yields null
        // instead of a view.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView textView = getTextView(cachedView);
        CharSequence text = getItemText(index);
        // A null text becomes an empty string, so a reused view never keeps stale text.
        textView.setText(text == null ? "" : text);
        return textView;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        // Used for padding slots. Clearing the text keeps reused views blank.
        TextView textView = getTextView(cachedView);
        textView.setText("");
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    private TextView getTextView(View cachedView) {
        // A cached view that is not a TextView is dropped and a new one is built.
        TextView textView = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
        // 8 dp converted to pixels and applied above and below: at density 2 that is 16 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(textColor);
        // The size is applied in sp, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return textView;
    }
}
