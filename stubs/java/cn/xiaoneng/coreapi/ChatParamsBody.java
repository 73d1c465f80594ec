// Stand-in for the Ntalker (xiaoneng) chat SDK (not served by any registry; the real chat service can't be had here): only what this app calls.
package cn.xiaoneng.coreapi;

/**
 * 打开聊窗时的参数
 */
public class ChatParamsBody {
    public ItemParamsBody itemparams = new ItemParamsBody();
}
