/*
 * Holds the backend's host roots and the path strings for each server endpoint the app calls, as
 * public static String fields that other code reads directly; the class has no methods and no
 * state beyond these fields. Most fields are static final and set from a literal, so Java treats
 * them as compile-time constants and copies their text into every class that reads them, meaning a
 * changed value only takes effect after those readers are recompiled. The remaining fields are
 * static but not final, so any code can reassign them while the app runs and every later read sees
 * the new text. Most paths are module/action segments with no host and no leading slash, and
 * several different names hold the same path.
 */
package com.telveno.oversea.network;

/**
 * Declares no constructor, so Java supplies a public no-argument one, but an instance adds nothing
 * because every field is static and is read through the class name.
 */
public class RequestURL {
    /**
     * This root is final and has no trailing slash, while HOST_VIDEO, HOST and HOST_TEST are
     * non-final and each ends with one; joining it to a relative path such as "rpcuser/login" by
     * plain concatenation would run the two together, so a separator must come from elsewhere.
     */
    public static final String serverHost = "http://api.shop.example";
    /**
     * 视频服务器host
     */
    public static String HOST_VIDEO = "http://media.shop.example/";

    /**
     * Non-final, so any code may reassign it at runtime, for example to the HOST_TEST value, and
     * later reads see the change; its trailing slash means plain concatenation with a path like
     * "rpcshop/cartinfo" yields exactly one slash between host and path.
     */
    public static String HOST = "http://m.shop.example/";
    /**
     * 测试服务器host
     */
    public static String HOST_TEST = "http://test.shop.example/";
    /**
     * 统计应用数据
     */
    public static String URL_STATISTICS = "sys/statistics";
    //获取验证码
    public static String URL_MESSAGE_CHECK_CODE = "rpcuser/getphonecode";
    /**
     * 获取用户地址信息
     */
    public static String URL_USER_ADDRESSINFO = "rpcshop/address_list";
    /**
     * 我的收藏——收藏的商品
     */
    public static String URL_USER_COLLECT_GOODS = "rpcucenter/collect_goods";
    /**
     * 我的收藏——收藏的门店
     */
    public static String URL_USER_COLLECT_STORE = "rpcucenter/collected_stores";
    /**
     * 我的收藏——收藏的品牌
     */
    public static String URL_USER_COLLECT_BRAND = "rpcucenter/collected_flagship";
    /**
     * 修改密码
     */
    public static String URL_USER_UPDATE_PASSWORD = "rpcucenter/updatepassword";
    /**
     * 关注的人
     */
    public static String URL_USER_FOLLOW_USERS = "rpcucenter/follow_users";
    /**
     * 关注的文章
     */
    public static String URL_USER_FOLLOW_ARTICLE = "rpcucenter/article_collected";
    /**
     * 订单列表,有筛选条件
     */
    public static String URL_USER_USERCENTER_ORDERLIST = "rpcucenter/orderlist";
    /**
     * 订单----取消订单
     */
    public static String URL_USER_USERCENTER_CANCELORDER = "rpcucenter/cancel_order";
    /**
     * 订单----确认收货
     */
    public static String URL_USER_USERCENTER_CONFIRMRECEIVE = "rpcucenter/update_shipping_status";
    /**
     * 订单----物流详情
     */
    public static String URL_USER_USERCENTER_ORDERTRACK = "rpcucenter/shipping_info";
    /**
     * 待点评列表（预留）
     */
    public static String URL_USER_USERCENTER_WAIT_COMMENT_LIST = "rpcucenter/stay_comment_list";
    /**
     * 点评列表（预留）
     */
    public static String URL_USER_USERCENTER_COMMENT_LIST = "rpcucenter/comment_list";
    /**
     * 预订列表
     */
    public static String URL_USER_USERCENTER_BOOKING_LIST = "rpcucenter/booking";
    /**
     * 取消预订
     */
    public static String URL_USER_USERCENTER_CANCEL_BOOKING = "rpcucenter/cancel_booking";
    /**
     * 预订时间变更
     */
    public static String URL_USER_USERCENTER_UPTIME_BOOKING = "rpcucenter/uptime_booking";
    /**
     * 获取用户信息
     */
    public static String URL_USER_USERCENTER_USERINFO = "rpcucenter/userinfo";
    /**
     * 更新信息
     */
    public static String URL_USER_USERCENTER_UPDATEUSERINFO = "rpcucenter/update_user_info";
    /**
     * 邮箱验证
     */
    public static String URL_USER_USERCENTER_VALIATE_EMAIL = "rpcucenter/validated_email";
    /**
     * 确认当前手机号
     */
    public static String URL_USER_USERCENTER_MODIFY_PHONE = "rpcucenter/modify_phone";
    /**
     * 上传头像
     */
    public static String URL_USER_USERCENTER_UPLOADE_HEADIMG = "aattachment/saveavataren64";
    /**
     * 设置头像
     */
    public static String URL_USER_USERCENTER_SET_HEADIMG = "rpcucenter/setavatar";
    /**
     * 设置支付密码
     */
    public static String URL_USER_USERCENTER_SET_PAY_PWD = "rpcucenter/set_pay_password";
    /**
     * 礼品卡
     */
    public static String URL_USER_USERCENTER_GIFT_CARD_LIST = "rpcucenter/giftcard";
    /**
     * 我的礼品卡——激活礼品卡
     */
    public static String URL_USER_USERCENTER_GIFT_CARD_ACTIVATION = "rpcucenter/giftcard_exchange";
    /**
     * 兑换优惠券
     */
    public static String URL_USER_USERCENTER_EXCHANGE_COUPONS = "rpcshop/exchange";
    /**
     * 积分
     */
    public static String URL_USER_USERCENTER_INTEGRAL = "rpcucenter/integral";
    //分享
    public static String URL_USER_USERCENTER_USERQRCODE = "rpcucenter/userqrcode";
    /**
     * 秘籍
     */
    public static String URL_USER_USERCENTER_5LUXSECRET = "rpcucenter/secret_code";
    /**
     * 获取优惠券
     */
    public static final String URL_USER_USERCENTER_GET_COUPONS = "rpcucenter/get_coupons";
    /**
     * 退出登录
     */
    public static final String URL_USER_USERCENTER_LOGOUT = "rpcuser/logout";
    /**
     * 找回密码
     */
    public static final String MODIFY_EMAIL_PASSWORD = "rpcuser/forgetpassword";

    /**
     * 会员卡中心
     */
    public static String URL_MEMBER_CARD = "rpcucenter/member_card";

    /**
     * 会员
     */
    public static String URL_MEMBER_ALL = "member/member_all";
    /**
     * 会员权益接口
     */
    public static String URL_MEMBER_ALL_RIGHTS = "member/member_rights_new";

