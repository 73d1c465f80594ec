/*
 * Lets the user set a new password after phone verification, using the phone number and check code
 * passed in as intent extras "mobile_phone" and "phone_checkcode". onCreate inflates the layout,
 * looks up the views, attaches listeners and then reads the extras. Two text watchers share three
 * boolean flags so that the commit button only works, and only shows the #9b885f color, while both
 * password fields hold text. A commit click checks that the two entries match and that the first
 * is at least 6 characters, then posts to "rpcuser/fphone". An "ok" result code opens
 * AccountPasswordLoginActivity with the phone number and closes this screen.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.ResultParser;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.loopj.android.http.RequestParams;

/**
 * 设置新密码
 */
public class SetPasswrodActivity extends BaseActivity implements
		View.OnClickListener, IRequestCallback {
	/**
	 * Request id passed to dataRequest and matched again in onRequestSuccess to pick the
	 * reset-password branch.
	 */
	private static final int RESET_PASSWORD_REQUEST = 0;
	private RelativeLayout mRlBack;
	/**
	 * 手机号码
	 */
	private String mMobilePhone;
	/**
	 * 手机验证码
	 */
	private String mPhoneCheckcode;
	/**
	 * 输入新密码
	 */
	private EditText mEtNewPasswrod;
	/**
	 * 清除密码
	 */
	private ImageView mIvNewPasswordClean;
	/**
	 * 再次输入密码
	 */
	private EditText mEtCheckNewPassword;
	/**
	 * 清除再次输入的密码
	 */
	private ImageView mIvCheckNewPasswordClean;
	/**
	 * 提交
	 */
	private TextView mTvCommit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_passwrod);
		initResoureceId();
		initListener();
		initData();

	}

	/**
	 * The values may be null if the extras are absent; they are passed unchanged into the reset
	 * request.
	 */
	private void initData() {
		mMobilePhone = getIntent().getStringExtra("mobile_phone");
		mPhoneCheckcode = getIntent().getStringExtra("phone_checkcode");
	}

	/**
	 * Must run after initResoureceId, because every listener is attached to a view field that
	 * lookup fills.
	 */
	private void initListener() {
		mRlBack.setOnClickListener(this);
		mIvNewPasswordClean.setOnClickListener(this);
		mIvCheckNewPasswordClean.setOnClickListener(this);
		mTvCommit.setOnClickListener(this);
		mEtNewPasswrod.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// An emptied field hides its clear icon, clears its own flag and always disables
				// commit, whatever the other field holds.
				if (TextUtils.isEmpty(s.toString())) {
					mIvNewPasswordClean.setVisibility(View.GONE);
					isInputNewPasswrod = false;
					isCanCommit = false;
					mTvCommit.setBackgroundColor(Color.parseColor("#999999"));
				} else {
					mIvNewPasswordClean.setVisibility(View.VISIBLE);
					isInputNewPasswrod = true;
					// Commit is enabled only when the other field's flag is already set, so typing
					// into one field alone never enables it.
					if (isInputCheckNewPasswrod) {
						isCanCommit = true;
						mTvCommit.setBackgroundColor(Color.parseColor("#9b885f"));
					} else {
						isCanCommit = false;
						mTvCommit.setBackgroundColor(Color.parseColor("#999999"));
					}
				}

			}
		});
		mEtCheckNewPassword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					mIvCheckNewPasswordClean.setVisibility(View.GONE);
					isInputCheckNewPasswrod = false;
					isCanCommit = false;
					mTvCommit.setBackgroundColor(Color.parseColor("#999999"));
				} else {
					mIvCheckNewPasswordClean.setVisibility(View.VISIBLE);
					isInputCheckNewPasswrod = true;
					// Mirror of the first watcher, so the order in which the user fills the two
					// fields does not matter.
					if (isInputNewPasswrod) {
						isCanCommit = true;
						mTvCommit.setBackgroundColor(Color.parseColor("#9b885f"));
					} else {
						isCanCommit = false;
						mTvCommit.setBackgroundColor(Color.parseColor("#999999"));
					}
				}

			}
		});
	}

	/**
	 * Shared between both watchers and onClick; isCanCommit is true only while both of the other
	 * flags are true.
	 */
	private boolean isInputNewPasswrod = false;
	private boolean isInputCheckNewPasswrod = false;
	private boolean isCanCommit = false;

	private void initResoureceId() {
		mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
		mEtNewPasswrod = (EditText) findViewById(R.id.new_password);
		mIvNewPasswordClean = (ImageView) findViewById(R.id.iv_new_password_clean);
		mEtCheckNewPassword = (EditText) findViewById(R.id.et_check_new_password);
		mIvCheckNewPasswordClean = (ImageView) findViewById(R.id.iv_check_new_password_clean);
		mTvCommit = (TextView) findViewById(R.id.tv_commit);
	}

	/**
	 * The two passwords are trimmed before sending, the same way checkPassword trims them for its
	 * checks.
	 */
	private void phoneResetPassword() {
		GenericDataManager mDataManager = GenericDataManager.getInstance();
		RequestParams mParams = RequestParameterFactory.getInstance()
				.phoneResetPassword(mMobilePhone, mPhoneCheckcode,
						mEtNewPasswrod.getText().toString().trim(),
						mEtCheckNewPassword.getText().toString().trim());
		mDataManager.dataRequest(RESET_PASSWORD_REQUEST, "post",
				"rpcuser/fphone", mParams, new ResultParser(), this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back:
			finish();
			break;
		case R.id.tv_commit:
			// Clicks are ignored until both fields hold text; clearing a field through its icon
			// fires the watcher, which resets the flags.
			if (isCanCommit) {
				checkPassword();
			}
			break;
		case R.id.iv_new_password_clean:
			mEtNewPasswrod.setText("");
			break;
		case R.id.iv_check_new_password_clean:
			mEtCheckNewPassword.setText("");
			break;
		}
	}

	private void checkPassword() {
		// Compares the trimmed texts, so "abc123 " and "abc123" count as equal. The length check
		// also uses trimmed text, so "12345 " (length 5 after trimming) is rejected.
		if (!mEtNewPasswrod.getText().toString().trim()
				.equals(mEtCheckNewPassword.getText().toString().trim())) {
			ToastUtil.show(this, "两次输入密码不一致");
		} else if (mEtNewPasswrod.getText().toString().trim().length()<6) {
			ToastUtil.show(this, "密码长度为6-16位之间");
		} else {
			phoneResetPassword();
		}
	}

	@Override
	public void onRequestStart(int requestId) {
	}

	@Override
	public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
		// The progress indicator is hidden on success here and also in onRequestError, whatever
		// the result.
		ProgressBarUtil.hide();
		switch (requestId) {
		case RESET_PASSWORD_REQUEST:
			// Any code other than "ok" shows the server's result_msg and keeps the user on this
			// screen so they can retry.
			if (result.getResult_code().equals("ok")) {
				ToastUtil.show(this, "修改成功,请重新登录");
				Intent intent = new Intent(this,
						AccountPasswordLoginActivity.class);
				// Passes the phone number on so the login screen can receive it under the same
				// extra key.
				intent.putExtra("mobile_phone", mMobilePhone);
				startActivity(intent);
				finish();
			} else {
				ToastUtil.show(this, result.getResult_msg());
			}
			break;

		default:
			break;
		}

	}

	@Override
	public void onRequestError(int requestId, Throwable error) {
		ProgressBarUtil.hide();
	}

}
