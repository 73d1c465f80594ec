// Stand-in for the Ntalker (xiaoneng) chat SDK (not served by any registry; the real chat service can't be had here): only what this app calls.
package cn.xiaoneng.coreapi;

/**
 * 聊窗里的商品/展示参数
 */
public class ItemParamsBody {
    // 客服头像点击：0-不显示，1-显示列表
    public int clicktoshow_type;
}
