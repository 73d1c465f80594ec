/*
 * Lets the user change their password: the old password is read straight from its field, while the
 * new password and its confirmation are captured by text watchers into fields. Commit requires
 * both new values to be non-empty and equal, then sends old and new through
 * Net.getUserUpdatePassword with this activity as callback. A reply with result_code ok shows a
 * toast and closes the screen; any other reply shows the server message. A toggle reveals or masks
 * the old password, and each field clears its hint while focused.
 */
package com.telveno.oversea.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telveno.oversea.R;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.Net;
import com.telveno.oversea.utils.ExpandViewTouchUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtils;

/*****
 * 密码管理
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, IRequestCallback {

    private RelativeLayout rl_back;
    private EditText et_old_password;
    private EditText et_new_password_account_setting;
    private EditText et_repassword__account_setting;
    private TextView tv_hide_password_account_setting;
    private TextView tv_commit_account_setting;
    private String oldPassword;
    /**
     * Stays null until the user edits the field; the commit check treats null the same as empty.
     */
    private String newPassword;
    private String newRePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.member_activity_change_password_account_setting);
        initUI();
    }

    private String getOldPassword() {
        oldPassword = "1";
        return oldPassword;
    }

    private void initUI() {
        et_old_password = (EditText) findViewById(R.id.et_old_password);
        et_new_password_account_setting = (EditText) findViewById(R.id.et_new_password_account_setting);
        et_repassword__account_setting = (EditText) findViewById(R.id.et_repassword__account_setting);
        tv_hide_password_account_setting = (TextView) findViewById(R.id.tv_hide_password_account_setting);
        tv_commit_account_setting = (TextView) findViewById(R.id.tv_commit_account_setting);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        ExpandViewTouchUtil.expandViewTouchDelegate(rl_back, 25, 25, 25, 25);
        tv_hide_password_account_setting.setOnClickListener(this);
        tv_commit_account_setting.setOnClickListener(this);
        rl_back.setOnClickListener(this);

        // Each of the three fields stores its hint in its tag on gaining focus and restores it
        // from the tag on losing focus.
        MyViewOnFocusChangeListener(et_old_password);

        MyViewOnFocusChangeListener(et_new_password_account_setting);
        MyViewOnFocusChangeListener(et_repassword__account_setting);

        et_new_password_account_setting.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed on every edit, so input of only spaces becomes empty and fails the
                // commit check.
                newPassword = et_new_password_account_setting.getText().toString().trim();
            }
        });
        et_repassword__account_setting.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newRePassword  = et_repassword__account_setting.getText().toString().trim();
            }
        });

    }

    /**
     * True while the old password is shown in plain text; each press of the toggle flips it.
     */
    boolean isHiden = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.tv_hide_password_account_setting:
                // The toggle only acts when the old password has non-whitespace content; otherwise
                // a toast asks for input.
                if (et_old_password.getText().toString().trim().length() > 0) {
                    if (!isHiden) {
                        // 显示密码
                        et_old_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        isHiden = true;
                        tv_hide_password_account_setting.setText("隐藏");
                    } else {
                        // 隐藏密码
                        et_old_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        // Only the masking branch also resets the input type to a text password.
                        et_old_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        isHiden = false;
                        tv_hide_password_account_setting.setText("显示");
                    }
                } else {
                    Toast.makeText(this, "别闹了，你还没有输入密码呢", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_commit_account_setting:
                // 判断输入框不为空
                // 提交新密码
                String old_password = et_old_password.getText().toString().trim();
                // Both values must be non-null and non-empty; null means that field was never
                // edited.
                if(newPassword!=null && newRePassword!=null && !newPassword.isEmpty() && !newRePassword.isEmpty()){
                    // The comparison uses the trimmed values, so typing "abc " and "abc" counts as
                    // a match.
                    if(newPassword.equals(newRePassword)){
                        //提交请求
                        Net.getUserUpdatePassword(old_password, newPassword, newRePassword, this);
                    }else{
                        Toast.makeText(this, "两次密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                        // Clearing both fields fires the watchers, which store empty strings, so a
                        // commit without retyping hits the empty-password branch.
                        et_new_password_account_setting.setText("");
                        et_repassword__account_setting.setText("");
                    }

                }else{
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }


    }


    private void MyViewOnFocusChangeListener(View v) {
        // 获得焦点时暂存并清空提示文字，失去焦点时恢复
        v.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The cast holds because this listener is only attached to the three EditText
                // fields.
                EditText editText = (EditText) v;
                if (hasFocus) {
                    // Expects each field to have a hint; it is kept in the view's tag so the
                    // focus-loss branch can restore it.
                    String hint = editText.getHint().toString();
                    editText.setTag(hint);
                    editText.setHint("");
                } else {
                    String hint = editText.getTag().toString();
                    editText.setHint(hint);
                }

            }
        });
    }

    @Override
    public void onRequestStart(int requestId) {
        ProgressBarUtil.show();
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        // Only ok counts as success; the user is told to log in again and the screen closes.
        if (result.getResult_code().equals("ok")) {
            ToastUtils.showToastShort(this, "新的密码设置成功，请重新登录");
            finish();
        } else {
            // Any other code shows the server's result_msg and leaves the entered values in place.
            ToastUtils.showToastShort(this, result.getResult_msg());
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // An error hides the progress bar and tells the user the password was not changed.
        ProgressBarUtil.hide();
        ToastUtils.showToastShort(this, "密码修改失败，请稍后重试");
    }
}
