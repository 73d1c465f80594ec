/*
 * Shows one class detail, id from the intent extra "id", with poster, title, lecturer, highlight
 * and playback sections and a share action. onCreate binds the views, the no-connection layout and
 * the click listeners, then initData checks connectivity and posts the detail request with this
 * activity as callback. An "ok" response with non-null data is stored, and a handler message then
 * runs initView, which shows or hides each section by whether its text is empty. The share click
 * reads the same stored data, and onActivityResult passes results on to the share library.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.ResizeImageView;
import com.telveno.oversea.data.OverseaModuleClassDetailData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleClassDetailParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ShareUtils;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareAPI;

public class OverseaModuleClassDetailActivity extends BaseActivity implements View.OnClickListener, IRequestCallback {

	/**
	 * Used both as the request id for dataRequestNew and as the handler message code, so both
	 * switches match on it.
	 */
	private static final int GET_OVERSEA_MODULE_CLASS_DETAIL_INFO = 0;// 海淘模块津贴课堂详情

	private ImageView mIvBack;// 返回
	private RelativeLayout mRlImage;// 海报布局
	private ResizeImageView mIvImage;// 海报
	private TextView mTvNumber;// 期数
	private TextView mTvTitle;// 课程标题
	private LinearLayout mLlIntroduction;// 讲师布局
	private LinearLayout mLlBrightSpot;// 亮点布局
	private LinearLayout mLlPlayback;// 回播布局
	private TextView mTvIntroduction;// 讲师
	private TextView mTvBrightSpot;// 亮点
	private TextView mTvPlayback;// 回播
	private TextView mTvShare;// 分享

	private RelativeLayout mLayoutNoConnection;
	private TextView mTvConnection;

	/**
	 * Null until a non-null "ok" response; initView reads it without a check, relying on the
	 * handler message being sent only after the null check in onRequestSuccess.
	 */
	private OverseaModuleClassDetailData mClassDetailData;// 海淘模块津贴课堂详情数据

	/**
	 * 0 when the intent has no "id" extra; sent in the request and also passed to the share
	 * dialog.
	 */
	private int mClassId;// 津贴课堂id

	// 津贴课堂详情数据
	private Handler handler = new Handler() {
		// Runs initView on the handler's looper thread once the data has been stored.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case GET_OVERSEA_MODULE_CLASS_DETAIL_INFO:
				initView();
				break;
			default:
				break;
			}
		};
	};

	private void initView() {
		// TextUtils.isEmpty treats null and "" alike, so a missing poster address hides the whole
		// poster block.
		if (TextUtils.isEmpty(mClassDetailData.getCover_pic())) {
			mRlImage.setVisibility(View.GONE);
		} else {
			mRlImage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(mClassDetailData.getCover_pic(), mIvImage,
					ImageLoaderOptions.list_options);
			// The period number is only written in this branch, so with no poster it keeps
			// whatever the layout holds.
			mTvNumber.setText(mClassDetailData.getPeriods_num());
		}

		mTvTitle.setText(mClassDetailData.getTitle());

		if (TextUtils.isEmpty(mClassDetailData.getLecturer_desc())) {
			mLlIntroduction.setVisibility(View.GONE);
		} else {
			mLlIntroduction.setVisibility(View.VISIBLE);
			mTvIntroduction.setText(mClassDetailData.getLecturer_desc());
		}

		if (TextUtils.isEmpty(mClassDetailData.getHighlight())) {
			mLlBrightSpot.setVisibility(View.GONE);
		} else {
			mLlBrightSpot.setVisibility(View.VISIBLE);
			mTvBrightSpot.setText(mClassDetailData.getHighlight());
		}

		if (TextUtils.isEmpty(mClassDetailData.getPlayback_info())) {
			mLlPlayback.setVisibility(View.GONE);
		} else {
			mLlPlayback.setVisibility(View.VISIBLE);
			// Replaces each two-character backslash-n sequence with a CRLF, so a text sent as a,
			// backslash, n, b shows as "a" and "b" on two lines.
			mTvPlayback.setText(mClassDetailData.getPlayback_info().replace("\\n", "\r\n"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oversea_module_class_detail);
		mClassId = getIntent().getIntExtra("id", 0);
		initResoureceId();
		initNoConnectionUI();
		initListener();
		initData();
	}

	private void initNoConnectionUI() {
		mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
		mTvConnection = (TextView) findViewById(R.id.tv_connection);
		mTvConnection.setOnClickListener(this);
	}

	/**
	 * 检查网络
	 */
	private boolean checkNetwork() {
		boolean hasNetwork = NetUtil.hasNetwork(this);
		// Only the no-connection layout is toggled; the content views are left as they are.
		if (!hasNetwork) {
			mLayoutNoConnection.setVisibility(View.VISIBLE);
		} else {
			mLayoutNoConnection.setVisibility(View.GONE);
		}
		return hasNetwork;
	}

	private void initResoureceId() {
		mIvBack = (ImageView) findViewById(R.id.iv_back);
		mRlImage = (RelativeLayout) findViewById(R.id.rl_image);
		mIvImage = (ResizeImageView) findViewById(R.id.iv_image);
		mTvNumber = (TextView) findViewById(R.id.tv_number);
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		mLlIntroduction = (LinearLayout) findViewById(R.id.ll_introduction);
		mLlBrightSpot = (LinearLayout) findViewById(R.id.ll_bright_spot);
		mLlPlayback = (LinearLayout) findViewById(R.id.ll_playback);
		mTvIntroduction = (TextView) findViewById(R.id.tv_introduction);
		mTvBrightSpot = (TextView) findViewById(R.id.tv_bright_spot);
		mTvPlayback = (TextView) findViewById(R.id.tv_playback);
		mTvShare = (TextView) findViewById(R.id.tv_share);
	}

	private void initListener() {
		mIvBack.setOnClickListener(this);
		mTvShare.setOnClickListener(this);
	}

	/**
	 * Called from onCreate and again from the retry click, each time repeating the network check
	 * and the request.
	 */
	private void initData() {
		if (checkNetwork()) {
			ProgressBarUtil.show();
			GenericDataManager mDataManager = GenericDataManager.getInstance();
			RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleClassDetail(mClassId);
			mDataManager.dataRequestNew(GET_OVERSEA_MODULE_CLASS_DETAIL_INFO, "post",
					"http://api.store.example", "curriculums/detail", mParams,
					new OverseaModuleClassDetailParser(), this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_share:// 分享
			// Tapping share before the detail loads, or when it carries no share info, does
			// nothing.
			if (mClassDetailData != null && mClassDetailData.getShare_info() != null) {
				ShareUtils.getInstance().showShareDialogClass(this, mClassDetailData.getShare_info().getShare_title(),
						mClassDetailData.getShare_info().getShare_content(),
						mClassDetailData.getShare_info().getShare_images(), mClassDetailData.getShare_info().getShare_url(),mClassId);
			}
			break;
		case R.id.tv_connection:
			initData();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestStart(int requestId) {

	}

	@Override
	public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
		ProgressBarUtil.hide();
		switch (requestId) {
		case GET_OVERSEA_MODULE_CLASS_DETAIL_INFO:
			if ("ok".equals(result.getResult_code())) {
				mClassDetailData = (OverseaModuleClassDetailData) result.getData();
				// Null data sends no message, so initView never sees a null object.
				if (mClassDetailData != null) {
					Message msg = new Message();
					msg.what = GET_OVERSEA_MODULE_CLASS_DETAIL_INFO;
					handler.sendMessage(msg);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestError(int requestId, Throwable error) {
		// Errors only stop the spinner; the screen keeps its current state and the retry layout is
		// not shown.
		ProgressBarUtil.hide();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands activity results to the share library so the screens opened by the share dialog
		// report back to it.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
