/*
 * Enlarges a view's touchable area by giving its parent a TouchDelegate whose rectangle is the
 * view's hit rect widened by the given pixel amounts; note the argument order is top, bottom,
 * left, right.
 */
package com.telveno.oversea.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 扩大 view 的点击区域
 */
public class ExpandViewTouchUtil {

    public static void expandViewTouchDelegate(final View view, final int top, final int bottom, final int left, final int right) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // Posted so the hit rect is read after the parent has laid the view out; a parent holds
        // one delegate, so a later call for another child replaces this one.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.setEnabled(true);
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
