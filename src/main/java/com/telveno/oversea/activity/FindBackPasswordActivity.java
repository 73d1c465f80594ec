/*
 * Runs the forgotten-password screen. On creation it reads the cached user name, shows a
 * placeholder picture code and requests a real one; that reply stores the expected code in
 * mCheckCodeM and redraws the PicCheckCodeView. Text watchers on the account and code fields keep
 * isCanCommit true only while both are non-empty. On commit, checkInfo compares the typed code
 * with mCheckCodeM locally. An email-shaped account then gets a forgot-password request whose raw
 * JSON reply opens a tip dialog on "ok"; any other account is handed to
 * FindBackPasswordByPhoneActivity and this screen finishes.
 */
package com.telveno.oversea.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.PicCheckCodeView;
import com.telveno.oversea.data.PicCheckCodeBean;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.parser.GetPicCheckCodeParser;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.PicCheckCodeUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.telveno.oversea.utils.ToastUtils;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/** 忘记密码页面 */
public class FindBackPasswordActivity extends BaseActivity implements View.OnClickListener, IRequestCallback, ShoppingRequestCallBack {
    /**
     * Request ids matched in the two onRequestSuccess overloads.
     */
    private static final int GET_IMAGE_VERIFY_CODE = 0;
    private static final int MODIFY_EMAIL_PASSWORD = 1;

    private RelativeLayout mRlBack;
    private EditText mEtAccount;
    private ImageView mIvAccountClean;
    private EditText mEtImageCode;
    private PicCheckCodeView mIvCheckPicCode;
    private TextView mTvChangeCode;
    private TextView mTvCommit;
    /**
     * Expected picture code from the latest server reply; it is null until then, so String.equals
     * in checkInfo returns false and every attempt is rejected.
     */
    private String mCheckCodeM;
    /**
     * Cached user name, null when nothing is stored; used for code requests while the account
     * field is blank.
     */
    private String mUserName;

    /**
     * Each watcher sets its own flag and derives isCanCommit from both, so the button state is
     * right whichever field is edited last.
     */
    private boolean isInputAccount = false;
    private boolean isInputImageCode = false;
    private boolean isCanCommit = false;

