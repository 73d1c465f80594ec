/*
 * Settings screen that shows the app version and cache size, sends row taps to the account, login,
 * store, feedback and about screens, and runs two confirmation dialogs. One onClick handles both
 * the page rows and the buttons inside the clean-cache and logout dialogs, because each dialog
 * sets this activity as its buttons' listener when it opens. Logout takes two steps: the confirm
 * button posts a request through GenericDataManager under the id LOG_OUT, and onRequestSuccess
 * then clears the stored token and cookies, broadcasts the change and closes the page. The
 * progress bar shown before the request is hidden on success, on error and on destroy.
 */
package com.telveno.oversea.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.data.CookieData;
import com.telveno.oversea.data.DeviceInfo;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.utils.AppUtil;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.CleanCacheUtils;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置页面及退出登录
 */
public class NewSettingActivity extends BaseActivity implements View.OnClickListener, ShoppingRequestCallBack {
    /**
     * Request id passed to shoppingDataRequest and matched again in onRequestSuccess to recognise
     * the logout reply.
     */
    private static final int LOG_OUT = 0;  //退出登录
    private RelativeLayout mRlBackSetting, mRlUserInfo, mRlCleanCache, mRlUserScore, mRlFeedBack, mRlAboutUs;
    private TextView mTvVersionName, mTvCacheInfo, mTvLogout;
    /**
     * Each dialog is created on first use and then reused, with its content view replaced on every
     * open.
     */
    private Dialog mCleanCacheDialog, mLogoutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_setting);
        // Views must be looked up first, because the listener and data steps call methods on these
        // fields and would hit null otherwise.
        initResoureceId();
        ininListener();
        initData();
    }

    private void initData() {
        mTvVersionName.setHint("v"+ DeviceInfo.getVersionName());
        // If measuring the cache throws, the cache label keeps its layout hint and the page still
        // opens.
        try {
            String totalCacheSize = CleanCacheUtils.getTotalCacheSize(this);
            mTvCacheInfo.setHint(totalCacheSize);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void ininListener() {
        mRlBackSetting.setOnClickListener(this);
        mRlUserInfo.setOnClickListener(this);
        mRlCleanCache.setOnClickListener(this);
        mRlUserScore.setOnClickListener(this);
        mRlFeedBack.setOnClickListener(this);
        mRlAboutUs.setOnClickListener(this);
        mTvLogout.setOnClickListener(this);
    }

    private void initResoureceId() {
        mRlBackSetting = (RelativeLayout) findViewById(R.id.rl_back);
        mRlUserInfo = (RelativeLayout) findViewById(R.id.rl_user_info);
        mRlCleanCache = (RelativeLayout) findViewById(R.id.rl_clean_cache);
        mRlUserScore = (RelativeLayout) findViewById(R.id.rl_user_score);
        mRlFeedBack = (RelativeLayout) findViewById(R.id.rl_feed_back);
        mRlAboutUs = (RelativeLayout) findViewById(R.id.rl_about_us);
        mTvVersionName = (TextView) findViewById(R.id.tv_version_name);
        mTvCacheInfo = (TextView) findViewById(R.id.tv_cache_info);
        mTvLogout = (TextView) findViewById(R.id.tv_logout);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_user_info:
                // A non-empty "mtoken" means a user is logged in. Otherwise "is_fast_login" picks
                // the login screen, and it defaults to true, so a flag that was never stored opens
                // the fast login.
                if (!TextUtils.isEmpty(CacheUtils.getString(this, "mtoken", ""))) {
                    startActivity(new Intent(this, AccountSettingActivity.class));
                } else {
                    if(CacheUtils.getBoolean(this,"is_fast_login",true)){
                        startActivity(new Intent(this, FastLoginActivity.class));
                    }else{
                        startActivity(new Intent(this, AccountPasswordLoginActivity.class));
                    }
                }
                break;
            case R.id.rl_clean_cache:
                cleanCache();
                break;
            case R.id.rl_user_score:
                goToMarket(NewSettingActivity.this, getPackageName());
                break;
            case R.id.rl_feed_back:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.tv_logout:
                // The same token check, read through the application context. When no user is
                // logged in, the dialog is never shown.
                if (!TextUtils.isEmpty(CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", ""))) {
                    userLogout();
                } else {
                    ToastUtil.show(this, "您还没有登录");
                }
                break;
            // These ids belong to the dialog layouts and arrive here because cleanCache and
            // userLogout register this activity on their buttons.
            case R.id.tv_clean_cache_cancel:
                mCleanCacheDialog.dismiss();
                break;
            case R.id.tv_clean_cache_sure:
                CleanCacheUtils.clearAllCache(this);
                ToastUtil.show(this, "清理完成");
                // The label is set to a fixed "0.0M" rather than measured again after clearing.
                mTvCacheInfo.setHint("0.0M");
                mCleanCacheDialog.dismiss();
                break;

            case R.id.tv_logout_cancel:
                mLogoutDialog.dismiss();
                break;
            case R.id.tv_order_logout_sure:
                // Only sends the request. The session is cleared later, in onRequestSuccess, and
                // only if the server answers "ok".
                sendLogoutRequest();
                mLogoutDialog.dismiss();
                break;
        }
    }

    private void goToMarket(Context context, String packageName) {
        try {
            // If no installed app handles the market URI, startActivity throws
            // ActivityNotFoundException and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(this, "您没有安装应用市场");
        }

    }

    private void sendLogoutRequest() {
        // Hidden again in onRequestSuccess, onRequestError or onDestroy.
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        // 公共接口数据
        RequestParams mParams = RequestParameterFactory.getInstance()
                .getDefaulParam();
        // Posts to "rpcuser/logout" with the shared default parameters. Replies come back to this
        // activity's callbacks tagged with LOG_OUT.
        mDataManager.shoppingDataRequest(LOG_OUT, "post", "rpcuser/logout", mParams, this);

    }

    /**
     * 退出登录
     */
    private void userLogout() {
        // A new view is inflated on each open, so the listeners below are attached to fresh
        // buttons every time.
        View view = View.inflate(this, R.layout.user_center_logout_dailog, null);
        if (mLogoutDialog == null) {
            mLogoutDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        TextView tv_logout_cancel = (TextView) view.findViewById(R.id.tv_logout_cancel);
        TextView tv_order_logout_sure = (TextView) view.findViewById(R.id.tv_order_logout_sure);

        mLogoutDialog.setContentView(view);
        Window window = mLogoutDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();    //获取对话框当前的参数值
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mLogoutDialog.show();
        // Clicks on these buttons go to onClick and are matched there by view id.
        tv_logout_cancel.setOnClickListener(this);
        tv_order_logout_sure.setOnClickListener(this);

    }

    /**
     * 清理缓存
     */
    private void cleanCache() {

        View view = View.inflate(this, R.layout.clean_cache_dailog, null);
        if (mCleanCacheDialog == null) {
            mCleanCacheDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        TextView tv_clean_cache_cancel = (TextView) view.findViewById(R.id.tv_clean_cache_cancel);
        TextView tv_clean_cache_sure = (TextView) view.findViewById(R.id.tv_clean_cache_sure);

        mCleanCacheDialog.setContentView(view);
        Window window = mCleanCacheDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();    //获取对话框当前的参数值
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mCleanCacheDialog.show();
        tv_clean_cache_cancel.setOnClickListener(this);
        tv_clean_cache_sure.setOnClickListener(this);
    }


    @Override
    public void onRequestStart(int requestId) {
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        // Hidden before parsing, so the progress bar goes away even when the JSON is malformed.
        ProgressBarUtil.hide();
        switch (requestId) {
            case LOG_OUT: //退出登录
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getString throws JSONException if a key is missing. The catch below then
                    // leaves the page open and the session untouched.
                    String result_code = jsonObject.getString("result_code");
                    String result_msg = jsonObject.getString("result_msg");
                    // Only "ok" logs the user out. Any other code leaves the session in place and
                    // shows no message.
                    if (result_code.equals("ok")) {
                        ToastUtil.show(this, result_msg);
                        Intent intent = new Intent();
                        // Broadcast with userState false so that receivers of this action can
                        // react to the logout.
                        intent.setAction("com.telveno.android.userchange");
                        intent.putExtra("userState", false);   //发送广播
                        sendBroadcast(intent);
                        AppUtil.userLogout(this);
                        // Emptying "mtoken" makes the token checks in onClick treat the user as
                        // logged out from now on.
                        CacheUtils.putString(this, "mtoken", "");
                        CacheUtils.putString(FifthAveApplication.getContext(), "cookies", "");
                        CacheUtils.putString(FifthAveApplication.getContext(), "cookies_mtoken", "");
                        CookieData.removeCookie(this);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // An error only hides the progress bar. No message is shown and the login state stays as
        // it was.
        ProgressBarUtil.hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the progress bar in case the page closes while a request is still running.
        ProgressBarUtil.hide();
    }
}
