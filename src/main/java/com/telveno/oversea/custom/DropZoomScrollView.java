package com.telveno.oversea.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose header (the first child of its content layout) grows taller when the list
 * is pulled down at the top, up to mScaleTimes its height, and springs back on release. A header
 * image with scaleType centerCrop therefore looks zoomed.
 */
public class DropZoomScrollView extends ScrollView {

    private static final float PULL_RATE = 0.5f;

    private float mScaleTimes = 2f;
    private View mZoomView;
    private int mZoomHeight;
    private int mZoomLayoutHeight;
    private boolean mPulling;
    private float mStartY;
    private ValueAnimator mSpringBack;

    public DropZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * How many times its own height the header may grow to, e.g. 1.25.
     */
    public void setmScaleTimes(float scaleTimes) {
        mScaleTimes = scaleTimes;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            mZoomView = ((ViewGroup) getChildAt(0)).getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mZoomView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (!mPulling) {
                        // A pull can start only with the list at its top; this event still
                        // scrolls as usual.
                        if (getScrollY() == 0) {
                            mPulling = true;
                            mStartY = ev.getY();
                            if (mSpringBack != null && mSpringBack.isRunning()) {
                                // Ending it restores the layout height; the sizes kept from the
                                // last pull still hold.
                                mSpringBack.end();
                            } else {
                                mZoomHeight = mZoomView.getHeight();
                                mZoomLayoutHeight = mZoomView.getLayoutParams().height;
                            }
                        }
                        break;
                    }
                    int pull = (int) ((ev.getY() - mStartY) * PULL_RATE);
                    if (pull <= 0) {
                        // Back at or above the start: an ordinary scroll again.
                        if (mZoomView.getLayoutParams().height != mZoomLayoutHeight) {
                            setZoomHeight(mZoomLayoutHeight);
                        }
                        mPulling = false;
                        break;
                    }
                    setZoomHeight(mZoomHeight + Math.min(pull, (int) (mZoomHeight * (mScaleTimes - 1))));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mPulling) {
                        mPulling = false;
                        springBack();
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams lp = mZoomView.getLayoutParams();
        lp.height = height;
        mZoomView.setLayoutParams(lp);
    }

    private void springBack() {
        mSpringBack = ValueAnimator.ofInt(mZoomView.getHeight(), mZoomHeight);
        mSpringBack.setDuration(200);
        mSpringBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoomHeight((Integer) animation.getAnimatedValue());
            }
        });
        mSpringBack.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to the height rule from the layout (e.g. wrap_content).
                setZoomHeight(mZoomLayoutHeight);
            }
        });
        mSpringBack.start();
    }
}
