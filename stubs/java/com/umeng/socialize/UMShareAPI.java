// Stand-in for the UMeng share/sign-in SDK (not served by any registry; the real sign-in service can't be had here): only what this app calls.
// Sign-in always succeeds, as when the user agrees, with one plain account for each platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录入口。这里没有第三方服务：取用户信息总是成功，给出该平台固定的一个账号（同一平台每次相同）。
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
     * 取第三方用户信息：先 onStart，再 onComplete 给出该平台的账号 uid、name、iconurl（主线程）
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> account = new HashMap<>();
                account.put("uid", platform.name().toLowerCase() + "-user");
                account.put("name", platform.name().toLowerCase() + "用户");
                account.put("iconurl", "");
                listener.onStart(platform);
                // 没有 action 编号，给 0
                listener.onComplete(platform, 0, account);
            }
        });
    }

    /**
     * 本替身不打开任何授权/分享页面，所以没有结果要处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
