/*
 * Shows the details of one appointment, chosen by the id passed in the intent. onCreate binds the
 * views, then initData checks connectivity: with no network it swaps the scroll view for a
 * no-connection layout whose retry text calls initData again; with a network it posts the detail
 * request with OverseaModuleAppointmentDetailParser. onRequestSuccess keeps the parsed data only
 * when result_code is "ok" and sends a message to the Handler, whose handleMessage calls initView
 * to fill the status, project and user views from that stored object.
 */
package com.telveno.oversea.activity;

import android.graphics.Paint;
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
import com.telveno.oversea.data.OverseaModuleAppointmentDetailData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleAppointmentDetailParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

/**预约-查看详情*/
public class OverseaModuleAppointmentDetailActivity extends BaseActivity implements View.OnClickListener, IRequestCallback {

    private static final int GET_OVERSEA_MODULE_APPOINTMENT_DETAIL_INFO = 0;

    private ImageView mIvBack;
    /**
     * Appointment id from the intent extra "id", 0 if absent; it is the only request parameter.
     */
    private int mId;
    private ScrollView mScrollView;
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    private ImageView mIvImage;
    private TextView mTvStatus;
    private ImageView mIvProjectImage;
    private TextView mTvTitle;
    private TextView mTvFlag;
    private TextView mTvDiscountPrice;
    private TextView mTvServicePrice;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvDes;
    private TextView mTvTime;
    private TextView mTvAppointmentTime;
    private TextView mTvAppointmentNumber;
    /**
     * Written in onRequestSuccess and read later by initView through the Handler; while it is
     * null, initView leaves every view as it is.
     */
    private OverseaModuleAppointmentDetailData mOverseaModuleAppointmentDetailData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_appointment_detail);
        mId = getIntent().getIntExtra("id", 0);
        initResoureceId();
        initListener();
        // Must run before initData, because checkNetwork toggles mLayoutNoConnection, which is
        // bound here.
        initNoConnectionUI();
        initData();
    }

    private void initResoureceId() {
        mScrollView = (ScrollView) findViewById(R.id.scroll_view);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvImage = (ImageView) findViewById(R.id.iv_image);
        mTvStatus = (TextView) findViewById(R.id.tv_status);
        mIvProjectImage = (ImageView) findViewById(R.id.iv_project_image);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvFlag = (TextView) findViewById(R.id.tv_flag);
        mTvDiscountPrice = (TextView) findViewById(R.id.tv_discount_price);
        mTvServicePrice = (TextView) findViewById(R.id.tv_service_price);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvDes = (TextView) findViewById(R.id.tv_des);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvAppointmentTime = (TextView) findViewById(R.id.tv_appointment_time);
        mTvAppointmentNumber = (TextView) findViewById(R.id.tv_appointment_number);
    }

    //添加单击事件的监听器
    private void initListener() {
        mIvBack.setOnClickListener(this);
    }

    /**初始化无网络的页面*/
    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**判断当前是否有网络*/
    private boolean checkNetwork() {
        // Visibility is switched both ways, so a successful retry hides the no-connection layout
        // and shows the content again.
        if (!NetUtil.hasNetwork(OverseaModuleAppointmentDetailActivity.this)) {
            mScrollView.setVisibility(View.GONE);
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            return false;
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            mLayoutNoConnection.setVisibility(View.GONE);
            return true;
        }
    }

    //初始化数据
    private void initData() {
        if(checkNetwork()){//如果有网络
            //请求参数
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            // The parser turns the reply into a Result whose data is an
            // OverseaModuleAppointmentDetailData; the reply arrives in onRequestSuccess or
            // onRequestError with GET_OVERSEA_MODULE_APPOINTMENT_DETAIL_INFO.
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleAppointmentDetailParam(mId);

            //发送请求
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_APPOINTMENT_DETAIL_INFO, "post", "https://api.shop.example", "overseas/appoint_detail", mParams, new OverseaModuleAppointmentDetailParser(), this);
        }
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId){
            case GET_OVERSEA_MODULE_APPOINTMENT_DETAIL_INFO://项目下的详细信息
                // A non-"ok" result leaves the views unfilled and shows the user nothing; only the
                // progress bar is hidden.
                if("ok".equals(result.getResult_code())){
                    mOverseaModuleAppointmentDetailData = (OverseaModuleAppointmentDetailData) result.getData();
                    // The views are filled through the Handler rather than here; initView runs
                    // when this message is handled.
                    Message msg = new Message();
                    msg.what = GET_OVERSEA_MODULE_APPOINTMENT_DETAIL_INFO;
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

    private void initView(){
        // Prices and the flag pass through formatString, so "199.00" shows "199", and the flag
        // gets a full-width colon appended; the phone keeps characters 0–2 and index 7 onward with
        // four asterisks between, so an 11-digit number shows its first three and last four
        // digits.
        if(mOverseaModuleAppointmentDetailData!=null){
            // Status 1 shows the handled text and icon; every other value, 0 included, shows the
            // pending ones.
            if(mOverseaModuleAppointmentDetailData.getStatus()==1){
                mTvStatus.setText("已处理");
                mIvImage.setImageResource(R.mipmap.oversea_module_normal_detail_true);
            }else{
                mTvStatus.setText("待处理");
                mIvImage.setImageResource(R.mipmap.oversea_module_normal_detail_false);
            }
            //项目图片
            ImageLoader.getInstance().
                    displayImage(
                            mOverseaModuleAppointmentDetailData.getProject_img()
                            , mIvProjectImage
                            , ImageLoaderOptions.list_options);

            //项目名称
            mTvTitle.setText(mOverseaModuleAppointmentDetailData.getProject_title());

            //项目标签
            mTvFlag.setText(formatString(mOverseaModuleAppointmentDetailData.getFlag()) + "：");

            //项目现价
            mTvDiscountPrice.setText(""+formatString(mOverseaModuleAppointmentDetailData.getDiscount_price()));

            //项目原价,原价不为0时显示并加删除线
            if(!mOverseaModuleAppointmentDetailData.getService_price().equals("0")){
                // Runs only when the original price is not exactly "0"; in that case the view
                // keeps its layout text, while "0.00" fails the check and shows as a
                // struck-through "0".
                mTvServicePrice.setText(""+formatString(mOverseaModuleAppointmentDetailData.getService_price()));
                // The strike-through bit is OR-ed into the current paint flags, so the flags
                // already set stay on.
                mTvServicePrice.getPaint().setFlags(mTvServicePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            //用户名称
            mTvName.setText(mOverseaModuleAppointmentDetailData.getUsername());

            //用户电话
            mTvPhone.setText(mOverseaModuleAppointmentDetailData.getMobile_phone().substring(0,3)+"****"+mOverseaModuleAppointmentDetailData.getMobile_phone().substring(7));

            //备注
            mTvDes.setText(mOverseaModuleAppointmentDetailData.getDetail());

            //预约时间
            mTvTime.setText(mOverseaModuleAppointmentDetailData.getReply_time());

            //预约时间
            mTvAppointmentTime.setText(mOverseaModuleAppointmentDetailData.getAdd_time());

            //预约编号
            mTvAppointmentNumber.setText(mOverseaModuleAppointmentDetailData.getAppoint_sn());
        }
    }

    //去掉小数部分
    private String formatString(String str){
        // Cuts at the first dot without rounding: "99.99" becomes "99", and a string with no dot
        // is returned unchanged.
        if(str.contains(".")){
            return str.substring(0,str.indexOf("."));
        }else{
            return str;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_connection://重新连接
                // Retry runs the network check again and, if connected, sends the request again.
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * Built with the no-argument constructor while the activity is being constructed, so it is
     * bound to that thread's looper, and handleMessage and initView run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The detail message is the only one sent, posted after a successful detail response.
                case GET_OVERSEA_MODULE_APPOINTMENT_DETAIL_INFO://获取数据成功后更新UI
                    initView();
                    break;
            }
        }
    };


}
