package com.telveno.oversea.custom;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Banner pager. After startRound it moves to the next page every few seconds and wraps from the
 * last page back to the first; a finger on the pager pauses the rotation until it lifts.
 */
public class MyViewPager extends ViewPager {

    private static final long ROUND_DELAY = 3000;

    private boolean mRounding;

    private final Runnable mRoundTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter == null || adapter.getCount() < 2) {
                return;
            }
            setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            postDelayed(this, ROUND_DELAY);
        }
    };

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundPageAdapter(PagerAdapter adapter) {
        setAdapter(adapter);
    }

    /**
     * Starts (or restarts) the rotation; calling it again does not add a second timer.
     */
    public void startRound() {
        mRounding = true;
        removeCallbacks(mRoundTask);
        postDelayed(mRoundTask, ROUND_DELAY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mRoundTask);
        } else if (mRounding && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            removeCallbacks(mRoundTask);
            postDelayed(mRoundTask, ROUND_DELAY);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRounding) {
            removeCallbacks(mRoundTask);
            postDelayed(mRoundTask, ROUND_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled or closed banner stops rotating; it resumes when attached again.
        removeCallbacks(mRoundTask);
        super.onDetachedFromWindow();
    }
}
