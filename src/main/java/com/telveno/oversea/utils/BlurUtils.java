/*
 * Blurs a bitmap by shrinking it by the radius and then scaling it back up with filtering, so
 * detail lost in the small copy turns into blur.
 */
package com.telveno.oversea.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片模糊：先按半径缩小再双线性放大回原尺寸，得到模糊效果
 */
public class BlurUtils {

    /**
     * @return 与原图同尺寸的模糊图；原图为 null（未加载到）时返回 null
     */
    public static Bitmap blurBitmap(Bitmap bitmap, float radius, Context context) {
        if (bitmap == null) {
            return null;
        }
        // For example, a 1080x720 bitmap with radius 10 shrinks to 108x72 before scaling back;
        // Math.max keeps each side at least 1 px for large radii.
        int width = Math.max(1, Math.round(bitmap.getWidth() / radius));
        int height = Math.max(1, Math.round(bitmap.getHeight() / radius));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
