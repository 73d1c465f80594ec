/*
 * Shows the details of one investment order. onCreate reads the "order_id" intent extra and binds
 * the views and click handlers. initData then checks connectivity and, when online, posts a detail
 * request through GenericDataManager with a parser, naming this activity as the callback.
 * onRequestSuccess stores the parsed OverseaModuleOrderDetailData when the result code is "ok" and
 * posts a message to the handler, whose handleMessage calls initView to fill the text views.
 * checkNetwork switches between the detail layout and the no-connection layout, and tapping the
 * reload text runs initData again.
 */
package com.telveno.oversea.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.data.OverseaModuleOrderDetailData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleOrderDetailParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.loopj.android.http.RequestParams;

/**
 * 跨境投资-理财订单详情
 */
public class OverseaModuleOrderDetailActivity extends BaseActivity implements IRequestCallback, View.OnClickListener {
    //请求获取理财订单详情的请求码
    private static final int GET_OVERSEA_MODULE_ORDER_DETAIL_INFO = 0;
    /**
     * Read from the launching intent's "order_id" extra, so it is null when the extra is absent;
     * it is passed unchanged to the request parameter factory.
     */
    private String mOrderId;
    //返回按钮
    private ImageView mIvBack;
    //订单详情布局
    private LinearLayout mLlOrderDetail;
    //订单编号
    private TextView mTvOrderNumber;
    //订单状态
    private TextView mTvOrderStatus;
    //订单名称
    private TextView mTvOrderName;
    //订单编号(第二处)
    private TextView mTvOrderNumberTwo;
    //投资人
    private TextView mTvOrderUser;
    //下单时间
    private TextView mTvOrderTime;
    //起息日
    private TextView mTvOrderTimeTwo;
    //投资金额
    private TextView mTvOrderPrice;
    //订单状态(第二处)
    private TextView mTvOrderStatusTwo;
    //没有网络的时候显示的布局
    private RelativeLayout mLayoutNoConnection;
    //重新加载按钮
    private TextView mTvConnection;
    //理财订单实体类
    private OverseaModuleOrderDetailData mOverseaModuleOrderDetailData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initResoureceId must run before initListener, which uses mIvBack, and
        // initNoConnectionUI must run before initData, because checkNetwork toggles
        // mLayoutNoConnection.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_order_detail);
        //获取订单id
        mOrderId = getIntent().getStringExtra("order_id");
        //初始化资源id
        initResoureceId();
        //初始化点击事件
        initListener();
        //初始化无网络
        initNoConnectionUI();
        //初始化数据
        initData();
    }


    /**
     * Shows exactly one of the two layouts, the details when online and the no-connection view
     * when offline, and returns true only when a network is available.
     */
    private boolean checkNetwork() {
        if (!NetUtil.hasNetwork(this)) {
            mLlOrderDetail.setVisibility(View.GONE);
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            return false;
        } else {
            mLlOrderDetail.setVisibility(View.VISIBLE);
            mLayoutNoConnection.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * 初始化没有网络布局
     */
    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout)findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView)findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Offline, no request is sent and no progress bar appears; the user retries through the
        // reload text, which calls this method again.
        if (checkNetwork()) {
            // 请求时显示加载进度条
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().
                    getOverseaModuleOrderDetailParam(mOrderId);
            // The request id is handed back to onRequestSuccess so its switch can route the reply,
            // and the parser's output arrives there as result.getData().
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_ORDER_DETAIL_INFO,
                    "post", "http://api.shop.example", "ovsucenter/orderdetail", mParams, new OverseaModuleOrderDetailParser(), this);
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        mIvBack.setOnClickListener(this);
    }

    /**
     * 初始化资源id
     */
    private void initResoureceId() {
        mIvBack = (ImageView)findViewById(R.id.iv_back);
        mLlOrderDetail = (LinearLayout)findViewById(R.id.ll_order_detail);
        mTvOrderNumber = (TextView)findViewById(R.id.tv_order_number);
        mTvOrderStatus = (TextView)findViewById(R.id.tv_order_status);
        mTvOrderName = (TextView)findViewById(R.id.tv_order_name);
        mTvOrderNumberTwo = (TextView)findViewById(R.id.tv_order_number_two);
        mTvOrderUser = (TextView)findViewById(R.id.tv_order_user);
        mTvOrderTime = (TextView)findViewById(R.id.tv_order_time);
        mTvOrderTimeTwo = (TextView)findViewById(R.id.tv_order_time_two);
        mTvOrderPrice = (TextView)findViewById(R.id.tv_order_price);
        mTvOrderStatusTwo = (TextView)findViewById(R.id.tv_order_status_two);
    }

    @Override
    public void onClick(View v) {
        // Routes by view id: the back icon closes the screen and the reload text repeats the
        // connectivity check and request.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_connection:
                initData();
                break;
            default:
                break;
        }
    }
    /**
     * new Handler() binds to the looper of the thread that constructs the activity, so initView
     * runs on that thread whichever thread delivers the network callback.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_ORDER_DETAIL_INFO:
                    initView();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 初始化信息
     */
    private void initView() {
        // Concatenating with "" turns the value into text; a null reference would display as
        // "null".
        mTvOrderNumber.setText("" +mOverseaModuleOrderDetailData.getOrder_id());
        // A status description containing 取消 is shown in one colour and any other in a second;
        // this call expects the description to be non-null.
        if(mOverseaModuleOrderDetailData.getOrder_status_desc().contains("取消")){
            mTvOrderStatus.setTextColor(Color.parseColor("#ff6666"));
        }else{
            mTvOrderStatus.setTextColor(Color.parseColor("#33a0ff"));
        }
        mTvOrderStatus.setText(mOverseaModuleOrderDetailData.getOrder_status_desc());
        mTvOrderName.setText(mOverseaModuleOrderDetailData.getProduct_name());
        mTvOrderNumberTwo.setText("" +mOverseaModuleOrderDetailData.getOrder_id());
        // Displayed as last name, a space, then first name.
        mTvOrderUser.setText(mOverseaModuleOrderDetailData.getInvestor_last_name()+" "+mOverseaModuleOrderDetailData.getInvestor_first_name());
        mTvOrderTime.setText("" +mOverseaModuleOrderDetailData.getAdd_time());
        mTvOrderTimeTwo.setText("" +mOverseaModuleOrderDetailData.getStart_interest_day());
        mTvOrderPrice.setText("" +mOverseaModuleOrderDetailData.getOrder_invest_amount());
        mTvOrderStatusTwo.setText("" +mOverseaModuleOrderDetailData.getOrder_status_desc());
    }

    /**
     * Nothing happens here; the progress bar is already shown by initData before the request is
     * sent.
     */
    @Override
    public void onRequestStart(int requestId) {

    }

    /**
     * 数据请求成功时回调（解析好的数据）
     * @param requestId 请求码
     * @param statusCode http请求返回码
     * @param result 解析好的数据
     */
    @Override
    public void onRequestSuccess(int requestId, int statusCode,
                                 Result<?> result) {
        // The progress bar is hidden before the result code is checked, so it also clears when the
        // code is not "ok"; in that case the views keep their layout defaults.
        ProgressBarUtil.hide();
        switch (requestId){
            case GET_OVERSEA_MODULE_ORDER_DETAIL_INFO:
                if ("ok".equals(result.getResult_code())) {
                    // The cast depends on the OverseaModuleOrderDetailParser given in initData
                    // producing this type.
                    mOverseaModuleOrderDetailData = (OverseaModuleOrderDetailData)result.getData();
                    Message msg = new Message();
                    msg.what = GET_OVERSEA_MODULE_ORDER_DETAIL_INFO;
                    handler.sendMessage(msg);
                }
                break;
            default:
                break;
        }
    }



    /**
     * 数据请求失败时回调
     * @param requestId 请求码
     * @param error 失败时的异常信息
     */
    @Override
    public void onRequestError(int requestId, Throwable error) {
        // Only the progress bar is hidden; the detail layout stays visible, because the
        // no-connection layout is shown only by checkNetwork.
        ProgressBarUtil.hide();
    }

}
