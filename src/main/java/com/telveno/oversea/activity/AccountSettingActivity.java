/*
 * Shows the signed-in user's name, bound mobile and email, and routes taps to the bind, view,
 * password and address screens. onCreate wires the rows and starts a user-info fetch.
 * onRequestSuccess then fills the labels and caches the mobile and email. onClick reads those
 * cached values to choose between a bind screen and a view screen, so until the first reply both
 * count as unbound. Every screen started with REQUEST_BIND triggers a fresh fetch in
 * onActivityResult, whatever result it returns.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.manager.UserCenterConstruct;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.utils.ExpandViewTouchUtil;
import com.telveno.oversea.utils.ProgressBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户设置：用户名、绑定手机、绑定邮箱、修改密码、收货地址
 */
public class AccountSettingActivity extends BaseActivity implements View.OnClickListener, ShoppingRequestCallBack {

    /* 绑定手机、绑定邮箱、地址管理的请求码，返回后重新获取个人信息 */
    private static final int REQUEST_BIND = 1;
    private RelativeLayout mRlBack, mRlMobile, mRlEmail, mRlPassword, mRlAddress;
    private TextView mTvUserName, mTvMobile, mTvEmail;
    /**
     * Cached from the last successful user-info reply. Null or empty means not bound, and a tap on
     * the matching row then opens the bind screen.
     */
    private String mMobile, mEmail;
    private UserCenterConstruct mUserCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mRlMobile = (RelativeLayout) findViewById(R.id.rl_mobile);
        mRlEmail = (RelativeLayout) findViewById(R.id.rl_email);
        mRlPassword = (RelativeLayout) findViewById(R.id.rl_change_password);
        mRlAddress = (RelativeLayout) findViewById(R.id.rl_address);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTvMobile = (TextView) findViewById(R.id.tv_mobile);
        mTvEmail = (TextView) findViewById(R.id.tv_email);
        mRlBack.setOnClickListener(this);
        mRlMobile.setOnClickListener(this);
        mRlEmail.setOnClickListener(this);
        mRlPassword.setOnClickListener(this);
        mRlAddress.setOnClickListener(this);
        // Enlarges the back row's touch area by 25 on each side, as passed to ExpandViewTouchUtil.
        ExpandViewTouchUtil.expandViewTouchDelegate(mRlBack, 25, 25, 25, 25);
        mUserCenter = new UserCenterConstruct(this);
        mUserCenter.getUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_mobile:
                // 已绑定时查看手机号，未绑定时去绑定
                if (TextUtils.isEmpty(mMobile)) {
                    startActivityForResult(new Intent(this, UserBindMobileActivity.class), REQUEST_BIND);
                } else {
                    Intent intent = new Intent(this, UserMobileActivity.class);
                    intent.putExtra("Tel", mMobile);
                    startActivity(intent);
                }
                break;
            case R.id.rl_email:
                // Same split as the mobile row. An empty email opens binding with REQUEST_BIND; a
                // bound one is passed as the "email" extra to the viewing screen.
                if (TextUtils.isEmpty(mEmail)) {
                    startActivityForResult(new Intent(this, UserBindEmailActivity.class), REQUEST_BIND);
                } else {
                    Intent intent = new Intent(this, UserEmailActivity.class);
                    intent.putExtra("email", mEmail);
                    startActivity(intent);
                }
                break;
            case R.id.rl_change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.rl_address:
                // The address manager gets a "userCenter" flag inside the "USER_CENTER_BUNDLE"
                // bundle, and returning from it also refetches the user info.
                Intent intent = new Intent(this, AddressManagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("userCenter", true);
                intent.putExtra("USER_CENTER_BUNDLE", bundle);
                startActivityForResult(intent, REQUEST_BIND);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code and data are ignored. Any return from a REQUEST_BIND screen, including a
        // cancel, refetches so the cached values and labels match the server.
        if (requestCode == REQUEST_BIND) {
            mUserCenter.getUserInfo();
        }
    }

    @Override
    public void onRequestStart(int requestId) {
        ProgressBarUtil.show();
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        ProgressBarUtil.hide();
        try {
            JSONObject json = new JSONObject(data);
            // A result_code other than "ok" leaves the labels and cached values unchanged. A
            // missing "data" object throws and is only logged.
            if ("ok".equals(json.optString("result_code"))) {
                JSONObject user = json.getJSONObject("data");
                String nickname = user.optString("nickname");
                // The nickname wins, and an empty nickname falls back to the username: nickname ""
                // with username "u123" shows "u123".
                mTvUserName.setText(TextUtils.isEmpty(nickname) ? user.optString("username") : nickname);
                mMobile = user.optString("mobile_phone");
                mEmail = user.optString("email");
                // optString returns "" for a missing key, so an absent field shows the unbound
                // text and keeps its row in bind mode.
                mTvMobile.setText(TextUtils.isEmpty(mMobile) ? "未绑定" : mMobile);
                mTvEmail.setText(TextUtils.isEmpty(mEmail) ? "未绑定" : mEmail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // Errors only hide the progress bar. The labels and cached values keep their previous
        // state.
        ProgressBarUtil.hide();
    }
}
