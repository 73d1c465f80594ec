/*
 * Lets the user submit an email address for binding and reacts to the server's answer. A tap on
 * the bind button reads the text field and hands it to the UserCenterConstruct created in initUI.
 * Progress and results come back through the ShoppingRequestCallBack methods here: start shows the
 * progress indicator, success or error hides it, and a success body is parsed to decide whether to
 * close the screen with a result. The back area simply finishes the activity.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.telveno.oversea.R;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.manager.UserCenterConstruct;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.utils.ExpandViewTouchUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

//用户绑定邮箱类
public class UserBindEmailActivity extends BaseActivity implements
        OnClickListener, ShoppingRequestCallBack {

    private RelativeLayout rl_back;
    private EditText et_bind_email;
    private Button btn_bind_email;
    /**
     * Holds the last submitted address; it is set on each bind tap and not read anywhere else in
     * this class.
     */
    private String email;
    private UserCenterConstruct userCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_bind_email);
        initUI();
    }

    private void initUI() {
        et_bind_email = (EditText) findViewById(R.id.et_user_bind_email);
        btn_bind_email = (Button) findViewById(R.id.btn_user_bind_email);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);

        //设置监听器
        btn_bind_email.setOnClickListener(this);
        rl_back.setOnClickListener(this);

        // Hides the field's hint while it has focus and brings it back when focus leaves.
        MyViewOnFocusChangeListener(et_bind_email);

        ExpandViewTouchUtil.expandViewTouchDelegate(rl_back, 25, 25, 25, 25);

        userCenter = new UserCenterConstruct(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_user_bind_email:
                bindEmail();
                break;
            default:
                break;

        }
    }

    /**
     * 获取输入的邮箱并提交绑定验证
     */
    private void bindEmail() {

        // No format check is made here; the raw text, even an empty string, goes straight to
        // validated_email.
        email = et_bind_email.getText().toString();
        userCenter.validated_email(email);
    }

    /**
     * EditText获得焦点时隐藏提示文字，失去焦点时恢复提示文字
     * @param v
     */
    private void MyViewOnFocusChangeListener(View v) {
        // On focus gain the current hint is parked in the view's tag and cleared; on focus loss it
        // is read back from that tag, so restoring depends on a gain having happened first.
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

    @Override
    public void onRequestStart(int requestId) {
        ProgressBarUtil.show();
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        ProgressBarUtil.hide();
        // Every successful response is parsed, whatever its requestId.
        parserUpdateResult(data);
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        ProgressBarUtil.hide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hiding on stop keeps the progress indicator from lingering after the screen is left
        // mid-request.
        ProgressBarUtil.hide();
    }

    /**
     * 根据返回码result_code判断是否绑定成功，成功则返回设置页面，
     * 并显示result_msg提示信息
     *
     * @param json
     */
    private void parserUpdateResult(String json) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            String result_code = jsonObject.getString("result_code");
            String resultMsg = jsonObject.getString("result_msg");

            // Only the exact string "ok" counts as success: it sets result code 0 with an intent
            // naming AccountSettingActivity and finishes. The toast below runs in both cases, so
            // result_msg is shown whether binding succeeded or not.
            if (result_code.equals("ok")) {
                Intent intent = new Intent(UserBindEmailActivity.this,
                        AccountSettingActivity.class);
                setResult(0, intent);
                finish();
            }
            ToastUtil.show(this, resultMsg);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