    /**
     * 会员活动列表接口
     */
    public static String URL_MEMBER_EVENT = "member/member_acitity_list";
    /**
     * 会员提交报告
     */
    public static String URL_MEMBER_REPRORT = "member/experience_report";
    /**
     * 会员活动详情
     */
    public static String URL_MEMBER_ENENT_DETAIL = "member/activity_detail";
    /**
     * 会员活动-----体验报告
     */
    public static String URL_MEMBER_ENENT_DETAIL_REPORT = "member/activity_report_list";
    /**
     * 会员活动----报名
     */
    public static String URL_MEMBER_ENENT_DETAIL_ENROLL = "member/add_enroll";
    /*会员活动详情、评论、点赞、报告*/
    public static final String URL_MEMBER_ACTIVITY_DETAIL = "rpcmember/activity_detail";
    /**
     * Posts under the "member" module; it is a separate path from "community/add_comments" in
     * URL_ARTICLE_ADDCOMMENTS and "rpcucenter/add_activity_comments", so the three must not be
     * swapped.
     */
    public static final String URL_MEMBER_ADD_COMMENTS = "member/add_comments";
    /**
     * Like action in the "member" module, distinct from "member/add_activity_liked" used by the
     * activity constants below.
     */
    public static final String URL_MEMBER_ADD_LIKE = "member/addlike";
    /**
     * Member comment list; "community/comments_list" in URL_ARTICLE_COMMENTSLIST has the same
     * action name under another module and is a different endpoint.
     */
    public static final String URL_MEMBER_COMMENTS_LIST = "member/comments_list";
    /**
     * Reads like data for a report in the "member" module; paired with URL_MEMBER_REPORT_DETAIL,
     * which fetches the report itself.
     */
    public static final String URL_MEMBER_GET_REPORT_LIKE = "member/get_report_like";
    /**
     * Report detail in the "member" module; reports are listed through
     * URL_MEMBER_ENENT_DETAIL_REPORT and submitted through URL_MEMBER_REPRORT.
     */
    public static final String URL_MEMBER_REPORT_DETAIL = "member/report_detail";
    /**
     * Grouped with the member constants, but its path lives in the "rpcucenter" module, so moving
     * it would not change which endpoint it hits.
     */
    public static final String URL_MEMBER_MORE_WONDERFUL = "rpcucenter/ucenter_more";
    /*会员等级、积分记录*/
    public static final String URL_MEMBER_RANK_POINTS_RECORD = "rpcucenter/point_log";
    /**
     * Sits beside URL_MEMBER_RANK_POINTS_RECORD, which uses "rpcucenter/point_log"; the two paths
     * are in different modules and callers choose between them only by constant name.
     */
    public static final String URL_MEMBER_RANK_POINTS_RECORD_NEW = "point/point_log_new";
    /**
     * Uses the "ucenter" module prefix, not "rpcucenter" as most user-centre paths here do; the
     * prefix is part of the path and cannot be normalised.
     */
    public static final String URL_MEMBER_RANK_PRICILEGE = "ucenter/rank_privilege";
    /*活动*/
    public static final String URL_ACTIVITY_ADDLIKED = "member/add_activity_liked";
    /**
     * Holds the same text as URL_ACTIVITY_COMMENTS, so either name reaches the same endpoint, but
     * being separate constants, editing one leaves the other unchanged.
     */
    public static final String URL_ACTIVITY_ADD_COMMENT = "rpcucenter/add_activity_comments";
    /**
     * Creates an activity order in "rpcucenter"; the "community/activity_order" path in
     * URL_ACTIVITY_ORDER has a similar action name but a different module.
     */
    public static final String URL_ACTIVITY_ADD_ORDER = "rpcucenter/add_activity_order";
    /**
     * Cancels an activity order; URL_ACTIVITY_CANCEL_REASON reads the cancel reasons from the same
     * module.
     */
    public static final String URL_ACTIVITY_CANCEL_BOOKING = "rpcucenter/cancel_activity_order";
    /**
     * Companion of URL_ACTIVITY_CANCEL_BOOKING in the "rpcucenter" module.
     */
    public static final String URL_ACTIVITY_CANCEL_REASON = "rpcucenter/cancel_activity_reason";
    /**
     * Same path as URL_ACTIVITY_ADD_COMMENT; any change must be made to both constants to keep
     * them aligned.
     */
    public static final String URL_ACTIVITY_COMMENTS = "rpcucenter/add_activity_comments";
    /**
     * Activity comment list in the "member" module; comments are added through the "rpcucenter"
     * path in URL_ACTIVITY_ADD_COMMENT, so reading and writing go to different modules.
     */
    public static final String URL_ACTIVITY_COMMENTS_LIST = "member/activity_comments_list";
    /**
     * Same text as URL_CANCEL_ACTIVITY_LIKED; the add side is held twice as well, in
     * URL_ACTIVITY_ADDLIKED and URL_ADD_ACTIVITY_LIKED.
     */
    public static final String URL_ACTIVITY_DELETELIKED = "member/cancel_activity_liked";
    /**
     * Same path as URL_MEMBER_ACTIVITY_DETAIL, in the "rpcmember" module rather than the "member"
     * module that URL_MEMBER_ENENT_DETAIL uses.
     */
    public static final String URL_ACTIVITY_DETAIL = "rpcmember/activity_detail";
    /**
     * Lists likes for an activity; the constant name is referenced exactly as written here.
     */
    public static final String URL_ACTIVITY_LIKED_LISTT = "member/activity_liked_list";
    /**
     * Activity list under "community"; together with URL_ACTIVITY_ORDER and
     * URL_ACTIVITY_ORDER_DETAIL it forms the community side of activity ordering.
     */
    public static final String URL_ACTIVITY_LIST = "community/my_activity_list";
    /**
     * Community-module order path, separate from "rpcucenter/add_activity_order" in
     * URL_ACTIVITY_ADD_ORDER.
     */
    public static final String URL_ACTIVITY_ORDER = "community/activity_order";
    /**
     * Community order detail; "rpcucenter/activity_order_detail" in URL_BOOK_ACTIVITY_DETAIL is a
     * different endpoint with a related name.
     */
    public static final String URL_ACTIVITY_ORDER_DETAIL = "community/order_detail";
    /**
     * User-centre list of activity orders, the list counterpart of URL_BOOK_ACTIVITY_DETAIL.
     */
    public static final String URL_ACTIVITY_ORDER_LSIT = "rpcucenter/activity_order_list";
    /**
     * Adds a like on an activity comment; URL_CANCLE_ACTIVITY_COMMENTS_LIKED removes it, and both
     * live in the "member" module.
     */
    public static final String URL_ADD_ACTIVITY_COMMENTS_LIKED = "member/add_activity_comments_liked";
    /**
     * Same text as URL_ACTIVITY_ADDLIKED, so both names reach one endpoint.
     */
    public static final String URL_ADD_ACTIVITY_LIKED = "member/add_activity_liked";
    /**
     * Order detail in "rpcucenter"; listed via URL_ACTIVITY_ORDER_LSIT.
     */
    public static final String URL_BOOK_ACTIVITY_DETAIL = "rpcucenter/activity_order_detail";
    /**
     * Same text as URL_ACTIVITY_DELETELIKED.
     */
    public static final String URL_CANCEL_ACTIVITY_LIKED = "member/cancel_activity_liked";
    /**
     * Removes the like added through URL_ADD_ACTIVITY_COMMENTS_LIKED.
     */
    public static final String URL_CANCLE_ACTIVITY_COMMENTS_LIKED = "member/cancel_activity_comments_liked";
    /**
     * Community-module path; its neighbours URL_JOINED_USERS and URL_ACTIVITY_LIST share the same
     * "community" prefix.
     */
    public static final String URL_END_ACTIVITY = "community/end_activity";
    /**
     * User-centre path for joined activities, separate from the community path in
     * URL_JOINED_USERS.
     */
    public static final String URL_JOINED_ACTIVITY = "rpcucenter/joined_activity";
    /**
     * Community path for the users who joined an activity.
     */
    public static final String URL_JOINED_USERS = "community/joined_users_activity";
    /**
     * 检测购物车是否已有商品
     */
    public static String URL_SHOPPING_CART_CHECKHAVE = "rpcshop/checkcarthave";
    /**
     * ----点击购物车查看购物车
     */
    public static final String URL_SHOPPING_CART_INFO = "rpcshop/cartinfo";
    /**
     * ----购物车加减
     */
    public static final String URL_SHOPPING_CART_INFO_ADD = "/rpcshop/cartincrease";
    /**
     * ----是否能够添加到购物车
     */
    public static final String URL_SHOPPING_CART_INFO_ISADD = "rpcshop/checkcanbuy";
    /**
     * ----购物车------减数量
     */
    public static final String URL_SHOPPING_CART_INFO_Sub = "rpcshop/cartdecrease";
    /**
     * 购物车修改商品选中状态
     */
    public static final String URL_SHOPPING_CART_ISCHECKED = "rpcshop/cartupstatus";
    /**
     * ----购物车单删异步删除商品
     */
    public static final String URL_SHOPPING_CART_NUMBER_DELETE = "rpcshop/cartdelete";
    /**
     * ----购物车商品移入收藏
     */
    public static final String URL_SHOPPING_CART_ADD_COLLECTION = "rpcshop/good_addcollect";
    /**
     * Holds the same path as URL_SHOPPING_CART_INFO, so despite its name it reaches the cart info
     * endpoint; order detail proper is URL_SHOPPING_ORDER_DETAIL in "rpcucenter".
     */
    public static final String URL_SHOPPING_ORDERDETAIL = "rpcshop/cartinfo";
    /**
     * 清空购物车
     */
    public static String URL_SHOPPING_CART_NUMBER_CLEAR = "rpcshop/cartclear";
    /**
     * ----检测用户是否已经登录
     */
    public static String URL_VALIDATION_ISLOGIN = "rpcuser/is_login";
    /**
     * ----添加商品进入购物车
     */
    public static String URL_SHOPPING_CART_ADDGOODS = "rpcshop/cartadd";
    /**
     * ----立即购买
     */
    public static String URL_SHOPPING_CART_ADDGOODS_BUY_NOW = "rpcshop/addbuy";
    /**
     * ----购物车结算接口
     */
    public static String URL_SHOPPING_CART_ORDERINFO = "rpcshop/cartconfirm";
    /**
     * ----订单详情页
     */
    public static String URL_SHOPPING_ORDER_DETAIL = "rpcucenter/orderdetail";
    /**
     * ----地址管理
     */
    public static String URL_SHOPPING_ORER_ADDRESS_LIST = "rpcshop/address_list";
    /**
     * ----增加新地址
     */
    public static String URL_SHOPPING_ORER_ADD_ADDRESS = "rpcshop/add_address";
    /**
     * ----b配送方式和保价
     */
    public static String URL_SHOPPING_ORER_GET_PAYMENT = "rpcshop/get_payment";
    /**
     * Final sibling of the non-final URL_SHOPPING_ORER_GET_PAYMENT; reassigning the older field at
     * runtime does not affect this one.
     */
    public static final String URL_SHOPPING_ORER_GET_PAYMENT_NEW = "rpcshop/get_payment_new";
    /**
     * ----更新配送方式
     */
    public static String URL_SHOPPING_ORER_UPDATE_PAYMENT = "rpcshop/up_payment";
    /**
     * ----使用余额
     */
    public static String URL_SHOPPING_ORER_USEBALANCE_PAY = "rpcshop/save_surplus";
    /**
     * ----设置支付密码
     */
    public static String URL_SHOPPING_ORER_SET_PAY_PASSWORD = "set_pay_password";
    /**
     * ----获取用户s余额
     */
    public static String URL_SHOPPING_ORER_GET_PAY_BALANCE = "rpcucenter/account";
    /**
     * ----余额明细
     */
    public static final String GET_BALANCE_DETAIL = "rpcucenter/balancedetail";
    /**
     * ----获取配送方式
     */
    public static String URL_SHOPPING_ORER_GET_PAY_DELIVERY = "rpcshop/get_delivery_type";
    /**
     * ----生成订单
     */
    public static String URL_SHOPPING_ORER_GENERATEORDER = "rpcshop/cartgenorder";
    /**
     * ----去支付
     */
    public static String URL_SHOPPING_ORER_GOTOPAY = "rpcshop/gotopay";
    /**
     * ----银联支付
     */
    public static String URL_SHOPPING_ORER_UNIONPAY = "rpcpay/upop";
    /**
     * ----支付渠道
     */
    public static String URL_SHOPPING_ORER_PAYCHANEL = "rpcpay/paychanel";


