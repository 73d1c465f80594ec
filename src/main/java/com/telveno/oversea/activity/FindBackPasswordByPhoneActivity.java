/*
 * Password-recovery step that verifies a phone number with an SMS code before moving on to setting
 * a new password. The number comes prefilled from the launching intent. Two text watchers keep a
 * shared commit flag true only while both the number and code fields hold text. Tapping the timer
 * label posts a send-code request, and an "ok" reply starts a 60-second lockout. Commit posts the
 * number and codes, and the request id routes each reply back into the matching callback branch.
 * An "ok" check opens SetPasswrodActivity; a rejection shows the server's message or, when captcha
 * is flagged, fetches and reveals a picture code that later commits must include.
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

public class FindBackPasswordByPhoneActivity extends BaseActivity implements View.OnClickListener,IRequestCallback,ShoppingRequestCallBack{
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
	private TextView mTvCommit;

	private boolean isInputAccount = false;//是否输入账号
	private boolean isInputNumberCode = false;//是否输入验证码
	/**
	 * Blocks another SMS send while one is pending or the countdown runs. It is cleared by a
	 * failed or non-ok send response or when the timer finishes.
	 */
	private boolean isSendVerifyCode = false;//是否获取验证码
	private CountDownTimer timer;
	private boolean isCanCommit = false;//能否提交

	/**
	 * Request ids passed to the data manager and echoed back, so the shared callbacks can tell
	 * which request a response belongs to.
	 */
	private static final int SEND_VERIFY_CODE = 0;
	private static final int CHECK_VERIFY_CODE = 1;
	private static final int GET_IMAGE_VERIFY_CODE = 2;

	/**
	 * Set to true only after a rejected check reports captcha_enabled "1" and never reset, so from
	 * then on every commit in this screen also requires the picture code.
	 */
	private boolean isNeedImageVerifyCode = false;//是否需要图片验证码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_activity_findback_password_phonecheck);
		// Listeners are attached before initData, so the prefilled number fires the phone watcher,
		// shows its clear icon and sets isInputAccount.
		initResoureceId();
		initListener();
		initData();

	}

	private void initData() {
		// Requires the launching intent to carry a mobile_phone extra, since its length is read
		// below to put the cursor after the prefilled number.
		String mMobilePhone = getIntent().getStringExtra("mobile_phone");
		mEtPhoneNumber.setText(mMobilePhone);
		mEtPhoneNumber.setSelection(mMobilePhone.length());

		// Gives the picture-code view a fixed initial code; its row stays as laid out until a
		// server-issued code arrives in the Result callback.
		int[] codeNum = PicCheckCodeUtil.initCheckCode("0000");
		mIvCheckPicCode.setCheckNum(codeNum);
	}

	private void initListener() {
		mRlBack.setOnClickListener(this);
		mIvPhoneNumberClean.setOnClickListener(this);
		mIvNumberCodeClean.setOnClickListener(this);
		mTvTimer.setOnClickListener(this);
		mTvChangeCode.setOnClickListener(this);
		mTvCommit.setOnClickListener(this);

		mEtPhoneNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
			@Override
			public void afterTextChanged(Editable editable) {
				// Commit is enabled, and tinted gold, only when both fields are non-empty: typing
				// "1" here while the code field is empty keeps it grey and disabled.
				if(!TextUtils.isEmpty(editable.toString())) {//输入
					mIvPhoneNumberClean.setVisibility(View.VISIBLE);
					isInputAccount = true;
					if(isInputNumberCode) {//两个均输入
						isCanCommit = true;
						mTvCommit.setBackgroundColor(Color.parseColor("#9b885f"));
					}else {
						isCanCommit = false;
						mTvCommit.setBackgroundColor(Color.parseColor("#999999"));
					}
				}else {
					mIvPhoneNumberClean.setVisibility(View.GONE);
					isInputAccount = false;
					isCanCommit = false;
					mTvCommit.setBackgroundColor(Color.parseColor("#999999"));
				}
			}
		});
		mEtNumberCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
			@Override
			public void afterTextChanged(Editable editable) {
				// Mirror of the phone watcher; clearing either field always disables commit,
				// whatever the other holds.
				if(!TextUtils.isEmpty(editable.toString())) {//输入
					mIvNumberCodeClean.setVisibility(View.VISIBLE);
					isInputNumberCode = true;
					if(isInputAccount) {//两个均输入
						isCanCommit = true;
						mTvCommit.setBackgroundColor(Color.parseColor("#9b885f"));
					}else {
						isCanCommit = false;
						mTvCommit.setBackgroundColor(Color.parseColor("#999999"));
					}
				}else {
					mIvNumberCodeClean.setVisibility(View.GONE);
					isInputNumberCode = false;
					isCanCommit = false;
					mTvCommit.setBackgroundColor(Color.parseColor("#999999"));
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
		mTvCommit = (TextView) findViewById(R.id.tv_commit);
	}

	/**
	 * The reply is handled under SEND_VERIFY_CODE in the String onRequestSuccess, or in
	 * onRequestError if the request fails.
	 */
	private void sendVerifyCode() {
		ProgressBarUtil.show();
		GenericDataManager mDataManager = GenericDataManager.getInstance();
		RequestParams mParams = RequestParameterFactory.getInstance().getSendVerifyCodeParam(mEtPhoneNumber.getText().toString().trim());
		mDataManager.shoppingDataRequest(SEND_VERIFY_CODE,"post", "rpcuser/getphonecode", mParams, this);
	}

	private void checkCodeRequest() {
		ProgressBarUtil.show();
		GenericDataManager mDataManager = GenericDataManager.getInstance();
		// The picture-code text is sent even when no picture code was asked for, in which case it
		// is usually empty.
		RequestParams mParams = RequestParameterFactory.getInstance().getSendLoginRequestParam(mEtPhoneNumber.getText().toString().trim(),mEtImageCode.getText().toString().trim(),
				mEtNumberCode.getText().toString().trim());
		mDataManager.shoppingDataRequest(CHECK_VERIFY_CODE,"post", "rpcuser/phone_checkcode", mParams, this);
	}

	private void getImageVerifyCode(){
		ProgressBarUtil.show();
		GenericDataManager mDataManager = GenericDataManager.getInstance();
		RequestParams mParams = RequestParameterFactory.getInstance().getPicCheckCode(mEtPhoneNumber.getText().toString().trim(),"");
		// Unlike the other two requests, this one goes through dataRequest with a parser, so its
		// reply arrives in the Result onRequestSuccess overload rather than as raw text.
		mDataManager.dataRequest(GET_IMAGE_VERIFY_CODE, "get", "rpcuser/gencheckcode", mParams, new GetPicCheckCodeParser(), this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_back:
				FindBackPasswordByPhoneActivity.this.finish();
				break;
			case R.id.tv_change_code:
				getImageVerifyCode();
				break;
			case R.id.iv_phone_number_clean:
				mEtPhoneNumber.setText("");
				break;
			case R.id.tv_timer://发送验证码
				// The flag is set before the request goes out, so repeated taps during the round
				// trip or countdown send nothing.
				if(!isSendVerifyCode) {
					isSendVerifyCode = true;
					sendVerifyCode();
				}
				break;
			case R.id.iv_number_code_clean:
				mEtNumberCode.setText("");
				break;
			case R.id.tv_commit:
				// Taps are ignored while either field is empty; the watchers keep this flag
				// current.
				if(isCanCommit) {
					checkVerifyCode();
				}
				break;
		}
	}

	private void checkVerifyCode() {
		// These checks trim, while the watchers do not, so a field holding only spaces enables
		// commit but is still rejected here with a toast.
		if(TextUtils.isEmpty(mEtPhoneNumber.getText().toString().trim())){
			ToastUtil.show(FindBackPasswordByPhoneActivity.this, "请输入手机号");
		}else if(TextUtils.isEmpty(mEtNumberCode.getText().toString().trim())){
			ToastUtil.show(FindBackPasswordByPhoneActivity.this, "请输入验证码");
		}else if(isNeedImageVerifyCode && TextUtils.isEmpty(mEtImageCode.getText().toString().trim())){
			ToastUtil.show(FindBackPasswordByPhoneActivity.this, "请输入验证码");
		}else{
			checkCodeRequest();
		}
	}

	@Override
	public void onRequestStart(int requestId) {}

	@Override
	public void onRequestSuccess(int requestId, int statusCode, String data) {
		ProgressBarUtil.hide();
		switch (requestId) {
			case SEND_VERIFY_CODE:
				try {
					JSONObject jObject = new JSONObject(data);
					String result_code = jObject.getString("result_code");
					// On "ok" the send flag stays true and is released only by the timer's
					// onFinish; any other code or unparsable JSON releases it at once so the user
					// can retry.
					if("ok".equals(result_code)){
						startTimer();
					}else{
						isSendVerifyCode = false;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					isSendVerifyCode = false;
				}
				break;
			case CHECK_VERIFY_CODE:
				try {
					JSONObject jObject = new JSONObject(data);
					String result_code = jObject.getString("result_code");
					if("ok".equals(result_code)){
						// The verified number and SMS code are handed on as extras, and this
						// screen finishes so back navigation skips it.
						Intent intent = new Intent(FindBackPasswordByPhoneActivity.this, SetPasswrodActivity.class);
						intent.putExtra("mobile_phone", mEtPhoneNumber.getText().toString().trim());
						intent.putExtra("phone_checkcode", mEtNumberCode.getText().toString().trim());
						startActivity(intent);
						FindBackPasswordByPhoneActivity.this.finish();
					}else{
						// All three keys must be present in data; if any is missing getString
						// throws, the catch below only logs, and the user sees no message.
						JSONObject jObjectData = jObject.getJSONObject("data");
						String check_code_m = jObjectData.getString("check_code_m");
						String phone_checkcode = jObjectData.getString("phone_checkcode");
						String captcha_enabled = jObjectData.getString("captcha_enabled");

						// Messages take priority in order: a picture-code message, then a
						// phone-code message, and only when both are empty does captcha_enabled
						// "1" trigger fetching a picture code.
						if(!TextUtils.isEmpty(check_code_m)){
							ToastUtil.show(FindBackPasswordByPhoneActivity.this, check_code_m);
						}else if(!TextUtils.isEmpty(phone_checkcode)){
							ToastUtil.show(FindBackPasswordByPhoneActivity.this, phone_checkcode);
						} else if("1".equals(captcha_enabled)){
							isNeedImageVerifyCode = true;//需要图片验证码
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
				// A non-"ok" reply leaves the picture-code row and its current code unchanged.
				if (result.getResult_code().equals("ok")) {
					PicCheckCodeBean picCheckCode = (PicCheckCodeBean) result.getData();
					String check_code_m = picCheckCode.getCheck_code_m();
					// The server string is turned into the digit array the custom view draws, then
					// the row is shown so the user can type it.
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
		// Errors hide the progress bar; a failed send also clears the send flag.
		ProgressBarUtil.hide();
		if(requestId == SEND_VERIFY_CODE) {
			isSendVerifyCode = false;
		}
	}

	private void startTimer() {
		// Runs 60000 ms with 1000 ms ticks; integer division truncates, so 59999 ms left shows as
		// 59 in the label.
		timer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				mTvTimer.setText("重新获取(" + millisUntilFinished / 1000 + ")");
			}

			@Override
			public void onFinish() {
				// Re-enables sending only once the full minute has run out.
				isSendVerifyCode = false;
				mTvTimer.setText("重新获取");
			}
		};
		timer.start();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops pending ticks from updating the label or the flag after the activity is
		// destroyed; timer stays null if no code was ever sent.
		if(timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

}
