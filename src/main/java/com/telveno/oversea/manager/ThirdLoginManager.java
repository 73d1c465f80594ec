/*
 * Runs a third-party login. A UMeng platform-info request returns the user's id, name and avatar,
 * the server is asked whether that account is already bound, and the flow then either opens the
 * bind screen or logs straight in. On login the token is cached locally, the login state is
 * checked, and on success the calling activity is finished and the LoginBean is handed to AppUtil.
 * The progress bar is shown when the login request starts and hidden on each outcome that is
 * reached.
 */
package com.telveno.oversea.manager;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.telveno.oversea.activity.MainActivity;
import com.telveno.oversea.activity.ThirdPartyBindActivity;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.data.CommitBindData;
import com.telveno.oversea.data.LoginBean;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.Net;
import com.telveno.oversea.utils.AppUtil;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ThirdLoginManager {

    public static void doOauthVerify(final Activity actvitiy,  SHARE_MEDIA platform) {
        // Only onComplete moves the flow forward; onStart, onError and onCancel just log.
        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("Authorize ", "onStar");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // 授权结果中含有令牌，不整体输出到日志
                Log.e("Authorize ", "onComplete");

                // Values are read under the keys "uid", "name" and "iconurl", and a missing key
                // passes null onward. The email is always sent as an empty string.
                String uid = map.get("uid");
                String nickName = map.get("name");
                String avatar = map.get("iconurl");
                // The provider name is this fixed literal whatever platform was passed in.
                String provider_name = "wenxin";
                String email = "";
                Log.e("Authorize", "uid:" + uid + "nickName:" + nickName + "avatar:" + avatar + "provider:" + provider_name);
                ThirdLoginManager.checkBind(actvitiy, uid, nickName, provider_name, email, avatar);
            }


            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.e("Authorize ", "onError:" + throwable.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.e("Authorize ", "onCancel");


            }
        };
        UMShareAPI.get(actvitiy).getPlatformInfo(actvitiy, platform, umAuthListener);
    }

    private static void checkBind(final Activity actvitiy, final String uid, final String nickName, final String provider_name, final String email, final String avatar) {
        Net.checkBind(provider_name, uid, nickName, avatar, new IRequestCallback() {
            @Override
            public void onRequestStart(int requestId) {
            }


            @Override
            public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
                String result_code = result.getResult_code();
                // Only the result code "ok" continues; any other code shows a failure toast.
                if ("ok".equals(result_code)) {
                    CommitBindData data = (CommitBindData) result.getData();
                    data.getMtoken();
                    String type = data.getType();
                    // A type of "1" sends the user to the bind screen; every other value,
                    // including null, logs in directly.
                    if ("1".equals(type)) {
                        goThirdpartyBindActivity(actvitiy, uid, nickName, provider_name, email, avatar);
                    } else {
                        //可直接登录
                        login(actvitiy, uid, nickName, provider_name, email, avatar);
                    }
                } else {
                    ToastUtil.show(actvitiy, "登录失败,请稍候重试");
                }

            }

            @Override
            public void onRequestError(int requestId, Throwable error) {
                ToastUtil.show(actvitiy, "请求失败,请稍候重试");
            }
        });
    }

    private static void goThirdpartyBindActivity(Activity activity, String identify, String nickName, String provider_name, String email, String avatar) {
        Intent  intent  =new Intent(activity, ThirdPartyBindActivity.class);
        intent.putExtra("uid",identify);
        intent.putExtra("nickName",nickName);
        intent.putExtra("provider_name",provider_name);
        intent.putExtra("email",email);
        intent.putExtra("avatar",avatar);
        // The activity is started from AppManager's current activity, while the passed activity
        // serves only as the Intent's context. The value named identify goes under the "uid" key.
        AppManager.getAppManager().currentActivity().startActivity(intent);
    }

    /**
     * Public, so it can also be called directly, skipping the bind check.
     */
    public static void login(final Activity actvitiy, String identify, String nickName, String provider_name, String email, String avatar) {
        IRequestCallback callback = new IRequestCallback() {
            @Override
            public void onRequestStart(int requestId) {
                ProgressBarUtil.show();
            }

            @Override
            public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
                final LoginBean loginBean = (LoginBean) result.getData();
                // A null LoginBean hides the progress bar and shows the failure toast.
                if (loginBean!=null){
                    // The token is stored before the login state is confirmed, so it stays cached
                    // even when the check below fails.
                    CacheUtils.putString(FifthAveApplication.getContext(), "mtoken",loginBean.getMtoken());   //将登录令牌存储到本地
                    AppUtil.getLoginState(actvitiy, new AppUtil.MyCallBack() {
                        @Override
                        public void callBackString(String data) {
                            // Only the exact string "true" counts as logged in.
                            if (data.equals("true")) {
                                Log.e("state----------", "获取用户登录状态成功");
                                // The activity is finished first; the progress bar is then hidden
                                // and the LoginBean handled with that same activity reference.
                                backLogingActivity(actvitiy);

                                ProgressBarUtil.hide();
                                AppUtil.handlerLoginBean(actvitiy,loginBean);
                            } else {
                                ProgressBarUtil.hide();
                                ToastUtil.show(actvitiy, "登录失败,请稍候重试");
                            }
                        }
                    });
                }else{
                    ProgressBarUtil.hide();
                    ToastUtil.show(actvitiy, "登录失败,请稍候重试");
                }
            }

            @Override
            public void onRequestError(int requestId, Throwable error) {
                // A network error shows a toast and hides the progress bar shown in
                // onRequestStart.
                ToastUtil.show(actvitiy, "请求失败,请稍候重试");
                ProgressBarUtil.hide();
            }
        };

        Net.getThirdLogin(identify, nickName, provider_name, email, avatar, callback);
    }
    /**
     * Finishes the given activity, so the user returns to whatever is below it in the back stack.
     */
    public  static void backLogingActivity(Activity activity) {


        Intent  intent  =new Intent(activity, MainActivity.class);
        activity.finish();
    }
}