    /**
     * ---- 商户端支付中心接口
     */
    public static final String URL_SHOPPING_ORER_ICBCPAY = "rpcpay/paywebview";
    /**
     * 首页品牌推荐
     */
    public static String URL_BRAND_RECOMMEND = "rpcgood/recommend_brands";
    /**
     * Non-final and in the "rpcgood" module; URL_BRAND_FLAGSHIP_V2 uses "good/brandstore", a
     * different module and action spelling.
     */
    public static String URL_BRAND_FLAGSHIP = "rpcgood/brand_store";

    /**
     * 品牌专卖列表
     */
    public static final String URL_BRAND_LIST = "good/brandlist";
    /**
     * 品牌专卖详情
     */
    public static final String URL_BRAND_DETAIL = "good/brand_detail";
    /**
     * 添加收藏
     */
    public static final String URL_ADD_FRAGSHIP = "rpcgood/addcollect";
    /**
     * 取消收藏品牌
     */
    public static final String URL_STORE_COLLECTED = "good/cancel_collect";
    /**
     * 文章收藏
     */
    public static final String URL_ARTICLE_ADDCOLLECTED = "community/addcollected";


    /**
     * Non-final, so its value can be replaced at runtime; the final flagship paths nearby, such as
     * URL_FLAGSHIP_GOODS, cannot.
     */
    public static String URL_FLAGSHIP_DETAIL = "rpcgood/flagship_detail";

    /**
     * 品牌（旗舰店，所有）.
     */
    public static final String URL_BRAND_FLAGSHIP_V2 = "good/brandstore";
    /**
     * 品牌(按字母筛选)
     */
    public static final String URL_BRAND_FLAGSHIP_CHOOSE = "rpcgood/brand_store_fletter";
    /**
     * 品牌旗舰（商品列表）
     */
    public static final String URL_FLAGSHIP_GOODS = "rpcgood/flagship_goods_v2";
    /**
     * 品牌（已下架）
     */
    public static String URL_BRAND_FLAGSHIP_STORE_LIST = "rpcgood/flagship_store_list";

    /**
     * 商品列表页
     */
    public static String URL_GOODS_CLASSIFY = "rpcgood/catlist";
    /**
     * Second version of URL_GOODS_CLASSIFY; GET_CLASSIFICATION_LIST_INFO holds a third,
     * "catlist_v3", and the three coexist as separate endpoints.
     */
    public static String URL_GOODS_CLASSIFY_V2 = "rpcgood/catlist_v2";
    /**
     * 商品列表页（2级分类进入）
     */
    public static String URL_GOODS_CLASSIFY_SECOND_LEVEL = "rpcgood/list";
    /**
     * 商品列表页(根据品牌查找产品)
     */
    public static String URL_GOODS_CLASSIFY_BRAND_LIST = "rpcgood/filterbrand_api";
    /**
     * 查看商品门店库存
     */
    public static final String URL_GOODS_STORE_LIST = "rpcgood/get_product_store_list";
    /**
     * 查看商品门店
     */
    public static String URL_GOODS_STORE_STORE_LIST = "good/storelist";
    /**
     * 门店(根据城市筛选)
     */
    public static String URL_STORE_CHOOSE_CITY = "good/filter_city";
    /**
     * 门店(根据品牌筛选)
     */
    public static String URL_STORE_CHOOSE_BRAND = "good/filter_brand";
    /**
     * 门店详情页
     */
    public static String URL_STORE_DETAIL = "rpcgood/store_detail";
    /**
     * 门店收藏
     */
    public static final String URL_STORE_COLLECT = "good/store_collect";
    /**
     * Store booking in "rpcgood"; the user's booking list is the separate "rpcucenter/booking"
     * path in URL_USER_USERCENTER_BOOKING_LIST.
     */
    public static String URL_STORE_BOOK = "rpcgood/booking";

    /**
     * 商品详情
     */
    public static String URL_GOODS_DETAIL = "rpcgood/good_detail";
    /**
     * 买了又买（猜你喜欢）
     */
    public static String URL_GOODS_RECOMMENDED = "rpcgood/get_rank_order";
    /**
     * 品牌故事
     */
    public static String URL_GOODS_DETAIL_BRAND_STORY = "rpcgood/brand_story";
    /**
     * 点评列表
     */
    public static String URL_GOODS_DETAIL_COMMENT = "rpcgood/get_comment_list";
    /**
     * 添加评论
     */
    public static String URL_GOODS_ADD_COMMENT = "rpcucenter/add_comment";
    /**
     * 美文列表
     */
    public static String URL_ARTICAL_LIST = "rpcgood/article_list";
    /**
     * 视频
     */
    public static String URL_VIDEO_LIST = "rpcgood/product_liveshow_list";

    /**
     * 首页轮播
     */
    public static String URL_HOME_INDEX_SLIDE = "rpchome/slide";

    /**
     * 发现
     */
    public static String URL_DISCOVER = "/rpchome/found";

    /**
     * 海外购馆轮播图
     */
    public static String URL_OVERSEAS = "/rpchome/oversea";

    /**
     * 催热推荐
     */
    public static String URL_HOT_RECOMMENT = "rpcgood/hotrecomment";

    /**
     * 新品
     */
    public static String URL_NEW_GOODS = "rpcgood/news";
    /**
     * 促销
     */
    public static String URL_SCALES_NEW = "/sales/news";

    /**
     * 文章分享
     */
    public static String URL_ARTICAL_PROMOTO = "rpchome/promote_share";
    /**
     * 登录
     */
    public static String URL_THIRD_LOGIN = "rpcuser/provider";

    /**
     * 我的关注
     */
    //个人中心收藏—品牌旗舰
    public static String URL_FOLLOW_FRAGSHIP = "rpcucenter/collected_flagship";
    //个人中心收藏—品牌门店
    public static String URL_FOLLOW_STORE = "rpcucenter/collected_stores";
    //个人中心收藏—收藏商品
    public static String URL_FOLLOW_GOODS = "rpcucenter/collect_goods";

    /**
     * 社区
     */
    //获取车库里的最新一条信息
    public static final String URL_RPCMESSAGE_GETLATESTMESS = "rpcmessage/getlatestmess";
    //将message status 改为1
    public static final String URL_RPCMESSAGE_READER = "rpcmessage/readed";
    //个人车库详情
    public static final String URL_RPCCENTER_MEMBER = "rpcucenter/member";
    //个人中心美文发表删除
    public static final String URL_PLDELECT_ARTICLE = "rpcucenter/pldelect_article";
    //清空美文草稿
    public static final String URL_CLEAR_ARTICLELIST = "rpcucenter/empty_articledraft";
    //视频收藏
    public static final String URL_VIDEO_COLLECT = "video/video_collect";
    //社区首页
    public static final String URL_COMMUNITY_HOME = "community/home";
    //发布者主页
    public static final String URL_COMMUNITY_PUBLICER = "community/usershome";
    /**
     * Activity tab of the publisher home, alongside URL_COMMUNITY_PUBLICER for the main page.
     */
    public static final String URL_COMMUNITY_PUBLICER_ACTIVITY = "community/userhome_activity";
    /**
     * Publisher live list taken from the "video" module, unlike its "community" neighbours.
     */
    public static final String URL_COMMUNITY_PUBLICER_LIVE = "video/talent_liveshow_list";
    /**
     * Publisher video list under "community"; the action text is spelled "vediolist" and must
     * match the server exactly.
     */
    public static final String URL_COMMUNITY_PUBLICER_VIDEO = "community/usershome_vediolist";
    //用户粉丝列表
    public static final String URL_USER_FANS_LIST = "community/user_fans_list";
    //精选列表
    public static final String URL_CHOICENESS_LIST = "fashion/choiceness_list";
    //值得买列表
    public static final String URL_WORTH_BUY_LIST = "fashion/worthbuy_list";
    /**
     * Sits among community constants but uses the "good" module path.
     */
    public static final String URL_FASHIONMANAGER_INFO = "good/fashionmanager_info";

