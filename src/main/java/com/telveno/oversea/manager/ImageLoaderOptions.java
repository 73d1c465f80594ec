/*
 * Builds a fixed set of Universal Image Loader display profiles as static fields. Each profile is
 * created once when the class loads and is shared by every caller that passes it to the loader.
 * Most profiles cache in memory and on disk, decode with integer subsampling sized to the target
 * view, and show the launcher icon while loading, for empty URIs and on failure. They differ in
 * pixel format, EXIF handling and corner rounding. Two of them also run a step that reduces the
 * decoded bitmap before it is cached.
 */
package com.telveno.oversea.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.telveno.oversea.R;
import com.telveno.oversea.utils.UIUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ImageLoaderOptions {
    /**
     * RGB_565 stores two bytes per pixel and has no alpha channel, which halves bitmap memory
     * compared with ARGB_8888.
     */
    public static DisplayImageOptions list_options = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.mipmap.common_launcher_icon)
            .showImageOnFail(R.mipmap.common_launcher_icon) // 设置图片加载/解码过程中错误时候显示的图片
            .showImageOnLoading(R.mipmap.common_launcher_icon)
            .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(true).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new SimpleBitmapDisplayer())
            .build();

    /**
     * Like list_options, but halves both sides of every decoded bitmap before it is cached. For
     * example, 800×600 becomes 400×300, keeping a quarter of the pixels.
     */
    public static DisplayImageOptions fanc_options = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.mipmap.common_launcher_icon)
            .showImageOnFail(R.mipmap.common_launcher_icon) // 设置图片加载/解码过程中错误时候显示的图片
            .showImageOnLoading(R.mipmap.common_launcher_icon)
            .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
            .bitmapConfig(Bitmap.Config.RGB_565)
            .preProcessor(new BitmapProcessor() {

                @Override
                public Bitmap process(Bitmap bitmap) {
                    // The matrix scales both axes by 0.5. createBitmap with filter set to true
                    // applies it with bilinear filtering and returns a new bitmap rather than
                    // altering the source.
                    Matrix m=new Matrix();
                    m.setScale(0.5f,0.5f);
                    bitmap=Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                    return bitmap;
                }
            })
            .cacheInMemory(true).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new SimpleBitmapDisplayer())
            .build();

    /**
     * Adds considerExifParams, so photos are rotated or flipped according to their EXIF
     * orientation before display; otherwise it matches list_options.
     */
    public static DisplayImageOptions pager_options = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
            .showImageOnFail(R.mipmap.common_launcher_icon) // 设置图片加载/解码过程中错误时候显示的图片
            .showImageOnLoading(R.mipmap.common_launcher_icon).showImageForEmptyUri(R.mipmap.common_launcher_icon).resetViewBeforeLoading(false).cacheInMemory(true)
            .cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .displayer(new SimpleBitmapDisplayer()).build();

	/**
	 * Same settings as list_options, set in a different order; builder call order does not change
	 * the resulting options.
	 */
	public static DisplayImageOptions single = new DisplayImageOptions.Builder()
    .showImageOnLoading(R.mipmap.common_launcher_icon)
    .showImageForEmptyUri(R.mipmap.common_launcher_icon)
    .showImageOnFail(R.mipmap.common_launcher_icon)
    .resetViewBeforeLoading(false)
    .cacheInMemory(true)
    .cacheOnDisk(true)
    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
    .bitmapConfig(Bitmap.Config.RGB_565)
    .displayer(new SimpleBitmapDisplayer()).build();
    /**
     * Combines EXIF orientation handling with corners rounded to the size20 dimension;
     * delayBeforeLoading(0) starts each load at once.
     */
    private static DisplayImageOptions whole_options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.common_launcher_icon)
            .showImageForEmptyUri(R.mipmap.common_launcher_icon)
            .showImageOnFail(R.mipmap.common_launcher_icon).cacheInMemory(true)
            .cacheOnDisk(true).considerExifParams(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(0)
            .resetViewBeforeLoading(false)
            .displayer(new RoundedBitmapDisplayer(UIUtils.getDimens(R.dimen.size20))).build();
    /**
     * The rounded-corner profiles differ only in the radius given to RoundedBitmapDisplayer. The
     * radius is read once when the class loads, so it is not looked up again afterwards.
     */
    public static DisplayImageOptions corner10 = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.mipmap.common_launcher_icon)
            .showImageOnFail(R.mipmap.common_launcher_icon) // 设置图片加载/解码过程中错误时候显示的图片
            .showImageOnLoading(R.mipmap.common_launcher_icon)
            .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
            .cacheInMemory(true).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .displayer(new RoundedBitmapDisplayer(UIUtils.getDimens(R.dimen.size10)))
            .build();
    public static DisplayImageOptions corner8 = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.mipmap.common_launcher_icon)
            .showImageOnFail(R.mipmap.common_launcher_icon) // 设置图片加载/解码过程中错误时候显示的图片
            .showImageOnLoading(R.mipmap.common_launcher_icon)
            .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
            .cacheInMemory(true).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .displayer(new RoundedBitmapDisplayer(UIUtils.getDimens(R.dimen.size8))).build();
    /**
     * Uses the rounded displayer with the size59 radius; the image appears circular only when that
     * radius is at least half of the view's shorter side.
     */
    public static DisplayImageOptions circle59 = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.mipmap.common_launcher_icon)
            .showImageOnFail(R.mipmap.common_launcher_icon) // 设置图片加载/解码过程中错误时候显示的图片
            .showImageOnLoading(R.mipmap.common_launcher_icon)
            .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
            .cacheInMemory(true).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .displayer(new RoundedBitmapDisplayer(UIUtils.getDimens(R.dimen.size59))).build();
    public static DisplayImageOptions corner20 = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.mipmap.common_launcher_icon)
            .showImageOnFail(R.mipmap.common_launcher_icon) // 设置图片加载/解码过程中错误时候显示的图片
            .showImageOnLoading(R.mipmap.common_launcher_icon)
            .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
            .cacheInMemory(true).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .displayer(new RoundedBitmapDisplayer(UIUtils.getDimens(R.dimen.size20)))
            .build();

    /**
     * A colour resource is the placeholder for loading, empty URI and failure, so nothing visible
     * appears before or instead of the image.
     */
    public static DisplayImageOptions transparent = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.color.transparent)
            .showImageOnFail(R.color.transparent) // 设置图片加载/解码过程中错误时候显示的图片
            .showImageOnLoading(R.color.transparent)
            .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
            .cacheInMemory(true).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .displayer(new SimpleBitmapDisplayer()).build();

    /**
     * Decodes as ARGB_8888, keeping alpha and full colour. Each bitmap is re-encoded and then
     * subsampled so its longer side comes near the size260 dimension.
     */
    public static DisplayImageOptions testZoom = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .showImageForEmptyUri(R.mipmap.common_launcher_icon)
            .showImageOnFail(R.mipmap.common_launcher_icon) // 设置图片加载/解码过程中错误时候显示的图片
            .showImageOnLoading(R.mipmap.common_launcher_icon)
            .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .preProcessor(new BitmapProcessor() {

                @Override
                public Bitmap process(Bitmap bitmap) {
                    // Re-encodes the decoded bitmap as JPEG at quality 100 into memory so
                    // BitmapFactory can decode it again with a sample size; JPEG has no alpha, so
                    // any transparency is lost here.
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100,baos);
                    ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中

                    Bitmap rawBitmap = null;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // This first pass only fills outWidth and outHeight and returns null, so no
                    // pixel memory is allocated.
                    options.inJustDecodeBounds = true;
                    rawBitmap = BitmapFactory.decodeStream(isBm, null, options);
                    options.inJustDecodeBounds = false;
                    int w = options.outWidth;
                    int h = options.outHeight;
                    Log.e("test","获取的图片宽---"+w+"获取的图片高---"+h);
                    float ww=UIUtils.getDimens(R.dimen.size260);
                    float hh=UIUtils.getDimens(R.dimen.size260);
                    Log.e("test","目标图片宽---"+ww+"目标图片高---"+hh);
                    int be = 1;//be=1表示不缩放
                    // The longer side picks the factor, and a square image takes the else branch
                    // using its height. Example with a 260 px target: 1040×780 gives be =
                    // (int)(1040/260) = 4, and 1300×780 gives 5.
                    if (w > h) {
                        if (w > ww) {// 如果宽度大的话根据宽度固定大小缩放
                            be = (int) (w / ww);
                        }
                    } else {
                        if (h > hh) {// 如果高度高的话根据高度固定大小缩放
                            be = (int) (h / hh);
                        }
                    }
                    // Keeps the sample size at no less than 1, which means no subsampling.
                    if (be <= 0) {
                        be = 1;
                    }
                    // BitmapFactory rounds inSampleSize down to a power of two, so a value of 5
                    // decodes like 4, giving each side a quarter of its length.
                    options.inSampleSize = be;//设置缩放比例
                    //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
                    isBm = new ByteArrayInputStream(baos.toByteArray());
                    rawBitmap = BitmapFactory.decodeStream(isBm, null, options);
                    return rawBitmap;
                }
            })
            .cacheInMemory(true).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new SimpleBitmapDisplayer())
            .build();

    /**
     * Sets no placeholder images and does not reset the view, so while loading or after a failure
     * the view keeps whatever it already showed.
     */
    public static DisplayImageOptions list_options_nav = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(true).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new SimpleBitmapDisplayer())
            .build();
}
