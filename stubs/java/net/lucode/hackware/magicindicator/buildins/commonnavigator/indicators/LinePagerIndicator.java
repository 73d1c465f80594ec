// Stand-in for the MagicIndicator library (not served by any registry): only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/** A line at the bottom, under the current title, following the pager's scroll. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** As wide as the title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** As wide as the title's text (the whole title for non-text titles). */
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private int[] mColors = {0xff000000};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<View> mTitleViews = new ArrayList<>();
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setColors(int... colors) {
        mColors = colors;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        mTitleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The library's onPageSelected does nothing. This stub also moves the line to the selected
        // title, but only while no scroll offset is pending.
        if (mOffset == 0) {
            mPosition = position;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineHeight <= 0 || mColors.length == 0 || mPosition >= mTitleViews.size()) {
            return;
        }
        float[] cur = edges(mTitleViews.get(mPosition));
        float[] next = mPosition + 1 < mTitleViews.size() ? edges(mTitleViews.get(mPosition + 1)) : cur;
        float left = cur[0] + (next[0] - cur[0]) * mOffset;
        float right = cur[1] + (next[1] - cur[1]) * mOffset;
        // The colour is picked by position alone. The library instead blends the current title's
        // colour toward the next title's colour by the scroll offset.
        mPaint.setColor(mColors[mPosition % mColors.length]);
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }

    private float[] edges(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float textWidth = text.getPaint().measureText(text.getText().toString());
            left += (title.getWidth() - textWidth) / 2;
            right = left + textWidth;
        }
        return new float[]{left, right};
    }
}
