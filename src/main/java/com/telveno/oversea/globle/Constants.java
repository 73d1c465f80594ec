/*
 * Shared message strings plus string constants for view tags and HTTP request types; the message
 * fields are not final, so any class can reassign them at runtime.
 */
package com.telveno.oversea.globle;

public class Constants {

	public static String RESULTMSG = "";

	// 通用错误提示
	public static String COMMONERROR_MSG = "系统繁忙，请稍后再试";

	// 再点击一次退出
	public static String COMMONBACK_MSG = "再点击一次退出";

	// 再点击一次退出直播
	public static String COMMONBACK_MSG_LIVEVIDEO = "再点击一次退出直播";

	public class TAG {
		public static final String TAG_PHONE = "phone";
		public static final String TAG_REFUSE = "refuse";
		public static final String TAG_NEARBY = "nearby";
		public static final String TAG_PROFILE = "profile";
		public static final String TAG_POSITIVE = "positive";
	}

	/**
	 * GenericDataManager's request switch matches GET and POST exactly; DEFAULT, like any other
	 * string, falls through to a GET request.
	 */
	public class REQUEST {
		public static final String GET = "get";
		public static final String POST = "post";
		public static final String DEFAULT = "default";
	}

}
