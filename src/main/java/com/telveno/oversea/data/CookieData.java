/*
 * Static helpers that seed and clear the WebView cookie store for the RequestURL.HOST domain. init
 * writes fixed app and OS cookies, a domain string and two cookie strings read from the cache,
 * then syncs. removeCookie clears the whole store.
 */
package com.telveno.oversea.data;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.network.RequestURL;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.LogUtils;

public class CookieData {

	@SuppressWarnings("deprecation")
	public static void init(Context context) {
		String domain = RequestURL.HOST;
        String cookie_params = "domain ="+domain;

        // createInstance must come first, because CookieSyncManager.getInstance throws
        // IllegalStateException when no instance exists; removeCookie keeps the same order.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(domain, "appType=native");
        cookieManager.setCookie(domain, "appType=native");
        cookieManager.setCookie(domain, "osInfo=Android"+Build.VERSION.RELEASE);
        cookieManager.setCookie(domain,cookie_params);
        // Each cached value is read with an empty-string default, so a missing entry passes an
        // empty string to setCookie.
        cookieManager.setCookie(domain,CacheUtils.getString( FifthAveApplication.getContext(),"cookies",""));
        cookieManager.setCookie(domain,CacheUtils.getString(FifthAveApplication.getContext(),"cookies_mtoken",""));
        CookieSyncManager.getInstance().sync();

        String cookie = cookieManager.getCookie(domain);
        // the cookie holds the session token, so only its presence is logged
        LogUtils.e("cookie","cookie-------------"+(cookie != null ? "set" : "none"));

	}

	@SuppressWarnings("deprecation")
	public static void removeCookie(Context context) {
	    CookieSyncManager.createInstance(context);
	    CookieManager cookieManager = CookieManager.getInstance();
	    // Removes every cookie in the store for all domains, not only HOST.
	    cookieManager.removeAllCookie();
	    CookieSyncManager.getInstance().sync();

	}
}
