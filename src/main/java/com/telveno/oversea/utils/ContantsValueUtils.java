/*
 * String keys shared across the app for cached values, most of them SharedPreference keys
 * according to their own comments. AppUtil.handlerLoginBean writes USER_NAME, M_TOKEN, COOKIES and
 * COOKIES_MTOKEN, and AppUtil.getLoginState reads M_TOKEN back to decide whether to ask the
 * server.
 */
package com.telveno.oversea.utils;

/**
 * M_TOKEN serves two roles: it is a cache key, and it is the cookie name in the "mtoken=<token>"
 * string stored under COOKIES_MTOKEN, so changing its value changes that cookie string too.
 * COOKIES holds the "name=value" pair decrypted from the token, for example "sid=abc".
 */
public class ContantsValueUtils {

	/** 和服务器进行通信服务cookies的键 */
	public static final String COOKIES = "cookies";
	
	/** 和服务器进行通信服务mtoken键 */
	public static final String M_TOKEN = "mtoken";

	/** 和服务器进行通信服务cookies值的键 */
	public static final String COOKIES_VALUE = "cookies_value";

	/** 和服务器进行通信服务cookies_mtoken的键 */
	public static final String COOKIES_MTOKEN = "cookies_mtoken";

	/** 用户名 */
	public static final String USER_NAME = "userName";
	
	/**用户头像的URL */
	public static final String USER_HEAD_URL = "userHeadUrl";
	
	/**用户等级*/
	public static final String USER_LEVEL = "userLevel";
	
	/** 用户默认图像的URL地址  SharedPreference键 */
	public static final String USERPIC_URL = "userpic_url";
	
	/** 推广广告ID SharedPreference键 */
	public static final String OPERATION_AD_ID = "operation_ad_id";
	
	/** 是否已初始化个人中心数据  SharedPreference键 */
	public static final String IS_USER_CENTER_INIT_DATA = "is_user_center_init_data";
	
	/** 是否展示海外模块提示页面  SharedPreference键 */
	public static final String IS_SHOW_OVERSEA_MODULE_TIP = "is_show_oversea_module_tip";
	
	/** 是否第一次进入积分   SharedPreference键 */
	public static final String IS_FIRST_IN_POINT = "is_first_in_point";
	
	/** 是否第一次点击积分  SharedPreference键 */
	public static final String IS_FIRST_CLICK_POINT = "is_first_click_point";
	
	/** 是否从主导航积分入口进入 */
	public static final String IS_START_FROM_MAIN_NAV_POINT = "is_start_from_main_nav_point";
	
	/** 是否是第一次分享商品详情 */
	public static final String IS_FIRST_GOOD_DETAIL_SHARE = "is_first_good_detail_share";
	
	/** 是否是第一次进入个人中心界面进行分享 */
	public static final String IS_FIRST_USER_CENTER_SHARE = "is_first_user_center_share";
	
	/** 是否从授权页面进入 SharedPreference键 */
	public static final String IS_START_FROM_AUTHORIZATION = "is_start_from_authorization";
	
	/**是否展示注册对话框 */
	public static final String IS_SHOW_REGISTER_DIALOG = "is_show_register_dialog";
	
	/**是否是新注册用户 */
	public static final String IS_NEW_REGISTER = "is_new_register";
	
	/**是否从分享进入 SharedPreference键 */
	public static final String IS_START_FROM_SHARE = "is_start_from_share";
	
	/**是否是快速登录 SharedPreference键 */
	public static final String IS_FAST_LOGIN = "is_fast_login";
	
	/** 上一次登录成功是用的用户名  SharedPreference键*/
	public static final String LAST_LOGIN_USERNAME = "last_login_username";
	/** 清理cookies的时间  SharedPreference键*/
	public static final String CLEAR_TIME = "clear_time";
}
