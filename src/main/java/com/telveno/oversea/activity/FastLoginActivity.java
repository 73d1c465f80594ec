/*
 * Runs the phone-number quick login screen in two stages driven by the same login button. The
 * first valid click sends an SMS code and reveals the code row. Once the server accepts that send,
 * the flag flips and later clicks submit the phone, SMS code and optional image code. Every
 * network call is tagged with one of three request ids and answered through the two
 * onRequestSuccess overloads or onRequestError. Those callbacks update the shared flags (send in
 * progress, first click, image code needed) that onClick reads. A 60-second CountDownTimer gates
 * resending, and onDestroy cancels it.
 */
package com.telveno.oversea.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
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
import com.telveno.oversea.manager.ThirdLoginManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.parser.GetPicCheckCodeParser;
import com.telveno.oversea.utils.AppUtil;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.PicCheckCodeUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.telveno.oversea.utils.UIUtils;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速登录页面
 */
public class FastLoginActivity extends BaseActivity implements View.OnClickListener, ShoppingRequestCallBack, IRequestCallback {

    /**
     * Request ids routed back through the callbacks; the first two use the string callback, the
     * image-code id uses the parsed Result callback.
     */
    private static final int SEND_VERIFY_CODE = 0;
    private static final int SEND_LOGIN_REQUEST = 1;
    private static final int GET_IMAGE_VERIFY_CODE = 2;
    /**
     * True while an SMS send is in flight or the countdown is running, so the timer view and the
     * first login click cannot start a second send; it is cleared on error, on a non-ok reply, on
     * a JSON failure or when the timer finishes.
     */
    private boolean isSendVerifyCode = false;
    /**
     * Mirrors whether the phone field is non-empty, set by the phone TextWatcher; onClick ignores
     * the login button while it is false.
     */
    private boolean isCanLogin = false;
    /**
     * Stays true until the server answers ok to an SMS send, so a failed send leaves the button in
     * phone-check mode and the next click repeats checkMobilePhone.
     */
    private boolean isFristClickLogin = true;

