/*
 * Holds login form input, a token and a captcha flag; login state comes from the shared cache
 * rather than from these fields.
 */
package com.telveno.oversea.data;

import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.utils.CacheUtils;

public class LoginBean {

    private String password;
    private String username;
    /**
     * This field is separate from the cached mtoken that isLogin reads, so setting it does not
     * change the login state.
     */
    private String mtoken;
    private boolean captcha_enabled;
    private boolean isLogin = false;
 
    public boolean isCaptcha_enabled() {
		return captcha_enabled;
	}

	public void setCaptcha_enabled(boolean captcha_enabled) {
		this.captcha_enabled = captcha_enabled;
	}

	/**
	 * This reads the cached mtoken on every call and overwrites the field, so a value given to
	 * setIsLogin is never returned. A null or empty cached value reads as logged out.
	 */
	public boolean isLogin() {
        // This local shadows the mtoken field, so the field keeps whatever setMtoken stored.
        String mtoken = CacheUtils.getString(FifthAveApplication.getContext(), "mtoken",null);
        if (mtoken != null && mtoken.length() > 0){

            isLogin = true;
        }else {
            isLogin = false;
        }
        return  isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMtoken() {
        return mtoken;
    }

    public void setMtoken(String mtoken) {
        this.mtoken = mtoken;
    }

    @Override
    public String toString() {
        // isLogin is not part of this string, so printing the bean never reads the cache.
        return "LoginBean{" +
                "password='" + password + '\'' +
                ", username='" + username + '\'' +
                ", mtoken='" + mtoken + '\'' +
                ", captcha_enabled='" + captcha_enabled + '\'' +
               '}';
    }
}
