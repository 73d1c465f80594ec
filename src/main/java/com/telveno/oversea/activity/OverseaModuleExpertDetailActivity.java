/*
 * Shows one expert's detail page. onCreate reads the "expert_id" extra and binds the views. When a
 * network is present it posts a detail request, and the success callback stores the parsed
 * OverseaModuleExpertDetailData and hands off to the handler, which sets the title and builds the
 * RecyclerView adapter. That shared data field is read by the appointment button, the
 * consultation, phone and copy dialogs, and the adapter's copy callback. The consultation dialog
 * branches three ways: copy a service ID and offer to open the messaging app, confirm and dial a
 * phone number, or open an Ntalker chat window. Scrolling fades in a second title bar as the first
 * list item moves up.
 */
package com.telveno.oversea.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleExpertDetailAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.data.OverseaModuleExpertDetailData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleExpertDetailParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.nineoldandroids.view.ViewHelper;

/**
 * 专家信息详情页面
 */
public class OverseaModuleExpertDetailActivity extends BaseActivity implements View.OnClickListener, IRequestCallback, OverseaModuleExpertDetailAdapter.OverseaModuleExpertDetailClickListener {

    private RelativeLayout mRlTitleNormal, mRlTitleScroll;
    private ImageView mIvBack, mIvBackNormal, mIvBackScroll;
    private TextView mTvTitle, mTvService, mTvAppointment;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    private OverseaModuleExpertDetailAdapter mOverseaModuleExpertDetailAdapter;
    private OverseaModuleExpertDetailData mOverseaModuleExpertDetailData;
    /**
     * Doubles as the request id passed to the data manager and as the Message.what sent to the
     * handler, so one value routes both the network callback and the UI update.
     */
    private static final int GET_OVERSEA_MODULE_EXPERT_DETAIL_INFO = 0;
    /**
     * These dialogs are created lazily on first use and then reused. Each show call gives them a
     * freshly inflated content view with new listeners.
     */
    private Dialog mConsultationDialog;
    private Dialog mServicePhoneDialog;

    private String mExpertId;
    /**
     * Together with the next constant, names the explicit component that the confirm button of the
     * copy prompt launches as an ACTION_MAIN launcher intent.
     */
    private static final String WEIXIN_PAKGENAME = "com.tencent.mm";
    private static final String WEIXIN_PAKGENAME_ACTIVITY = "com.tencent.mm.ui.LauncherUI";
    /**
     * Overlay that checkNetwork shows when offline. Its tv_connection text is the retry button,
     * handled in onClick by calling initData again.
     */
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    private Dialog mWeiXinDialog;

    /**
     * Created with no Looper argument while the activity is constructed, so messages are handled
     * on the main thread. It expects mOverseaModuleExpertDetailData to be set before the message
     * is sent. Each message builds a new adapter, so a retry replaces the list instead of adding
     * to it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_EXPERT_DETAIL_INFO:
                    mTvTitle.setText(mOverseaModuleExpertDetailData.getExpert_info().getExpert_name());
                    mOverseaModuleExpertDetailAdapter = new OverseaModuleExpertDetailAdapter(OverseaModuleExpertDetailActivity.this, mOverseaModuleExpertDetailData);
                    mRecyclerView.setAdapter(mOverseaModuleExpertDetailAdapter);
                    mOverseaModuleExpertDetailAdapter.setOverseaModulExpertDetailClickListener(OverseaModuleExpertDetailActivity.this);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_expert_detail);
        Intent intentExpert = getIntent();
        // getStringExtra yields null when the extra is absent, and that value is passed as is to
        // the request parameter factory.
        mExpertId = intentExpert.getStringExtra("expert_id");
        // Order matters: the listeners and the scroll handler use fields set here, and
        // initNoConnectionUI must come before initData because checkNetwork changes
        // mLayoutNoConnection's visibility.
        initResoureceId();
        initListener();
        initNoConnectionUI();
        initData();
    }

    private void initData() {
        // When offline, only the overlay appears: no progress bar and no request.
        if (checkNetwork()) {
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleExpertDetail(mExpertId);
            // The request id is echoed back to onRequestSuccess and onRequestError so they can
            // tell which call finished. The parser's result data is later cast to
            // OverseaModuleExpertDetailData.
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_EXPERT_DETAIL_INFO, "post", "http://api.shop.example", "ovsexpert/detail", mParams, new OverseaModuleExpertDetailParser(), this);
        }
    }

    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * Returns true only when NetUtil reports a network. It sets the overlay's visibility either
     * way, so a successful retry hides an overlay shown earlier.
     */
    private boolean checkNetwork() {
        boolean connected = false;
        if (!NetUtil.hasNetwork(this)) {
            mLayoutNoConnection.setVisibility(View.VISIBLE);
        } else {
            mLayoutNoConnection.setVisibility(View.GONE);
            connected = true;
        }
        return connected;
    }

