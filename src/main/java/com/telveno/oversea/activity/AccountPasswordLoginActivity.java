/*
 * Runs the account-and-password login screen. Two text watchers share the input flags and turn the
 * login button on only while both fields hold text. A login click sends a request through
 * GenericDataManager. Replies come back to onRequestSuccess, keyed by request id. On success it
 * caches the login state and closes. If a failed login reports that a captcha is enabled, the
 * picture-code row is shown and a code is fetched, and from then on a login also needs a non-empty
 * picture code. The back button and back key share a return-to-main-tab path, which depends on a
 * global flag that onDestroy clears.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.PicCheckCodeView;
import com.telveno.oversea.data.LoginBean;
import com.telveno.oversea.data.PicCheckCodeBean;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.globle.GlobleContants;
import com.telveno.oversea.manager.AppManager;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.GetPicCheckCodeParser;
import com.telveno.oversea.parser.LoginParser;
import com.telveno.oversea.utils.AppUtil;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.PicCheckCodeUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.loopj.android.http.RequestParams;

/**
 * 用户使用账号密码登录
 */
public class AccountPasswordLoginActivity extends BaseActivity implements View.OnClickListener, IRequestCallback {

    private RelativeLayout mRlBack, mRlImageCode;
    private EditText mEtAccount, mEtPassword, mEtImageCode;
    private ImageView mIvAccountClean, mIvPasswordClean;
    private PicCheckCodeView mIvCheckPicCode;
    private TextView mTvHide, mTvChangeCode, mTvLogin, mTvForgetPasswrod, mTvFastLogin;
    private boolean isShowPasswrod = false;// 密码是否显示
    //判断登录的按钮状态
    private boolean isInputAccount = false; // 账户已经输入
    private boolean isInputPasswrod = false; // 密码已经输入
    /**
     * Written only by the two text watchers; the login click is ignored while it is false.
     */
    private boolean isCanLogin = false; // 是否可以点击登录
    /**
     * Set only after a failed login whose data reports a captcha; nothing in this class clears it,
     * so the picture-code check stays on for the rest of this screen's life.
     */
    private boolean isNeedImageVerifyCode = false;// 是否需要图形验证码
    private LoginBean mLoginBean;
    private String mParam;