    /**
     * 社区文章列表
     */
    public static final String URL_RPC_ARTICLE_LIST = "fashion/article_list";
    /**
     * 社区视频列表
     */
    public static final String URL_RPC_GOODS_LIST = "fashion/goods_list";
    /**
     * 社区活动列表
     */
    public static final String URL_RPC_ACTIVITY_LIST = "fashion/activity_list";
    /**
     * 文章详情
     */
    public static final String URL_RPC_GOODS_ARTICLE_DETAIL = "fashion/goods_article_detail";
    /**
     * 收藏文章
     */
    public static final String URL_RPC_GOODS_ARTICLE_ADD_COLLECT = "fashion/add_goods_article_collect";
    /**
     * 文章点赞
     */
    public static final String URL_RPC_GOODS_ARTICLE_ADDLIKED = "fashion/goods_article_addliked";
    /**
     * 取消文章点赞
     */
    public static final String URL_RPC_CANCLE_GOODS_ARTICLE_ADDLIKED = "fashion/goods_article_deleteliked";
    /**
     * 文章评论内容
     */
    public static final String URL_RPC_GOODS_ARTICLE_COMMENTS_LIST = "fashion/get_goods_article_comments_list";
    /**
     * 发表文章评论
     */
    public static final String URL_RPC_GOODS_ARTICLE_ADD_COMMENTS = "fashion/add_goods_article_comments";
    /**
     * 点赞列表
     */
    public static final String URL_RPC_GOODS_ARTICLE_LIKED_LIST = "fashion/get_goodsarticle_liked_list";
    /**
     * 确定成为时尚博主
     */
    public static final String URL_ADD_FASHIONISTA = "rpcucenter/add_fashionista";

    /**
     * Community comment posting; "member/add_comments" in URL_MEMBER_ADD_COMMENTS shares the
     * action name under another module.
     */
    public static final String URL_ARTICLE_ADDCOMMENTS = "community/add_comments";
    //个人中心美文
    public static final String URL_ARTICLE_LIST = "rpcucenter/article_list";
    //美文评论列表
    public static final String URL_ARTICLE_COMMENTSLIST = "community/comments_list";
    //删除所有收藏列表
    public static final String URL_USER_DELETE_ALLL_COLLECTION = "rpcucenter/truncate_collected";
    //删除一条收藏列表
    public static final String URL_USER_DELETE_ONE_COLLECTION = "rpcucenter/delete_collected";
    //删除批量收藏列表
    public static final String URL_USER_DELETE_MORE_COLLECTION = "rpcucenter/pldelete_collected";
    //获取地区
    public static final String URL_COUNTRY_CODE = "community/distriction";
    //美文评论点赞
    public static final String URL_ARTICLE_ADDLIKED = "community/addliked";
    //文章是否点赞
    public static final String URL_ARTICLE_LIKED = "community/article_liked";
    //文章详情
    public static final String URL_ARTICAL_DETAIL = "community/article_content_detail";
    //文章粉丝添加
    public static final String URL_ARTICLE_ADDFANS = "community/addfans";
    //文章删除粉丝
    public static final String URL_ARTICLE_DELETEFANS = "community/deletefans";
    //文章点赞列表
    public static final String URL_ARTICLE_LIKELIST = "community/get_liked_list";
    //添加举报
    public static final String URL_ARTICLE_ADDREPORT = "community/addreport";
    //删除公社评论点赞
    public static final String URL_ARTICLE_DELETELIKED = "community/deleteliked";
    //删除公社文章收藏
    public static final String URL_ARTICLE_DELETECOLLECTED = "community/deletecollected";
    //相关文章列表
    public static final String URL_COGNATE_ARTICLE = "community/cognate_article";
    //个人中心美文评论列表
    public static final String URL_ARTICLE_DP_LIST = "rpcgood/article_dp_list";
    /**
     * 根据品牌查找商品
     */
    public static final String URL_HOME_INDEX_BRANDRECOMMAND = "shop/home_all_info";
    /**
     * 获取首页顶部导航图标
     */
    public static final String URL_HOME_BTN_ICON = "home/button_icon";
    /**
     * 获取顶部导航页面图标
     */
    public static final String URL_HCME_PAGE_ICON = "home/button_icon_new";
    /**
     * 首页，品牌推荐，按更多，显示所有品牌
     */
    public static final String URL_PICKUP_MORE = "home/pickup_more";
    /**
     * 品牌推荐
     */
    public static final String URL_PICKUP = "home/pickup";
    /**
     * 新品
     */
    public static final String URL_NEW_PRODOUCT = "home/new_product";
    /**
     * 点击新品，更多进入
     */
    public static final String URL_NEW_PRODOUCT_MORE = "home/news_more";
    /**
     * 首页，他们在选，选品牌 ，填数据
     */
    public static final String URL_HOME_INDEX_THEIRCHOICE = "shop/theirchose";
    /**
     * 首页，他们在选，选闪店，更多筛选与它们在选一样
     */
    public static final String URL_HOME_FLAGSHIP_RECOMMAND = "shop/get_flagship_recommend";
    /**
     * 发现（启动图）
     */
    public static final String URL_GET_HOME_AD_IMAGE = "index/ad_popup";
    /**
     * Companion of URL_GET_HOME_AD_IMAGE in the "index" module; the two paths differ only in their
     * action.
     */
    public static final String URL_AD_BIG_IMAGE = "index/ad_screen";
    /**
     * 活动页
     */
    public static final String URL_GET_ACTIVITIES_LIST = "home/promotepage";
    /**
     * Same path as URL_GET_ACTIVITIES_LIST; it is also distinct from GET_ACTIVITY_URL, whose path
     * is in "cps".
     */
    public static final String URL_GET_ACTIVITY_URL = "home/promotepage";

    /**
     * 礼品
     */
    //礼品的侧边栏
    public static final String URL_GIFT_SLIDING = "gift/gift_slide";
    /**
     * 礼品的其他大图
     */
    public static final String URL_GIFT_OTHER = "gift/gift_tags";
    /**
     * 礼品为什么
     */
    public static final String URL_GIFT_WHY = "gift/gift_why";
    /**
     * 礼品热门
     */
    public static final String URL_GIFT_MORE = "gift/gift_more";

    /**
     * 发布活动
     */
    public static final String URL_PUBLISH_EVENT = "member/add_member_acitity";
    /**
     * Another "index" advert path, separate from the popup and screen paths in
     * URL_GET_HOME_AD_IMAGE and URL_AD_BIG_IMAGE.
     */
    public static final String URL_OPERATION_AD = "index/ad_dialog";
    /**
     * Also in "index"; the tab bar and the dialog in URL_OPERATION_AD come from the same module
     * but different actions.
     */
    public static final String URL_OPERATION_BOTTOM_NAV = "index/apptab";

    /**
     * 视频（社区）
     */
    /*点赞列表：----上拉/下拉分页加载*/
    public static final String URL_VIDEO_LIKED_LIST = "fashion/get_video_liked_list";
    /*评论列表：----上拉/下拉分页加载*/
    public static final String URL_VIDEO_COMMENTS = "fashion/get_video_comments_list";
    /*图文点赞：----添加点赞*/
    public static final String URL_VIDEO_ADDLIKED = "fashion/video_addliked";
    /*取消点赞*/
    public static final String URL_VIDEO_DELETELIKED = "fashion/video_deleteliked";
    /*发表评论*/
    public static final String URL_ADD_VIDEO_COMMENTS = "fashion/add_video_comments";
    /*视频分类列表*/
    public static final String URL_COMMUNITY_VIDEO_TYPE_LIST = "video/gettypelist";
    /*视频列表*/
    public static final String URL_COMMUNITY_VIDEO_BY_TYPEID = "video/video_by_typeid";
    /*视频详情*/
    public static final String URL_COMMUNITY_VIDEO_DETAIL = "video/videodetail";
    /*挑选视频直播*/
    public static final String URL_GETPRODUCTKEY = "rpcsearch/getproductkey";
    /*视频直播搜索*/
    public static final String URL_KEY_SEARCH = "rpcsearch/getkey";
    /*挑选-----视频页面全部专栏列表*/
    public static final String URL_COMMUNTIY_HOME_ALL_INFO = "video/home_all_info";
    /*视频发布*/
    public static final String URL_ADD_VIDEO_TOKEN = "community/token";
    /*登录*/
    public static final String URL_LOGIN = "rpcuser/login";

