/*
 * Shows the oversea module's personal service page. On every resume it checks connectivity and
 * posts a request through GenericDataManager, with this fragment as the IRequestCallback. A
 * response whose result code is "ok" is stored in mOverseaModuleMyServiceData, and a message to
 * the handler then runs initView, which fills in the avatar, the name or login prompt, the order
 * badge and the service contacts. Every click goes through one onClick switch; entries that need
 * an account check the cached "mtoken" and send the user to a login screen when it is empty. The
 * phone and chat contact entries open full-screen dialogs that read the loaded data, so they do
 * nothing until a response has succeeded.
 */
package com.telveno.oversea.fragment;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.AccountPasswordLoginActivity;
import com.telveno.oversea.activity.AccountSettingActivity;
import com.telveno.oversea.activity.FastLoginActivity;
import com.telveno.oversea.activity.NewSettingActivity;
import com.telveno.oversea.activity.OverseaModuleCollectionActivity;
import com.telveno.oversea.activity.OverseaModuleMyServiceActivity;
import com.telveno.oversea.activity.OverseaModuleOrderActivity;
import com.telveno.oversea.activity.RegistActivity;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.custom.BadgeView;
import com.telveno.oversea.custom.CircleImageView;
import com.telveno.oversea.custom.DropZoomScrollView;
import com.telveno.oversea.data.OverseaModuleMyServiceData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleMyServiceParser;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.UIUtils;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @ClassName: OverseaModuleMyServiceFragment
 * @Description: 海外模块我的服务fragment
 */
