/*
 * Static helpers for the user session and app setup: reading the server host from manifest
 * meta-data, asking the server whether the cached token is still logged in, recording a new login,
 * checking running services, and setting the push alias. A login runs through handlerLoginBean. It
 * caches the username, token and cookie strings through CacheUtils under ContantsValueUtils keys,
 * broadcasts the user change, then fetches user info. On success that calls handlerUserInfo, which
 * sets the push alias to the user id. getLoginState later reads the cached token, and userLogout
 * sets an empty alias. Request URLs join the getServerHost result to a RequestURL path with
 * File.separator.
 */
package com.telveno.oversea.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.telveno.oversea.activity.MainActivity;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.data.CookieData;
import com.telveno.oversea.data.LoginBean;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.data.UserBean;
import com.telveno.oversea.manager.AppManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.Net;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.RequestURL;
import com.telveno.oversea.parser.GetLoginStateParser;
import com.telveno.oversea.parser.ShoppingCarGoodsNumParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtil {
	
	
	private static final String TAG = "APPUtil";
	/**
	 * Meta-data name that getServerHost looks up in the application's manifest entry.
	 */
	private static final String META_NAME_SERVER = "app.server";

    /**
     * Holds the last host read successfully. getServerHost overwrites it on each successful read
     * but never reads from it, so every call queries the PackageManager again.
     */
    private static String mServerHost;
    /**
     * 获取 <meta-data android:name="app.server"></meta-data>中的值
     * @param application
     * @return
     */
    public static String getServerHost(Application application) {
        ApplicationInfo info;
        String hostReg = null;
		try {
			PackageManager manager = application.getPackageManager();
			// GET_META_DATA is needed for info.metaData to be filled in.
			info = manager.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
			hostReg = info.metaData.getString(META_NAME_SERVER);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        // If the entry is missing or the package lookup fails, hostReg stays null. The method then
        // logs an error and returns null, and mServerHost keeps its previous value.
        if (null != hostReg) {
            mServerHost = hostReg;
            LogUtils.i(TAG, "[meta-data] ServerHost="+mServerHost);
        	return mServerHost;
        } else {
            Log.e(TAG, "Reading server host from AndroidManifest.xml failed.");
        }
        return null;

    }
    
    /**
     * 获取用户的登录状态
     * 
     * @param mActivity
     * @param callBack
     */
    public static void getLoginState(final Context mActivity, final MyCallBack callBack) {
    	String URL = getServerHost(FifthAveApplication.getInstance()) + File.separator + RequestURL.URL_VALIDATION_ISLOGIN;
		// 获取mtoken值
		String mtoken = CacheUtils.getString(FifthAveApplication.getContext(), ContantsValueUtils.M_TOKEN, "");
		// The progress bar is hidden on each of the three paths below, always after the callback
		// has run.
		ProgressBarUtil.show();
		// With no cached token, no request is sent and the caller gets "false" at once.
		if (mtoken != null && mtoken.length() > 0) {
			AsyncHttpClient client = new AsyncHttpClient();
			RequestParams mParams = RequestParameterFactory.getInstance().getUserLogingInfo();

			client.post(URL, mParams, new TextHttpResponseHandler() {

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					// Any network or HTTP failure is reported as the string "false", the same as
					// not logged in.
					String loginState = "false";
					callBack.callBackString(loginState);
					ProgressBarUtil.hide();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, String responseString) {
					// The string the parser takes from the response body is passed on unchanged.
					String loginState = GetLoginStateParser.getUserLoginState(responseString);
					callBack.callBackString(loginState);
					ProgressBarUtil.hide();
				}
			});
		} else {
			String loginState = "false";
			callBack.callBackString(loginState);
			ProgressBarUtil.hide();
		}
    }
    
    public static void shoppingCarIsEmpty(final Activity activity, final IShoppingCarState iShoppingCarState) {
    }
    
    /**
     * Posts the logged-in user's parameters to the cart check URL and passes the parser's int
     * result to isEmpty. On failure the callback is not invoked at all.
     */
    private static void getShoppingCarState_Login(Activity context, final IShoppingCarIsEmpty isEmpty) {
		String URL = AppUtil.getServerHost(FifthAveApplication.getInstance()) + File.separator + RequestURL.URL_SHOPPING_CART_CHECKHAVE;

		AsyncHttpClient client = new AsyncHttpClient();

		RequestParams mParams = RequestParameterFactory.getInstance().getUserLogingInfo();
		client.post(URL, mParams, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				isEmpty.IsEmpty(ShoppingCarGoodsNumParser.shoppingCarIsEmpty(responseString));
			}
		});
	}
    
	public interface MyCallBack {
		public void callBackString(String value);
	}

	/**
	 * Receives the int that ShoppingCarGoodsNumParser derives from the cart check response.
	 */
	public interface IShoppingCarIsEmpty {
		public void IsEmpty(int challenge);
	}

	public interface IShoppingCarState {
		public void getResult(int challenge);
	}
    
    /**
     * Compares className with the full class name of each running service, such as
     * "com.example.PushService", and returns true on the first exact match. Only the first 30
     * services that ActivityManager reports are checked, and an empty list gives false.
     */
    public static boolean isServiceRunning(Context mContext,String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager)
                  mContext.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                  = activityManager.getRunningServices(30);
        if (!(serviceList.size()>0)) {
            return false;
        }
        for (int i=0; i<serviceList.size(); i++) {
       if (serviceList.get(i).service.getClassName().equals(className) == true) {
                   isRunning = true;
                   break;
              }
        }
        return isRunning;

     }
    
	/**
	 * 处理 登录成功Bean 登录成功 调用登录接口， 获取用户信息 最初登录时候的调用
	 * 
	 * @param loginBean
	 */
	public static void handlerLoginBean(final Activity activity, LoginBean loginBean) {
		if (null == activity || null == loginBean) {
			return;
		}

		String mtoken = loginBean.getMtoken();
		String username = loginBean.getUsername();
		// The username and token are cached before decoding, so they are kept even if the cookie
		// JSON below fails to parse.
		CacheUtils.putString(FifthAveApplication.getContext(), ContantsValueUtils.USER_NAME, username);
		CacheUtils.putString(FifthAveApplication.getContext(), ContantsValueUtils.M_TOKEN, mtoken);

		String key = "COOKIE_KEY_PLACEHOLDER";// cookies秘钥
		// The token is Base64-decoded and then decrypted with key. The result must be JSON whose
		// "cn" and "cv" fields give the cookie name and value.
		String base = new String(Base64.decode(mtoken, Base64.DEFAULT));// 做base64解码
		String cookis = CyptoUtils.decodeValue(key, base);// 用秘钥解密得到最终cookies形式的字符串
		try {
			JSONObject jsonObject = new JSONObject(cookis);

			String cookie_key = jsonObject.getString("cn");
			String cookie_value = jsonObject.getString("cv");

			// For example, {"cn":"sid","cv":"abc"} gives "sid=abc", and a token T gives "mtoken=T"
			// on the next line.
			String cookies = cookie_key + "=" + cookie_value;
			String cookies_motoken = ContantsValueUtils.M_TOKEN + "=" + mtoken;

			CacheUtils.putString(FifthAveApplication.getContext(), ContantsValueUtils.COOKIES, cookies);
			CacheUtils.putString(FifthAveApplication.getContext(), ContantsValueUtils.COOKIES_MTOKEN, cookies_motoken);
			// CookieData.init runs only after both cookie strings are stored. On a JSONException
			// neither string is stored and this call is skipped, but the broadcast, toast and
			// user-info request still run.
			CookieData.init(activity);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		LogUtils.i("lyy", "login 4");
		// 通知用户状态变化
		Intent mIntent = new Intent();
		mIntent.setAction("com.telveno.android.userchange");
		// Receivers of this action get userState true to mark a login.
		mIntent.putExtra("userState", true);
		activity.sendBroadcast(mIntent);
		ToastUtils.showToast(activity, "登录成功");

		// 调用请求个人信息接口
		Net.getUserInfo(new IRequestCallback() {

			@Override
			public void onRequestStart(int requestId) {
			}

			@Override
			public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
				// On an "ok" result the data is cast to UserBean and passed to handlerUserInfo
				// along with the MainActivity instance from AppManager, not the login activity. If
				// that lookup gives null, handlerUserInfo does nothing. Other result codes and
				// request errors are ignored.
				if ("ok".equals(result.getResult_code())) {
					UserBean userBean = (UserBean) result.getData();
					LogUtils.i("lyy", "login 5");
					// 处理个人信息
					AppUtil.handlerUserInfo(AppManager.getActivity(MainActivity.class), userBean);
				}
			}

			@Override
			public void onRequestError(int requestId, Throwable error) {
			}

		});
	}
	
	/**
	 * 处理个人信息 进行登录极光推送功能
	 * @param userBean
	 */
	public static void handlerUserInfo(final Activity activity,UserBean userBean) {
		// No alias is set unless the activity, the user and the user id are all present.
		if (null == activity || null == userBean || null == userBean.getId()) {
			return;
		}
		// The user id becomes the push alias, and the callback only logs the result code.
		JPushInterface.setAlias(activity, userBean.getId(), new TagAliasCallback() {
			@Override
			public void gotResult(int code, String alias, Set<String> tags) {
				String tagsString = tags==null?"":tags.toString();
				
				LogUtils.d("jpush","code:" + code + "  alias:" + alias + "  tags:" + tagsString);

				String logs;
				switch (code) {
				case 0:
					logs = "设置别名成功";
					LogUtils.d("jpush", logs);
					break;

				// Code 6002 gets no log beyond the general line above.
				case 6002:
					break;

				case 1011:
					logs = "设备未绑定错误";
					LogUtils.i("jpush", logs);
					break;
				default:
					// Any code other than 0, 6002 and 1011 is logged with its number.
					logs = "Failed with errorCode = " + code;
					LogUtils.i("jpush", "设备未绑定错误" + logs);
				}
			}
		});
	}
	
	/**
	 * 用户点击退出登录
	 */
	public static void userLogout(final Activity activity) {
		// Passes an empty alias in place of the user id set by handlerUserInfo. Only result code 0
		// gets a success log; other codes appear only in the general log line.
		JPushInterface.setAlias(activity, "", new TagAliasCallback() {
			@Override
			public void gotResult(int code, String alias, Set<String> tags) {
				String tagsString = tags==null?"":tags.toString();
				
				LogUtils.d("jpush","code:" + code + "  alias:" + alias + "  tags:" + tagsString);

				String logs;
				switch (code) {
				case 0:
					logs = "取消别名成功";
					LogUtils.d("jpush", logs);
					break;

				default:

				}
			}
		});
	}

}
