/*
 * Rotates one line of text using TextSwitcher's two child TextViews, which the factory builds
 * alike. setTextList copies the strings and shows the first without animation. startAutoScroll
 * posts a self-repeating task on the view's message queue that advances the index and calls
 * setText, which runs the slide animations. The task is cancelled on detach and posted again on
 * attach once scrolling has been started, and a tap reports the index shown at that moment.
 */
package com.telveno.oversea.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice board: shows one string of a list at a time and, after startAutoScroll, slides
 * the next one up from below every few seconds, wrapping to the first after the last.
 */
public class AutoScrollTextView extends TextSwitcher {

    /**
     * Both values are milliseconds. With 3000 between moves and 500 per slide, each line rests
     * about 2.5 s fully in place.
     */
    private static final long SCROLL_DELAY = 3000;
    private static final long ANIM_DURATION = 500;

    /**
     * The view keeps its own list, so later changes to the caller's list do not reach the view.
     */
    private final List<String> mTextList = new ArrayList<>();
    private int mCurrentIndex;
    /**
     * Set by startAutoScroll and never cleared in this class; it tells onAttachedToWindow to
     * restart the task.
     */
    private boolean mScrolling;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two strings there is nothing to rotate, so the task stops
            // rescheduling itself and runs again only after startAutoScroll or a reattach.
            if (mTextList.size() < 2) {
                return;
            }
            // Wraps around; with three strings the index goes 0, 1, 2, 0.
            mCurrentIndex = (mCurrentIndex + 1) % mTextList.size();
            setText(mTextList.get(mCurrentIndex));
            // Rescheduling from inside the task makes the loop, with one pending run at a time.
            postDelayed(this, SCROLL_DELAY);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                return textView;
            }
        });
        // The new line comes in from below while the old one leaves at the top.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        // Both animations are set once here: setCurrentText skips them and setText plays them.
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the strings and shows the first one at once.
     */
    public void setTextList(List<String> textList) {
        mTextList.clear();
        mTextList.addAll(textList);
        mCurrentIndex = 0;
        // setCurrentText swaps the shown text without animation, and an empty list shows an empty
        // line. A task already posted keeps running and continues from index 0.
        setCurrentText(mTextList.isEmpty() ? "" : mTextList.get(0));
    }

    public void startAutoScroll() {
        mScrolling = true;
        // Removing first keeps a second call from queuing a second task, which would double the
        // rotation speed.
        removeCallbacks(mScrollTask);
        postDelayed(mScrollTask, SCROLL_DELAY);
    }

    /**
     * A tap reports the index of the string showing at that moment.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list reports no tap. Otherwise mCurrentIndex is the string set last,
                // even while its slide-in is still running.
                if (!mTextList.isEmpty()) {
                    mOnItemClickListener.onItemClick(mCurrentIndex);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancels the task, so reattaching restarts the cycle with a full delay rather
        // than moving at once.
        if (mScrolling) {
            removeCallbacks(mScrollTask);
            postDelayed(mScrollTask, SCROLL_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so no runs stay queued while the view is off the window.
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
