// Stand-in for the Ntalker (xiaoneng) chat SDK (not served by any registry; the real chat service can't be had here): only what this app calls.
// It accepts as the service does when its chat window opens, draws no window and prints the chat asked for.
package cn.xiaoneng.uiapi;

import android.app.Activity;
import android.content.Context;

import cn.xiaoneng.coreapi.ChatParamsBody;

/**
 * 小能客服入口。这里没有客服服务：初始化和打开聊窗都返回成功码 0；打开聊窗只打印所请求的聊天
 * （设置 id、打开它的页面及其 intent 参数、聊窗参数），不画聊窗。
 */
public class Ntalker {
    private static final int CODE_SUCCESS = 0;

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
        return CODE_SUCCESS;
    }

    public int enableDebug(boolean enable) {
        return CODE_SUCCESS;
    }

    /**
     * 不打开聊窗，打印这次聊天并返回成功码
     */
    public int startChat(Context context, String settingid, String groupName, String kfuid, String userName,
                         ChatParamsBody chatParams) {
        Object extras = context instanceof Activity ? ((Activity) context).getIntent().getExtras() : null;
        System.out.println("[ntalker] chat " + settingid + " opened from " + context.getClass().getSimpleName() + " "
                + extras + ": groupName " + groupName + ", kfuid " + kfuid + ", userName " + userName
                + ", itemparams.clicktoshow_type " + chatParams.itemparams.clicktoshow_type);
        return CODE_SUCCESS;
    }
}
