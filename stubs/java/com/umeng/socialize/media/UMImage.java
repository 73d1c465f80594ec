// Stand-in for the UMeng share SDK (not served by any registry; the real share service can't be had here): only what this app calls.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * 分享用图片（网址）
 */
public class UMImage {
    private final String mUrl;
    private UMImage mThumb;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