    /*视频评论列表*/
    public static final String URL_COMMUNTIY_GETVLIST_BYPID = "video/getvlist_bypid";
    /*视频发布*/
    public static final String URL_ADD_VIDEO = "community/addvedio";
    /*视频分类*/
    public static final String URL_VIDEO_TYPE = "community/vediotype";
    /*删除视频*/
    public static final String URL_DELETE_VEDIO = "community/deletevedio";
    /*清空视频*/
    public static final String URL_TRUNCATE_VEDIO = "community/truncatevedio";
    /*视频图片*/
    public static final String URL_ADD_VID = "video/add_vid";
    /*设置视频当前版本*/
    public static final String URL_SET_VID_CURRENT = "video/set_vid_current";
    /*上传视频时长*/
    public static final String URL_UP_VID_DURATION = "video/up_vid_duration";
    /*取消订阅*/
    public static final String URL_CANCEL_VIDEO_SUBSCRIBE = "video/cancel_video_subscribe";
    /*运营后台订阅关键词列表接口*/
    public static final String URL_VIDEO_SUBSCRIBE_LIST = "video/get_subscribe_list";
    /*关注的发布者列表*/
    public static final String URL_COMMUNTIY_FOLLOWER_LIST = "video/followerlist";
    /*关注发布者*/
    public static final String URL_SUBSRCIBE_RPVIDEO = "video/video_subscribe";
    /*发布者详情*/
    public static final String URL_COMMUNTIY_PUBLISHERPAGE = "video/publisherpage";
    /*直播性列表*/
    public static final String URL_COMMUNTIY_LIKE_PUBLISHER = "video/likepublisher";
    /*直播*/
    public static final String URL_LIVESHOW_PUBLIC = "video/liveshow_public";
    /*上传直播封面图片*/
    public static final String URL_UP_LIVESHOW = "video/up_liveshow";
    /*发布直播*/
    public static final String URL_RELEASE_LIVESHOW = "video/release_liveshow";
    /*注册直播账号*/
    public static final String URL_REGISTER_LIVE_ACCOUNT = "community/register";
    /*爱秀场*/
    public static final String URL_HOME_VIDEO_LIST = "fashion/video_list";
    /*直播*/
    public static final String URL_LIVESHOW_LIST = "video/liveshow_list";
    /*说直播*/
    public static final String URL_HOME_LIVESHOW_LIST = "fashion/liveshow_list";
    /*直播分类*/
    public static final String URL_LIVESHOW_VID_LIST = "video/get_liveshow_vid_list";
    /*该时尚达人直播列表*/
    public static final String URL_MY_LIVESHOW_LIST = "video/my_liveshow_list";
    /*直播详情*/
    public static final String URL_LIVEVIDEO_DETAIL = "video/liveshow_detail";
    /*直播商品信息*/
    public static final String URL_LIVEVIDEO_GOODS = "rpcgood/product_info";
    /*热门搜索*/
    public static final String URL_HOT_SEARCH = "rpcsearch/get_hot_list";
    /*服务器时间*/
    public static final String URL_COMMUNTIY_SERVER_TIME = "rpcvideo/servertime";


    /**
     * 发表美文
     */
    public static final String URL_ADD_ARTICLE = "community/add_article";
    /*运营后台“定制”列表*/
    public static final String GET_COLUMN_RECOMMEND_INFO = "index/columu_recommend";

    /**
     * 公共
     */
    /*扫描入口登陆接口*/
    public static final String SEND_PARAM_REQUEST = "rpcuser/qrloginscancode";
    /*版本更新接口*/
    public static final String URL_VERSION_CODE = "sys/ovslatestversion";
    /*运营后台更多文章接口*/
    public static final String GET_LOAD_MORE_INFO = "index/article_list_ads";
     /*全部专栏*/
    public static final String GET_All_LIST_INFO = "index/other_advert";
    /**
     * Reads feedback info; SEND_FEED_BACK_COMMIT submits feedback to the same module.
     */
    public static final String GET_FEED_BACK_INFO = "rpcucenter/feedback_info";
    /**
     * Write side of the feedback pair, paired with GET_FEED_BACK_INFO.
     */
    public static final String SEND_FEED_BACK_COMMIT = "rpcucenter/add_feedback";
    /*修改推送状态*/
    public static final String CHANGE_PUSH_STATUS = "point/push_status";
    /*检监账号是否能用来发表文章*/
    public static final String URL_IS_ALREADY_REGISTER = "community/is_already_register";
    /*发表文章成功-增加积分+经验值*/
    public static final String SEND_SHARE_SUCCESS_REQUEST = "rpcucenter/share_get_points";

    /**
     * 运营后台优惠券轮播图
     */
    public static final String GET_SLIDING_INFO = "index/index_slider";
    /**
     * 运营后台头部导航图标
     */
    public static final String GET_TOP_NAV_INFO = "index/index_button";
    /**
     * 首页--所有信息
     */
    public static final String GET_ALL_INFO = "rpcoversea/home_all_info_new";

    /*发送验证码*/
    public static final String SEND_VERIFY_CODE = "rpcuser/getphonecode";
    /*检测验证码*/
    public static final String CHECK_VERIFY_CODE = "rpcuser/phone_checkcode";

    /*让fightGruop界面关闭*/
    public static final String GET_FIGHT_GROUP_CALl_BACK = "fightgroups/checkpay";
    /*---more---邀请码接口*/
    public static final String GET_INVITE_USERINFO = "rpccoupon/get_invite_userinfo";

 /*分享页面的那张大图*/
    public static final String GET_SHARE_INFO = "good/goodsdetail_share";

    /**
     * 发送登陆接口
     */
    public static final String SEND_LOGIN_REQUEST = "rpcuser/shortcut_login";
    /**
     * 获取首页详情页数据
     */
    public static final String GET_GOOD_DETAIL_INFO = "good/goodsdetail";
    /**
     * 商品详情收藏
     */
    public static final String GOOD_DETAIL_URL_ADDGOOD_COLLECT = "good/goodsdetail_collect";
    /**
     * 商品详情服务信息
     */
    public static final String URL_GOODSDETAIL_SERVICEINFO = "good/service_info";
    /**
     * 邮编
     */
    public static final String GET_ZIP_CODE_INFO = "rpcshop/zipcode";


    // /**
    // * 消费点兑换接口
    // */
    public static final String SEND_CONSUME_CLICK = "point/exchange_point";
    // /**
    // * 一元购
    // */
    public static final String GET_ONE_MONEY_INFO = "rpcshop/exchange_list";
    // /**
    // * 点我的兑换记录、
    // */
    public static final String GET_MY_EXCHANGE_INFO = "point/my_exchange";
    // /**
    // * 点我的积分
    // */
    public static final String GET_MY_POINT_INFO = "point/point_index";
    /**
     * 分销首页
     */
    public static final String GET_SHARE_DETAIL_INFO = "rpccps/cps_home";
    /**
     * 分销
     */
    public static final String GET_SHARE_LIST_INFO = "rpccps/income_statement_list";
    /**
     * Starts a group of paths in the "cps" module, whereas GET_SHARE_DETAIL_INFO and
     * GET_SHARE_LIST_INFO just above use "rpccps"; each constant carries its own prefix.
     */
    public static final String GET_SHARE_PROFIT_DETAIL_INFO = "cps/soon_account_orderdetail";
    /**
     * Index endpoint of the "cps" module, returned for GET_SHARE_PROFIT_INFO.
     */
    public static final String GET_SHARE_PROFIT_INFO = "cps/user_cps_index";
    /**
     * List counterpart of GET_SHARE_PROFIT_DETAIL_INFO; both use the same "soon_account" action
     * stem.
     */
    public static final String GET_SHARE_PROFIT_LIST_INFO = "cps/soon_account_list";
    /**
     * Income detail in the "cps" module.
     */
    public static final String GET_REWARD_DETAIL_INFO = "cps/income_detail";
    /**
     * Returns an agreement URL rather than page data, like GET_ACTIVITY_URL.
     */
    public static final String GET_PROTOCAL_URL = "cps/get_agreement_url";
    /**
     * Name differs from URL_GET_ACTIVITY_URL, which points at "home/promotepage"; mixing the two
     * up would hit a different module.
     */
    public static final String GET_ACTIVITY_URL = "cps/get_activity_url";
    /**
     * Checks the user in the "cps" module; REGISTER_CPS, next, uses the "rpccps" prefix instead.
     */
    public static final String CHECK_USER_CPS = "cps/check_cps_user";
    /**
     * One of the few paths in this group with the "rpccps" prefix, alongside GET_SHARE_DETAIL_INFO
     * and GET_SHARE_LIST_INFO.
     */
    public static final String REGISTER_CPS = "rpccps/register_cps";
    /**
     * Logs a share channel in the "cps" module.
     */
    public static final String SEND_SHARE_SERVICE_REQUEST = "cps/shareurl_channel_log";
    /**
     * 分销提现
     */
    public static final String ADD_BRAND_CARD = "cps/bind_card";
    /**
     * Balance read for the withdrawal flow; the flow's other constants, down to
     * URL_NEW_ADD_AUTHENTICATION, are all in the "cps" module.
     */
    public static final String CASH_BALANCE_REQUEST = "cps/balance";
    /**
     * Withdrawal request; the card is bound first through ADD_BRAND_CARD and chosen from
     * GET_CASH_BRAND_CARD_LIST_INFO.
     */
    public static final String CASH_BRAND_CARD_REQUEST = "cps/bank_withdraw";
    /**
     * Bank type list used when binding a card.
     */
    public static final String GET_BANK_LIST_INFO = "cps/banktype_list";
    /**
     * Reads authentication info; URL_NEW_ADD_AUTHENTICATION writes it.
     */
    public static final String GET_CASH_BRAND_CARD_INFO = "cps/get_authentication_info";
    /**
     * Lists bound cards in the "cps" module.
     */
    public static final String GET_CASH_BRAND_CARD_LIST_INFO = "cps/bankcard_list";
    /**
     * Index of the cash section.
     */
    public static final String GET_CASH_INDEX_INFO = "cps/cash_index";
    /**
     * Differs from URL_ADD_AUTHENTICATION, which uses "rpcshop/add_authentication"; both share the
     * action name but not the module.
     */
    public static final String URL_NEW_ADD_AUTHENTICATION = "cps/add_authentication";

