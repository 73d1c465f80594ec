// Stand-in for the UMeng share SDK (not served by any registry; the real share service can't be had here): only what this app calls.
package com.umeng.socialize.bean;

/**
 * 分享/登录平台
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ,
    QZONE
}
