package com.telveno.oversea.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A small red round badge drawn over the top-right corner of a target view. It lives in the
 * overlay of the target's parent, so the target stays where its layout put it.
 */
public class BadgeView extends TextView {

    private final View mTarget;
    private int mBadgeMargin;
    private boolean mAdded;

    public BadgeView(Context context, View target) {
        super(context);
        mTarget = target;
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        setVisibility(GONE);
        // Follows the target whenever it is laid out again.
        target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                place();
            }
        });
    }

    /**
     * Distance in px from the target's top and right edges.
     */
    public void setBadgeMargin(int badgeMargin) {
        mBadgeMargin = badgeMargin;
    }

    public void show() {
        if (!mAdded) {
            ((ViewGroup) mTarget.getParent()).getOverlay().add(this);
            mAdded = true;
        }
        setVisibility(VISIBLE);
        place();
    }

    public void hide() {
        setVisibility(GONE);
    }

    // Overlay views are not laid out by their host, so the badge measures and places itself.
    private void place() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int right = mTarget.getRight() - mBadgeMargin;
        int top = mTarget.getTop() + mBadgeMargin;
        layout(right - getMeasuredWidth(), top, right, top + getMeasuredHeight());
    }
}
