/*
 * Holds intent action strings, extra keys and other string keys shared between screens, plus
 * several public static boolean flags that any class can change at runtime. The string constants
 * carry no behaviour of their own; their only rule is that sender and receiver must use the same
 * value.
 */
package com.telveno.oversea.globle;

public class GlobleContants {

    // 收藏成功后刷新本页面状态
    public static final String INTENT_STORE_COLLECT = "com.telveno.android.store.collect";

    // 下单去选择快递公司和发布闪送传值使用
    public static final String INTENT_SELECT_DELIVERY_METHOD = "com.telveno.android.presenter.activity.trade.selectdeliverymethod";

    // 社区帖子详情当前用户对文章的点赞状态提交给服务器的intent
    public static final String INTENT_ARTICLE_ZAN = "com.telveno.android.article.zan";

    // 社区帖子详情需要提交的文章id
    public static final String ARTICLE_ID = "articleId";

    // 社区帖子详情需要提交的当前用户对当前文章的点赞状态
    public static final String ARTICLE_IS_ZAN = "article_is_zan";

    // 社区帖子详情需要提交的当前用户对当前文章主人的关注状态
    public static final String ARTICLE_IS_FANS = "article_is_fans";

    // 社区条目的用户id
    public static final String ARTICLE_USER_ID = "UserId";

    // 社区帖子详情需要提交的当前用户对当前文章的评论状态
    public static final String ARTICLE_IS_COMMENT = "article_is_comment";

    // 商品列表条目String
    public static final String INTENT_GOODS_ARTICLE_ZAN = "com.telveno.android.article.zan";

    // 商品需要提交的文章id
    public static final String GOODS_ARTICLE_ID = "articleId";

    // 商品需要提交的当前用户对当前文章的点赞状态
    public static final String GOODS_ARTICLE_IS_ZAN = "article_is_zan";

    // 商品需要提交的当前用户对当前文章主人的关注状态
    public static final String GOODS_ARTICLE_IS_FANS = "article_is_fans";

    // 商品条目的用户id
    public static final String GOODS_ARTICLE_USER_ID = "UserId";

    // 商品需要提交的当前用户对当前文章的评论状态
    public static final String GOODS_ARTICLE_IS_COMMENT = "article_is_comment";

    // 专场列表页面商家条目传递isrefresh的状态
    public static final String IS_REFRESH = "isRefresh";

    // 专场列表页面商家条目传递商家的id
    public static final String STORE_ID = "stoerId";

    // 专场列表页面商家条目传递商家的收藏状态
    public static final String SOTRE_IS_COLLECT = "store_is_collect";

    /**
     * These flags are neither final nor volatile: each starts false whenever the process starts,
     * and a write from one thread is not guaranteed visible on another without other
     * synchronization.
     */
    public static boolean BACK_TO_MAIN = false;
    public static boolean IS_USER_CENTER_TO_FAST_LOGIN = false;
    public static boolean IS_USER_CENTER_TO_PASSWORD_LOGIN = false;
    public static boolean IS_MY_COLLAGE_TO_LOGIN = false;
    public static boolean SPECIAL = false;
    public static boolean FLAG_SHIP = false;
    public static boolean MEMBER = false;

    /**
     * Like every static final String literal here, these are compile-time constants inlined into
     * the classes that use them, so a changed value takes effect only after those classes are
     * recompiled.
     */
    public static final String DATA = "data";
    public static final String URL = "url";
    public static final String CONTENT = "content";
    public static final String TITLE = "title";
    public static final String URL_APK = "http://m.shop.example/download";
    public static final String URL_WEBSOCKET = "ws://api.social.shop.example:9443";
    public static final String SELECT_DELIVERY_METHOD_PRODUCT_ID = "product_id";

    public static final String INTENT_END_ACTIVTY = "com.telveno.android.comunity.activity";

    public static final String INTENT_USER_STATE_CHANGE = "com.telveno.android.userchange";


    public static final String FIRSTLAUNCH = "firstlaunch";

    /**
     * Mutable like the flags above, and likewise reset to false on each process start.
     */
    public static boolean VIDEO = false;
    public static boolean COMMODITY = false;

    public static final String ISSHOWSHARE = "isshowshare";

    public static final String SHAREURLPICTURE = "shareurlPicture";

    public static final String USER_STATE = "userState";

}