public class OverseaModuleMyServiceFragment extends Fragment implements View.OnClickListener, IRequestCallback {
    /*获取海外模块我的服务信息*/
    private static final int GET_OVERSEA_MODULE_MY_SERVICE__INFO = 0;
    /* 没有网络连接的布局 */
    private RelativeLayout mLayoutNoConnection;
    /* 重新连接 */
    private TextView mTvConnection;
    /*下拉布局*/
    private DropZoomScrollView mZoomScrollView;
    /*视图布局*/
    private View mView;
    /*设置图标*/
    private ImageView mIvSetting;
    /*用户图像*/
    private CircleImageView mIvUserHead;
    /*未登录提示的布局*/
    private LinearLayout mLlNoLogin;
    /*登录*/
    private TextView mTvLogin;
    /*注册*/
    private TextView mTvRegist;
    /*用户姓名*/
    private TextView mTvUserName;
    /*预约服务*/
    private LinearLayout mLlAppointmentService;
    /*预约服务*/
    private ImageView mIvAppointmentService;
    /*测评服务*/
    private LinearLayout mLlAssessmentService;
    /*测评服务*/
    private ImageView mIvAssessmentService;
    /*我的问答*/
    private LinearLayout mLlMyQuestion;
    /*我的问答*/
    private ImageView mIvMyQuestion;
    /*我的收藏*/
    private RelativeLayout mRlOverseaModuleCollection;
    /*我的订单*/
    private RelativeLayout mRlOverseaModuleOrder;
    /*我的订单*/
    private TextView mTvOverseaModuleOrder;
    /*客服电话*/
    private RelativeLayout mRlOverseaModulePhone;
    /*VIP客服*/
    private RelativeLayout mRlOverseaModuleVip;
    /*客服电话*/
    private TextView mTvOverseaModulePhone;
    /*VIP客服*/
    private TextView mTvOverseaModuleVip;
    /*服务时间*/
    private TextView mTvTime;
    /*数据*/
    private OverseaModuleMyServiceData mOverseaModuleMyServiceData;
    /*电话弹出框*/
    private Dialog mPhoneDialog;
    /*微信弹出框*/
    private Dialog mWeiXinDialog;
    /*微信客户端包名*/
    private static final String WEIXIN_PAKGENAME = "com.tencent.mm";
    /*微信客户端启动类名*/
    private static final String WEIXIN_PAKGENAME_ACTIVITY = "com.tencent.mm.ui.LauncherUI";
    /*我的订单右上角标记*/
    private BadgeView mBadgeViewOrder;
    /**
     * 刷新视图的handler
     */
    private Handler handler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that constructs the fragment,
        // so initView runs there no matter which thread delivers onRequestSuccess.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_MY_SERVICE__INFO:
                    // A response that comes after the fragment has left its activity is dropped.
                    if (!isAdded()) {
                        break;
                    }
                    // The message carries no payload; it only signals that
                    // mOverseaModuleMyServiceData was replaced, and initView reads that field
                    // directly.
                    initView();

                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so returning to this fragment
        // reuses the same hierarchy, while the lookups and listener setup below run again against
        // it each time.
        if (null == mView) {
            mView = View.inflate(getActivity(), R.layout.fragment_oversea_module_my_service, null);
        }
        // Lookups must come before initListener, which sets listeners on the fields found here;
        // initNoConnectionUI wires its own reconnect listener separately.
        initResoureceId();
        initNoConnectionUI();
        initListener();
        return mView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume rather than once at creation refreshes the page each time it
        // returns to the foreground, for example after a login or account screen closes, so the
        // login prompt and order badge follow the new state.
        initData();
    }

    /**
     * 获取布局资源id
     */
    private void initResoureceId() {
        mZoomScrollView = (DropZoomScrollView) mView.findViewById(R.id.scroll_view);
        mIvSetting = (ImageView) mView.findViewById(R.id.iv_setting);
        mIvUserHead = (CircleImageView) mView.findViewById(R.id.iv_user_head);
        mLlNoLogin = (LinearLayout) mView.findViewById(R.id.ll_no_login);
        mTvUserName = (TextView) mView.findViewById(R.id.tv_user_name);
        mTvLogin = (TextView) mView.findViewById(R.id.tv_login);
        mTvRegist = (TextView) mView.findViewById(R.id.tv_regist);
        mLlAppointmentService = (LinearLayout) mView.findViewById(R.id.ll_appointment_service);
        mIvAppointmentService = (ImageView) mView.findViewById(R.id.iv_appointment_service);
        mLlAssessmentService = (LinearLayout) mView.findViewById(R.id.ll_assessment_service);
        mIvAssessmentService = (ImageView) mView.findViewById(R.id.iv_assessment_service);
        mLlMyQuestion = (LinearLayout) mView.findViewById(R.id.ll_my_question);
        mIvMyQuestion = (ImageView) mView.findViewById(R.id.iv_my_question);
        mRlOverseaModuleCollection = (RelativeLayout) mView.findViewById(R.id.rl_oversea_module_collection);
        mRlOverseaModuleOrder = (RelativeLayout) mView.findViewById(R.id.rl_oversea_module_order);
        mTvOverseaModuleOrder = (TextView) mView.findViewById(R.id.tv_oversea_module_order);
        mRlOverseaModulePhone = (RelativeLayout) mView.findViewById(R.id.rl_oversea_module_phone);
        mRlOverseaModuleVip = (RelativeLayout) mView.findViewById(R.id.rl_oversea_module_vip);
        mTvOverseaModulePhone = (TextView) mView.findViewById(R.id.tv_oversea_module_phone);
        mTvOverseaModuleVip = (TextView) mView.findViewById(R.id.tv_oversea_module_vip);
        mTvTime = (TextView) mView.findViewById(R.id.tv_time);
        // Hands the value 1.25 to the custom scroll view through its setmScaleTimes setter; how it
        // is applied lives in DropZoomScrollView.
        mZoomScrollView.setmScaleTimes(1.25f);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // Every clickable view is routed to this fragment's single onClick, which dispatches on
        // view id, so a view added here needs a matching case there.
        mIvSetting.setOnClickListener(this);
        mIvUserHead.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mTvRegist.setOnClickListener(this);
        mTvUserName.setOnClickListener(this);
        mLlAppointmentService.setOnClickListener(this);
        mLlAssessmentService.setOnClickListener(this);
        mLlMyQuestion.setOnClickListener(this);
        mRlOverseaModuleCollection.setOnClickListener(this);
        mRlOverseaModuleOrder.setOnClickListener(this);
        mRlOverseaModulePhone.setOnClickListener(this);
        mRlOverseaModuleVip.setOnClickListener(this);
    }

    /**
     * 没有网络刷新
     */
    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) mView.findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) mView.findViewById(R.id.tv_connection);
        // The reconnect text shares the same onClick; its case calls initData, which rechecks the
        // network before any request.
        mTvConnection.setOnClickListener(this);
    }

    /**
     * 检查网络
     */
    private boolean checkNetwork() {
        // Exactly one of the content scroll view and the no-connection layout is left visible, and
        // the method returns true only when NetUtil reports a network.
        boolean isNetWorkConnection = false;
        if (!NetUtil.hasNetwork(getActivity())) {
            mZoomScrollView.setVisibility(View.GONE);
            mLayoutNoConnection.setVisibility(View.VISIBLE);
        } else {
            mZoomScrollView.setVisibility(View.VISIBLE);
            mLayoutNoConnection.setVisibility(View.GONE);
            isNetWorkConnection = true;
        }
        return isNetWorkConnection;
    }

    /**
     * 获取我的服务信息
     */
    private void initData() {
        // Without a network nothing is requested and no progress bar is shown, so there is nothing
        // to hide; the user retries through the reconnect text.
        if (checkNetwork()) {
            // Shown before sending; onRequestSuccess and onRequestError both hide it, so every
            // sent request clears it on either outcome.
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getDefaulParam();
            // The same request id comes back in the callbacks and selects the case in
            // onRequestSuccess; the parser instance and this fragment as callback are handed to
            // the data manager together.
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_MY_SERVICE__INFO, "post",
                    "http://api.example",
                    "ovsucenter/index",
                    mParams,
                    new OverseaModuleMyServiceParser(),
                    this);
        }

    }

    /**
     * 实例化fragment
     */
    public static OverseaModuleMyServiceFragment newInstance() {
        // Creates the fragment with an empty argument bundle; nothing in this class reads its
        // arguments.
        Bundle bundle = new Bundle();
        OverseaModuleMyServiceFragment overseaModuleMyServiceFragment = new OverseaModuleMyServiceFragment();
        overseaModuleMyServiceFragment.setArguments(bundle);
        return overseaModuleMyServiceFragment;
    }

    /**
     * Nothing is needed at start because initData already showed the progress bar before sending.
     */
    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        // Hidden for every response; a result code other than "ok" leaves the previously stored
        // data and the views unchanged.
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_MY_SERVICE__INFO:
                if ("ok".equals(result.getResult_code())) {
                    mOverseaModuleMyServiceData = (OverseaModuleMyServiceData) result.getData();
                    // The view update is posted through the handler instead of called here, so it
                    // runs on the handler's looper and passes the isAdded check first.
                    Message msg = new Message();
                    msg.what = GET_OVERSEA_MODULE_MY_SERVICE__INFO;
                    handler.sendMessage(msg);
                }
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // On failure only the progress bar is hidden; earlier data and views stay as they were,
        // and if nothing was ever loaded the phone and chat entries keep ignoring taps.
        ProgressBarUtil.hide();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                goLoginActivity();
                break;
            case R.id.iv_user_head:
                // The cached "mtoken" string, read with an empty default, decides login state:
                // empty sends the user to log in, otherwise account settings open. The same check
                // guards the collection, order and three service entries below.
                if (TextUtils.isEmpty(CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", ""))) {
                    goLoginActivity();
                } else {
                    startActivity(new Intent(getActivity(), AccountSettingActivity.class));
                }
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), NewSettingActivity.class));
                break;
            case R.id.rl_oversea_module_collection:
                if (TextUtils.isEmpty(CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", ""))) {
                    goLoginActivity();
                } else {
                    startActivity(new Intent(getActivity(), OverseaModuleCollectionActivity.class));
                }
                break;
            case R.id.rl_oversea_module_order:
                if (TextUtils.isEmpty(CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", ""))) {
                    goLoginActivity();
                } else {
                    startActivity(new Intent(getActivity(), OverseaModuleOrderActivity.class));
                }
                break;
            case R.id.tv_regist:
                startActivity(new Intent(getActivity(), RegistActivity.class));
                break;
            case R.id.tv_user_name:
                // Unlike the entries around it, this case does not check the token; initView hides
                // the name whenever the server's user id is "0".
                startActivity(new Intent(getActivity(), AccountSettingActivity.class));
                break;
            case R.id.ll_appointment_service:
                if (TextUtils.isEmpty(CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", ""))) {
                    goLoginActivity();
                } else {
                    // The "position" extra tells OverseaModuleMyServiceActivity which entry opened
                    // it: 0 for appointment, 1 for assessment, 2 for my questions.
                    Intent intent = new Intent(getActivity(), OverseaModuleMyServiceActivity.class);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }

                break;
            case R.id.ll_assessment_service:
                if (TextUtils.isEmpty(CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", ""))) {
                    goLoginActivity();
                } else {
                    Intent intent = new Intent(getActivity(), OverseaModuleMyServiceActivity.class);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_question:
                if (TextUtils.isEmpty(CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", ""))) {
                    goLoginActivity();
                } else {
                    Intent intent = new Intent(getActivity(), OverseaModuleMyServiceActivity.class);
                    intent.putExtra("position", 2);
                    startActivity(intent);
                }
                break;
            case R.id.rl_oversea_module_phone:
                // 数据尚未加载完成
                if (mOverseaModuleMyServiceData == null) {
                    break;
                }
                showToPhoneDialog();
                break;
            case R.id.rl_oversea_module_vip:
                // 数据尚未加载完成
                if (mOverseaModuleMyServiceData == null) {
                    break;
                }
                // Copies the chat ID from the response to the clipboard through the android.text
                // ClipboardManager, then shows a dialog offering to open the chat app.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(mOverseaModuleMyServiceData.getService_wx());
                showToWeiXinDialog("客服微信号复制成功");
                break;
            case R.id.tv_connection:
                initData();
                break;
        }
    }

    /**
     * 登陆
     */
    private void goLoginActivity() {
        // The "is_fast_login" flag, read with a default of true when unset, chooses between the
        // quick login screen and the account/password screen.
        boolean mIsFastLogin = CacheUtils.getBoolean(FifthAveApplication.getContext(), "is_fast_login", true);
        if (mIsFastLogin) {
            startActivity(new Intent(getActivity(), FastLoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), AccountPasswordLoginActivity.class));
        }
    }

    /**
     * 弹出框
     */
    private void showToPhoneDialog() {
        // A fresh view is inflated on each call while the Dialog object is created once and kept,
        // so its content view is replaced each time and always shows the current phone number.
        View view = View.inflate(getActivity(), R.layout.to_weixin_dailog, null);
        if (mPhoneDialog == null) {
            mPhoneDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        // setAlpha takes 0 to 255, so 53 makes the layout's background drawable about 21% opaque
        // (53 / 255 ≈ 0.21).
        rl_layout.getBackground().setAlpha(53);
        tv_title.setText(mOverseaModuleMyServiceData.getService_phone());
        tv_cancel.setText("取消");
        tv_sure.setText("呼叫");
        mPhoneDialog.setContentView(view);
        // 获取对话框当前的参数值
        Window window = mPhoneDialog.getWindow(); // 获得Dialog所在的窗口对象
        WindowManager.LayoutParams params = window.getAttributes(); // 获得窗口的属性
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度占满全屏
        params.height = WindowManager.LayoutParams.MATCH_PARENT; // 设置高度占满全屏
        params.gravity = Gravity.CENTER; // 设置对话框居中

        window.setAttributes(params); // 设置生效

        mPhoneDialog.show(); // 弹出对话框

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhoneDialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves starting the
                // call to the user; a service_phone of 4001234567 gives the URI tel:4001234567.
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mOverseaModuleMyServiceData.getService_phone()));
                intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intentPhone);
                mPhoneDialog.dismiss();
            }
        });
    }

    /**
     * 弹出框
     */
    private void showToWeiXinDialog(String title) {
        // Same dialog pattern as the phone dialog, but only the title is set here; the cancel and
        // confirm labels stay as the layout defines them.
        View view = View.inflate(getActivity(), R.layout.to_weixin_dailog, null);
        if (mWeiXinDialog == null) {
            mWeiXinDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        rl_layout.getBackground().setAlpha(53);
        tv_title.setText(title);
        mWeiXinDialog.setContentView(view);
        // 获取对话框当前的参数值
        Window window = mWeiXinDialog.getWindow(); // 获得Dialog所在的窗口对象
        WindowManager.LayoutParams params = window.getAttributes(); // 获得窗口的属性
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度占满全屏
        params.height = WindowManager.LayoutParams.MATCH_PARENT; // 设置高度占满全屏
        params.gravity = Gravity.CENTER; // 设置对话框居中

        window.setAttributes(params); // 设置生效

        mWeiXinDialog.show(); // 弹出对话框

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWeiXinDialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intentWechat = new Intent();
                // Opens the app named by the two constants through an explicit component with MAIN
                // and LAUNCHER, the same way a home-screen tap starts it.
                ComponentName cmp = new ComponentName(WEIXIN_PAKGENAME, WEIXIN_PAKGENAME_ACTIVITY);
                intentWechat.setAction(Intent.ACTION_MAIN);
                intentWechat.addCategory(Intent.CATEGORY_LAUNCHER);
                intentWechat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentWechat.setComponent(cmp);
                startActivity(intentWechat);
                mWeiXinDialog.dismiss();
            }
        });
    }

    /**
     * 数据填充
     */
    private void initView() {
        // Runs only after a successful response has stored the data; every value shown below comes
        // from that one object.
        if (null != mOverseaModuleMyServiceData) {
            // An empty avatar URL falls back to the bundled default head image, so a previously
            // loaded avatar does not stay on screen.
            if (!TextUtils.isEmpty(mOverseaModuleMyServiceData.getAvatar())) {
                ImageLoader.getInstance().displayImage(mOverseaModuleMyServiceData.getAvatar(), mIvUserHead, ImageLoaderOptions.list_options);
            }else{
                mIvUserHead.setImageResource(R.mipmap.user_head_normal);
            }
            // A user id of "0" is treated as no logged-in user, and the login/register prompt
            // takes the name's place.
            if (mOverseaModuleMyServiceData.getUser_id().equals("0")) {
                mLlNoLogin.setVisibility(View.VISIBLE);
                mTvUserName.setVisibility(View.GONE);
            } else {
                mLlNoLogin.setVisibility(View.GONE);
                mTvUserName.setVisibility(View.VISIBLE);
                // The nickname is preferred; the username is shown only when the nickname is null
                // or empty.
                mTvUserName.setText(TextUtils.isEmpty(mOverseaModuleMyServiceData.getNickname()) ? mOverseaModuleMyServiceData.getUsername() : mOverseaModuleMyServiceData.getNickname());
            }

            // The badge is created once and attached to the order label; later refreshes only
            // change its text and visibility.
            if(mBadgeViewOrder == null){
                mBadgeViewOrder = new BadgeView(getActivity(), mTvOverseaModuleOrder);
                mBadgeViewOrder.setTextColor(Color.RED);
                mBadgeViewOrder.setWidth(UIUtils.getDimens(R.dimen.size20));
                mBadgeViewOrder.setHeight(UIUtils.getDimens(R.dimen.size20));
                mBadgeViewOrder.setBadgeMargin(UIUtils.getDimens(R.dimen.size20));
            }
            // Any order total other than the string "0", including null, shows a dot marker rather
            // than a count: "3" shows "●", and "0" hides the badge.
            if(!"0".equals(mOverseaModuleMyServiceData.getOvs_order_total())){
                mBadgeViewOrder.setText("●");
                mBadgeViewOrder.show();
            }else{
                mBadgeViewOrder.hide();
            }

            // This is the same service_phone value that the phone dialog shows as its title and
            // dials.
            mTvOverseaModulePhone.setText(mOverseaModuleMyServiceData.getService_phone());
            mTvOverseaModuleVip.setText(mOverseaModuleMyServiceData.getService_wx_info());
            mTvTime.setText(mOverseaModuleMyServiceData.getService_time());

        }
    }
}
