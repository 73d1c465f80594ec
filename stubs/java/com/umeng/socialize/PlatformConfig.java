// Stand-in for the UMeng share SDK (not served by any registry; the real share service can't be had here): only what this app calls.
package com.umeng.socialize;

/**
 * 平台账号配置。这里没有可连接的平台，配置不被使用。
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