    /**
     * Created once and reused; each showTipDialog call swaps in a freshly inflated view.
     */
    private Dialog mTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_activity_findback_password);
        initResoureceId();
        initListener();
        initData();
    }

    private void initData() {
        mUserName = CacheUtils.getString(FifthAveApplication.getContext(), "userName", null);
        getImageVerifyCode(mUserName, "");
        // Placeholder digits shown until the server code arrives and replaces them.
        int[] codeNum = PicCheckCodeUtil.initCheckCode("0000");
        mIvCheckPicCode.setCheckNum(codeNum);
    }

    private void initListener() {
        mRlBack.setOnClickListener(this);
        mIvAccountClean.setOnClickListener(this);
        mTvChangeCode.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);

        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check is on untrimmed text, so spaces alone count as input and enable
                // commit; checkInfo trims and rejects that case.
                if (!TextUtils.isEmpty(editable.toString())) {
                    mIvAccountClean.setVisibility(View.VISIBLE);
                    isInputAccount = true;
                    if (isInputImageCode) {
                        //可以修改颜色
                        isCanCommit = true;
                        mTvCommit.setBackgroundColor(Color.parseColor("#9b885f"));
                    } else {
                        isCanCommit = false;
                        mTvCommit.setBackgroundColor(Color.parseColor("#999999"));
                    }
                } else {
                    mIvAccountClean.setVisibility(View.GONE);
                    isInputAccount = false;
                    isCanCommit = false;
                    mTvCommit.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        });
        // Mirrors the account watcher, with the roles of the two flags swapped.
        mEtImageCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    isInputImageCode = true;
                    if (isInputAccount) {
                        //可以修改颜色
                        isCanCommit = true;
                        mTvCommit.setBackgroundColor(Color.parseColor("#9b885f"));
                    } else {
                        isCanCommit = false;
                        mTvCommit.setBackgroundColor(Color.parseColor("#999999"));
                    }
                } else {
                    isInputImageCode = false;
                    isCanCommit = false;
                    mTvCommit.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        });
    }

    private void initResoureceId() {
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mEtAccount = (EditText) findViewById(R.id.et_account);
        mIvAccountClean = (ImageView) findViewById(R.id.iv_account_clean);
        mEtImageCode = (EditText) findViewById(R.id.et_image_code);
        mIvCheckPicCode = (PicCheckCodeView) findViewById(R.id.iv_checkPicCode_login);
        mTvChangeCode = (TextView) findViewById(R.id.tv_change_code);
        mTvCommit = (TextView) findViewById(R.id.tv_commit);
    }

    /** 获取图形验证码的方法 */
    private void getImageVerifyCode(String username, String uses) {
        // The spinner is hidden in the matching success callback or in onRequestError.
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getPicCheckCode(username, uses);
        // Uses a parser, so the reply is delivered to the Result overload of onRequestSuccess.
        mDataManager.dataRequest(GET_IMAGE_VERIFY_CODE, "get", "rpcuser/gencheckcode", mParams, new GetPicCheckCodeParser(), FindBackPasswordActivity.this);
    }

    /** 修改邮箱密码的请求方法 */
    private void sendEmailRequest(String account, String imageCode) {
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getModifyEmailPasswordRequestParam(account, imageCode);
        // No parser here, so the reply comes back as a raw string in the String overload.
        mDataManager.shoppingDataRequest(MODIFY_EMAIL_PASSWORD, "get", "rpcuser/forgetpassword", mParams, FindBackPasswordActivity.this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_account_clean:
                // Clearing the field fires afterTextChanged, which hides this icon and turns
                // commit off.
                mEtAccount.setText("");
                break;
            case R.id.tv_change_code:
                // Requests a new code for the typed account, falling back to the cached name when
                // the field is blank.
                if (TextUtils.isEmpty(mEtAccount.getText().toString().trim())){
                    getImageVerifyCode(mUserName,"");
                }else {
                    getImageVerifyCode(mEtAccount.getText().toString().trim(),"");
                }
                break;
            case R.id.tv_commit: {
                if (isCanCommit){
                    //校验输入并提交
                    checkInfo();
                }
            }
            break;
        }
    }

    /** 校验用户输入的信息 */
    private void checkInfo() {
        String account = mEtAccount.getText().toString().trim();
        String imageCode = mEtImageCode.getText().toString().trim();
        // Reached when the field holds only spaces: the watcher enabled commit, but the trimmed
        // value is empty.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(FindBackPasswordActivity.this, "请输入您注册的手机号或邮箱");
        } else {
            // Exact, case-sensitive match: "ab12" typed against "AB12" is rejected.
            if (imageCode.equals(mCheckCodeM)) {
                // Only email-shaped accounts are handled here; everything else is treated as a
                // phone number, and this screen finishes so Back does not return to it.
                if (isEmail(account)) {
                    sendEmailRequest(account, imageCode);
                } else {
                    Intent intent = new Intent(FindBackPasswordActivity.this, FindBackPasswordByPhoneActivity.class);
                    intent.putExtra("mobile_phone", account);
                    startActivity(intent);
                    finish();
                }
            } else {
                ToastUtils.showToast(FindBackPasswordActivity.this, "验证码有误请重新输入");
            }
        }
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case MODIFY_EMAIL_PASSWORD: {
                try {
                    // Missing keys or malformed text throw JSONException, which shows a generic
                    // retry toast.
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    String result_msg = jsonObject.getString("result_msg");
                    if ("ok".equals(result_code)) {
                        //弹出提示框
                        showTipDialog();
                    } else {
                        ToastUtil.show(FindBackPasswordActivity.this,result_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(FindBackPasswordActivity.this, "请求失败，请稍后重试");
                }
            }
            break;
        }
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_IMAGE_VERIFY_CODE: {
                // On a non-"ok" code the previous expected code and picture stay in place.
                if (result.getResult_code().equals("ok")) {
                    PicCheckCodeBean picCheckCode = (PicCheckCodeBean) result.getData();
                    mCheckCodeM = picCheckCode.getCheck_code_m();
                    // Converts the server code into digits for the view, then invalidates it so
                    // the new picture is drawn.
                    int[] codeNum = PicCheckCodeUtil.initCheckCode(mCheckCodeM);
                    mIvCheckPicCode.setCheckNum(codeNum);
                    mIvCheckPicCode.invaliChenkNum();
                }
            }
            break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        ProgressBarUtil.hide();
    }

    /**
     * 对邮箱进行校验
     */
    private boolean isEmail(String email) {
        // Requires word characters joined by single dots or hyphens before the @, and after it at
        // least two labels split by a dot, so a domain without any dot fails.
        String telRegex = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";
        return email.matches(telRegex);
    }

    /** 发送邮件后，弹出提示框 */
    private void showTipDialog() {
        // Inflated anew on each call, so listeners and alpha are applied to the view currently
        // shown.
        View view = View.inflate(FindBackPasswordActivity.this, R.layout.modify_email_account_passwrod_tip_dailog, null);
        if (mTipDialog == null) {
            mTipDialog = new Dialog(FindBackPasswordActivity.this, R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        // Alpha 153 of 255 gives the background about 60% opacity.
        rl_layout.getBackground().setAlpha(153);
        mTipDialog.setContentView(view);
        Window window = mTipDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window fills the screen so the translucent layout covers the whole page.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mTipDialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing only hides the dialog; the screen stays open for another request.
                mTipDialog.dismiss();
            }
        });
    }
}