    /*获取用户信息*/
    public static final String GET_USER_INFO = "ucenter/index";
    /*每日签到信息*/
    public static final String GET_SIGN_INFO = "point/get_sign_info";
    /*用户签到*/
    public static final String SEND_USER_SIGN_REQUEST = "point/user_sign";
    /*邮箱,手机验证接口*/
    public static final String CHECK_IS_VALIDATE_Mobile = "rpcucenter/is_validate_mobile";
    /*海外秒杀首页*/
    public static final String GET_SECKILL_INFO = "shop/seckill_info";
    /*闪购*/
    public static final String GET_FLASH_PURCHASE_INFO = "promote/flash_sales";
    // 分享成功之后调用
    public static final String SEND_SHARE_SUCCESS = "rpccoupon/get_cash_coupon";

    //关于我们
    public static final String GET_ABOUT_US_URL = "ovsucenter/about";

    /**
     * Returns a step URL from the "rpccps" module.
     */
    public static final String GET_WEB_VIEW_URL = "rpccps/get_step_url";

    /**
     * Begins a group of six paths; the first four use the "rpcucenter" module and the last two the
     * "good" module.
     */
    public static final String GET_USER_FIVE_LOUS_STATES = "rpcucenter/get_uubee_credit_status";
    /**
     * Path for a webview page in "rpcucenter", next to FIVE_LOUS_ADVANCE_REPAYMENT, which uses the
     * same webview prefix.
     */
    public static final String FIVE_LOUS_REGISTER_URL = "rpcucenter/webview_uubee_credit";
    /**
     * Webview path sharing the stem of FIVE_LOUS_REGISTER_URL.
     */
    public static final String FIVE_LOUS_ADVANCE_REPAYMENT = "rpcucenter/webview_uubee_repay";
    /**
     * User-centre info path for this group.
     */
    public static final String GET_FIVE_LOUS_REPAYMENT_LIST = "rpcucenter/myuubeeinfo";
    /**
     * Uses the "good" module, unlike the four paths above it.
     */
    public static final String URL_GET_FIVE_LOUS_MORE = "good/uubee_info";
    /**
     * Also in "good"; its path and its name share no words, so search for it by value as well as
     * by name.
     */
    public static final String URL_GET_YOU_SHUI_FEI_MORE = "good/tax_post_fee_info";

    /******************砍价活动接口定义*******************/
    // 判断是否砍价过
    public static final String CHECK_IS_CAN_COLLAGE = "fightgroups/checkcangroup";
    // 验证商品是否可以购买
    public static final String CHECK_PRODUCT_CAN_BUY = "rpcshop/checkcanbuy";
    // 发起砍价
    public static final String SEND_GENERRATE_COLLAGE_ORDER = "fightgroups/add_order";
    // 本人砍价活动,包含参与-推荐
    public static final String GET_HOME_COLLAGE_GOODLIST_INFO = "fightgroups/index";
    // 活动详情
    public static final String GET_COLLAGE_GOOD_DETAIL_INFO = "fightgroups/detail";
    // 砍价详情
    public static final String GET_COLLAGE_COLLAGE_DETAIL_INFO = "fightgroups/joinedgroups";
    // 我的砍价活动
    public static final String GET_MY_COLLAGE_DETAIL_INFO = "fightgroups/myfightgrouporders";
    // 首页滚动的信息
    public static final String GET_HOME_COLLAGE_SLIDING_INFO = "fightgroups/slide";
    //砍价健康提示
    public static final String URL_GOODS_DETAIL_PROMPT = "widget/reminder_info";
    // 立即确认
    public static final String GET_JOIN_SINGLE_INFO = "rpcshop/ship_free";
    // 订单确认信息
    public static final String GET_COLLAGE_ORDER_CONFIRM_INFO = "fightgroups/orderinfo";
    // 详情
    public static final String GET_COLLAGE_ORDER_DETAIL_INFO = "fightgroups/orderdetail";
    // 活动详情
    public static final String GET_COLLAGE_GOOD_DETAIL_SKU_ATTR_INFO = "fightgroups/detailsku";
    // 确认收货
    public static final String SEND_CONFIRM_RECEIPT = "fightgroups/confirm_shipping";
    // 推荐活动列表
    public static final String GET_COLLAGE_COLLAGE_DETAIL_RECOMMEND_INFO = "fightgroups/recommendgroups";

    // 商城爆款推荐
    public static final String GET_GOOD_DETAIL_RECOMMEND_INFO = "good/goodsdetail_recommend";
    // 运营后台导航下二级分类接口
    public static final String GET_CATA_LIST_INFO = "shop/catalist";
    // 商城
    public static final String GET_HOP_MALL_TOP_NAV_INFO = "shop/buttons_info";
    /**
     * Shop slide path; the overseas counterparts, "oversea/slide" and "overseas/slide", are
     * different modules.
     */
    public static final String GET_SHOP_MALL_SLIDING_INFO = "shop/slide";
    /**
     * Default list for the shop mall, from "rpcgood".
     */
    public static final String GET_SHOP_MALL_DEFAULT_LIST = "rpcgood/cata_goods_list";
    /**
     * Filter data for the same list, paired with GET_SHOP_MALL_DEFAULT_LIST.
     */
    public static final String GET_SHOP_MALL_DEFAULT_SCREEN = "rpcgood/shop_cata_filter";
    // 分类
    public static final String GET_CLASSIFICATION_INFO = "rpcgood/top_catlist";
    /**
     * Third category list version, beside "catlist" and "catlist_v2".
     */
    public static final String GET_CLASSIFICATION_LIST_INFO = "rpcgood/catlist_v3";
    // 品牌
    public static final String GET_BRAND_DEFAULT_AD = "shop/cata_recommend";
    /**
     * Newer list endpoint; "rpcgood/list" in URL_GOODS_CLASSIFY_SECOND_LEVEL remains a separate
     * path.
     */
    public static final String GET_BRAND_DEFAULT_LIST = "rpcgood/list_new";
    /**
     * Brand recommendations under "good"; URL_BRAND_RECOMMEND uses "rpcgood/recommend_brands".
     */
    public static final String GET_BRAND_RECOMMEND_INFO = "good/brands";
    // 海外购商品列表
    public static final String GET_OVERSEA_INFO = "rpcgood/overseas_new";
    /**
     * Default overseas goods list; its filter data comes from GET_OVERSEA_DEFAULT_SCREEN.
     */
    public static final String GET_OVERSEA_DEFAULT_LIST = "rpcgood/overseas_goods_list";
    /**
     * Filter list paired with GET_OVERSEA_DEFAULT_LIST.
     */
    public static final String GET_OVERSEA_DEFAULT_SCREEN = "rpcgood/overseas_filter_list";
    /**
     * "oversea/slide" and the "overseas/slide" in GET_OVERSEA_MODULE_HOME_SLIDING_INFO differ by
     * one letter and are different modules.
     */
    public static final String URL_OVERSEAS_BRANNER = "oversea/slide";
    /**
     * Action name "home_allinfo" has no second underscore, unlike "home_all_info" in GET_ALL_INFO
     * and URL_COMMUNTIY_HOME_ALL_INFO; each must be kept as it is.
     */
    public static final String URL_OVERSEAS_HOME_ALL_INFO = "oversea/home_allinfo";
    //服务中心
    public static final String URL_COMMUNITY_FASHION_PUBLICER = "rpcucenter/fashionista_info";
    //查看物流详情
    public static final String URL_EXPRESS_LIST = "rpcucenter/express_list";
    //时尚达人发布的美文
    public static final String URL_FASHIONISTA_LIST = "rpcfashion/fashionista_list";
    //时尚达人发布视频
    public static final String URL_MY_VEDIOLIST = "community/vediolist";
    /*获取厂商id*/
    public static final String URL_UPFILE_INFO = "rpccloudcos/get_upfile_info";

    //浏览历史记录
    public static final String URL_RELATIVE_GOODS = "community/product_info";


