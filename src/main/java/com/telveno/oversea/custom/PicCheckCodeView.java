/*
 * Draws a picture check code. Each onDraw fills the background, scatters grey lines and points at
 * random places, then writes the digits from setCheckNum evenly across the middle. The noise
 * changes on every draw, so invaliChenkNum, which only invalidates, shows fresh noise over the
 * same digits. Counts, background colour and text size come from PicCheckCodeContants.
 */
package com.telveno.oversea.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.telveno.oversea.globle.PicCheckCodeContants;

import java.util.Random;

/**
 * 图形验证码：在干扰线和干扰点之上画出验证码数字
 */
public class PicCheckCodeView extends View {
    private int[] mCheckNum = new int[0];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();

    public PicCheckCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckNum(int[] checkNum) {
        mCheckNum = checkNum;
    }

    /**
     * 重画验证码
     */
    public void invaliChenkNum() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(PicCheckCodeContants.COLOR);
        int width = getWidth();
        int height = getHeight();
        mPaint.setStrokeWidth(2);
        for (int i = 0; i < PicCheckCodeContants.LINE_NUM; i++) {
            mPaint.setColor(Color.GRAY);
            // nextInt(width + 1) gives 0 to width inclusive, so ends may land on the right and
            // bottom edges.
            canvas.drawLine(mRandom.nextInt(width + 1), mRandom.nextInt(height + 1),
                    mRandom.nextInt(width + 1), mRandom.nextInt(height + 1), mPaint);
        }
        for (int i = 0; i < PicCheckCodeContants.POINT_NUM; i++) {
            mPaint.setColor(Color.LTGRAY);
            canvas.drawPoint(mRandom.nextInt(width + 1), mRandom.nextInt(height + 1), mPaint);
        }
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(PicCheckCodeContants.TEXT_SIZE);
        // Width is split into length + 1 equal steps, and digit i starts at step * (i + 0.6); e.g.
        // 4 digits on 250 px give step 50 and x = 30, 80, 130, 180. Adding a third of the text
        // size to half the height lowers the baseline so the digits sit near the middle.
        float step = width / (float) (mCheckNum.length + 1);
        for (int i = 0; i < mCheckNum.length; i++) {
            canvas.drawText(String.valueOf(mCheckNum[i]), step * (i + 0.6f), height / 2f + PicCheckCodeContants.TEXT_SIZE / 3f, mPaint);
        }
    }
}
