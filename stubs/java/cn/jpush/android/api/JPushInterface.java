// Stand-in for the JPush SDK (not served by any registry; the real push service can't be had here): only what this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 极光推送入口。这里没有推送服务：初始化不做事，设置别名总是回报超时。
 */
public class JPushInterface {
    // 设置超时：推送服务连不上时的返回码
    private static final int CODE_TIMEOUT = 6002;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(CODE_TIMEOUT, alias, null);
            }
        });
    }
}
