package com.telveno.oversea.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager as tall as the page picked with resetHeight, for use inside a scrolling list.
 * Pages are looked up by child index, which equals the page position when the pager starts at
 * page 0 and keeps every page alive (the caller sets an off-screen limit of 4).
 */
public class AutoHeightViewPager extends ViewPager {

    private int mHeightPosition;

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the pager take the height of page position.
     */
    public void resetHeight(int position) {
        mHeightPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets ViewPager create its pages.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeightPosition < getChildCount()) {
            View child = getChildAt(mHeightPosition);
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), child.getLayoutParams().width);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