    private RelativeLayout mRlBack;
    private EditText mEtPhoneNumber;
    private ImageView mIvPhoneNumberClean;
    private RelativeLayout mRlNumberCode;
    private EditText mEtNumberCode;
    private TextView mTvTimer;
    private ImageView mIvNumberCodeClean;
    private RelativeLayout mRlImageCode;
    private EditText mEtImageCode;
    private PicCheckCodeView mIvCheckPicCode;
    private TextView mTvChangeCode;
    private TextView mTvLogin;
    private TextView mTvRegister;
    private TextView mTvLoginPassword;
    private RelativeLayout mRlWX;
    private RelativeLayout mRlQQ;
    private RelativeLayout mRlSina;
    /**
     * Set only after a failed login reply reports captcha_enabled "1"; from then on
     * checkVerifyCode also requires the image code field.
     */
    private boolean isNeedImageVerifyCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // View lookup must come before listener setup and data loading, because both dereference
        // the view fields without null checks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_login);
        initResoureceId();
        initListener();
        initData();
    }

    private void initData() {
        // Seeds the picture-code view with digits from PicCheckCodeUtil so it has something to
        // draw before any server code arrives.
        int[] codeNum = PicCheckCodeUtil.initCheckCode("0000");
        mIvCheckPicCode.setCheckNum(codeNum);

        // Prefills the phone saved by the last successful quick login, but only if it still passes
        // isMobileNO; setText fires the phone watcher, so the login button turns enabled too.
        String lastLoginUserName = CacheUtils.getString(FifthAveApplication.getContext(), "last_login_username", "");
        if (isMobileNO(lastLoginUserName)){
            mEtPhoneNumber.setText(lastLoginUserName);
            // Puts the cursor after the last digit instead of at the start.
            mEtPhoneNumber.setSelection(lastLoginUserName.length());
        }
    }

    private void initListener() {
        mRlBack.setOnClickListener(this);
        mIvPhoneNumberClean.setOnClickListener(this);
        mIvNumberCodeClean.setOnClickListener(this);
        mTvTimer.setOnClickListener(this);
        mTvChangeCode.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mTvLoginPassword.setOnClickListener(this);
        mRlWX.setOnClickListener(this);
        mRlQQ.setOnClickListener(this);
        mRlSina.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        // Keeps the clean icon, isCanLogin and the login button colour in step with whether the
        // phone field has text.
        mEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, tapping the clean icon sets "" here, which hides the icon, disables
                // login and greys the button; typing one digit reverses all three.
                if (TextUtils.isEmpty(s.toString()) && s.toString().length() <= 0) {
                    mIvPhoneNumberClean.setVisibility(View.GONE);
                    isCanLogin = false;
                    mTvLogin.setBackgroundColor(Color.parseColor("#999999"));
                }else{
                    mIvPhoneNumberClean.setVisibility(View.VISIBLE);
                    isCanLogin = true;
                    mTvLogin.setBackgroundColor(Color.parseColor("#9b885f"));
                }
            }
        });
        // Only toggles the SMS code clean icon; the code field has no effect on isCanLogin.
        mEtNumberCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString()) && s.toString().length() <= 0) {
                    mIvNumberCodeClean.setVisibility(View.GONE);
                }else{
                    mIvNumberCodeClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initResoureceId() {
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mEtPhoneNumber = (EditText) findViewById(R.id.et_phone_number);
        mIvPhoneNumberClean = (ImageView) findViewById(R.id.iv_phone_number_clean);
        mRlNumberCode = (RelativeLayout) findViewById(R.id.rl_number_code);
        mEtNumberCode = (EditText) findViewById(R.id.et_number_code);
        mTvTimer = (TextView) findViewById(R.id.tv_timer);
        mIvNumberCodeClean = (ImageView) findViewById(R.id.iv_number_code_clean);
        mRlImageCode = (RelativeLayout) findViewById(R.id.rl_image_code);
        mEtImageCode = (EditText) findViewById(R.id.et_image_code);
        mIvCheckPicCode = (PicCheckCodeView) findViewById(R.id.iv_checkPicCode_login);
        mTvChangeCode = (TextView) findViewById(R.id.tv_change_code);
        mTvLogin = (TextView) findViewById(R.id.tv_login);
        mTvRegister = (TextView) findViewById(R.id.tv_register);
        mTvLoginPassword = (TextView) findViewById(R.id.tv_login_password);
        mRlWX = (RelativeLayout) findViewById(R.id.rl_wx);
        mRlQQ = (RelativeLayout) findViewById(R.id.rl_qq);
        mRlSina = (RelativeLayout) findViewById(R.id.rl_sina);
    }

    /**
     * 发送快捷登录手机验证码
     */
    private void sendVerifyCode() {
        // Shows the progress bar, which each request callback hides again. The reply arrives at
        // onRequestSuccess(String) under SEND_VERIFY_CODE.
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getSendVerifyCodeParam(mEtPhoneNumber.getText().toString().trim());
        mDataManager.shoppingDataRequest(SEND_VERIFY_CODE, "post", "rpcuser/getphonecode", mParams, this);
    }

    /**
     * 快捷登录接口
     */
    private void loginRequest() {
        // Sends the trimmed phone, image code and SMS code; the image code may be empty when no
        // captcha was requested.
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getSendLoginRequestParam(
                mEtPhoneNumber.getText().toString().trim(),
                mEtImageCode.getText().toString().trim(), mEtNumberCode.getText().toString().trim());
        mDataManager.shoppingDataRequest(SEND_LOGIN_REQUEST, "post", "rpcuser/shortcut_login", mParams, this);
    }

    /**
     * 获取图形验证码
     */
    private void getImageVerifyCode() {
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        // Goes through dataRequest with GetPicCheckCodeParser, so the answer comes back as a
        // parsed Result in the other onRequestSuccess overload.
        RequestParams mParams = RequestParameterFactory.getInstance().getPicCheckCode(mEtPhoneNumber.getText().toString().trim(), "");
        mDataManager.dataRequest(GET_IMAGE_VERIFY_CODE, "get", "rpcuser/gencheckcode", mParams, new GetPicCheckCodeParser(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // When the screen was opened from the user centre, switches the main screen back
                // to its first tab before returning to it.
                if (GlobleContants.IS_USER_CENTER_TO_FAST_LOGIN){
                    Activity activity = AppManager.getActivity(MainActivity.class);
                    ((MainActivity) activity).setCurrentPosition(0);
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
            case R.id.tv_change_code:
                getImageVerifyCode();
                break;
            case R.id.tv_login:
                // The button does nothing on an empty phone field; otherwise the first-click flag
                // picks between sending the SMS code and submitting the login.
                if (isCanLogin) {
                    if (isFristClickLogin){
                        checkMobilePhone();
                    }else{
                        checkVerifyCode();
                    }
                }
                break;
            case R.id.iv_phone_number_clean:
                mEtPhoneNumber.setText("");
                break;
            case R.id.tv_timer:
                // The guard flag is set before the request, so repeated taps while a send is
                // pending or the countdown runs are ignored.
                if (!isSendVerifyCode) {
                    isSendVerifyCode = true;
                    sendVerifyCode();
                }
                break;
            case R.id.iv_number_code_clean:
                mEtNumberCode.setText("");
                break;
            case R.id.tv_register:
                startActivity(new Intent(FastLoginActivity.this, RegistActivity.class));
                finish();
                break;
            case R.id.tv_login_password:
                startActivity(new Intent(FastLoginActivity.this, AccountPasswordLoginActivity.class));
                finish();
                break;
            case R.id.rl_wx:
                // Starts third-party OAuth for the chosen platform; the outcome comes back through
                // onActivityResult.
                ThirdLoginManager.doOauthVerify(this, SHARE_MEDIA.WEIXIN);
                ToastUtil.show(this, "正在使用微信登录,请稍候");
                break;
            case R.id.rl_qq:
                ThirdLoginManager.doOauthVerify(this, SHARE_MEDIA.QQ);
                ToastUtil.show(this, "正在使用QQ登录,请稍候");
                break;
            case R.id.rl_sina:
                ThirdLoginManager.doOauthVerify(this, SHARE_MEDIA.SINA);
                ToastUtil.show(this, "正在使用微博登录,请稍候");
                break;
        }
    }

    /**
     * Validates the phone, then sends the SMS code and reveals the code row with its slide and
     * fade, focusing the code field and relabelling the button.
     */
    private void checkMobilePhone() {
        if (isMobileNO(mEtPhoneNumber.getText().toString().trim())) {
            // Marks a send as pending so the timer view cannot trigger a duplicate while this
            // request is outstanding.
            isSendVerifyCode = true;
            sendVerifyCode();
            mRlNumberCode.setVisibility(View.VISIBLE);
            mEtNumberCode.setFocusable(true);
            mEtNumberCode.setFocusableInTouchMode(true);
            mEtNumberCode.requestFocus();
            startTranslateAnim();
            startAlphaAnim();
            mTvLogin.setText("登录");
        }else{
            ToastUtil.show(this, "请输入正确手机号");
        }
    }

    private void startAlphaAnim() {
        // Fades the code row from transparent to opaque over 600 ms; fillAfter keeps it opaque
        // after the animation ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);
        mRlNumberCode.startAnimation(alphaAnimation);
    }

    private void startTranslateAnim() {
        // Animates the code row's top margin from 0 up to the size88 dimension over 300 ms,
        // pushing it into place. The side margins stay fixed at size74 on every frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0,UIUtils.getDimens(R.dimen.size88));
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlNumberCode.getLayoutParams();
                int animatedValue = (Integer) valueAnimator.getAnimatedValue();
                layoutParams.setMargins(UIUtils.getDimens(R.dimen.size74),animatedValue,UIUtils.getDimens(R.dimen.size74),0);
                mRlNumberCode.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }

    private void checkVerifyCode() {
        // Checks run in order and only the first missing field is reported; the image code is
        // required only after the server has asked for a captcha.
        if (TextUtils.isEmpty(mEtPhoneNumber.getText().toString().trim())){
            ToastUtil.show(this,"请输入手机号");
        }else if (TextUtils.isEmpty(mEtNumberCode.getText().toString().trim())){
            ToastUtil.show(this,"请输入验证码");
        }else if (isNeedImageVerifyCode && TextUtils.isEmpty(mEtImageCode.getText().toString().trim())){
            ToastUtil.show(this,"请输入验证码");
        }else{
            loginRequest();
        }
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        // Hides the progress bar for any request id before handling the reply.
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_IMAGE_VERIFY_CODE:
                // On "ok" the server check code is turned into digits for the view, the view is
                // redrawn and the image-code row is shown; any other result code leaves the screen
                // unchanged.
                if (result.getResult_code().equals("ok")) {
                    PicCheckCodeBean picCheckCode = (PicCheckCodeBean) result.getData();
                    String check_code_m = picCheckCode.getCheck_code_m();
                    int[] codeNum = PicCheckCodeUtil.initCheckCode(check_code_m);
                    mIvCheckPicCode.setCheckNum(codeNum);
                    mIvCheckPicCode.invaliChenkNum();
                    mRlImageCode.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case SEND_VERIFY_CODE:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    // Only an ok reply moves the button into login mode and starts the countdown;
                    // a non-ok reply or unparsable JSON frees the send button again.
                    if ("ok".equals(result_code)) {
                        isFristClickLogin = false;
                        startTimer();
                    }else{
                        isSendVerifyCode = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isSendVerifyCode = false;
                }
                break;
            case SEND_LOGIN_REQUEST:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    // On success the token from data.mtoken is handed to AppUtil.handlerLoginBean.
                    // Cache flags then record a fast login and suppress the register dialog, and
                    // the phone is saved for initData to prefill next time.
                    if ("ok".equals(result_code)) {
                        LoginBean loginBean = new LoginBean();
                        JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                        String mtoken = dataJsonObject.getString("mtoken");
                        loginBean.setMtoken(mtoken);
                        AppUtil.handlerLoginBean(this, loginBean);
                        CacheUtils.putBoolean(FifthAveApplication.getContext(),"is_fast_login",true);
                        CacheUtils.putBoolean(FifthAveApplication.getContext(),"is_show_register_dialog",false);
                        CacheUtils.putString(FifthAveApplication.getContext(), "last_login_username", mEtPhoneNumber.getText().toString().trim());

                        // If login was triggered from a share flow, notifies the waiting receiver
                        // by broadcast and clears the flag so it fires only once.
                        if (CacheUtils.getBoolean(FifthAveApplication.getContext(), "is_start_from_share", false)) {
                            Intent intent = new Intent("is_start_from_share");
                            sendBroadcast(intent);
                            CacheUtils.putBoolean(FifthAveApplication.getContext(), "is_start_from_share", false);
                        }

                        finish();
                    }else{
                        // The failure data must contain all three keys, otherwise getString throws
                        // and the catch below shows nothing. The first non-empty message wins. For
                        // example, an empty check_code_m with a non-empty phone_checkcode toasts
                        // the phone-code message. Only when both are empty does captcha_enabled
                        // "1" switch on the image-code requirement and fetch a picture code.
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        String check_code_m = dataObject.getString("check_code_m");
                        String phone_checkcode = dataObject.getString("phone_checkcode");
                        String captcha_enabled = dataObject.getString("captcha_enabled");
                        if (!TextUtils.isEmpty(check_code_m)){
                            ToastUtil.show(this,check_code_m);
                        }else if (!TextUtils.isEmpty(phone_checkcode)){
                            ToastUtil.show(this,phone_checkcode);
                        }else if ("1".equals(captcha_enabled)){
                            isNeedImageVerifyCode = true;
                            getImageVerifyCode();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        ProgressBarUtil.hide();
        // A failed SMS send re-enables sending; failures of the other requests only hide the
        // progress bar.
        if (requestId == SEND_VERIFY_CODE) {
            isSendVerifyCode = false;
        }
    }

    /**
     * Held so onDestroy can cancel the countdown and stop onTick from updating views after the
     * screen is gone.
     */
    private CountDownTimer timer;

    //发送验证码倒计时
    private void startTimer() {
        // Counts 60 seconds in one-second ticks. The label shows whole seconds by integer
        // division, e.g. 45300 ms left displays 45.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvTimer.setText("重新获取(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // Finishing the countdown is what allows the timer view to send a new SMS code.
                isSendVerifyCode = false;
                mTvTimer.setText("重新获取");
            }
        };
        timer.start();
    }

    //检查电话号码是否有效
    private boolean isMobileNO(String mobile) {
        //1字头代表是正确的手机号
        String telRegex = "[1][34578]\\d{9}";
        // The regex must match the whole string: 11 digits starting with 1 whose second digit is
        // 3, 4, 5, 7 or 8. For example, "13812345678" passes, while "12812345678" and the 10-digit
        // "1381234567" fail.
        if (TextUtils.isEmpty(mobile)) return false;
        else return mobile.matches(telRegex);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key here; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Same tab reset as the on-screen back button, but without starting MainActivity
            // again.
            if (GlobleContants.IS_USER_CENTER_TO_FAST_LOGIN){
                Activity activity = AppManager.getActivity(MainActivity.class);
                ((MainActivity) activity).setCurrentPosition(0);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so the OAuth flow started by ThirdLoginManager can
        // complete.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no SMS send ever succeeded.
        if (timer != null) {
            timer.cancel();
        }
        // Resets the global entry flag so a later visit from elsewhere does not take the
        // user-centre back path.
        GlobleContants.IS_USER_CENTER_TO_FAST_LOGIN = false;
    }
}
