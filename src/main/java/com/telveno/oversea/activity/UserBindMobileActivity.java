/*
 * Binds a mobile number in two steps: request an SMS code for the entered number, then submit that
 * number with the typed code. Tapping the code button checks the number with isMobileNO, starts
 * the 59-second TimeCount that locks the button, and asks UserCenterConstruct for a code. Tapping
 * bind sends the stored number and the code. Responses arrive through the ShoppingRequestCallBack
 * methods, where only request id 0 is parsed, and an "ok" result closes the screen with result
 * code 1.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telveno.oversea.R;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.manager.UserCenterConstruct;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.utils.ExpandViewTouchUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

//绑定手机类,只能输入一个中国地区的手机号
public class UserBindMobileActivity extends BaseActivity implements
        OnClickListener, ShoppingRequestCallBack {
    private static final String TAG = UserBindMobileActivity.class
            .getSimpleName();
    /**
     * Request ids compared in onRequestSuccess; only REQUEST_USER_BIND_TEL has a case there.
     */
    private static final int REQUEST_USER_BIND_TEL = 0;
    private static final int REQUEST_USER_CHECK_CODE = REQUEST_USER_BIND_TEL + 1;
    private boolean isCheck = false;
    private RelativeLayout rl_back;
    private EditText et_user_bindNumber;
    private EditText et_verification_code;
    private TextView tv_verification_code, tv_bind_usernumber;
    private String check_code;
    /**
     * Captured when a code is requested and reused by bindUserTel, so edits to the number field
     * after that tap are not sent.
     */
    private String user_number;
    private TimeCount time;
    private UserCenterConstruct userCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_bind_user_number);
        userCenter = new UserCenterConstruct(this);
        initUI();
    }

    private void initUI() {

        // 59000 ms in total with a 1000 ms step, so the code button stays locked for about 59
        // seconds and counts down once a second.
        time = new TimeCount(59000, 1000);
        et_user_bindNumber = (EditText) findViewById(R.id.et_user_bindNumber);
        et_verification_code = (EditText) findViewById(R.id.et_verification_bindNumber);
        tv_verification_code = (TextView) findViewById(R.id.tv_verification_code);
        tv_bind_usernumber = (TextView) findViewById(R.id.tv_bind_usernumber);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);

        //设置监听器
        tv_verification_code.setOnClickListener(this);
        tv_bind_usernumber.setOnClickListener(this);
        rl_back.setOnClickListener(this);

        //设置效果
        MyViewOnFocusChangeListener(et_user_bindNumber);
        MyViewOnFocusChangeListener(et_verification_code);

        ExpandViewTouchUtil.expandViewTouchDelegate(rl_back, 25, 25, 25, 25);
    }

    /**
     * EditText获得焦点时隐藏提示文字，失去焦点时恢复提示文字
     *
     * @param v
     */
    private void MyViewOnFocusChangeListener(View v) {
        v.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText textView = (EditText) v;
                String hint;
                if (hasFocus) {
                    hint = textView.getHint().toString();
                    textView.setTag(hint);
                    textView.setHint("");
                } else {
                    hint = textView.getTag().toString();
                    textView.setHint(hint);
                }
            }
        });
    }

    /**
     * 获取手机验证码
     *
     * @param user_number
     */
    private void getMobileCheckedCode(String user_number) {
        // Empty input and a badly formed number each get their own toast and send nothing. The
        // timer starts before the request for a valid number, so the button locks even if the
        // request later fails.
        if (TextUtils.isEmpty(user_number)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!isMobileNO(user_number)) {
            Toast.makeText(this, "手机格式有误", Toast.LENGTH_SHORT).show();
        } else {
            time.start();
            userCenter.getPhoneCheckedCode(user_number);
        }
    }

    /**
     * 绑定
     */
    private void bindUserTel() {
        // Only the code's emptiness is checked. user_number is the value captured on the last
        // code-button tap, or null if that button was never tapped.
        check_code = et_verification_code.getText().toString();
        if (TextUtils.isEmpty(check_code)) {
            ToastUtil.show(this, "请输入验证码");
        } else {
            userCenter.validated_Tel(user_number, check_code);
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_verification_code:
                user_number = et_user_bindNumber.getText().toString();
                getMobileCheckedCode(user_number);
                break;
            case R.id.tv_bind_usernumber:
                bindUserTel();
                break;
            default:
                break;

        }
    }

    @Override
    public void onRequestStart(int requestId) {
        ProgressBarUtil.show();
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        ProgressBarUtil.hide();
        // A null body is ignored. Otherwise only requestId 0 reaches getCheckedResult, and any
        // other id is dropped without feedback.
        if (data != null) {
            switch (requestId) {
                case REQUEST_USER_BIND_TEL:
                    getCheckedResult(data);
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        ProgressBarUtil.hide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProgressBarUtil.hide();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick and onFinish calls, which would otherwise keep updating
        // tv_verification_code after the activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * 正则表达式验证手机格式是否正确
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobileNO(String mobiles) {

        // matches() needs the whole string to fit, so the number must be exactly 11 digits. A 1
        // then a 3 followed by nine digits passes; a second digit of 2, or only ten digits, fails.
        String telRegex = "[1][3456789]\\d{9}";
        // "[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3、4、5,6,7,8,9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        return TextUtils.isEmpty(mobiles) ? false : mobiles.matches(telRegex);
    }

    /**
     * 验证手机号验证码是否正确
     */
    private void getCheckedResult(String json) {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            String result_code = jsonObject.getString("result_code");
            String result_msg = jsonObject.getString("result_msg");
            // On "ok" the message is shown, copied into the result intent under "result_msg", and
            // the screen finishes with result code 1. Any other code only shows the message and
            // leaves the user here to retry.
            if (result_code.equals("ok")) {
                ToastUtil.show(this, result_msg);
                Bundle bundle = new Bundle();
                bundle.putString("result_msg", result_msg);
                Intent intent = new Intent(this, AccountSettingActivity.class);
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
            } else {
                ToastUtil.show(this, result_msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Ending the countdown restores the label and makes the button tappable again for a
            // new code request.
            tv_verification_code.setText("重新验证");
            tv_verification_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tv_verification_code.setClickable(false);
            // Integer division gives whole seconds, so 58999 ms remaining shows 58. Each tick also
            // re-disables the button.
            tv_verification_code.setText("重新获取" + millisUntilFinished / 1000);
        }
    }



}
