/*
 * Wheel adapter over a fixed array. Item i's text is the element itself when it is a CharSequence,
 * otherwise its toString. Null elements and out-of-range indexes give null, which the base class
 * shows as blank text.
 */
package com.telveno.oversea.adapter;

import android.content.Context;

/**
 * 以数组为数据的滚轮适配器
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item == null ? null : item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
