/*
 * Shows the detail of one assessment whose id arrives in the intent extra "id". onCreate binds the
 * views and the back and retry clicks, then initData checks connectivity, swaps between the scroll
 * content and the no-connection layout, and posts a request through GenericDataManager with this
 * activity as callback. An "ok" success stores the parsed data and sends a handler message whose
 * handling runs initView to fill the status, text, reply time and list. Tapping the retry text
 * runs initData again.
 */
package com.telveno.oversea.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleAssessmentDetailAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.data.OverseaModuleAssessmentDetailData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleAssessmentDetailParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.loopj.android.http.RequestParams;

/**
 * 海淘评估标签详情Activity
 * 
 */
public class OverseaModuleAssessmentDetailActivity extends BaseActivity implements View.OnClickListener, IRequestCallback {

	/**
	 * Serves both as the request id passed to dataRequestNew and as the Message.what code, so
	 * onRequestSuccess and the handler switch on the same value.
	 */
	private static final int GET_OVERSEA_MODULE_ASSESSMENT_DETAIL_INFO = 0;// 海淘模块评估详情

	private ScrollView mScrollView;// 滚动布局
	private ImageView mIvBack;// 返回
	private ImageView mIvImage;// 评估图片
	private TextView mTvStatus;// 评估状态
	private TextView mTvContent;// 评估结果描述
	private MyListView mLvList;// 评估详情
	private TextView mTvTime;// 客服审核时间
	private LinearLayout mLlTime;// 客服审核时间布局

	private RelativeLayout mLayoutNoConnection;
	private TextView mTvConnection;

	/**
	 * Stays null until an "ok" response arrives; initView checks it before reading anything.
	 */
	private OverseaModuleAssessmentDetailData mOverseaModuleAssessmentDetailData;// 海淘模块评估数据

	/**
	 * Falls back to 0 when the intent carries no "id" extra, and is sent as is in the request
	 * parameters.
	 */
	private int mId;// 评估id

	/**
	 * Built with the no-argument constructor while the activity is created, so messages are
	 * handled on that thread's looper rather than directly inside the request callback.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case GET_OVERSEA_MODULE_ASSESSMENT_DETAIL_INFO:
				initView();
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oversea_module_assessment_detail);
		mId = getIntent().getIntExtra("id", 0);
		initResoureceId();
		initListener();
		// Must run before initData, because checkNetwork toggles mLayoutNoConnection and
		// mScrollView, which are only looked up in these init calls.
		initNoConnectionUI();
		initData();
	}

	private void initResoureceId() {
		mScrollView = (ScrollView) findViewById(R.id.scroll_view);
		mIvBack = (ImageView) findViewById(R.id.iv_back);
		mIvImage = (ImageView) findViewById(R.id.iv_image);
		mTvStatus = (TextView) findViewById(R.id.tv_status);
		mTvContent = (TextView) findViewById(R.id.tv_content);
		mLvList = (MyListView) findViewById(R.id.mlv_list);
		mTvTime = (TextView) findViewById(R.id.tv_time);
		mLlTime = (LinearLayout) findViewById(R.id.ll_time);
	}

	private void initListener() {
		mIvBack.setOnClickListener(this);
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
		// Without a network only the no-connection layout shows; with one the content returns and
		// the retry layout hides, so a successful retry restores the screen.
		if (!hasNetwork) {
			mScrollView.setVisibility(View.GONE);
			mLayoutNoConnection.setVisibility(View.VISIBLE);
		} else {
			mScrollView.setVisibility(View.VISIBLE);
			mLayoutNoConnection.setVisibility(View.GONE);
		}
		
		return hasNetwork;
	}

	private void initData() {
		if (checkNetwork()) {
			ProgressBarUtil.show();
			
			GenericDataManager mDataManager = GenericDataManager.getInstance();
			RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleAssessmentDetailParam(mId);
			// The request id comes back in onRequestSuccess and picks the branch there; the parser
			// turns the response into the Result whose data is cast below.
			mDataManager.dataRequestNew(GET_OVERSEA_MODULE_ASSESSMENT_DETAIL_INFO, "post",
					"http://api.store.example", "overseas/evaluate_detail", mParams,
					new OverseaModuleAssessmentDetailParser(), this);
		}
	}

	@Override
	public void onRequestStart(int requestId) {

	}

	@Override
	public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
		// Hidden before any check, so the spinner stops even when the result code is not "ok".
		ProgressBarUtil.hide();
		
		switch (requestId) {
		case GET_OVERSEA_MODULE_ASSESSMENT_DETAIL_INFO:
			if ("ok".equals(result.getResult_code())) {
				mOverseaModuleAssessmentDetailData = (OverseaModuleAssessmentDetailData) result.getData();
				Message msg = new Message();
				msg.what = GET_OVERSEA_MODULE_ASSESSMENT_DETAIL_INFO;
				handler.sendMessage(msg);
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

	private void initView() {
		// 评估结果描述图片和状态
		if (mOverseaModuleAssessmentDetailData != null) {
			// Only status 2 counts as assessed; any other value, such as 0 or 1, shows the pending
			// text and image.
			if (mOverseaModuleAssessmentDetailData.getEvaluate_info().getEvaluate_status() == 2) {
				mTvStatus.setText("已评估");
				mIvImage.setImageResource(R.mipmap.oversea_module_normal_detail_true);
			} else {
				mTvStatus.setText("待评估");
				mIvImage.setImageResource(R.mipmap.oversea_module_normal_detail_false);
			}
			mTvContent.setText(mOverseaModuleAssessmentDetailData.getEvaluate_info().getEvaluate_cont());
			
			// A null reply time hides the whole row; otherwise the value is turned into text by
			// concatenation with an empty string.
			if(mOverseaModuleAssessmentDetailData.getEvaluate_info().getReply_time() != null){
				mLlTime.setVisibility(View.VISIBLE);
				mTvTime.setText(""+mOverseaModuleAssessmentDetailData.getEvaluate_info().getReply_time());
			}else{
				mLlTime.setVisibility(View.GONE);
			}

			mLvList.setFocusable(false);
			mLvList.setAdapter(new OverseaModuleAssessmentDetailAdapter(this, mOverseaModuleAssessmentDetailData
					.getEvaluate_cont()));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_connection:
			// Retry repeats both the network check and the request.
			initData();
			break;

		default:
			break;
		}
	}

}
