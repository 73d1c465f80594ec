/*
 * Collects a name, phone number, SMS verification code and a preferred day and time slot to book
 * an appointment with the expert whose name and id arrive in the launching intent. Each of the
 * three text fields and the time picker sets its own flag, and checkIsCanCommit combines the four
 * flags into isCanCommit, which gates the submit click and recolours the button. Requesting a code
 * first checks the phone locally, then sends a request; on success a 60-second countdown starts,
 * and isSendVerifyCode blocks repeat requests until the countdown ends or the request fails. Both
 * network replies come back through onRequestSuccess or onRequestError, told apart by request id.
 */
package com.telveno.oversea.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.telveno.oversea.adapter.ArrayWheelAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.OnWheelScrollListener;
import com.telveno.oversea.custom.WheelView;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class OverseaModuleExpertAppointmentActivity extends BaseActivity implements View.OnClickListener, ShoppingRequestCallBack {

	/**
	 * Request ids passed to shoppingDataRequestNew and handed back to the callbacks to route each
	 * reply.
	 */
	private static final int SEND_VERIFY_CODE_OVERSEA_MODULE_APPOINTMENT = 0;
	private static final int SEND_OVERSEA_MODULE_EXPERT_APPOINTMENT_COMMIT = 1;
	private ImageView mIvBack;
	private TextView mTvTip;
	private TextView mTvTipContent;
	private EditText mEtName;
	private EditText mEtPhone;
	private EditText mEtCode;
	private TextView mTvCode;
	private RelativeLayout mRlTime;
	private TextView mTvTime;
	private TextView mTvCommit;
	private String mExpertName;
	private String mExpertId;
	/**
	 * Wheel options; the picked entries are joined with a space into mTvTime and sent as the
	 * appointment time.
	 */
	private String[] dateArray = new String[] { "周末", "工作日", "周末+工作日" };// 设置日期
	private String[] timeArray = new String[] { "9:00-13:00", "13:00-18:00", "18:00-21:00" };// 设置时间
	private Dialog mSelectTimeDialog;
	private String timeString, dateString;
	/**
	 * True from the moment a code request is sent until it fails or the countdown finishes; guards
	 * against duplicate code requests.
	 */
	private boolean isSendVerifyCode = false;
	/**
	 * Holds the AND of the four flags below, recomputed by checkIsCanCommit after every change to
	 * any of them.
	 */
	private boolean isCanCommit  = false;
	private boolean isHasName = false;
	private boolean isHasPhone = false;
	private boolean isHasCheckCode = false;
	private boolean isHasTime = false;
	/**
	 * Kept so onDestroy can cancel a running countdown.
	 */
	private CountDownTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oversea_module_expert_appointment);
		// These extras are passed unchanged into the commit request.
		mExpertName = getIntent().getStringExtra("expert_name");
		mExpertId = getIntent().getStringExtra("expert_id");
		// Views must be bound before initListener attaches click handlers to them.
		initResoureceId();
		initListener();
		initData();
	}

	private void initData() {
	}

	private void sendVerifyCode() {
		ProgressBarUtil.show();
		GenericDataManager mDataManager = GenericDataManager.getInstance();
		// The phone is trimmed before sending, the same string isMobileNO checked in onClick.
		RequestParams mParams = RequestParameterFactory.getInstance().getSendVerifyCodeOverseaModuleAppointmentParam(mEtPhone.getText().toString().trim(), "");
		mDataManager.shoppingDataRequestNew(SEND_VERIFY_CODE_OVERSEA_MODULE_APPOINTMENT, "post", "http://api.shop.example", "user/getphonecode", mParams, this);
	}

	private void sendCommitRequest() {
		ProgressBarUtil.show();
		GenericDataManager mDataManager = GenericDataManager.getInstance();
		// The time is read back from mTvTime's text, so it is whatever the dialog last wrote
		// there.
		RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleExpertAppointmentCommmitParam(mExpertName, mExpertId, mEtPhone.getText().toString().trim(), mEtName.getText().toString().trim(), mTvTime.getText().toString().trim(), mEtCode.getText().toString().trim());
		mDataManager.shoppingDataRequestNew(SEND_OVERSEA_MODULE_EXPERT_APPOINTMENT_COMMIT, "post", "http://api.shop.example", "ovsexpert/add_appoint_expert", mParams, this);
	}

	private void initListener() {
		mIvBack.setOnClickListener(this);
		mTvCode.setOnClickListener(this);
		mRlTime.setOnClickListener(this);
		mTvCommit.setOnClickListener(this);

	}

	private void initResoureceId() {

		mIvBack = (ImageView) findViewById(R.id.iv_back);
		mTvTip = (TextView) findViewById(R.id.tv_tip);
		mTvTipContent = (TextView) findViewById(R.id.tv_tip_content);
		mEtName = (EditText) findViewById(R.id.et_name);
		mEtPhone = (EditText) findViewById(R.id.et_phone);
		mEtCode = (EditText) findViewById(R.id.et_code);
		mTvCode = (TextView) findViewById(R.id.tv_code);
		mRlTime = (RelativeLayout) findViewById(R.id.rl_time);
		mTvTime = (TextView) findViewById(R.id.tv_time);
		mTvCommit = (TextView) findViewById(R.id.tv_commit);
		
		// Each watcher sets its flag only from whether the field is non-empty and re-evaluates the
		// submit state; content is not validated here.
		mEtName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()>0) {
					isHasName = true;
				}else {
					isHasName = false;
				}
				checkIsCanCommit();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mEtPhone.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()>0) {
					isHasPhone = true;
				}else {
					isHasPhone = false;
				}
				checkIsCanCommit();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mEtCode.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()>0) {
					isHasCheckCode = true;
				}else {
					isHasCheckCode = false;
				}
				checkIsCanCommit();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	
	// 点击事件监听
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_commit:
			// Clicks on the greyed-out button do nothing and show no message.
			if (isCanCommit) {
				sendCommitRequest();
			}
			break;
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_code:

			// The phone is checked locally first; a failure marks the field red and sends nothing.
			if (isMobileNO(mEtPhone.getText().toString().trim())) {
				mEtPhone.setBackgroundResource(R.drawable.textview_border_gray_1px_no_radios);
				// The flag is set before the request so a second tap while the request is pending
				// or the countdown runs is ignored.
				if (!isSendVerifyCode) {
					isSendVerifyCode = true;
					sendVerifyCode();
				}
			} else {
				ToastUtil.show(this, "请输入正确的手机号");
				mEtPhone.setBackgroundResource(R.drawable.textview_border_red_1px_no_radios);
			}
			break;
		case R.id.rl_time:
			showSelectTimeDialog();
			break;

		}
	}

	@Override
	public void onRequestStart(int requestId) {
		
	}

	@Override
	public void onRequestSuccess(int requestId, int statusCode, String data) {
		// Hides the progress bar that both send methods show, whichever request this is.
		ProgressBarUtil.hide();
		switch (requestId) {
		case SEND_VERIFY_CODE_OVERSEA_MODULE_APPOINTMENT:
			try {
				JSONObject dataJson = new JSONObject(data);
				String result_code = dataJson.getString("result_code");
				// Any result_code other than "ok", or an unparsable body, allows a new code
				// request without starting the countdown.
				if ("ok".equals(result_code)) {
					startTimer();
				}else {
					isSendVerifyCode = false;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				isSendVerifyCode = false;
			}

			break;
		case SEND_OVERSEA_MODULE_EXPERT_APPOINTMENT_COMMIT:
			try {
				JSONObject dataJson = new JSONObject(data);
				String result_code = dataJson.getString("result_code");
				// getString throws if result_msg is missing; the catch then leaves the screen
				// unchanged.
				String result_msg = dataJson.getString("result_msg");
				
				if ("ok".equals(result_code)) {
					ToastUtil.show(this, result_msg);
					finish();
				}else {
					ToastUtil.show(this, result_msg);
					
					// Only these two server messages highlight the matching field inline; any
					// other failure shows just the toast.
					if ("手机验证码不正确".equals(result_msg)) {
						mEtCode.setBackgroundResource(R.drawable.textview_border_red_1px_no_radios);
						mTvTip.setTextColor(Color.parseColor("#ff6666"));
						mTvTipContent.setText("*手机验证码不正确");
					}else if ("手机号格式不正确".equals(result_msg)) {
						mEtPhone.setBackgroundResource(R.drawable.textview_border_red_1px_no_radios);
						mTvTip.setTextColor(Color.parseColor("#ff6666"));
						mTvTipContent.setText("*手机号格式不正确");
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
		// 验证码请求失败后允许重新获取
		if (requestId == SEND_VERIFY_CODE_OVERSEA_MODULE_APPOINTMENT) {
			isSendVerifyCode = false;
		}
	}

	private void startTimer() {

		// 60000 ms in total with 1000 ms ticks; the label shows whole seconds left by integer
		// division, so 45300 ms remaining shows 45.
		timer = new CountDownTimer(60000, 1000) {

			public void onTick(long millisUntilFinished) {
				mTvCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
			}

			// After a successful send, only the end of the countdown re-enables the code button.
			public void onFinish() {
				isSendVerifyCode = false;
				mTvCode.setText("重新获取");
			}
		};
		timer.start();
	}

	@Override
	protected void onDestroy() {
		// timer is null if no code request ever succeeded.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
	
	private void checkIsCanCommit() {
		// Example: name, phone and code typed but no time picked leaves isHasTime false, so the
		// button stays grey and commit clicks are ignored.
		if (isHasName && isHasPhone && isHasCheckCode && isHasTime) {
			isCanCommit = true;
			mTvCommit.setBackgroundColor(Color.parseColor("#33a0ff"));
		}else {
			isCanCommit = false;
			mTvCommit.setBackgroundColor(Color.parseColor("#cccccc"));
		}
	}

	// 判断是否是手机号
	private boolean isMobileNO(String mobile) {
		// String.matches needs the whole string to match: exactly 11 digits, a 1, then one of 3,
		// 4, 5, 7 or 8, then nine digits; a 10-digit number or one whose second digit is 2 fails.
		String telRegex = "[1][34578]\\d{9}";// "[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
		if (TextUtils.isEmpty(mobile))
			return false;
		else
			return mobile.matches(telRegex);
	}

	private void showSelectTimeDialog() {
		// A fresh layout is inflated on each call, while the Dialog object is created once and
		// reused with the new content.
		View view = View.inflate(this, R.layout.item_oversea_module_expert_appointment_dailog_set_arrive_time, null);
		if (mSelectTimeDialog == null) {
			mSelectTimeDialog = new Dialog(this, R.style.StyleBotoomoutDialog);
		}
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tv_commit = (TextView) view.findViewById(R.id.tv_commit);
		final WheelView date = (WheelView) view.findViewById(R.id.arrive_date);
		final WheelView time = (WheelView) view.findViewById(R.id.arrive_time);

		// 设置日期
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, dateArray);
		adapter.setTextColor(0xff000000);
		adapter.setTextSize(16);
		date.setViewAdapter(adapter);
		date.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// Updated only when a scroll settles, so the defaults set further down cover
				// confirming without scrolling.
				dateString = dateArray[date.getCurrentItem()];
			}
		});
		date.setVisibleItems(7);
		date.setCurrentItem(0);

		// 设置时间
		ArrayWheelAdapter<String> adapter1 = new ArrayWheelAdapter<String>(this, timeArray);
		adapter1.setTextColor(0xff000000);
		adapter1.setTextSize(16);
		time.setViewAdapter(adapter1);
		time.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				timeString = timeArray[time.getCurrentItem()];
			}
		});
		time.setVisibleItems(7);
		time.setCurrentItem(0);

		// Reset to the first entries on each opening, matching setCurrentItem(0) on both wheels,
		// so an earlier pick is not carried into a confirmation made without scrolling.
		dateString = dateArray[0];
		timeString = timeArray[0];

		mSelectTimeDialog.setContentView(view);
		Window dialogWindow = mSelectTimeDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Full width, height fitted to the content, anchored at the bottom of the screen.
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		dialogWindow.setAttributes(lp);
		dialogWindow.setWindowAnimations(R.style.dialogAnimation); // 添加动画
		mSelectTimeDialog.show();
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cancel leaves mTvTime and isHasTime as they were.
				mSelectTimeDialog.dismiss();
			}
		});
		tv_commit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mSelectTimeDialog.dismiss();
				// Example: scrolling the date wheel to its second entry and leaving the time wheel
				// untouched yields that date followed by "9:00-13:00".
				mTvTime.setText(dateString + " " + timeString);
				// Once set, isHasTime is never cleared, so a later cancel keeps submit enabled.
				isHasTime = true;
				checkIsCanCommit();
			}
		});
	}

}
