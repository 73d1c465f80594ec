/*
 * Makes a greyscale copy of a bitmap by drawing it through a zero-saturation colour filter onto a
 * new ARGB_8888 bitmap of the same size, leaving the source unchanged.
 */
package com.telveno.oversea.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * 图片处理
 */
public class ImageUtils {

    /**
     * 转成黑白（灰度）图片，用于已失效的收藏项目
     */
    public static Bitmap convertToBlackWhite(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps each pixel's colour to its luminance while keeping its alpha.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
