/*
 * Shows one overseas service project, chosen by the "project_id" intent extra, and reloads it from
 * the server each time the screen resumes. Each request goes through GenericDataManager with an
 * int id. onRequestSuccess stores the parsed result in a field and posts a message with the same
 * id to handler, whose switch fills the RecyclerView adapters and picks which title bars and
 * bottom controls are visible. A project whose info status is 1 gets the full detail layout. Any
 * other status, or a detail response that is not "ok", falls back to a list of recommended
 * projects, shown either as a popup over the details or as a standalone list. Click handlers read
 * the stored detail data to collect, share, zoom banner images, gate fund projects behind login
 * and open contact dialogs.
 */
package com.telveno.oversea.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.NewOverseaModuleServiceProjectDetailAdapter;
import com.telveno.oversea.adapter.OverseaModuleServiceProjectDetailRecommendAdapter;
import com.telveno.oversea.adapter.OverseaModuleServiceProjectDetailRecommendInfoAdapter;
import com.telveno.oversea.adapter.OverseaModuleZoomViewPagerAdapter;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.AutoHeightViewPager;
import com.telveno.oversea.custom.PinchImageView;
import com.telveno.oversea.data.OverseaModuleServiceProjectDetaiData;
import com.telveno.oversea.data.OverseaModuleServiceProjectDetailRecommendData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.AppManager;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.manager.UrlManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleServiceProjectDetaiParser;
import com.telveno.oversea.parser.OverseaModuleServiceProjectDetailRecommendParser;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ShareUtils;
import com.telveno.oversea.utils.ToastUtil;
import com.telveno.oversea.utils.ToastUtils;
import com.telveno.oversea.utils.UIUtils;
import com.loopj.android.http.RequestParams;
import com.nineoldandroids.view.ViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 海外服务项目详情
 */
