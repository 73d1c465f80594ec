// Stand-in for the JPush SDK (not served by any registry; the real push service can't be had here): only what this app calls.
package cn.jpush.android.api;

import java.util.Set;

/**
 * 设置别名/标签的结果回调，code 为 0 表示成功
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
