package com.telveno.oversea.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView with a thin loading bar along its top edge; setProgress (0 to 100) shows and fills
 * it, hideProgress removes it.
 */
public class ProgressWebView extends WebView {

    private static final float BAR_HEIGHT_DP = 2;

    private final Paint mPaint = new Paint();
    private int mProgress;
    private boolean mShowProgress;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#3A8EE6"));
    }

    public void setProgress(int progress) {
        mProgress = progress;
        mShowProgress = true;
        invalidate();
    }

    public void hideProgress() {
        mShowProgress = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowProgress) {
            // The canvas follows the page's scroll, so the bar is drawn at the visible top.
            float height = BAR_HEIGHT_DP * getResources().getDisplayMetrics().density;
            canvas.drawRect(getScrollX(), getScrollY(), getScrollX() + getWidth() * mProgress / 100f,
                    getScrollY() + height, mPaint);
        }
    }
}