public class OverseaModuleServiceProjectDetailActivity extends BaseActivity implements View.OnClickListener, IRequestCallback,
        NewOverseaModuleServiceProjectDetailAdapter.OverseaModuleServiceProjectDetailControlClickListener {

    /**
     * Each request id is also used as the Message.what code, so onRequestSuccess and handler
     * switch on the same values; all five must stay distinct.
     */
    private static final int GET_OVERSEA_MODULE_PROJECT_DETAIL_INFO = 0;

    /**
     * Sent only when the detail response code is not "ok"; its results fill the standalone
     * recommend list, which has its own title bar.
     */
    private static final int GET_OVERSEA_MODULE_PROJECT_DETAIL_RECOMMEND_INFO = 1;

    /**
     * Sent only when the detail loaded but its status is not 1; its results are shown over the
     * detail layout and in the popup list.
     */
    private static final int GET_OVERSEA_MODULE_PROJECT_DETAIL_INFORMATION_RECOMMEND_INFO = 2;

    /**
     * Add and cancel both parse with the detail parser, but only the result code and message of
     * the response are read.
     */
    private static final int ADD_COLLECTION_INFO = 3;

    private static final int CANCEL_COLLECTION_INFO = 4;

    /**
     * The normal and scroll title bars are both made visible and overlap, and the scroll bar's
     * alpha is driven by the list position. The recommend bar belongs to the standalone recommend
     * layout, and mRlPopRecommend reopens the recommendation popup.
     */
    private RelativeLayout mRlTitleNormal,mRlTitleScroll,mRlTitleRecommend,mRlPopRecommend;

    /**
     * The information list holds every detail section in one adapter; the recommend list is used
     * only by the fallback layout.
     */
    private RecyclerView mRecyclerViewInformation,mRecyclerViewRecommend;

    private LinearLayoutManager mLayoutManagerInformation,mLayoutManagerRecommend;

    private ImageView mIvBackNormal,mIvBackScroll,mIvBackRecommend;

    private ImageView mIvShareNormal,mIvShareScroll;

    private ImageView mIvCollectionNormal,mIvCollectionScroll;

    /**
     * Created only in initPopAnim, which handler calls only on the status-not-1 path before it
     * requests recommendations; showPopRecommend and the popup's close handlers start these.
     */
    private TranslateAnimation mTranslateShowAnim, mTranslateHideAnim;

    private OverseaModuleServiceProjectDetailRecommendAdapter mOverseaModuleServiceProjectDetailRecommendAdapter;

    /**
     * The introduce tab strip is a sticky copy of the tab row and is shown only while list
     * position 4 is first visible.
     */
    private LinearLayout mLlIntroduceTab,mLlBottom;

    private TextView mTvFreeConsulting,mTvAppointment,mTvConsultation;

    private MagicIndicator mMagicIndicator;


    private NewOverseaModuleServiceProjectDetailAdapter mNewOverseaModuleServiceProjectDetailAdapter;

    /**
     * Replaced, not appended to, by each successful non-empty recommendation response; both the
     * recommend adapter and the popup list read it.
     */
    private List<OverseaModuleServiceProjectDetailRecommendData> mRecommendList = new ArrayList<>();

    private RelativeLayout mLayoutNoConnection;

    private TextView mTvConnection;

    private RelativeLayout mRlAllProject;

    /**
     * Null until the first successful detail response, and replaced by each later one; the share,
     * appointment, zoom, tip and handler code read it without a null check.
     */
    private OverseaModuleServiceProjectDetaiData mOverseaModuleServiceProjectDetaiData;

    private PopupWindow mRecommendPopupWindow;

    /**
     * Falls back to 0 when the extra is missing, and is sent with every request this screen makes.
     */
    private int mProjectId;

    private Dialog mZoomDialog;

    /**
     * Mirrors the server's collection flag and decides whether the next tap sends add or cancel;
     * it is reset from is_collect on each detail load and otherwise changes only on an "ok"
     * collection response.
     */
    private boolean mIsCollect = false;

    /**
     * Created on first use and then reused; a new navigator adapter is set on it each time the tab
     * row is bound.
     */
    private CommonNavigator commonNavigator;
    /**
     * Remembers the last pager bound to the indicator.
     */
    private AutoHeightViewPager mBoundIntroducePager;

    private Dialog mWeiXinDialog;

    /**
     * Together with the package constant below, names the external app component that both contact
     * buttons launch explicitly.
     */
    private static final String WEIXIN_PAKGENAME_ACTIVITY = "com.tencent.mm.ui.LauncherUI";

    private static final String WEIXIN_PAKGENAME = "com.tencent.mm";

    /**
     * Copied by onWechatCopyClick, and used by the consultation dialog when no detail data has
     * loaded.
     */
    private static final String WEIXIN_NUMBER = "example_service_wechat";

    private Dialog mTipDialog;

    /**
     * Points at the dim background of the most recently built popup; the animation listeners read
     * this field when they run, so they always tint the latest popup.
     */
    private View view_layout;

    /**
     * True from showTipDialog until checkLogin dismisses the dialog; it stops a new dialog being
     * stacked on each resume.
     */
    private boolean isShowTipDialog = false;

    private Dialog mConsultationDialog;

    private Dialog mServicePhoneDialog;


    /**
     * Created as a field, so it is bound to the looper of the thread that builds the activity;
     * every view update after a response is posted here instead of being done in the callback.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_PROJECT_DETAIL_INFO:
                    // Status 1 means the full detail layout. Starting the scroll bar at alpha 0
                    // leaves only the normal bar visible until the scroll listener raises it.
                    if (mOverseaModuleServiceProjectDetaiData.getProject_info().getStatus() == 1){
                        mRlTitleNormal.setVisibility(View.VISIBLE);
                        mRlTitleScroll.setVisibility(View.VISIBLE);
                        mRecyclerViewInformation.setVisibility(View.VISIBLE);
                        mLlBottom.setVisibility(View.VISIBLE);
                        ViewHelper.setAlpha(mRlTitleScroll,0.0f);
                        // Syncs both collection icons and mIsCollect with the freshly loaded
                        // is_collect flag.
                        initCollectionIcon();
                        // Each setter fills one section of the single information list from the
                        // matching part of the response.
                        mNewOverseaModuleServiceProjectDetailAdapter.setBannerAndBasicInformationData(mOverseaModuleServiceProjectDetaiData.getProject_images(),mOverseaModuleServiceProjectDetaiData.getProject_info());
                        mNewOverseaModuleServiceProjectDetailAdapter.setParamInformationBottomData(mOverseaModuleServiceProjectDetaiData.getProject_attr());
                        mNewOverseaModuleServiceProjectDetailAdapter.setAppointmentInformationData(mOverseaModuleServiceProjectDetaiData.getBespeak_info());
                        mNewOverseaModuleServiceProjectDetailAdapter.setProjectAdvantageData(mOverseaModuleServiceProjectDetaiData.getProject_advantage());
                        mNewOverseaModuleServiceProjectDetailAdapter.setProjectIntroduceData(mOverseaModuleServiceProjectDetaiData.getProject_content());
                        mNewOverseaModuleServiceProjectDetailAdapter.setWechatInformation();
                        mNewOverseaModuleServiceProjectDetailAdapter.setHotProjectData(mOverseaModuleServiceProjectDetaiData.getHot_project(),mOverseaModuleServiceProjectDetaiData.getProject_info().getCata_id(),
                                mOverseaModuleServiceProjectDetaiData.getProject_info().getC_id(),mOverseaModuleServiceProjectDetaiData.getProject_info().getParent_cata_id());
                        mNewOverseaModuleServiceProjectDetailAdapter.setRelevantInformationData(mOverseaModuleServiceProjectDetaiData.getProject_advice());
                        mNewOverseaModuleServiceProjectDetailAdapter.setBottomIcon();
                        // Runs after the content is set, so for a fund project the agreement
                        // dialog opens over a filled page.
                        checkLogin();
                    }else {
                        // initPopAnim has to run here, before the recommendation response arrives,
                        // because that response ends in showPopRecommend, which starts
                        // mTranslateShowAnim.
                        initPopAnim();
                        sendGetInformationRecommendInfoRequest();
                    }
                    break;
                // Standalone fallback: shows only the recommend title bar, the recommend list and
                // the consultation button. The detail bars and bottom bar keep whatever visibility
                // they already had.
                case GET_OVERSEA_MODULE_PROJECT_DETAIL_RECOMMEND_INFO:
                    mRlTitleRecommend.setVisibility(View.VISIBLE);
                    mRecyclerViewRecommend.setVisibility(View.VISIBLE);
                    mTvConsultation.setVisibility(View.VISIBLE);
                    mOverseaModuleServiceProjectDetailRecommendAdapter.setTopInfoData();
                    mOverseaModuleServiceProjectDetailRecommendAdapter.setRecommendInfoData(mRecommendList);
                    mOverseaModuleServiceProjectDetailRecommendAdapter.setBottomIcon();
                    break;
                // Reached only after a detail response with status not 1, so the detail data is
                // present. The sections are filled as in the status-1 branch, but the consultation
                // button and popup trigger replace mLlBottom, and the popup opens at the end.
                case GET_OVERSEA_MODULE_PROJECT_DETAIL_INFORMATION_RECOMMEND_INFO:
                    mRlTitleNormal.setVisibility(View.VISIBLE);
                    mRlTitleScroll.setVisibility(View.VISIBLE);
                    mRecyclerViewInformation.setVisibility(View.VISIBLE);
                    mTvConsultation.setVisibility(View.VISIBLE);
                    mRlPopRecommend.setVisibility(View.VISIBLE);
                    ViewHelper.setAlpha(mRlTitleScroll,0.0f);
                    initCollectionIcon();
                    mNewOverseaModuleServiceProjectDetailAdapter.setBannerAndBasicInformationData(mOverseaModuleServiceProjectDetaiData.getProject_images(),mOverseaModuleServiceProjectDetaiData.getProject_info());
                    mNewOverseaModuleServiceProjectDetailAdapter.setParamInformationBottomData(mOverseaModuleServiceProjectDetaiData.getProject_attr());
                    mNewOverseaModuleServiceProjectDetailAdapter.setAppointmentInformationData(mOverseaModuleServiceProjectDetaiData.getBespeak_info());
                    mNewOverseaModuleServiceProjectDetailAdapter.setProjectAdvantageData(mOverseaModuleServiceProjectDetaiData.getProject_advantage());
                    mNewOverseaModuleServiceProjectDetailAdapter.setProjectIntroduceData(mOverseaModuleServiceProjectDetaiData.getProject_content());
                    mNewOverseaModuleServiceProjectDetailAdapter.setWechatInformation();
                    mNewOverseaModuleServiceProjectDetailAdapter.setHotProjectData(mOverseaModuleServiceProjectDetaiData.getHot_project(),mOverseaModuleServiceProjectDetaiData.getProject_info().getCata_id(),
                            mOverseaModuleServiceProjectDetaiData.getProject_info().getC_id(),mOverseaModuleServiceProjectDetaiData.getProject_info().getParent_cata_id());
                    mNewOverseaModuleServiceProjectDetailAdapter.setRelevantInformationData(mOverseaModuleServiceProjectDetaiData.getProject_advice());
                    mNewOverseaModuleServiceProjectDetailAdapter.setBottomIcon();

                    showPopRecommend();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Applies only to fund projects (is_fund 1). With an empty "mtoken" the tip dialog is shown
     * once. With a token, a dialog still open is dismissed, so returning from FastLoginActivity to
     * onResume, then initData and this method, closes it. Example: first load with no token shows
     * the dialog and sets the flag; after login the next resume finds the token and dismisses it.
     * Because the token is stored by then, the dismiss listener does not finish the screen.
     */
    private void checkLogin() {
        if (mOverseaModuleServiceProjectDetaiData.getProject_info().getIs_fund() == 1){
            String mToken = CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", "");
            if (TextUtils.isEmpty(mToken)){
                if (!isShowTipDialog){
                    showTipDialog();
                }
            }else {
                if (isShowTipDialog){
                    if (mTipDialog != null){
                        mTipDialog.dismiss();
                        isShowTipDialog = false;
                    }
                }
            }
        }
    }

    /**
     * Views and listeners are wired once here; data is loaded in onResume, which always runs after
     * this, so every view field is set before the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_oversea_module_service_project_detail);
        mProjectId = getIntent().getIntExtra("project_id", 0);
        initNoConnectionUI();
        initResoureceId();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, which refreshes the collection state and the login gate after
        // returning from other screens.
        initData();
    }

    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    //检查网络连接
    private boolean checkNetwork() {
        boolean flag = false;
        if (!NetUtil.hasNetwork(this)) {
            mLayoutNoConnection.setVisibility(View.VISIBLE);
        } else {
            mLayoutNoConnection.setVisibility(View.GONE);
            flag = true;
        }
        return flag;
    }

    private void initResoureceId() {
        mRlTitleNormal = (RelativeLayout) findViewById(R.id.rl_title_normal);
        mIvBackNormal = (ImageView) findViewById(R.id.iv_back_normal);
        mIvShareNormal = (ImageView) findViewById(R.id.iv_share_normal);
        mIvCollectionNormal = (ImageView) findViewById(R.id.iv_collection_normal);
        mRlTitleScroll = (RelativeLayout) findViewById(R.id.rl_title_scroll);
        mIvBackScroll = (ImageView) findViewById(R.id.iv_back_scroll);
        mIvShareScroll = (ImageView) findViewById(R.id.iv_share_scroll);
        mIvCollectionScroll = (ImageView) findViewById(R.id.iv_collection_scroll);
        mRlTitleRecommend = (RelativeLayout) findViewById(R.id.rl_title_recommend);
        mIvBackRecommend = (ImageView) findViewById(R.id.iv_back_recommend);
        mLlIntroduceTab = (LinearLayout) findViewById(R.id.ll_introduce_tab);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mLlBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mRlAllProject = (RelativeLayout) findViewById(R.id.rl_all_project);
        mTvFreeConsulting = (TextView) findViewById(R.id.tv_free_consulting);
        mTvAppointment = (TextView) findViewById(R.id.tv_appointment);
        mTvConsultation = (TextView) findViewById(R.id.tv_consultation);
        mRlPopRecommend = (RelativeLayout) findViewById(R.id.rl_pop_recommend);
        mRecyclerViewInformation = (RecyclerView) findViewById(R.id.rv_recycler_information);
        mLayoutManagerInformation = new LinearLayoutManager(this);
        mLayoutManagerInformation.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewInformation.setLayoutManager(mLayoutManagerInformation);
        mNewOverseaModuleServiceProjectDetailAdapter = new NewOverseaModuleServiceProjectDetailAdapter(this);
        mRecyclerViewInformation.setAdapter(mNewOverseaModuleServiceProjectDetailAdapter);
        mNewOverseaModuleServiceProjectDetailAdapter.setOverseaModuleServiceProjectDetailControlClickListener(this);

        mRecyclerViewRecommend = (RecyclerView) findViewById(R.id.rv_recycler_recommend);
        mLayoutManagerRecommend = new LinearLayoutManager(this);
        mLayoutManagerRecommend.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewRecommend.setLayoutManager(mLayoutManagerRecommend);
        mOverseaModuleServiceProjectDetailRecommendAdapter = new OverseaModuleServiceProjectDetailRecommendAdapter(this);
        mRecyclerViewRecommend.setAdapter(mOverseaModuleServiceProjectDetailRecommendAdapter);

        // This listener is set with setOnScrollListener and the tab-strip listener below with
        // addOnScrollListener; both run on every scroll.
        mRecyclerViewInformation.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //标题栏透明渐变
                View c0 = mRecyclerViewInformation.getChildAt(0);
                if(c0 != null){
                    int top = c0.getTop();
                    // Alpha grows with how far the first item has scrolled up, reaching 1 at 1000
                    // pixels. For example, top -250 gives alpha 0.25. It is applied only while
                    // item 0 is still the first visible item.
                    float alpha = Math.abs(top) / 1000.0f;
                    if(mLayoutManagerInformation.findFirstVisibleItemPosition() == 0){
                        if (top <= 0){
                            ViewHelper.setAlpha(mRlTitleScroll,alpha);
                        }
                    }
                }
                // Once item 0 has scrolled off, the bar is kept fully opaque whatever the pixel
                // offset.
                if (mLayoutManagerInformation.findFirstVisibleItemPosition() > 0){
                    ViewHelper.setAlpha(mRlTitleScroll,1.0f);
                }
            }
        });

        mRecyclerViewInformation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The bounds admit only position 4, so first visible 3 or 5 hides the strip. The
                // tab click handler scrolls to this same position.
                if (mLayoutManagerInformation.findFirstVisibleItemPosition() > 3 && mLayoutManagerInformation.findFirstVisibleItemPosition() < 5){
                    mLlIntroduceTab.setVisibility(View.VISIBLE);
                }else {
                    mLlIntroduceTab.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initListener() {
        mIvBackNormal.setOnClickListener(this);
        mIvBackScroll.setOnClickListener(this);
        mIvBackRecommend.setOnClickListener(this);
        mIvShareNormal.setOnClickListener(this);
        mIvShareScroll.setOnClickListener(this);
        mIvCollectionNormal.setOnClickListener(this);
        mIvCollectionScroll.setOnClickListener(this);
        mTvFreeConsulting.setOnClickListener(this);
        mTvAppointment.setOnClickListener(this);
        mTvConsultation.setOnClickListener(this);
        mRlPopRecommend.setOnClickListener(this);
        mRlAllProject.setOnClickListener(this);
    }

    /**
     * The progress bar shown here is hidden in both onRequestSuccess and onRequestError.
     */
    private void initData() {
        if (checkNetwork()){
            ProgressBarUtil.show();
            GenericDataManager mDataManager;
            RequestParams mParams;
            mDataManager = GenericDataManager.getInstance();
            mParams = RequestParameterFactory.getInstance().getOverseaModuleServiceProjectDetailParam(mProjectId);
            // The request id tags the callback and later becomes the message code that picks the
            // layout.
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_PROJECT_DETAIL_INFO, "post", "http://api.example", "ovsproject/ovsproject_detail", mParams, new OverseaModuleServiceProjectDetaiParser(), this);
        }
    }

    /**
     * Same endpoint and parameters as sendGetInformationRecommendInfoRequest; only the request id
     * differs, and that id decides which layout shows the list.
     */
    private void sendGetRecommendInfoRequest() {
        if (checkNetwork()){
            ProgressBarUtil.show();
            GenericDataManager mDataManager;
            RequestParams mParams;
            mDataManager = GenericDataManager.getInstance();
            mParams = RequestParameterFactory.getInstance().getOverseaModuleServiceProjectDetailRecommendParam(mProjectId);
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_PROJECT_DETAIL_RECOMMEND_INFO, "post", "http://api.example", "ovsproject/recommend_project", mParams, new OverseaModuleServiceProjectDetailRecommendParser(), this);
        }
    }

    /**
     * Its id makes handler fill the detail list and open the recommendation popup instead of the
     * standalone list.
     */
    private void sendGetInformationRecommendInfoRequest() {
        if (checkNetwork()){
            ProgressBarUtil.show();
            GenericDataManager mDataManager;
            RequestParams mParams;
            mDataManager = GenericDataManager.getInstance();
            mParams = RequestParameterFactory.getInstance().getOverseaModuleServiceProjectDetailRecommendParam(mProjectId);
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_PROJECT_DETAIL_INFORMATION_RECOMMEND_INFO, "post", "http://api.example", "ovsproject/recommend_project", mParams, new OverseaModuleServiceProjectDetailRecommendParser(), this);
        }
    }

    /**
     * Unlike the fetches above, there is no network check here, so the no-connection overlay is
     * not shown for this request.
     */
    private void sendAddCollectRequest() {
        ProgressBarUtil.show();
        GenericDataManager mDataManager;
        RequestParams mParams;
        mDataManager = GenericDataManager.getInstance();
        mParams = RequestParameterFactory.getInstance().getOverseaModuleServiceProjectDetailCollectionParam(mProjectId);
        mDataManager.dataRequestNew(ADD_COLLECTION_INFO, "post", "http://api.example", "ovsproject/add_collect", mParams, new OverseaModuleServiceProjectDetaiParser(), this);
    }

    /**
     * Sends the same collection parameters as the add request, to the cancel endpoint.
     */
    private void sendCancelCollectRequest() {
        ProgressBarUtil.show();
        GenericDataManager mDataManager;
        RequestParams mParams;
        mDataManager = GenericDataManager.getInstance();
        mParams = RequestParameterFactory.getInstance().getOverseaModuleServiceProjectDetailCollectionParam(mProjectId);
        mDataManager.dataRequestNew(CANCEL_COLLECTION_INFO, "post", "http://api.example", "ovsproject/cancel_collect", mParams, new OverseaModuleServiceProjectDetaiParser(), this);
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    /**
     * The progress bar is hidden first, for every request id. A detail "ok" with null data changes
     * nothing, and a detail response that is not "ok" starts the fallback request. A
     * recommendation response with an empty or null list leaves the screen unchanged.
     */
    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_PROJECT_DETAIL_INFO:
                if ("ok".equals(result.getResult_code())){
                    OverseaModuleServiceProjectDetaiData data = (OverseaModuleServiceProjectDetaiData) result.getData();
                    if (data != null){
                        mOverseaModuleServiceProjectDetaiData = data;

                        // Only the data field is written here; the views are updated later in
                        // handler.
                        Message msg=new Message();
                        msg.what = GET_OVERSEA_MODULE_PROJECT_DETAIL_INFO;
                        handler.sendMessage(msg);
                    }
                }else {
                    sendGetRecommendInfoRequest();
                }
                break;

            case GET_OVERSEA_MODULE_PROJECT_DETAIL_RECOMMEND_INFO:
                if ("ok".equals(result.getResult_code())){
                    List<OverseaModuleServiceProjectDetailRecommendData> list = (List<OverseaModuleServiceProjectDetailRecommendData>) result.getData();
                    if (list != null && list.size() > 0){
                        mRecommendList = list;
                        Message msg=new Message();
                        msg.what = GET_OVERSEA_MODULE_PROJECT_DETAIL_RECOMMEND_INFO;
                        handler.sendMessage(msg);
                    }
                }
                break;

            case GET_OVERSEA_MODULE_PROJECT_DETAIL_INFORMATION_RECOMMEND_INFO:
                if ("ok".equals(result.getResult_code())){
                    List<OverseaModuleServiceProjectDetailRecommendData> list = (List<OverseaModuleServiceProjectDetailRecommendData>) result.getData();
                    if (list != null && list.size() > 0){
                        mRecommendList = list;
                        Message msg=new Message();
                        msg.what = GET_OVERSEA_MODULE_PROJECT_DETAIL_INFORMATION_RECOMMEND_INFO;
                        handler.sendMessage(msg);
                    }
                }
                break;

            // Icons and mIsCollect change only on "ok", but the server message is toasted either
            // way so a failure is still reported.
            case ADD_COLLECTION_INFO:
                if ("ok".equals(result.getResult_code())){
                    mIsCollect = true;
                    mIvCollectionNormal.setImageResource(R.mipmap.oversea_module_service_detail_collecion_normal_true);
                    mIvCollectionScroll.setImageResource(R.mipmap.oversea_module_service_detail_collecion_scroll_true);
                }
                ToastUtil.show(this, result.getResult_msg());
                break;

            case CANCEL_COLLECTION_INFO:
                if ("ok".equals(result.getResult_code())){
                    mIsCollect = false;
                    mIvCollectionNormal.setImageResource(R.mipmap.oversea_module_service_detail_collecion_normal_false);
                    mIvCollectionScroll.setImageResource(R.mipmap.oversea_module_service_detail_collecion_scroll_false);
                }
                ToastUtil.show(this, result.getResult_msg());
                break;

            default:
                break;
        }
    }

    /**
     * Only hides the progress bar; nothing is retried, and the screen keeps its previous state.
     */
    @Override
    public void onRequestError(int requestId, Throwable error) {
        ProgressBarUtil.hide();
    }

    @Override
    public void onClick(View view) {
        // The share, collection and appointment cases read the last stored detail response.
        switch (view.getId()) {
            //头部显示
            case R.id.iv_back_normal:
                finish();
                break;
            case R.id.iv_share_normal:
                //分享
                ShareUtils.getInstance().showShareDialog(this,
                        mOverseaModuleServiceProjectDetaiData.getShare_info().getShare_title(),
                        mOverseaModuleServiceProjectDetaiData.getShare_info().getShare_content(),
                        mOverseaModuleServiceProjectDetaiData.getShare_info().getShare_images(),
                        mOverseaModuleServiceProjectDetaiData.getShare_info().getShare_url());
                break;
            case R.id.iv_collection_normal:
                //收藏商品
                changeCollectionState();
                break;
            //头部浮动
            case R.id.iv_back_scroll:
                finish();
                break;
            case R.id.iv_share_scroll:
                //分享
                ShareUtils.getInstance().showShareDialog(this,
                        mOverseaModuleServiceProjectDetaiData.getShare_info().getShare_title(),
                        mOverseaModuleServiceProjectDetaiData.getShare_info().getShare_content(),
                        mOverseaModuleServiceProjectDetaiData.getShare_info().getShare_images(),
                        mOverseaModuleServiceProjectDetaiData.getShare_info().getShare_url());
                break;
            case R.id.iv_collection_scroll:
                //收藏商品
                changeCollectionState();
                break;
            //头部显示只显示返回键
            case R.id.iv_back_recommend:
                finish();
                break;
            case R.id.rl_all_project:
                //全部项目
                MainActivity mainActivity = (MainActivity) AppManager.getActivity(MainActivity.class);
                mainActivity.setCurrentPosition(1);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.tv_free_consulting:
                //免费咨询
                showConsultationDialog();
                break;
            case R.id.tv_appointment:
                //预约
                if (mOverseaModuleServiceProjectDetaiData.getProject_info().getIs_fund() == 1){
                    //基金购买
                    UrlManager.getInstance().handlerUrlDataWebView(mOverseaModuleServiceProjectDetaiData.getAppoint_url(),"理财保险预约");
                }else {
                    Intent intent = new Intent(this, OverseaModuleAppointmentActivity.class);
                    intent.putExtra("project_id",mProjectId);
                    startActivity(intent);
                }

                break;
            case R.id.tv_consultation:
                //商品咨询
                showConsultationDialog();
                break;
            case R.id.rl_pop_recommend:
                //推荐栏点击
                if (mRecommendList != null && mRecommendList.size() > 0){
                    showPopRecommend();
                }
                break;
            case R.id.tv_connection:
                initData();
                break;
            default:
                break;
        }

    }

    //收藏商品
    private void changeCollectionState() {
        if (mIsCollect){
            sendCancelCollectRequest();
        }else {
            sendAddCollectRequest();
        }
    }

    /**
     * 更具返回值来初始化收藏按钮
     */
    private void initCollectionIcon() {
        // Only 0 counts as not collected; any other value is treated as collected.
        if (mOverseaModuleServiceProjectDetaiData.getIs_collect() == 0) {
            //没有收藏
            mIsCollect = false;
            mIvCollectionNormal.setImageResource(R.mipmap.oversea_module_service_detail_collecion_normal_false);
            mIvCollectionScroll.setImageResource(R.mipmap.oversea_module_service_detail_collecion_scroll_false);
        }else {
            //已收藏
            mIsCollect = true;
            mIvCollectionNormal.setImageResource(R.mipmap.oversea_module_service_detail_collecion_normal_true);
            mIvCollectionScroll.setImageResource(R.mipmap.oversea_module_service_detail_collecion_scroll_true);
        }
    }

    //商品内容介绍tab栏
    private void initMagicIndicator(final AutoHeightViewPager view_pager) {
        if (mOverseaModuleServiceProjectDetaiData.getProject_content() != null && mOverseaModuleServiceProjectDetaiData.getProject_content().size() > 0){
            if (commonNavigator == null){
                commonNavigator = new CommonNavigator(this);
            }
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The count is read from the current data each time the navigator asks, not
                    // copied.
                    return mOverseaModuleServiceProjectDetaiData.getProject_content().size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                    commonPagerTitleView.setContentView(R.layout.oversea_module_service_project_detail_tab_layout);
                    final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                    final View viewLine = commonPagerTitleView.findViewById(R.id.view_line);
                    titleText.setText(mOverseaModuleServiceProjectDetaiData.getProject_content().get(index).getName());
                    // The selected title turns dark and shows its underline view; deselected
                    // titles turn grey and hide it.
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            titleText.setTextColor(Color.parseColor("#333333"));
                            viewLine.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            titleText.setTextColor(Color.parseColor("#999999"));
                            viewLine.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                        }
                    });
                    commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //切换页面
                            view_pager.setCurrentItem(index);
                            mRecyclerViewInformation.scrollToPosition(4);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRecyclerViewInformation.smoothScrollBy(0,-UIUtils.getDimens(R.dimen.size88));
                                }
                            },50);
                        }
                    });
                    return commonPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    linePagerIndicator.setColors(Color.parseColor("#000000"));
                    // A zero-height line hides the library's own indicator; the selection is shown
                    // by each tab's view_line instead.
                    linePagerIndicator.setLineHeight(0);
                    return linePagerIndicator;
                }
            });
            mMagicIndicator.setNavigator(commonNavigator);
            // The pager is bound once, so rebinding the introduce row adds no more listeners.
            if (mBoundIntroducePager != view_pager) {
                ViewPagerHelper.bind(mMagicIndicator,view_pager);
                mBoundIntroducePager = view_pager;
            }
        }
    }

    /**
     * The position is an index into project_images and becomes the zoom dialog's starting page.
     */
    @Override
    public void onBannerClick(int position) {
        //banner图点击
        showZoomDialog(position);
    }

    /**
     * Called by the detail adapter with the pager of its introduce row.
     */
    @Override
    public void onBindMagicIndicator(AutoHeightViewPager view_pager) {
        initMagicIndicator(view_pager);
    }

    /**
     * Copies the constant id rather than the server's service_wx, then offers to open the external
     * chat app.
     */
    @Override
    public void onWechatCopyClick() {
        //微信号复制
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(WEIXIN_NUMBER);
        showToWeiXinDialog("客服微信号复制成功");
    }

    /**
     * 显示放大dialog
     */
    private void showZoomDialog(final int position) {
        View view = View.inflate(this, R.layout.item_zoom_pic_viewpager, null);
        if (mZoomDialog == null) {
            mZoomDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        ViewPager vp_pager = (ViewPager) view.findViewById(R.id.vp_pager);
        final TextView tv_limit = (TextView) view.findViewById(R.id.tv_limit);

        tv_limit.setText((position + 1) + File.separator + mOverseaModuleServiceProjectDetaiData.getProject_images().size());

        final List<PinchImageView> mIvlist = new ArrayList<>();

        // One PinchImageView per image; all are reset on each page change so zoom does not carry
        // over to other pages.
        for (int i = 0; i < mOverseaModuleServiceProjectDetaiData.getProject_images().size(); i++) {
            mIvlist.add(new PinchImageView(this));
        }


        final OverseaModuleZoomViewPagerAdapter overseaModuleZoomViewPagerAdapter = new OverseaModuleZoomViewPagerAdapter(this,mOverseaModuleServiceProjectDetaiData.getProject_images(), mIvlist);
        vp_pager.setAdapter(overseaModuleZoomViewPagerAdapter);
        vp_pager.setCurrentItem(position);
        mZoomDialog.setContentView(view);
        Window window = mZoomDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mZoomDialog.show();

        // A tap on an image in the adapter closes the dialog.
        overseaModuleZoomViewPagerAdapter.setOnZoomViewPagerClickListener(new OverseaModuleZoomViewPagerAdapter.ZoomViewPagerClickListener() {
            @Override
            public void zoomViewPagerClick() {
                mZoomDialog.dismiss();
            }
        });

        vp_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mIvlist.size(); i++) {
                    mIvlist.get(i).reset();
                }
                tv_limit.setText((position + 1) + File.separator + mOverseaModuleServiceProjectDetaiData.getProject_images().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 提示复制成功dialog
     */
    private void showToWeiXinDialog(String title) {
        // The dialog is reused but its view is rebuilt on each call; the root background alpha of
        // 53 out of 255 gives a light dim.
        View view = View.inflate(this, R.layout.to_weixin_dailog, null);
        if (mWeiXinDialog == null) {
            mWeiXinDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        rl_layout.getBackground().setAlpha(53);

        tv_title.setText(title);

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

        //去微信回复
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches the named component directly as a main launcher entry in a new task.
                Intent intentWechat = new Intent();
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
     * Sets the flag first, so checkLogin never opens a second dialog. The agreement text comes
     * from project_info, and the content and notice are indented with eight spaces.
     */
    private void showTipDialog(){
        isShowTipDialog = true;
        View view = View.inflate(this, R.layout.oversea_module_service_project_detail_tip_dailog, null);
        if (mTipDialog == null) {
            mTipDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_bottom = (TextView) view.findViewById(R.id.tv_bottom);
        TextView tv_login = (TextView) view.findViewById(R.id.tv_login);
        TextView tv_back = (TextView) view.findViewById(R.id.tv_back);

        tv_title.setText(mOverseaModuleServiceProjectDetaiData.getProject_info().getAgreement_name());
        tv_content.setText("        " + mOverseaModuleServiceProjectDetaiData.getProject_info().getAgreement_content());
        tv_bottom.setText("        " + mOverseaModuleServiceProjectDetaiData.getProject_info().getAgreement_notice());

        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens login without closing the dialog; the dismissal happens in checkLogin on
                // the next resume once a token exists.
                startActivity(new Intent(OverseaModuleServiceProjectDetailActivity.this,FastLoginActivity.class));
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal triggers the listener below, which also finishes the screen when there
                // is no token.
                mTipDialog.dismiss();
                finish();
            }
        });

        // Any dismissal while the token is still empty, including the back key, closes the screen,
        // so a fund project cannot be viewed without logging in. The listener is set again on each
        // call because the dialog object is reused.
        mTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                String mToken = CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", "");
                if (TextUtils.isEmpty(mToken)) {
                    finish();
                }
            }
        });

        mTipDialog.setContentView(view);
        Window window = mTipDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mTipDialog.show();
    }

    /**
     * 提示商品咨询 Dialog
     */
    private void showConsultationDialog() {
        View view = View.inflate(this, R.layout.oversea_module_service_project_detail_consultation_dailog, null);
        if (mConsultationDialog == null) {
            mConsultationDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_wechat = (TextView) view.findViewById(R.id.tv_wechat);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        TextView tv_service = (TextView) view.findViewById(R.id.tv_service);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        rl_layout.getBackground().setAlpha(53);

        mConsultationDialog.setContentView(view);
        Window window = mConsultationDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mConsultationDialog.show();

        tv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Uses the server's service_wx when detail data exists and falls back to the
                // constant otherwise.
                cm.setText("" + (mOverseaModuleServiceProjectDetaiData != null ? mOverseaModuleServiceProjectDetaiData.getOnline_info().getService_wx() : WEIXIN_NUMBER));
                Intent intentWechat = new Intent();
                ComponentName cmp = new ComponentName(WEIXIN_PAKGENAME, WEIXIN_PAKGENAME_ACTIVITY);
                intentWechat.setAction(Intent.ACTION_MAIN);
                intentWechat.addCategory(Intent.CATEGORY_LAUNCHER);
                intentWechat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentWechat.setComponent(cmp);
                startActivity(intentWechat);
                mConsultationDialog.dismiss();
            }
        });

        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConsultationDialog.dismiss();
                showServicePhoneDialog();
            }
        });

        tv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //实例化聊天参数体
                ChatParamsBody chatparams1 = new ChatParamsBody();
                // A non-zero return from startChat is treated as failure and toasted. The popup
                // and this dialog are closed either way.
                chatparams1.itemparams.clicktoshow_type = 0;
                //实现进行客服聊天界面
                int startChat = Ntalker.getInstance().startChat(OverseaModuleServiceProjectDetailActivity.this, "YOUR_NTALKER_SETTING_ID", null, null, null, chatparams1);
                if (startChat != 0) {
                    ToastUtils.showToast(OverseaModuleServiceProjectDetailActivity.this, "打开聊窗失败,请重新打开");
                }
                if (mRecommendPopupWindow != null){
                    mRecommendPopupWindow.dismiss();
                }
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
     * 提示客服电话 Dialog
     */
    private void showServicePhoneDialog() {
        // Shown after the consultation dialog closes; the confirm button only opens the dialer.
        View view = View.inflate(this, R.layout.oversea_module_service_project_detail_service_phone_dailog, null);
        if (mServicePhoneDialog == null) {
            mServicePhoneDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_true = (TextView) view.findViewById(R.id.tv_true);
        rl_layout.getBackground().setAlpha(53);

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
                //打开拨号界面
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ (mOverseaModuleServiceProjectDetaiData != null ? mOverseaModuleServiceProjectDetaiData.getOnline_info().getService_phone() : "")));
                intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentPhone);
                mServicePhoneDialog.dismiss();
                if (mRecommendPopupWindow != null){
                    mRecommendPopupWindow.dismiss();
                }
            }
        });
    }

    //推荐信息View
    private void showPopRecommend() {
        View popupView = View.inflate(this,R.layout.item_oversea_module_service_project_detail_recommend_pop, null);
        if (mRecommendPopupWindow != null && mRecommendPopupWindow.isShowing()){
            mRecommendPopupWindow.dismiss();
        }
        mRecommendPopupWindow = new PopupWindow(popupView,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT,false);
        //获取头部控件
        RelativeLayout rl_pop_recommend = (RelativeLayout) popupView.findViewById(R.id.rl_pop_recommend);
        ListView mlv_list = (ListView) popupView.findViewById(R.id.mlv_list);
        view_layout = popupView.findViewById(R.id.view_layout);
        if (mRecommendList != null && mRecommendList.size() > 0){
            mlv_list.setAdapter(new OverseaModuleServiceProjectDetailRecommendInfoAdapter(this,mRecommendList));
        }

        mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The current screen stays on the back stack beneath the new one.
                Intent intent = new Intent(OverseaModuleServiceProjectDetailActivity.this,OverseaModuleServiceProjectDetailActivity.class);
                intent.putExtra("project_id",mRecommendList.get(i).getProject_id());
                startActivity(intent);
                mRecommendPopupWindow.dismiss();
            }
        });

        // measure(0,0) passes UNSPECIFIED specs, so the content reports its natural size before it
        // is shown. The x position centres the popup on the consultation button and the y position
        // puts its bottom at the button's top. For example, a button at x 600 with width 200 and a
        // popup 1080 wide gives 600+100-540 = 160.
        popupView.measure(0,0);
        int popupWidth = popupView.getMeasuredWidth();  //  获取测量后的宽度
        int popupHeight = popupView.getMeasuredHeight();  //获取测量后的高度
        int[] location = new int[2];
        mTvConsultation.getLocationOnScreen(location);
        // A background drawable is set before showing.
        mRecommendPopupWindow.setBackgroundDrawable(new BitmapDrawable());  //   产生背景
        mRecommendPopupWindow.getContentView().startAnimation(mTranslateShowAnim);
        mRecommendPopupWindow.showAtLocation(mTvConsultation, Gravity.NO_GRAVITY, location[0]+mTvConsultation.getWidth()/2 - popupWidth/2, location[1]-popupHeight);

        rl_pop_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header and the dim area both play the hide animation, and its end listener
                // does the actual dismiss.
                mRecommendPopupWindow.getContentView().startAnimation(mTranslateHideAnim);
            }
        });

        view_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecommendPopupWindow.getContentView().startAnimation(mTranslateHideAnim);
            }
        });
    }

    /**
     * Both animations slide by size530 over 300 ms and keep their end state through fillAfter.
     * Show ends by dimming view_layout to #80000000 (alpha 0x80, about half); hide clears the dim
     * when it starts and dismisses the popup when it ends. They are rebuilt on every status-not-1
     * detail load, and because the listeners read the fields when they run, they act on the
     * current popup.
     */
    private void initPopAnim() {
        mTranslateShowAnim = new TranslateAnimation(0, 0, UIUtils.getDimens(R.dimen.size530), 0);
        mTranslateShowAnim.setDuration(300);
        mTranslateShowAnim.setFillAfter(true);
        mTranslateHideAnim = new TranslateAnimation(0, 0, 0, UIUtils.getDimens(R.dimen.size530));
        mTranslateHideAnim.setDuration(300);
        mTranslateHideAnim.setFillAfter(true);

        mTranslateShowAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view_layout.setBackgroundColor(Color.parseColor("#80000000"));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mTranslateHideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view_layout.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRecommendPopupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