    private void initListener() {
        mIvBackScroll.setOnClickListener(this);
        mIvBackNormal.setOnClickListener(this);
        mTvService.setOnClickListener(this);
        mTvAppointment.setOnClickListener(this);
    }

    private void initResoureceId() {
        mRlTitleNormal = (RelativeLayout) findViewById(R.id.rl_title_normal);
        mIvBackNormal = (ImageView) findViewById(R.id.iv_back_normal);

        mRlTitleScroll = (RelativeLayout) findViewById(R.id.rl_title_scroll);
        mIvBackScroll = (ImageView) findViewById(R.id.iv_back_scroll);
        mTvTitle = (TextView) findViewById(R.id.tv_title);

        mRecyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
        mTvService = (TextView) findViewById(R.id.tv_service);
        mTvAppointment = (TextView) findViewById(R.id.tv_appointment);

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The scrolling title bar starts fully transparent and becomes visible only through
        // onScrolled.
        ViewHelper.setAlpha(mRlTitleScroll, 0);

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View child = mRecyclerView.getChildAt(0);
                if (child != null) {
                    int childTop = child.getTop();
                    // 改变标题透明度
                    float alpha = Math.abs(childTop) / 300f;
                    // Alpha changes only while item 0 is the first visible row and sits at or
                    // above the top edge. After it scrolls off, the bar keeps the last alpha set.
                    if (mLayoutManager.findFirstVisibleItemPosition() == 0 && childTop <= 0) {
                        ViewHelper.setAlpha(mRlTitleScroll, alpha);
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_normal:
                finish();
                break;
            case R.id.iv_back_scroll:
                finish();
                break;
            case R.id.tv_service:
                showConsultationDialog();
                break;
            case R.id.tv_appointment:
                // Before the detail data has loaded, a tap on the appointment button is ignored.
                if (mOverseaModuleExpertDetailData == null) {
                    break;
                }
                Intent intent = new Intent(OverseaModuleExpertDetailActivity.this, OverseaModuleExpertAppointmentActivity.class);
                intent.putExtra("expert_name", mOverseaModuleExpertDetailData.getExpert_info().getExpert_name());
                // The id is turned into a String so the appointment screen gets it under the same
                // "expert_id" string key that this activity reads in onCreate.
                intent.putExtra("expert_id", "" + mOverseaModuleExpertDetailData.getExpert_info().getId());
                startActivity(intent);
                break;
            case R.id.tv_connection:
                initData();
                break;
        }
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        // Hides the progress bar for every request id and every result code. A code other than
        // "ok" leaves the data field untouched and the list unchanged.
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_EXPERT_DETAIL_INFO:
                if ("ok".equals(result.getResult_code())) {
                    mOverseaModuleExpertDetailData = (OverseaModuleExpertDetailData) result.getData();

                    Message msg = new Message();
                    msg.what = GET_OVERSEA_MODULE_EXPERT_DETAIL_INFO;
                    // The view update goes through the handler, so it runs on the main thread
                    // whatever thread the data manager calls back on.
                    handler.sendMessage(msg);
                }
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // A failed request only hides the progress bar. The list stays empty, and the offline
        // overlay is not shown.
        ProgressBarUtil.hide();
    }


    /**
     * 显示客服咨询的dialog
     */
    private void showConsultationDialog() {
        // A new view is inflated on every call while the Dialog object is reused, so
        // setContentView replaces the previous content and the listeners below bind to the new
        // widgets.
        View view = View.inflate(this, R.layout.oversea_module_service_project_detail_consultation_dailog, null);
        if (mConsultationDialog == null) {
            mConsultationDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_wechat = (TextView) view.findViewById(R.id.tv_wechat);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        TextView tv_service = (TextView) view.findViewById(R.id.tv_service);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        Drawable background = rl_layout.getBackground();
        //设置alpha值
        background.setAlpha(53);

        mConsultationDialog.setContentView(view);
        Window window = mConsultationDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Filling both dimensions lets the translucent backdrop cover the whole screen, with the
        // content centred inside it.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mConsultationDialog.show();

        tv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOverseaModuleExpertDetailData == null) {
                    mConsultationDialog.dismiss();
                    return;
                }
                //复制微信号到剪切板
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText("" + mOverseaModuleExpertDetailData.getOnline_info().getService_wx());
                // The follow-up prompt is a separate Dialog instance, so it is shown first and
                // this one is dismissed after it.
                showToWeiXinDialog("海外服务微信号已复制");
                mConsultationDialog.dismiss();
            }
        });
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this dialog before opening the phone dialog. If the data has not loaded,
                // showServicePhoneDialog returns without showing anything.
                mConsultationDialog.dismiss();
                showServicePhoneDialog();
            }
        });
        tv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatParamsBody chatParamsBody = new ChatParamsBody();
                chatParamsBody.itemparams.clicktoshow_type = 0;//在线客服，头像可点：0-不显示，1-显示列表
                //打开聊天窗口
                int result = Ntalker.getInstance().startChat(OverseaModuleExpertDetailActivity.this, "YOUR_NTALKER_SETTING_ID", null, null, null, chatParamsBody);
                //聊窗成功，返回码为0，其他失败，请检查参数或其他原因。
                if (result != 0) {
                    ToastUtils.showToast(OverseaModuleExpertDetailActivity.this, "打开聊窗失败,请重新打开");
                }

                // The consultation dialog closes whether or not the chat window opened.
                mConsultationDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConsultationDialog.dismiss();
            }
        });
    }

    /**
     * 微信号已复制跳转微信
     */
    private void showToWeiXinDialog(String title) {
        // Same inflate-and-reuse pattern as the consultation dialog. The caller passes the title
        // text.
        View view = View.inflate(this, R.layout.to_weixin_dailog, null);
        if (mWeiXinDialog == null) {
            mWeiXinDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        Drawable background = rl_layout.getBackground();
        //设置alpha值
        background.setAlpha(53);

        tv_title.setText(title);
        // Sets the cancel and confirm text colours in code, on top of whatever the layout defines.
        tv_cancel.setTextColor(Color.parseColor("#333333"));
        tv_sure.setTextColor(Color.parseColor("#339fff"));

        mWeiXinDialog.setContentView(view);
        Window window = mWeiXinDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mWeiXinDialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWeiXinDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 打开微信首页
                Intent intentWechat = new Intent();
                ComponentName cmp = new ComponentName(WEIXIN_PAKGENAME, WEIXIN_PAKGENAME_ACTIVITY);
                intentWechat.setAction(Intent.ACTION_MAIN);
                intentWechat.addCategory(Intent.CATEGORY_LAUNCHER);
                // FLAG_ACTIVITY_NEW_TASK starts the target in its own task instead of on this
                // activity's back stack.
                intentWechat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentWechat.setComponent(cmp);
                startActivity(intentWechat);
                mWeiXinDialog.dismiss();
            }
        });
    }

    /**
     * 显示拨打电话的dialog
     */
    private void showServicePhoneDialog() {
        View view = View.inflate(this, R.layout.oversea_module_service_project_detail_service_phone_dailog, null);
        if (mServicePhoneDialog == null) {
            mServicePhoneDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_true = (TextView) view.findViewById(R.id.tv_true);
        Drawable background = rl_layout.getBackground();
        //设置alpha值
        background.setAlpha(53);

        // This check comes after inflation, so without data the method returns before setting
        // content or showing the dialog.
        if (mOverseaModuleExpertDetailData == null) {
            return;
        }
        tv_title.setText("" + mOverseaModuleExpertDetailData.getOnline_info().getService_phone());

        mServicePhoneDialog.setContentView(view);
        Window window = mServicePhoneDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mServicePhoneDialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mServicePhoneDialog.dismiss();
            }
        });
        tv_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is involved.
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mOverseaModuleExpertDetailData.getOnline_info().getService_phone()));
                // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK
                // alone.
                intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentPhone);
                mServicePhoneDialog.dismiss();
            }
        });
    }

    @Override
    public void onCopyClick() {
        //复制微信号到剪切板
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText("" + mOverseaModuleExpertDetailData.getOnline_info().getService_wx());
        showToWeiXinDialog("海外服务微信号已复制");
    }
}
