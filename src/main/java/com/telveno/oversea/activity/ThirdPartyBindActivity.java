/*
 * Binds a third-party account, whose uid, nickname, provider, email and avatar arrive as intent
 * extras, to a phone number verified by SMS code. The "get code" click validates the number with
 * isMobileNO and calls Net.getThirdPartyBindCode. On "ok" it starts a 59-second TimeCount that
 * locks the button and shows the seconds left. The commit click checks the number and a non-empty
 * code, then calls Net.commitBind. The result's type string decides which of three dialogs
 * appears: a plain notice, a success dialog that logs in through ThirdLoginManager, or a conflict
 * dialog offering another number or a switch to FastLoginActivity.
 */
package com.telveno.oversea.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.CircleImageView;
import com.telveno.oversea.data.CommitBindData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.data.ThirdPartyBindCodeData;
import com.telveno.oversea.manager.AppManager;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.manager.ThirdLoginManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.Net;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ThirdPartyBindActivity extends BaseActivity implements
		View.OnClickListener {

	private RelativeLayout mRlBack;
	private EditText mEtNumberBind;
	private TextView mTvGetCodeBind;
	private EditText mEtInputCodeBind;
	private TextView mTvCommitBind;
	private String mPhoneNumber;
	private String mBindCode;

	/**
	 * Created in initResourceId before any click can start it, and cancelled in onDestroy.
	 */
	private TimeCount mTimeCount;
	/**
	 * Each field is replaced by a new Dialog every time its show method runs; the click handlers
	 * dismiss whichever instance the field currently holds.
	 */
	private Dialog mPromptRadioDialogOne;
	private Dialog mPromptRadioDialogTwo;
	private Dialog mPromptRadioDialogThree;
	private TextView mTvNickNameBind;
	private CircleImageView mIvHeadBind;

	/**
	 * Filled from intent extras in initData and passed unchanged to both network calls and to
	 * ThirdLoginManager.login.
	 */
	private String mUid;
	private String mNickName;
	private String mProviderName;
	private String mEmail;
	private String mAvatar;
	/**
	 * Set from CommitBindData.getMtoken when a bind succeeds.
	 */
	private String mToken;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third_part_bind);
		initResourceId();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so no further onTick or onFinish callbacks update the views of a
		// destroyed activity.
		mTimeCount.cancel();
		super.onDestroy();
	}

	/**
	 * Runs after initResourceId because it writes into the nickname and avatar views found there.
	 */
	private void initData() {

		Intent intent = getIntent();
		mUid = intent.getStringExtra("uid");
		mNickName = intent.getStringExtra("nickName");
		mProviderName = intent.getStringExtra("provider_name");
		mEmail = intent.getStringExtra("email");
		mAvatar = intent.getStringExtra("avatar");

		mTvNickNameBind.setText(mNickName);
		ImageLoader.getInstance().displayImage(mAvatar, mIvHeadBind,
				ImageLoaderOptions.list_options);
	}

	private void initResourceId() {
		// Runs 59000 ms in 1000 ms steps, so the button stays locked for about 59 seconds after a
		// successful code request.
		mTimeCount = new TimeCount(59000, 1000);
		mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
		mEtNumberBind = (EditText) findViewById(R.id.et_number_bind);
		mTvGetCodeBind = (TextView) findViewById(R.id.tv_get_code_bind);
		mEtInputCodeBind = (EditText) findViewById(R.id.et_input_code_bind);
		mTvCommitBind = (TextView) findViewById(R.id.tv_commit_bind);

		mTvNickNameBind = (TextView) findViewById(R.id.tv_nickname_bind);
		mIvHeadBind = (CircleImageView) findViewById(R.id.iv_head_bind);
		mTvGetCodeBind.setOnClickListener(this);
		mTvCommitBind.setOnClickListener(this);
		mRlBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/**
		 * 返回
		 */
		case R.id.rl_back:
			finish();
			break;
		case R.id.tv_get_code_bind:
			// 获取手机号码验证码
			mPhoneNumber = mEtNumberBind.getText().toString().trim();
			// An invalid number shows a dialog and sends no request.
			if (isMobileNO(mPhoneNumber)) {
				getPhoneCheckedCode(mProviderName, mUid, mPhoneNumber);
			} else {
				showPromptDialogOne("亲，请填写正确的手机号码");
			}
			break;
		case R.id.tv_commit_bind:
			// 提交绑定
			if (checkCommitInfo()) {
				commitBind();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Reads both fields into mPhoneNumber and mBindCode, which commitBind then sends. It checks
	 * the number first, so a bad number and an empty code together only report the number.
	 */
	private boolean checkCommitInfo() {
		boolean isSuccess = false;
		mPhoneNumber = mEtNumberBind.getText().toString().trim();
		mBindCode = mEtInputCodeBind.getText().toString().trim();
		if (!isMobileNO(mPhoneNumber)) {
			showPromptDialogOne("亲，请填写正确的手机号码");
		} else if (TextUtils.isEmpty(mBindCode)) {
			showPromptDialogOne("亲，请填写正确的验证码");
		} else {
			isSuccess = true;
		}
		return isSuccess;
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Runs once the 59 seconds pass, unlocking the button with retry text.
			mTvGetCodeBind.setText("重新验证");
			mTvGetCodeBind.setClickable(true);// 重新获得点击
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Locking happens on each tick rather than at start, so the button stays clickable
			// until the first tick arrives.
			mTvGetCodeBind.setClickable(false);// 防止重复点击
			// Integer division truncates, e.g. 58400 ms left shows 58.
			mTvGetCodeBind.setText("重新获取" + millisUntilFinished / 1000);
		}
	}

	/**
	 * Only dismisses the dialog. Touches outside the dialog do not close it, so the user must
	 * press its button.
	 */
	private void showPromptDialogOne(String content) {
		mPromptRadioDialogOne = new Dialog(this, R.style.loading_dialog);
		mPromptRadioDialogOne.setCanceledOnTouchOutside(false);
		mPromptRadioDialogOne.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = View.inflate(this, R.layout.dialog_prompt_radio_bind_one,
				null);
		TextView mTvBindContent = (TextView) view
				.findViewById(R.id.tv_bind_content);
		TextView mTvBindCommit = (TextView) view
				.findViewById(R.id.tv_bind_commit);

		mTvBindContent.setText(content);

		mTvBindCommit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPromptRadioDialogOne.dismiss();
			}
		});
		mPromptRadioDialogOne.setContentView(view);
		mPromptRadioDialogOne.show();
	}

	private void showPromptDialogTwo(String title, String content) {
		mPromptRadioDialogTwo = new Dialog(this, R.style.loading_dialog);
		mPromptRadioDialogTwo.setCanceledOnTouchOutside(false);
		mPromptRadioDialogTwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = View.inflate(this, R.layout.dialog_prompt_radio_bind_two,
				null);
		TextView mTvBindTitle = (TextView) view
				.findViewById(R.id.tv_bind_title);
		TextView mTvBindContent = (TextView) view
				.findViewById(R.id.tv_bind_content);
		TextView mTvBindCommit = (TextView) view
				.findViewById(R.id.tv_bind_commit);

		mTvBindTitle.setText(title);
		mTvBindContent.setText(content);

		mTvBindCommit.setOnClickListener(new View.OnClickListener() {

			// Logs in through the FastLoginActivity instance that AppManager returns, using the
			// same third-party details, then closes this screen.
			@Override
			public void onClick(View v) {
				// 使用自动登录
				ThirdLoginManager.login(
						AppManager.getActivity(FastLoginActivity.class), mUid,
						mNickName, mProviderName, mEmail, mAvatar);

				mPromptRadioDialogTwo.dismiss();
				finish();
			}
		});
		mPromptRadioDialogTwo.setContentView(view);
		mPromptRadioDialogTwo.show();
	}

	private void showPromptDialogThree(String title, String content) {
		mPromptRadioDialogThree = new Dialog(this, R.style.loading_dialog);
		mPromptRadioDialogThree.setCanceledOnTouchOutside(false);
		mPromptRadioDialogThree.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = View.inflate(this, R.layout.dialog_prompt_radio_bind_three,
				null);
		TextView mTvBindTitle = (TextView) view
				.findViewById(R.id.tv_bind_title);
		TextView mTvBindContent = (TextView) view
				.findViewById(R.id.tv_bind_content);
		TextView mTvBindChange = (TextView) view
				.findViewById(R.id.tv_bind_change);
		TextView mTvBindLogin = (TextView) view.findViewById(R.id.tv_bind_login);

		mTvBindTitle.setText(title);
		mTvBindContent.setText(content);

		mTvBindChange.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPromptRadioDialogThree.dismiss();
			}
		});
		// Opens FastLoginActivity directly, while the other button only dismisses so the user can
		// enter a different number.
		mTvBindLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ThirdPartyBindActivity.this,
						FastLoginActivity.class);
				startActivity(intent);
				mPromptRadioDialogThree.dismiss();
				finish();
			}
		});
		mPromptRadioDialogThree.setContentView(view);
		mPromptRadioDialogThree.show();
	}

	private void commitBind() {
		Net.commitBind(mProviderName, mUid, mPhoneNumber, mBindCode, mEmail,
				mAvatar, new IRequestCallback() {

					@Override
					public void onRequestStart(int requestId) {

					}

					@Override
					public void onRequestSuccess(int requestId,
							int statusCode, Result<?> result) {
						// On "ok" the data is cast to CommitBindData and its token kept. Otherwise
						// its type string picks the dialog: "2" reports the number, "3" reports
						// the code, and "4" opens the conflict dialog. Any other type shows
						// nothing.
						if (result.getResult_code().equals("ok")) {
							// 绑定成功
							CommitBindData data = (CommitBindData) result
									.getData();
							mToken = data.getMtoken();
							showPromptDialogTwo("绑定成功", "您的账号和手机号都可以快速登录啦");

						} else {
							CommitBindData data = (CommitBindData) result
									.getData();
							String type = data.getType();
							if ("2".equals(type)) {
								showPromptDialogOne("亲，请填写正确的手机号码");
							} else if ("3".equals(type)) {
								showPromptDialogOne("亲，请填写正确的验证码");
							} else if ("4".equals(type)) {
								showPromptDialogThree("获取验证码失败",
										"已有账号绑定的此账号，请换另一手机号绑定或者此手机号登录!");
							}
						}
					}

					@Override
					public void onRequestError(int requestId, Throwable error) {

					}
				});
	}

	private void getPhoneCheckedCode(String provideName, String uid,
			String phoneNumber) {
		Net.getThirdPartyBindCode(provideName, uid, phoneNumber,
				new IRequestCallback() {

					@Override
					public void onRequestStart(int requestId) {

					}

					@Override
					public void onRequestSuccess(int requestId,
							int statusCode, Result<?> result) {
						// The countdown starts only after the server reports "ok", so a failed
						// request leaves the button clickable.
						if (result.getResult_code().equals("ok")) {
							// 验证码发送成功，开始重新获取倒计时
							mTimeCount.start();
							showPromptDialogOne("验证码发送成功");
						} else {
							ThirdPartyBindCodeData data = (ThirdPartyBindCodeData) result
									.getData();
							String type = data.getType();
							// For this call the number problem is type "1", not "2" as in
							// commitBind; types other than "1" and "4" show nothing.
							if ("1".equals(type)) {
								showPromptDialogOne("亲，请填写正确的手机号码");
							} else if ("4".equals(type)) {
								showPromptDialogThree("获取验证码失败",
										"已有账号绑定的此账号，请换另一手机号绑定或者此手机号登录!");
							}
						}
					}

					@Override
					public void onRequestError(int requestId, Throwable error) {

					}
				});
	}

	public static boolean isMobileNO(String mobiles) {
		// Accepts exactly 11 digits, with a first digit of 1 and a second of 3 to 9. For example,
		// "13812345678" matches, while "12812345678" fails on its second digit. matches() requires
		// the whole string, so any extra character fails.
		String telRegex = "[1][3456789]\\d{9}";
		if (TextUtils.isEmpty(mobiles)) {
			return false;
		} else {
			return mobiles.matches(telRegex);
		}
	}
}
