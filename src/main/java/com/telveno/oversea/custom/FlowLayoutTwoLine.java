/*
 * Flow layout capped at two lines. onMeasure and onLayout walk the visible children in order with
 * the same wrap test, each child taking its measured width plus side margins. The first child that
 * would open a third line ends the flow. Measuring stops at that child, so the size covers two
 * lines; layout keeps going and gives that child and every later one empty bounds.
 */
package com.telveno.oversea.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (tags with MarginLayoutParams) out left to right, wrapping to a new line
 * when a child does not fit; only two lines are shown and children beyond them are left out.
 */
public class FlowLayoutTwoLine extends ViewGroup {

    private static final int MAX_LINES = 2;

    public FlowLayoutTwoLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxRight = widthSize - getPaddingRight();
        int x = getPaddingLeft();
        int lines = 1;
        int lineHeight = 0;
        int height = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wraps unless it is first on its line, so a child wider than the row still
            // gets a line of its own; e.g. left padding 10, limit 300, x 250 and a child 80 wide
            // reach 330 and wrap.
            if (x + childWidth > maxRight && x > getPaddingLeft()) {
                // A third line would be needed: this child and all later ones add nothing to the
                // size.
                if (lines == MAX_LINES) {
                    break;
                }
                lines++;
                height += lineHeight;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            x += childWidth;
            // Farthest right edge reached, left padding included; it is used only when the width
            // is not EXACTLY.
            usedWidth = Math.max(usedWidth, x);
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Adds the last line; each line is as tall as its tallest child, vertical margins
        // included.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // Otherwise the width wraps the content: a widest line ending at x 250 with right padding
        // 10 gives 260.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lines = 1;
        int lineHeight = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Same test as onMeasure; once full it is skipped, so no further lines open.
            if (!full && x + childWidth > maxRight && x > getPaddingLeft()) {
                if (lines == MAX_LINES) {
                    full = true;
                } else {
                    lines++;
                    y += lineHeight;
                    x = getPaddingLeft();
                    lineHeight = 0;
                }
            }
            if (full) {
                // Past the second line: given no room, so it is not drawn.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            // Vertical margins count here as in onMeasure, so y steps match the measured height.
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }
}