    /**
     * 搜索
     */
    public static final String URL_GET_RECOMMEND_LIST = "rpcsearchnew/get_recommend_list";
    /**
     * Part of the "rpcsearchnew" group; the older search paths in URL_KEY_SEARCH and
     * URL_HOT_SEARCH stay under "rpcsearch".
     */
    public static final String URL_KEY_SEARCH2_MBPAGELIST = "rpcsearchnew/search_mbpagelist";
    /**
     * Same action as URL_KEY_SEARCH ("getkey") but in "rpcsearchnew", so the two constants reach
     * different endpoints.
     */
    public static final String URL_KEY_SEARCH2 = "rpcsearchnew/getkey";
    /**
     * Search index page in "rpcsearchnew".
     */
    public static final String URL_INDEX_SEARCH = "rpcsearchnew/index_new";
    /**
     * 商品详情
     */
    public static final String URL_GOODS_DETAIL_DESCRIBE = "good/goodsdescitem";
    /**
     * SKU data for goods detail, next to URL_GOODS_DETAIL_DESCRIBE, which serves the description.
     */
    public static final String URL_GOODS_DETAIL_SKU = "good/goodsdetail_sku";
    /**
     * Picture check code in "rpcuser".
     */
    public static final String URL_PIC_CHECK_CODE = "rpcuser/gencheckcode";
    /**
     * Password reset by phone.
     */
    public static final String URL_PHONE_RESET_PASSWOID = "rpcuser/fphone";
    /**
     * Registration; its phone code comes from URL_REGIST_GET_CHECK_CODE, not from
     * SEND_VERIFY_CODE.
     */
    public static final String URL_REGIST = "rpcuser/register";
    /**
     * Code request that, going by its action text, does not take a phone.
     */
    public static final String URL_GET_CODENOPHONE = "rpcuser/getcodenophone";
    /**
     * Cart change in "rpcshop"; the constant name is used exactly as spelled.
     */
    public static final String URL_ChANGSTORECART = "rpcshop/changestorecart";
    /**
     * Coupons for the cart.
     */
    public static final String URL_DISCOUNCOUPON = "rpcshop/getcartcoupons";
    /**
     * Payment success in "rpcshop"; URL_PAY_SUCCESS and URL_SHARE_SUCCESS, a coupon path, are
     * different endpoints.
     */
    public static final String URL_PAY_SUCCESS = "rpcshop/paysuccess";
    /**
     * Balance payment info; URL_BANLANCEPAY performs the payment in the same "rpcpay" module.
     */
    public static final String URL_BALANCE_PAYINFO = "rpcpay/balancepayinfo";
    /**
     * The action text is "banlancepay" and must match the server as written.
     */
    public static final String URL_BANLANCEPAY = "rpcpay/banlancepay";
    /**
     * Same path as URL_USER_USERCENTER_USERINFO, but final where that one is not, so reassigning
     * the older field does not change this one.
     */
    public static final String URL_USERIBFO = "rpcucenter/userinfo";
    /**
     * Registration phone code, separate from "rpcuser/getphonecode" in SEND_VERIFY_CODE and
     * URL_MESSAGE_CHECK_CODE.
     */
    public static final String URL_REGIST_GET_CHECK_CODE = "rpcuser/getregistephonecode";

    /**
     * 支付完成
     */
    public static final String URL_SHARE_SUCCESS = "rpccoupon/ordershare_coupon";


    //售后
    public static final String URL_AFTER_SALES_LIST = "rpcucenter/service_order";
    //退款
    public static final String URL_ADD_REFUND = "rpcucenter/add_refund";
    /**
     * Refund cancellation, beside URL_ADD_REFUND for creation.
     */
    public static final String URL_CANCEL_REFUND = "rpcucenter/cancel_refund";
    /**
     * The action text is "eidt_refund"; path strings are sent as written and are not derived from
     * constant names.
     */
    public static final String URL_EDIT_REFUND = "rpcucenter/eidt_refund";
    /**
     * Detail of one refund.
     */
    public static final String URL_REFUND_DETAIL = "rpcucenter/refund_detail";
    /**
     * Refund list; after-sales orders are listed through URL_AFTER_SALES_LIST.
     */
    public static final String URL_REFUND_LIST = "rpcucenter/refund_list";
    /**
     * Refund reasons, read before a refund is added.
     */
    public static final String URL_REFUND_REASON = "rpcucenter/refund_reason";
    //填写退货物流
    public static final String URL_ADD_EXPRESS = "rpcucenter/add_express";
    /**
     * 门店主页
     */
    public static final String URL_STORE_ORDER_LIST = "rpcstoreorder/list";
    /**
     * Updates a store order's status; orders are listed through URL_STORE_ORDER_LIST in the same
     * module.
     */
    public static final String URL_UPDATE_ORDER_STATUS = "rpcstoreorder/update_status";
    //仅限我可见
    public static final String URL_CHECKED_USERS_ORDER = "community/checked_users_order";
    //自提单预约时间添加
    public static final String URL_RESERVE_INFORMATION = "rpcucenter/orderselftostore";


    /**
     * 猜你喜欢
     */
    public static final String URL_GETRECOMMENT_ = "cart/getrecommend";
    /*门店评论预约*/
    public static final String URL_SELFTOSTORE_INFO = "good/selftostore_info";
    /*服务端金钥匙获取第三方登录信息*/
    public static final String SEND_LOGIN_REQUEST_SERVER = "rpcuser/qrloginauthorization";
    /*关注品牌一键删除*/
    public static final String URL_DELETE_AUTHENTICATION_LIST = "rpcshop/delete_authentication";
    /*关注品牌添加*/
    public static final String URL_ADD_AUTHENTICATION = "rpcshop/add_authentication";
    /*关注品牌列表*/
    public static final String URL_AUTHENTICATION_LIST = "rpcshop/authentication_list";
    /**
     * Same path as URL_SHOPPING_CART_ADD_COLLECTION; GOOD_DETAIL_URL_ADDGOOD_COLLECT uses
     * "good/goodsdetail_collect" instead.
     */
    public static final String URL_ADDGOOD_COLLECT = "rpcshop/good_addcollect";
    /*检测用户是否绑定第三方帐号rpcuser/provider_new*/
    public static final String URL_CHECK_THIRD_PARTY_BIND = "rpcuser/provider_new";
    /*发送验证码*/
    public static final String URL_GET_THIRD_PARTY_BIND_CODE = "rpcuser/getbindregistephonecode";
    /*第三方帐号绑定手机号*/
    public static final String URL_COMMIT_THIRD_PARTY_BIND = "rpcuser/bindphone";

    //课程分享成功
    public static final String SEND_SHARE_CLASS_SUCCESS_REQUEST = "curriculums/share_callback";


