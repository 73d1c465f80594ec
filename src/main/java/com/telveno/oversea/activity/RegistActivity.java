/*
 * Runs the first step of phone registration: the user enters a phone number, requests an SMS code,
 * types it in and submits both for checking, and on success the password step opens with the
 * number and code as extras. Three request ids route replies from GenericDataManager to the two
 * onRequestSuccess overloads. The string overload handles the SMS send and the code check, and the
 * Result overload handles the picture code. Boolean flags are shared between the text watchers,
 * click handling and callbacks: two track which fields are non-empty, one gates submission, one
 * blocks repeat SMS sends, and one turns on the picture-code requirement once the server asks for
 * it.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.PicCheckCodeView;
import com.telveno.oversea.data.PicCheckCodeBean;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.listener.UrlOnClickListener;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.parser.GetPicCheckCodeParser;
import com.telveno.oversea.utils.PicCheckCodeUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册Activity
 */
public class RegistActivity extends BaseActivity implements View.OnClickListener, IRequestCallback, ShoppingRequestCallBack{
    /**
     * Request ids passed to GenericDataManager and echoed back in the callbacks, where the switch
     * statements use them to pick a parsing branch, so each value must stay distinct.
     */
    private static final int SEND_VERIFY_CODE = 0;
    private static final int CHECK_VERIFY_CODE = 1;
    private static final int GET_IMAGE_VERIFY_CODE = 2;
    private RelativeLayout mRlBack;
    private EditText mEtPhoneNumber;
    private ImageView mIvPhoneNumberClean;
    private EditText mEtNumberCode;
    private TextView mTvTimer;
    private ImageView mIvNumberCodeClean;
    private RelativeLayout mRlImageCode;
    private EditText mEtImageCode;
    private PicCheckCodeView mIvCheckPicCode;
    private TextView mTvChangeCode;
    private TextView mTvRegist;
    private TextView mTvRule;
    private boolean isSendVerifyCode = false;
    /**
     * Set by the phone-number watcher and read by the code watcher when it decides whether
     * submitting is allowed.
     */
    private boolean isInputAccount = false;
    /**
     * Set by the code watcher and read by the phone-number watcher, the mirror of isInputAccount.
     */
    private boolean isInputNumberCode = false;
    /**
     * True only while both the phone and code fields are non-empty; a tap on the submit view is
     * ignored otherwise.
     */
    private boolean isCanCommit = false;
    /**
     * Starts false and is set true only when a code check fails with captcha_enabled equal to "1";
     * nothing resets it, so every later submit also requires the picture code.
     */
    private boolean isNeedImageVerifyCode = false;
    /**
     * Created only after a successful SMS send, so it stays null until then, which onDestroy
     * checks.
     */
    private CountDownTimer timer;
    private String protocol_url = "http://m.shop.example/help/question/112";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_activity_regist);
        // initResoureceId must run first because initListener dereferences the view fields it
        // fills.
        initResoureceId();
        initListener();
        initData();
    }

    private void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the timer view after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    private void initListener() {
        mRlBack.setOnClickListener(this);
        mIvPhoneNumberClean.setOnClickListener(this);
        mTvTimer.setOnClickListener(this);
        mIvNumberCodeClean.setOnClickListener(this);
        mTvChangeCode.setOnClickListener(this);
        mTvRegist.setOnClickListener(this);
        mTvRule.setOnClickListener(this);
        // Both watchers apply the same rule from opposite sides: the edited field's emptiness plus
        // the other field's flag decide isCanCommit and the submit background. Example: phone
        // "138" with an empty code leaves it false, typing "1" into the code field sets it true,
        // and clearing either field sets it false again.
        mEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())){
                    mIvPhoneNumberClean.setVisibility(View.VISIBLE);
                    isInputAccount = true;
                    if (isInputNumberCode){
                        isCanCommit = true;
                        mTvRegist.setBackgroundColor(Color.parseColor("#9b885f"));
                    }else {
                        isCanCommit = false;
                        mTvRegist.setBackgroundColor(Color.parseColor("#999999"));
                    }
                }else {
                    mIvPhoneNumberClean.setVisibility(View.GONE);
                    isInputAccount = false;
                    isCanCommit = false;
                    mTvRegist.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        });
        mEtNumberCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())){
                    mIvNumberCodeClean.setVisibility(View.VISIBLE);
                    isInputNumberCode = true;
                    if (isInputAccount){
                        isCanCommit = true;
                        mTvRegist.setBackgroundColor(Color.parseColor("#9b885f"));
                    }else {
                        isCanCommit = false;
                        mTvRegist.setBackgroundColor(Color.parseColor("#999999"));
                    }
                }else {
                    mIvNumberCodeClean.setVisibility(View.GONE);
                    isInputNumberCode = false;
                    isCanCommit = false;
                    mTvRegist.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        });
    }


    private void initResoureceId() {
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mEtPhoneNumber = (EditText) findViewById(R.id.et_phone_number);
        mIvPhoneNumberClean = (ImageView) findViewById(R.id.iv_phone_number_clean);
        mEtNumberCode = (EditText) findViewById(R.id.et_number_code);
        mTvTimer = (TextView) findViewById(R.id.tv_timer);
        mIvNumberCodeClean = (ImageView) findViewById(R.id.iv_number_code_clean);
        mRlImageCode = (RelativeLayout) findViewById(R.id.rl_image_code);
        mEtImageCode = (EditText) findViewById(R.id.et_image_code);
        mIvCheckPicCode = (PicCheckCodeView) findViewById(R.id.iv_checkPicCode_login);
        mTvChangeCode = (TextView) findViewById(R.id.tv_change_code);
        mTvRegist = (TextView) findViewById(R.id.tv_regist);
        mTvRule = (TextView) findViewById(R.id.tv_rule);
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(){
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        // Only the trimmed phone text goes into this request; the format check with isMobileNO
        // runs only on submit.
        RequestParams mParams = RequestParameterFactory.getInstance().getPhoneCheckCode(mEtPhoneNumber.getText().toString().trim());
        mDataManager.shoppingDataRequest(SEND_VERIFY_CODE, "post", "rpcuser/getregistephonecode", mParams, this);
    }

    /**
     * 获取图形验证码
     */
    private void getImageVerifyCode(){
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getPicCheckCode(mEtPhoneNumber.getText().toString().trim(),"");
        // The reply goes through GetPicCheckCodeParser, so it arrives at the Result overload of
        // onRequestSuccess rather than the string one.
        mDataManager.dataRequest(GET_IMAGE_VERIFY_CODE, "get", "rpcuser/gencheckcode", mParams, new GetPicCheckCodeParser() ,this);
    }

    /**
     * 校验验证码
     */
    private void checkCodeRequest() {
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        // Phone, picture code and SMS code are sent together; the picture-code text is included
        // even when isNeedImageVerifyCode is false, in which case it is whatever the hidden field
        // holds.
        RequestParams mParams = RequestParameterFactory.getInstance().getSendLoginRequestParam(mEtPhoneNumber.getText().toString().trim(),mEtImageCode.getText().toString().trim(), mEtNumberCode.getText().toString().trim());
        mDataManager.shoppingDataRequest(CHECK_VERIFY_CODE, "post", "rpcuser/phone_checkcode", mParams, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_change_code:
                getImageVerifyCode();
                break;
            case R.id.iv_phone_number_clean:
                mEtPhoneNumber.setText("");
                break;
            case R.id.tv_timer:
                // The flag blocks repeat SMS requests. It stays true through the request and the
                // whole countdown, and only a non-ok or unreadable reply, a request error or the timer finishing
                // clears it.
                if (!isSendVerifyCode) {
                    isSendVerifyCode = true;
                    sendVerifyCode();
                }
                break;
            case R.id.iv_number_code_clean:
                mEtNumberCode.setText("");
                break;
            case R.id.tv_regist:
                // checkInputInfo repeats the emptiness checks and adds the phone-format check
                // before any request is sent.
                if (isCanCommit){
                    checkInputInfo();
                }
                break;
            case R.id.tv_rule:
                // Opens the user agreement page through UrlOnClickListener with a fixed title.
                UrlOnClickListener urlOnClickListener = new UrlOnClickListener();
                urlOnClickListener.handlerUrlData(protocol_url, "用户协议");
                break;
        }
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        // The progress bar is hidden for every request id before branching.
        ProgressBarUtil.hide();
        switch (requestId) {
            case SEND_VERIFY_CODE:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getString throws if result_code is missing, which lands in the catch block
                    // and re-enables sending; result_msg uses optString, so a missing message
                    // gives an empty toast instead of an exception.
                    String result_code = jsonObject.getString("result_code");
                    String result_msg = jsonObject.optString("result_msg");
                    if ("ok".equals(result_code)) {
                        // On success the flag stays true, and only the timer's onFinish releases
                        // it 60 seconds later.
                        startTimer();
                    } else {
                        isSendVerifyCode = false;
                        ToastUtil.show(this, result_msg);
                    }

                } catch (JSONException e) {
                    isSendVerifyCode = false;
                    e.printStackTrace();
                }
                break;
            case CHECK_VERIFY_CODE:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    if ("ok".equals(result_code)){
                        // The verified number and SMS code go to the password step as extras, and
                        // this activity finishes so Back does not return to it.
                        Intent intent = new Intent(this, RegistSetPasswrodActivity.class);
                        intent.putExtra("mobile_phone",mEtPhoneNumber.getText().toString().trim());
                        intent.putExtra("phone_checkcode",mEtNumberCode.getText().toString().trim());
                        startActivity(intent);
                        finish();
                    }else {
                        // On failure the data object must hold all three keys, or a JSONException
                        // ends in the catch block and the reply is only logged. The first
                        // non-empty case wins: the picture-code message, then the SMS-code
                        // message, then the captcha switch.
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        String check_code_m = dataObject.getString("check_code_m");
                        String phone_checkcode = dataObject.getString("phone_checkcode");
                        String captcha_enabled = dataObject.getString("captcha_enabled");
                        if (!TextUtils.isEmpty(check_code_m)){
                            ToastUtil.show(this,check_code_m);
                        }else if (!TextUtils.isEmpty(phone_checkcode)){
                            ToastUtil.show(this,phone_checkcode);
                        }else if ("1".equals(captcha_enabled)){
                            // Setting this before fetching the image means the next submit needs
                            // the picture-code field filled, even if the image request fails.
                            isNeedImageVerifyCode = true;
                            /**
                             * 获取图形验证码
                             */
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
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_IMAGE_VERIFY_CODE:
                // Non-ok replies are ignored, which leaves the picture-code row as it was.
                if (result.getResult_code().equals("ok")){
                    PicCheckCodeBean picCheckCode = (PicCheckCodeBean) result.getData();
                    String check_code_m = picCheckCode.getCheck_code_m();
                    // PicCheckCodeUtil turns the server value into digits for the custom view to
                    // draw, and the row is shown only once it has a code.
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
        ProgressBarUtil.hide();
        // 发送失败时允许重新获取验证码
        if (requestId == SEND_VERIFY_CODE) {
            isSendVerifyCode = false;
        }
    }

    /**
     * 校验输入信息
     */
    private void checkInputInfo() {
        // Checks run in order and stop at the first failure with one toast; a request is sent only
        // when every check passes.
        if (TextUtils.isEmpty(mEtPhoneNumber.getText().toString().trim())) {
            ToastUtil.show(this, "请输入手机号");
        } else if (!isMobileNO(mEtPhoneNumber.getText().toString().trim())) {
            ToastUtil.show(this, "请输入正确手机号");
        } else if (TextUtils.isEmpty(mEtNumberCode.getText().toString().trim())) {
            ToastUtil.show(this, "请输入验证码");
        } else if (isNeedImageVerifyCode) {
            if (TextUtils.isEmpty(mEtImageCode.getText().toString().trim())) {
                ToastUtil.show(this, "请输入验证码");
            }else {
                checkCodeRequest();
            }
        }else {
            checkCodeRequest();
        }
    }


    /**
     * 验证手机格式
     */
    private boolean isMobileNO(String mobiles) {
        String telRegex = "[1][3456789]\\d{9}";// "[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3、4、5、6、7、8、9，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // Example: "13812345678" matches (1, then 3, then nine digits); "12812345678" fails on the
        // second digit, and "1381234567" fails on length, because matches needs the whole string
        // to fit.
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }


    private void startTimer() {
        timer = new CountDownTimer(60000, 1000) {// 参数依次为总时长,和计时的时间间隔
            @Override
            public void onTick(long millisUntilFinished) {// 计时过程显示
                // Integer division floors the remaining time, so 59500 ms remaining is shown as
                // 59.
                mTvTimer.setText("重新获取(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {// 计时完毕时触发
                // Releasing the flag here is what allows another SMS request after the countdown.
                isSendVerifyCode = false;
                mTvTimer.setText("重新获取");
            }
        };
        timer.start();
    }
}
