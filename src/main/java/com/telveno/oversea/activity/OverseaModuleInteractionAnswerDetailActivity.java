/*
 * Shows one question with its reply time and reply text, looked up by the "question_id" intent
 * extra (0 when absent). onCreate binds the views and sends one request. onRequestSuccess keeps
 * the parsed data only for an "ok" result and posts a message to handler, whose handleMessage
 * fills the text views through initView on the UI thread. Without a connection, the scroll view is
 * hidden in favour of a no-connection layout, whose retry button calls initData again.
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
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.data.OverseaModuleInteractionAnswerDetailData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleInteractionAnswerDetailParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.loopj.android.http.RequestParams;

/**
 *    说明：海外模块-互动问答-问答详情页
 */
public class OverseaModuleInteractionAnswerDetailActivity extends BaseActivity implements View.OnClickListener, IRequestCallback {
    private ImageView mIvBack;
    private TextView mTvQuestion;
    private TextView mTvTime;
    private TextView mTvReply;
    private LinearLayout mLlLayout;

    private int mQuestionId;
    /**
     * Set only by a successful "ok" response and read by initView, which leaves the views
     * untouched while it is null.
     */
    private OverseaModuleInteractionAnswerDetailData mOverseaModuleInteractionAnswerDetailData;
    private final static int GET_OVERSEA_MODULE_INTERACTION_ANSWER_DETAIL_INFO = 0;

    /**
     * 无网络
     */
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    private ScrollView mScrollView;

    /**
     * Created on the thread that builds the activity, so initView runs on the UI thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GET_OVERSEA_MODULE_INTERACTION_ANSWER_DETAIL_INFO:
                    initView();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_interaction_answer_detail);
        mQuestionId = getIntent().getIntExtra("question_id",0);
        // initNoConnectionUI and initResoureceId must both run before initData, since checkNetwork
        // toggles both mScrollView and mLayoutNoConnection.
        initNoConnectionUI();
        initResoureceId();
        initListener();
        initData();

    }

    /**
     * 检查网络，无网络时更改控件状态
     */
    private boolean checkNetwork() {
        if (NetUtil.hasNetwork(this)) {
            mScrollView.setVisibility(View.VISIBLE);
            mLayoutNoConnection.setVisibility(View.GONE);
            return true;
        } else {
            mScrollView.setVisibility(View.GONE);
            mLayoutNoConnection.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * 无网络UI
     */
    private void initNoConnectionUI(){
        mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    private void initResoureceId() {
        mScrollView = (ScrollView) findViewById(R.id.scroll_view);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvQuestion = (TextView) findViewById(R.id.tv_question);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvReply = (TextView) findViewById(R.id.tv_reply);
        mLlLayout = (LinearLayout) findViewById(R.id.ll_layout);
    }

    private void initListener() {
        // The retry button is registered in initNoConnectionUI, so only the back button is set
        // here.
        mIvBack.setOnClickListener(this);

    }

    /**
     * Requests the detail for mQuestionId when connected; without a connection it only switches to
     * the no-connection layout.
     */
    private void initData() {
        if(checkNetwork()){
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleInteractionAnswerDetailParam(mQuestionId);
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_INTERACTION_ANSWER_DETAIL_INFO, "post", "http://api.shop.example", "overseas/question_show",
                    mParams, new OverseaModuleInteractionAnswerDetailParser(), this);
        }

    }

    @Override
    public void onRequestStart(int requestId) {
        // Shows the progress bar here as well; the success and error callbacks hide it again.
        ProgressBarUtil.show();
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId){
            case GET_OVERSEA_MODULE_INTERACTION_ANSWER_DETAIL_INFO:
                // For any other result code, the views keep their previous text and no message is
                // sent.
                if ("ok".equals(result.getResult_code())) {
                    mOverseaModuleInteractionAnswerDetailData = (OverseaModuleInteractionAnswerDetailData) result.getData();
                    Message msg = new Message();
                    msg.what = GET_OVERSEA_MODULE_INTERACTION_ANSWER_DETAIL_INFO;
                    handler.sendMessage(msg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // Errors only hide the progress bar; the screen keeps whatever it showed before.
        ProgressBarUtil.hide();

    }

    private void initView() {
        if(mOverseaModuleInteractionAnswerDetailData != null){
            mTvQuestion.setText(mOverseaModuleInteractionAnswerDetailData.getQuestion());
            // The reply time is shown after a fixed label string.
            mTvTime.setText("回复于"+mOverseaModuleInteractionAnswerDetailData.getReply_time());
            mTvReply.setText(mOverseaModuleInteractionAnswerDetailData.getReply_cont());
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_connection:
                // Retry from the no-connection layout repeats the same request.
                initData();
                break;
        }
    }
}
