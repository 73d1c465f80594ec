/*
 * Runs the second registration step. It takes the phone number and SMS code passed as extras by
 * the first step, lets the user type a password, and posts all three to rpcuser/register. A
 * successful reply yields a login token and optional coupon and privilege lists. The lists are
 * stored in static fields of DialogUtils, a new-registration flag is cached, and
 * AppUtil.handlerLoginBean receives the token before the activity closes. The text watcher and
 * click handler share isCanCommit to gate submission.
 */
package com.telveno.oversea.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.data.CouponInfo;
import com.telveno.oversea.data.LoginBean;
import com.telveno.oversea.data.OneMoneyInfo;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.utils.AppUtil;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.DialogUtils;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册设置密码
 */
public class RegistSetPasswrodActivity extends BaseActivity implements View.OnClickListener, ShoppingRequestCallBack{
    private static final int REGIST_REQUEST = 0;
    private RelativeLayout mRlBack;
    private EditText mEtPassword;
    private TextView mTvHide;
    private ImageView mIvPasswordClean;
    private TextView mTvCommit;
    /**
     * Filled from the intent in initData; it is null if the starting intent lacks the extra.
     */
    private String mMobilePhone;
    private String mPhoneCheckcode;
    private boolean isShowPasswrod = false;
    /**
     * True only while the password field holds at least six characters.
     */
    private boolean isCanCommit = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_set_password);
        initResoureceId();
        initListener();
        initData();
    }

    private void initData() {
        mMobilePhone = getIntent().getStringExtra("mobile_phone");
        mPhoneCheckcode = getIntent().getStringExtra("phone_checkcode");
    }

    private void initListener() {
        mRlBack.setOnClickListener(this);
        mTvHide.setOnClickListener(this);
        mIvPasswordClean.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())){
                    // Example: five characters keep the button disabled and grey, and the sixth
                    // enables it.
                    if (s.toString().length() >= 6){
                        isCanCommit = true;
                        mTvCommit.setBackgroundColor(Color.parseColor("#9b885f"));
                    }else {
                        isCanCommit = false;
                        mTvCommit.setBackgroundColor(Color.parseColor("#999999"));
                    }

                    mIvPasswordClean.setVisibility(View.VISIBLE);
                }else {
                    mIvPasswordClean.setVisibility(View.GONE);
                    isCanCommit = false;
                    mTvCommit.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        });
    }


    private void initResoureceId() {
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mTvHide = (TextView) findViewById(R.id.tv_hide);
        mIvPasswordClean = (ImageView) findViewById(R.id.iv_password_clean);
        mTvCommit = (TextView) findViewById(R.id.tv_commit);
    }

    private void regist(){
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        // The trimmed password is passed in both of the last two parameters, so the request
        // carries the same value twice.
        RequestParams mParams = RequestParameterFactory.getInstance().regist(mMobilePhone,mPhoneCheckcode,mEtPassword.getText().toString().trim(),mEtPassword.getText().toString().trim());
        mDataManager.shoppingDataRequest(REGIST_REQUEST, "post", "rpcuser/register", mParams, this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_hide:
                if (!isShowPasswrod){
                    // Switching the input type toggles between visible and masked text, and the
                    // label changes to name the action the next tap will take.
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isShowPasswrod = true;
                    mTvHide.setText("不显示");
                }else {
                    mEtPassword.setInputType(129);
                    isShowPasswrod = false;
                    mTvHide.setText("显示");
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                mEtPassword.setSelection(mEtPassword.getText().toString().length());
                break;
            case R.id.tv_commit:
                if (isCanCommit){
                    regist();
                }
                break;
            case R.id.iv_password_clean:
                mEtPassword.setText("");
                break;
        }
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        ProgressBarUtil.hide();
        switch (requestId){
            case REGIST_REQUEST:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing key read with getString, getJSONObject, getJSONArray or getInt
                    // throws and ends in the catch block, so a reply without coupon_info or
                    // privilege_list does not log the user in.
                    String result_code = jsonObject.getString("result_code");
                    if ("ok".equals(result_code)){
                        LoginBean loginBean = new LoginBean();
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        String mtoken = dataObject.getString("mtoken");
                        loginBean.setMtoken(mtoken);
                        JSONArray jsonArray = dataObject.getJSONArray("coupon_info");
                        // An empty array leaves DialogUtils.couponInfoList unchanged rather than
                        // clearing it.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            List<CouponInfo> list = new ArrayList<>();
                            for (int i = 0;i<jsonArray.length();i++){
                                JSONObject object = jsonArray.getJSONObject(i);
                                String start_time = object.getString("start_time");
                                String expired_time = object.getString("expired_time");
                                int par_value = object.getInt("par_value");
                                String min_amount = object.getString("min_amount");
                                CouponInfo couponInfo = new CouponInfo();
                                couponInfo.setStart_time(start_time);
                                couponInfo.setExpired_time(expired_time);
                                couponInfo.setPar_value(par_value);
                                couponInfo.setMin_amount(min_amount);
                                list.add(couponInfo);
                            }
                            // Stored in a static field for other code to read when it shows the
                            // coupon dialog.
                            DialogUtils.couponInfoList = list;
                        }
                        JSONArray jsonArray1 = dataObject.getJSONArray("privilege_list");
                        // As with coupons, an empty privilege list leaves
                        // DialogUtils.oneMoneyInfolist unchanged.
                        if (jsonArray1 != null && jsonArray1.length() > 0) {
                            List<OneMoneyInfo> list = new ArrayList<>();
                            for (int i = 0;i<jsonArray1.length();i++){
                                JSONObject object = jsonArray1.getJSONObject(i);
                                String title = object.getString("title");
                                String icon = object.getString("icon");
                                String info = object.getString("info");
                                String url = object.getString("url");
                                OneMoneyInfo oneMoneyInfo = new OneMoneyInfo();
                                oneMoneyInfo.setTitle(title);
                                oneMoneyInfo.setIcon(icon);
                                oneMoneyInfo.setInfo(info);
                                oneMoneyInfo.setUrl(url);
                                list.add(oneMoneyInfo);
                            }
                            DialogUtils.oneMoneyInfolist = list;
                        }
                        //设置显示优惠券弹窗状态
                        CacheUtils.putBoolean(FifthAveApplication.getContext(), "is_new_register", true);
                        // The token is handed off only after the lists and flag are stored, and
                        // then the activity finishes; the first step has already finished itself,
                        // so neither registration screen remains.
                        AppUtil.handlerLoginBean(this,loginBean);
                        finish();
                    }else {
                        // Failure replies show the first non-empty of the two messages, and
                        // nothing is shown if both are empty.
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        String check_code_m = dataObject.getString("check_code_m");
                        String phone_checkcode = dataObject.getString("phone_checkcode");
                        if (!TextUtils.isEmpty(check_code_m)){
                            ToastUtil.show(this,check_code_m);
                        }else if (!TextUtils.isEmpty(phone_checkcode)){
                            ToastUtil.show(this,phone_checkcode);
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
        // Errors only hide the progress bar; the password stays in place so the user can tap
        // submit again.
        ProgressBarUtil.hide();
    }
}
