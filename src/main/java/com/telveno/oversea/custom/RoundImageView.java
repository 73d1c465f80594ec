/*
 * Clips the picture to a rounded rectangle the size of the view with a 6 dp corner radius,
 * rebuilding the path on each draw so it follows size changes.
 */
package com.telveno.oversea.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is cut to a rectangle with rounded corners.
 */
public class RoundImageView extends ImageView {

    private static final float RADIUS_DP = 6;

    private final Path mClip = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        mClip.reset();
        mClip.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // Saving before the clip and restoring after keeps the clip on the picture drawn by
        // super.onDraw only.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