    /**
     * Overseas question terms; questions are submitted through SEND_OVERSEA_MODULE_QUESTION_COMMIT
     * in the same "overseas" module.
     */
    public static final String GET_OVERSEA_MODULE_COUNTRY_INFO = "overseas/question_term";
    /**
     * 海外购模块：课程模块列表接口
     */
    public static final String GET_OVERSEA_MODULE_CLASS_LIST_INFO = "curriculums/index";
    /**
     * 海外购模块：课程模块详情接口
     */
    public static final String GET_OVERSEA_MODULE_CLASS_DETAIL_INFO = "curriculums/detail";
    /**
     * 海外购模块：课程模块报名接口
     */
    public static final String SEND_OVERSEA_MODULE_APPOINTMENT_COMMIT = "ovsproject/add_appoint";
    /**
     * 海外购模块：专家模块详情接口
     */
    public static final String GET_OVERSEA_MODULE_EXPERT_DETAIL_INFO = "ovsexpert/detail";
    /**
     * 海外购模块：专家模块报名接口
     */
    public static final String SEND_OVERSEA_MODULE_EXPERT_APPOINTMENT_COMMIT = "ovsexpert/add_appoint_expert";
    /**
     * 海外购模块：专家模块列表接口
     */
    public static final String GET_OVERSEA_MODULE_EXPERT_LIST_INFO = "ovsexpert/list";
    /**
     * 海外购模块：top_nav接口
     */
    public static final String GET_OVERSEA_MODULE_HOME_TOP_NAV_INFO = "overseas/buttons_info";
    /**
     * 海外购模块：轮播接口
     */
    public static final String GET_OVERSEA_MODULE_HOME_SLIDING_INFO = "overseas/slide";
    /**
     * 海外购模块：目的地模块详情接口
     */
    public static final String GET_OVERSEA_MODULE_COUNTRY_DETAIL_INFO = "ovscountry/ovscountry_detail";
    /**
     * 海外购模块：目的地赞
     */
    public static final String SEND_OVERSEA_MODULE_COUNTRY_DETAIL_PRAISE = "ovscountry/add_cancel_liked";
    /**
     * 海外购模块：精选-出国移民服务列表详情接口
     */
    public static final String GET_OVERSEA_MODULE_IMMIGRATION_SERVICE_INFO = "ovscata/ovscata_detail";
    /**
     * 海外购模块：精选-服务项目详情接口
     */
    public static final String GET_OVERSEA_MODULE_PROJECT_DETAIL_INFO = "ovsproject/ovsproject_detail";
    /**
     * 海外购模块：精选-服务项目收藏、取消收藏
     */
    public static final String ADD_COLLECTION_INFO = "ovsproject/add_collect";
    /**
     * Cancels the collection added through ADD_COLLECTION_INFO; "ovsadvice" and "information" hold
     * their own add and cancel pairs.
     */
    public static final String CANCEL_COLLECTION_INFO = "ovsproject/cancel_collect";
    /**
     * 海外购模块：精选-服务项目列表接口
     */
    public static final String GET_OVERSEA_MODULE_SERVICE_PROJECT_LIST_INFO = "ovsproject/ovsproject_list";
    /**
     * 海外购模块：精选-服务项目结果接口
     */
    public static final String GET_OVERSEA_MODULE_SCREENT_FRAGMENT_CATA_INFO = "ovsproject/ovsproject_cata";
    /**
     * 海外购模块：精选-投资移民相关更多资讯列表接口
     */
    public static final String SEND_OVERSEA_MODULE_INFORMATION_DETAIL_PRAISE = "ovsadvice/add_article_cancel_liked";
    /**
     * Cancel collection for "ovsadvice", separate from "information/cancel_collect" in
     * SEND_CANCEL_COLLECTION_REQUEST.
     */
    public static final String OVERSEA_MODULE_INFORMATION_DETAIL_CANCEL_COLLECTION_INFO = "ovsadvice/cancel_collect";
    /**
     * Add side of the "ovsadvice" collection pair.
     */
    public static final String OVERSEA_MODULE_INFORMATION_DETAIL_ADD_COLLECTION_INFO = "ovsadvice/add_collect";
    /**
     * Same action as INFORMATION_DETAIL_RECOMMEND_INFO but in "ovsadvice", so the two reach
     * different endpoints.
     */
    public static final String GET_OVERSEA_MODULE_INFORMATION_DETAIL_RECOMMEND_INFO = "ovsadvice/recommend_article";
    /**
     * 海外购模块：精选-投资移民相关更多资讯详情接口
     */
    public static final String GET_OVERSEA_MODULE_INFORMATION_DETAIL_INFO = "ovsadvice/ovsadvice_detail";
    /**
     * 海外购模块：精选-投资移民相关更多资讯接口
     */
    public static final String GET_OVERSEA_MODULE_INFORMATION_LIST_INFO = "ovsadvice/ovsadvice_advice";
    /**
     * 海外购模块：精选-ovsadvice接口
     */
    public static final String GET_OVERSEA_MODULE_INFORMATION_NORMAL_INFO = "information/articlelist";
    /**
     * Recommend data from the "information" module's index.
     */
    public static final String GET_OVERSEA_MODULE_INFORMATION_RECOMMEND_INFO = "information/index";
    /**
     * The action "hotSearch" has mixed case, unlike the other paths here; it is kept exactly as
     * written.
     */
    public static final String GET_OVERSEA_MODULE_INFORMATION_SCROLL_LIST_INFO = "information/hotSearch";
    /**
     * 海外购模块：精选-投资移民问问接口
     */
    public static final String GET_OVERSEA_MODULE_QUESTION_LIST_INFO = "ovsadvice/ovsadvice_question";
    /**
     * 海外购模块：精选-成功案例列表接口
     */
    public static final String GET_OVERSEA_MODULE_SUCCESS_CASE_LIST_INFO = "ovsadvice/ovsadvice_advice";
    /**
     * Nav list of the "information" module.
     */
    public static final String GET_OVERSEA_MODULE_INFORMATION_NAV_LIST_INFO = "information/navlist";
    /**
     * Channel data from "information/category".
     */
    public static final String GET_OVERSEA_MODULE_INFORMATION_CHANNEL_RECOMMEND_INFO = "information/category";
    /**
     * 海外购模块：问问接口
     */
    public static final String SEND_OVERSEA_MODULE_QUESTION_COMMIT = "overseas/question";
    /**
     * Uses the "user" module, so it differs from "rpcuser/getphonecode" in SEND_VERIFY_CODE
     * despite the same action.
     */
    public static final String SEND_VERIFY_CODE_OVERSEA_MODULE_APPOINTMENT = "user/getphonecode";
    /**
     * Answer detail from the "overseas" module.
     */
    public static final String GET_OVERSEA_MODULE_INTERACTION_ANSWER_DETAIL_INFO = "overseas/question_show";
    /**
     * Country filter for questions, under "ovsadvice".
     */
    public static final String GET_OVERSEA_MODULE_SCREEN_COUNTRY_LIST_INFO = "ovsadvice/question_filter";
    /**
     * Question detail; GET_OVERSEA_MODULE_INTERACTION_ANSWER_DETAIL_INFO reads the answer view
     * from the same module.
     */
    public static final String GET_OVERSEA_MODULE_QUESTION_DETAIL_INFO = "overseas/question_detail";
    /**
     * 海外购模块：首页所有信息接口
     */
    public static final String GET_OVERSEA_MODULE_HOME_OTHER_ALL_INFO = "overseas/overseas_index";
    /**
     * 海外购模块：目的地接口
     */
    public static final String GET_OVERSEA_MODULE_COUNTRY_LIST_INFO = "ovscountry/ovscountry_list";
    /**
     * 海外购模块我的服务接口
     */
    public static final String GET_OVERSEA_MODULE_MY_SERVICE_QUESTION_INFO = "overseas/overseas_center";
    /**
     * Same path as GET_OVERSEA_MODULE_MY_SERVICE_QUESTION_INFO and the next constant, so the three
     * screens that use them can differ only in what callers send with the request, not in the
     * path.
     */
    public static final String GET_OVERSEA_MODULE_MY_SERVICE_ASSESSMENT_INFO = "overseas/overseas_center";
    /**
     * Third name for "overseas/overseas_center".
     */
    public static final String GET_OVERSEA_MODULE_MY_SERVICE_APPOINTMENT_INFO = "overseas/overseas_center";
    /**
     * Index of "ovsucenter", the module that also serves the overseas orders and project
     * collections below.
     */
    public static final String GET_OVERSEA_MODULE_MY_SERVICE__INFO = "ovsucenter/index";
    /**
     * 海外购模块：我的预约接口
     */
    public static final String GET_OVERSEA_MODULE_APPOINTMENT_DETAIL_INFO = "overseas/appoint_detail";
    /**
     * 海外购模块：我的评估接口
     */
    public static final String GET_OVERSEA_MODULE_ASSESSMENT_DETAIL_INFO = "overseas/evaluate_detail";
    /**
     * 海外购模块：我的收藏-项目接口
     */
    public static final String GET_OVERSEA_MODULE_PROJECT_COLLECTION_LIST_INFO = "ovsucenter/projectcollect";
    /**
     * Deletes chosen project collections; SEND_CLEAR_PROJECT_LIST_REQUEST empties them all.
     */
    public static final String SEND_DELETE_PROJECT_LIST_REQUEST = "ovsucenter/delprojectcollect";
    /**
     * Clears the whole project collection list in "ovsucenter".
     */
    public static final String SEND_CLEAR_PROJECT_LIST_REQUEST = "ovsucenter/truncateprojectcollect";
    /**
     * Project recommendations in "ovsproject".
     */
    public static final String GET_OVERSEA_MODULE_PROJECT_DETAIL_RECOMMEND_INFO = "ovsproject/recommend_project";
    /**
     * Deletes chosen information collections; the clear-all path follows in
     * SEND_CLEAR_INFORMATION_LIST_REQUEST.
     */
    public static final String SEND_DELETE_INFORMATION_LIST_REQUEST = "information/delarticlecollect";
    /**
     * 海外购模块：我的收藏-资讯接口
     */
    public static final String SEND_CLEAR_INFORMATION_LIST_REQUEST = "information/truncatearticlecollect";
    /**
     * Cancels a collection in "information", the counterpart of SEND_ADD_COLLECTION_REQUEST.
     */
    public static final String SEND_CANCEL_COLLECTION_REQUEST = "information/cancel_collect";
    /**
     * Lists collected information articles.
     */
    public static final String GET_OVERSEA_MODULE_INFORMATION_COLLECTION_LIST_INFO = "information/articlecollect";
    /**
     * Recommendations shown on an information detail page.
     */
    public static final String INFORMATION_DETAIL_RECOMMEND_INFO = "information/recommend_article";
    /**
     * Add side of the "information" collection pair.
     */
    public static final String SEND_ADD_COLLECTION_REQUEST = "information/add_collect";
    /**
     * A single path whose action name covers both adding and cancelling a like.
     */
    public static final String SEND_FABULOUS_REQUEST = "information/add_article_cancel_liked";
    /**
     * Article detail in "information"; "ovsadvice/ovsadvice_detail" in
     * GET_OVERSEA_MODULE_INFORMATION_DETAIL_INFO is a separate endpoint.
     */
    public static final String GET_INFORMATION_DETAIL_INFO = "information/article_detail";
    /**
     * 海外购模块：我的订单接口
     */
    public static final String GET_OVERSEA_MODULE_ORDER_DETAIL_INFO = "ovsucenter/orderdetail";
    /**
     * Overseas order list in "ovsucenter", not the main shop's "rpcucenter/orderlist" in
     * URL_USER_USERCENTER_ORDERLIST.
     */
    public static final String GET_OVERSEA_MODULE_ORDER_LIST_INFO = "ovsucenter/orderlist";


}
