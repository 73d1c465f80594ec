/*
 * Shows the details of one question submitted in the overseas purchasing module, fetched from the
 * server by an id passed in the launching intent. onCreate binds the views and click listeners,
 * then calls initData. initData checks the network and posts a request with this activity as the
 * callback. A successful reply with code "ok" is stored in mOverseaModuleQuestionDetailData and a
 * message is posted to the handler, which calls initView to fill the status, reply, question and
 * time views. When there is no network, a retry view replaces the scroll view, and tapping it runs
 * initData again.
 */
package com.telveno.oversea.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.data.OverseaModuleQuestionDetailData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleQuestionDetailParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.loopj.android.http.RequestParams;

/**
 * 海外代购-模块-代购提问详情
 */

public class OverseaModuleQuestionDetailActivity extends BaseActivity implements View.OnClickListener,IRequestCallback{
    private ImageView mIvBack,mIvImage;
    private TextView mTvStatus,mTvReply,mTvQuestion,mTvTime,mTvConnection;
    private RelativeLayout mLayoutNoConnection;
    private ScrollView mScrollView;
    /**
     * Question id read from the intent extra "id"; it is 0 when the extra is missing, and it is
     * the only value passed to the request parameters.
     */
    private int mId;
    //Interface
    private static final int GET_OVERSEA_MODULE_QUESTION_DETAIL_INFO =0;//获取模块提交的问题详情信息
    //Data
    private OverseaModuleQuestionDetailData mOverseaModuleQuestionDetailData;

    /**
     * Created without an explicit Looper, so it binds to the thread that builds the activity.
     * initView therefore runs on that thread whichever thread delivers the network callback.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_QUESTION_DETAIL_INFO:
                    initView();
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_question_detail);
        mId=getIntent().getIntExtra("id",0);
        // Order matters: views must be found before listeners are attached, and checkNetwork
        // inside initData needs the scroll view and the no-connection layout already bound.
        initResoureceId();
        initListener();
        initNoConnectionUI();
        initData();
    }

    private void initResoureceId() {
        mScrollView=(ScrollView)findViewById(R.id.scroll_view);
        mIvBack=(ImageView)findViewById(R.id.iv_back);
        mIvImage=(ImageView)findViewById(R.id.iv_image);
        mTvStatus=(TextView)findViewById(R.id.tv_status);
        mTvReply=(TextView)findViewById(R.id.tv_reply);
        mTvQuestion=(TextView)findViewById(R.id.tv_question);
        mTvTime=(TextView)findViewById(R.id.tv_time);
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
     * 检查网络是否可用
     */
    private boolean checkNetwork() {
        // Toggles the two views as a pair, so after a successful retry the content comes back and
        // the retry layout hides.
        if (!NetUtil.hasNetwork(this)) {
            mScrollView.setVisibility(View.GONE);
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            return false;
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            mLayoutNoConnection.setVisibility(View.GONE);
        }
        return true;
    }

    private void initData() {
        if(checkNetwork()) {
            // The progress bar is hidden in both onRequestSuccess and onRequestError, so each
            // request path closes it.
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleAppointmentDetailParam(mId);
            // The request id is handed back in the callbacks, where onRequestSuccess switches on
            // it to pick the handling branch.
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_QUESTION_DETAIL_INFO, "post", "http://api.restful.example", "overseas/question_detail",
                    mParams, new OverseaModuleQuestionDetailParser(), this);
        }
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, final int statusCode, final Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId){
            case GET_OVERSEA_MODULE_QUESTION_DETAIL_INFO://获取问题详情信息
                // Any other result code leaves the views empty; only the progress bar is hidden.
                if ("ok".equals(result.getResult_code())) {
                    mOverseaModuleQuestionDetailData = (OverseaModuleQuestionDetailData)result.getData();
                    Message msg=new Message();
                    msg.what=GET_OVERSEA_MODULE_QUESTION_DETAIL_INFO;
                    handler.sendMessage(msg);
                }
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // Errors show nothing to the user; the screen keeps whatever it showed before.
        ProgressBarUtil.hide();
    }



    /**
     * 初始化UI
     */
    private void initView() {
        if(mOverseaModuleQuestionDetailData!=null){
            // Status 2 shows the replied label and image; any other value, such as 0 or 1, shows
            // the pending ones.
            if(mOverseaModuleQuestionDetailData.getQuestion_status()==2){
                mTvStatus.setText("已回复");
                mIvImage.setImageResource(R.mipmap.oversea_module_normal_detail_true);
            }else{
                mTvStatus.setText("待回复");
                mIvImage.setImageResource(R.mipmap.oversea_module_normal_detail_false);
            }
            mTvReply.setText(mOverseaModuleQuestionDetailData.getReply_cont());
            mTvQuestion.setText(mOverseaModuleQuestionDetailData.getQuestion());
            mTvTime.setText(mOverseaModuleQuestionDetailData.getAdd_time());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_connection:
                // Retrying repeats the network check and the whole request with the same mId.
                initData();
                break;
        }
    }
}
