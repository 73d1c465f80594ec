// Stand-in for the UMeng share/sign-in SDK (not served by any registry; the real sign-in service can't be had here): only what this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 登录入口。这里没有任何第三方账号，取用户信息总是以错误回调结束，不会给出假用户。
 */
public class UMShareAPI {
    private static UMShareAPI sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * 取第三方用户信息：先 onStart，再以 onError 报告登录服务不可用（主线程）
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                // 没有 action 编号，给 0
                listener.onError(platform, 0,
                        new Throwable("The " + platform + " sign-in service is not available here"));
            }
        });
    }

    /**
     * 本替身不打开任何授权/分享页面，所以没有结果要处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
