/*
 * Draws one dot per pager page and redraws whenever the pager selects a page. setViewPager moves
 * the listener from any earlier pager to the new one, then requests layout and drawing. The dot
 * count is read from the pager's adapter at every measure and draw, so it is zero until a pager
 * with an adapter is set.
 */
package com.telveno.oversea.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page, centred; the current page's dot is solid white
 * and the others are translucent white.
 */
public class CirclePageIndicator extends View {

    /**
     * Sizes are in dp and are turned into pixels once in the constructor using the display
     * density.
     */
    private static final float RADIUS_DP = 3;
    private static final float GAP_DP = 6;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private ViewPager mViewPager;

    private final ViewPager.SimpleOnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // A selection change alters only colours, so a redraw is enough and the size is not
            // measured again here.
            invalidate();
        }
    };

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = RADIUS_DP * density;
        mGap = GAP_DP * density;
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(mPageListener);
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Width fits the dots edge to edge. For example, 4 pages at density 2 give a 6 px radius
        // and a 12 px gap, so 4*12 + 3*12 = 84 px plus padding; zero pages give padding only.
        int width = (int) Math.ceil(count * 2 * mRadius + Math.max(0, count - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * mRadius) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets the parent's measure spec cap or override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float total = count * 2 * mRadius + (count - 1) * mGap;
        // Centres the row by starting at the left padding plus half the spare width, then stepping
        // one radius to the first dot's centre.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2 + mRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            // 0x80FFFFFF is white at alpha 0x80, about half opacity.
            mPaint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mGap;
        }
    }
}
