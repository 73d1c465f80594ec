// Stand-in for the Ntalker (xiaoneng) chat SDK (not served by any registry; the real chat service can't be had here): only what this app calls.
package cn.xiaoneng.uiapi;

import android.content.Context;

import cn.xiaoneng.coreapi.ChatParamsBody;

/**
 * 小能客服入口。这里没有客服服务：初始化和打开聊窗都返回失败码，0 才表示成功。
 */
public class Ntalker {
    private static final int CODE_SUCCESS = 0;
    // 客服服务不可用
    private static final int CODE_NO_SERVICE = -1;

    private static Ntalker sInstance;

    private Ntalker() {
    }

    public static synchronized Ntalker getInstance() {
        if (sInstance == null) {
            sInstance = new Ntalker();
        }
        return sInstance;
    }

    public int initSDK(Context context, String siteid, String sdkkey) {
        return CODE_NO_SERVICE;
    }

    public int enableDebug(boolean enable) {
        return CODE_SUCCESS;
    }

    /**
     * 不打开任何聊窗，返回失败码
     */
    public int startChat(Context context, String settingid, String groupName, String kfuid, String userName,
                         ChatParamsBody chatParams) {
        return CODE_NO_SERVICE;
    }
}