    /**
     * Request ids passed to dataRequest and switched on in onRequestSuccess to tell the two
     * replies apart.
     */
    private static final int SEND_LOGIN_REQUEST = 0;
    private static final int GET_IMAGE_VERIFY_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_password_login);
        // Views must be found before listeners are attached. Listeners go on before initData, so
        // its setText fires the account watcher, which sets isInputAccount and shows the clean
        // icon for a prefilled account.
        initResoureceId();

        initListener();

        initData();
    }

    /**
     * Prefills the account from the "mobile_phone" extra, or else from the cached last username,
     * and gives the picture view a starting code.
     */
    private void initData() {
        // 从动态验证码登录跳转过来的
        String mMobilePhone = getIntent().getStringExtra("mobile_phone");
        mParam = getIntent().getStringExtra("param");
        if (!TextUtils.isEmpty(mMobilePhone)) {
            mEtAccount.setText(mMobilePhone);
            mEtAccount.setSelection(mMobilePhone.length());
        }
        //获取随机验证码
        int[] codeNum = PicCheckCodeUtil.initCheckCode("0000");
        mIvCheckPicCode.setCheckNum(codeNum);

        // 没有带来手机号时才填上次登录的账号
        if (TextUtils.isEmpty(mMobilePhone)) {
            // The default is "", so on a first run the field stays empty, the cursor goes to 0 and
            // login stays disabled.
            String lastLoginUserName = CacheUtils.getString(FifthAveApplication.getContext(), "last_login_username", "");
            mEtAccount.setText(lastLoginUserName);
            mEtAccount.setSelection(lastLoginUserName.length());
        }
    }

    private void initListener() {
        mRlBack.setOnClickListener(this);
        mIvAccountClean.setOnClickListener(this);
        mTvHide.setOnClickListener(this);
        mIvPasswordClean.setOnClickListener(this);
        mTvChangeCode.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mTvForgetPasswrod.setOnClickListener(this);
        mTvFastLogin.setOnClickListener(this);

        mEtAccount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing account "abc" with no password shows the clean icon but
                // keeps isCanLogin false. Typing "x" as the password then runs the password
                // watcher, which sees isInputAccount true and enables the button.
                if (!TextUtils.isEmpty(s.toString())) {
                    mIvAccountClean.setVisibility(View.VISIBLE);
                    isInputAccount = true;
                    if (isInputPasswrod) {
                        isCanLogin = true;
                        // 设置按钮背景颜色为#9b885f
                        mTvLogin.setBackgroundColor(Color.parseColor("#9b885f"));
                    } else {
                        isCanLogin = false;
                        // 设置按钮背景颜色为#999999
                        mTvLogin.setBackgroundColor(Color.parseColor("#999999"));
                    }
                } else {
                    mIvAccountClean.setVisibility(View.GONE);
                    isInputAccount = false;
                    isCanLogin = false;
                    mTvLogin.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the account watcher. Each watcher checks the other's flag, so
                // whichever field is filled last turns login on, and clearing either field turns
                // it off.
                if (!TextUtils.isEmpty(s.toString())) {
                    mIvPasswordClean.setVisibility(View.VISIBLE);
                    isInputPasswrod = true;
                    if (isInputAccount) {
                        isCanLogin = true;
                        // 设置按钮背景颜色为#9b885f
                        mTvLogin.setBackgroundColor(Color.parseColor("#9b885f"));
                    } else {
                        isCanLogin = false;
                        // 设置按钮背景颜色为#999999
                        mTvLogin.setBackgroundColor(Color.parseColor("#999999"));
                    }
                } else {
                    mIvPasswordClean.setVisibility(View.GONE);
                    isInputPasswrod = false;
                    isCanLogin = false;
                    // 设置按钮背景颜色为#999999
                    mTvLogin.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        });
    }

    private void initResoureceId() {
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mEtAccount = (EditText) findViewById(R.id.et_account);
        mIvAccountClean = (ImageView) findViewById(R.id.iv_account_clean);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mTvHide = (TextView) findViewById(R.id.tv_hide);
        mIvPasswordClean = (ImageView) findViewById(R.id.iv_passwrod_clean);
        mRlImageCode = (RelativeLayout) findViewById(R.id.rl_image_code);
        mEtImageCode = (EditText) findViewById(R.id.et_image_code);
        mIvCheckPicCode = (PicCheckCodeView) findViewById(R.id.iv_checkPicCode_login);
        mTvChangeCode = (TextView) findViewById(R.id.tv_change_code);
        mTvLogin = (TextView) findViewById(R.id.tv_login);
        mTvForgetPasswrod = (TextView) findViewById(R.id.tv_forget_password);
        mTvFastLogin = (TextView) findViewById(R.id.tv_fast_login);
    }

    /**
     * 请求普通登录接口
     */
    private void loginRequest() {

        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        // All three values are trimmed. The picture code is sent even while its row is hidden,
        // carrying whatever that field holds.
        RequestParams mParams = RequestParameterFactory.getInstance().login(mEtAccount.getText().toString().trim(),
                mEtPassword.getText().toString().trim(), mEtImageCode.getText().toString().trim());
        // The progress bar shown above is hidden in both onRequestSuccess and onRequestError.
        mDataManager.dataRequest(SEND_LOGIN_REQUEST, "post", "rpcuser/login", mParams,
                new LoginParser(), this);
    }

    /**
     * 获取图形验证码
     */
    private void getImageVerifyCode() {
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        // The trimmed account is the first argument and an empty string the second; the reply is
        // handled under GET_IMAGE_VERIFY_CODE.
        RequestParams mParams = RequestParameterFactory.getInstance().getPicCheckCode(mEtAccount.getText().toString().trim(), "");
        mDataManager.dataRequest(GET_IMAGE_VERIFY_CODE, "get", "rpcuser/gencheckcode", mParams,
                new GetPicCheckCodeParser(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // When the flag is set, MainActivity is found through AppManager and set to
                // position 0 before being brought forward, so the user lands back on that tab.
                if (GlobleContants.IS_USER_CENTER_TO_PASSWORD_LOGIN) {
                    //从用户界面跳到登录界面点击返回回到用户界面
                    MainActivity mainActivity = (MainActivity)AppManager.getActivity(MainActivity.class);
                    mainActivity.setCurrentPosition(0);
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
            case R.id.iv_account_clean:
                mEtAccount.setText("");
                break;
            case R.id.tv_hide:
                if (!isShowPasswrod) {
                    // 显示密码
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isShowPasswrod = true;
                    mTvHide.setText("隐藏");
                } else {
                    // 隐藏密码
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isShowPasswrod = false;
                    mTvHide.setText("显示");
                }
                mEtPassword.setSelection(mEtPassword.getText().toString().length());
                break;
            case R.id.iv_passwrod_clean:
                mEtPassword.setText("");
                break;
            case R.id.tv_change_code:
                // 换一个图形验证码
                getImageVerifyCode();
                break;
            case R.id.tv_login:
                // A click before both fields hold text does nothing, even though the button is
                // visible.
                if (isCanLogin) {
                    // 完成登录流程
                    checkAccountAndPassword();
                }
                break;
            case R.id.tv_forget_password:
                // 忘记密码跳转到找回密码页
                startActivity(new Intent(this, FindBackPasswordActivity.class));
                // This screen is finished, so it does not stay under the password-recovery page.
                finish();
                break;
            case R.id.tv_fast_login:
                // 动态验证码登录界面
                startActivity(new Intent(this, FastLoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onRequestStart(int requestId) {
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        // The progress bar is hidden first, whatever the request id or result.
        ProgressBarUtil.hide();
        switch (requestId) {
         // 普通登录请求回调
            case SEND_LOGIN_REQUEST:
                // Only the result code "ok" counts as success; any other code takes the failure
                // branch.
                if (result.getResult_code().equals("ok")) {
                    mLoginBean = (LoginBean)result.getData();
                    AppUtil.handlerLoginBean(this, mLoginBean);
                    CacheUtils.putBoolean(FifthAveApplication.getContext(), "is_fast_login", false);
                    CacheUtils.putBoolean(FifthAveApplication.getContext(), "is_show_register_dialog", false);
                    // This saved username is what initData prefills the next time the screen opens
                    // without a phone extra.
                    CacheUtils.putString(FifthAveApplication.getContext(), "last_login_username", mEtAccount.getText().toString().trim());
                    // 从分享启动跳转到登录界面登录成功后发送广播
                    if (CacheUtils.getBoolean(FifthAveApplication.getContext(), "is_start_from_share", false)) {
                        Intent intent = new Intent("is_start_from_share");
                        sendBroadcast(intent);
                        CacheUtils.putBoolean(FifthAveApplication.getContext(), "is_start_from_share", false);
                    }
                    finish();
                    break;
                } else {
                    // On failure the data is still read as a LoginBean; its captcha flag decides
                    // between showing the code row and showing the server message.
                    mLoginBean = (LoginBean)result.getData();
                    // 登录失败是否已经需要图形验证码验证
                    if (mLoginBean.isCaptcha_enabled()) {
                        mRlImageCode.setVisibility(View.VISIBLE);
                        isNeedImageVerifyCode = true;
                        // A code is fetched at once, so the user can type it before the next login
                        // attempt.
                        getImageVerifyCode();
                    } else {
                        ToastUtil.show(AccountPasswordLoginActivity.this, result.getResult_msg());
                    }
                }

                break;
              // 图形验证码接口回调
            case GET_IMAGE_VERIFY_CODE:
                if (result.getResult_code().equals("ok")) {
                    PicCheckCodeBean picCheckCode = (PicCheckCodeBean)result.getData();
                    String check_code_m = picCheckCode.getCheck_code_m();
                    // The server's check_code_m string becomes the digits drawn by the view; a
                    // non-ok reply leaves the previous picture unchanged.
                    int[] codeNum = PicCheckCodeUtil.initCheckCode(check_code_m);
                    mIvCheckPicCode.setCheckNum(codeNum);
                    mIvCheckPicCode.invaliChenkNum();
                    mRlImageCode.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // Errors only hide the progress bar. No message is shown, and the login button keeps its
        // state, so the user can try again.
        ProgressBarUtil.hide();
    }

    /**
     * 检测是否符合登录条件
     */
    private void checkAccountAndPassword() {
        // 是否需要进行图形验证码验证
        if (isNeedImageVerifyCode) {
            // Only emptiness is checked here; whether the code matches is left to the server's
            // login reply.
            if (TextUtils.isEmpty(mEtImageCode.getText().toString().trim())) {
                ToastUtil.show(AccountPasswordLoginActivity.this, "请输入验证码");
            } else {
                // 通过验证码则进入用户登录请求接口
                loginRequest();
            }
        } else {
            loginRequest();
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same return path as the rl_back click, so the hardware back key and the on-screen back
        // button behave alike.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GlobleContants.IS_USER_CENTER_TO_PASSWORD_LOGIN) {
                //从用户界面跳到登录界面点击返回回到用户界面
                MainActivity mainActivity = (MainActivity)AppManager.getActivity(MainActivity.class);
                mainActivity.setCurrentPosition(0);
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /* (non-Javadoc)
     * @see com.telveno.oversea.base.BaseActivity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The global flag is cleared here, so a later visit to this screen from somewhere else
        // does not redirect to the main tab.
        GlobleContants.IS_USER_CENTER_TO_PASSWORD_LOGIN = false;
    }
}
