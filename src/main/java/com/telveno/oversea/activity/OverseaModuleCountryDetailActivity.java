/*
 * Shows one country's detail page. onCreate reads the country id from the "c_id" extra, binds the
 * views, then initData posts a detail request; its parsed Result arrives in onRequestSuccess and
 * is passed through the Handler, which fills the adapter, the title bar and a blurred banner.
 * While the list scrolls, two listeners fade in a second title bar and move a floating section
 * bar, whose label and click target come from mNavDataList, which initNavData builds from the same
 * response. A praise tap from the adapter either sends a like toggle, answered in the raw-string
 * onRequestSuccess, or opens a login screen when no token is cached. The bottom bar opens an
 * evaluation page or a consultation dialog offering clipboard copy, dialing or online chat.
 */
package com.telveno.oversea.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleCountryDetailAdapter;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseModuleCountryDetailNavData;
import com.telveno.oversea.data.OverseaModuleCountryDetailData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.manager.UrlManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.parser.OverseaModuleCountryDetailParser;
import com.telveno.oversea.utils.BlurUtils;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.telveno.oversea.utils.ToastUtils;
import com.telveno.oversea.utils.UIUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 海外模块-国家详情页
 */
public class OverseaModuleCountryDetailActivity extends BaseActivity implements View.OnClickListener, IRequestCallback, OverseaModuleCountryDetailAdapter.OnCountryPraiseClickListener, ShoppingRequestCallBack {

    /**
     * Floating section bar: shown, moved and relabelled by the second scroll listener, and opens
     * the named section when clicked.
     */
    private RelativeLayout           mRlSuspensionBar;
    private TextView                 mTvSuspensionBarTitle;
    private ImageView                mIvSuspensionBar;
    private TextView                 mTvSuspensionBarMore;
    private RelativeLayout           mRlTitleNormal;
    /**
     * Title bar that starts transparent and fades in with its background as the header item
     * scrolls up; it overlays mRlTitleNormal.
     */
    private RelativeLayout           mRlTitleScroll;
    private RelativeLayout           mRlTitleScrollBg;
    private ImageView                mIvBackNormal;
    private ImageView                mIvBackScroll;
    private TextView                 mTvTitle;
    private ImageView                mIvTitle;
    /**
     * Holds the blurred banner bitmap; its alpha follows the same scroll fade as the scrolled
     * title background.
     */
    private ImageView                mIvImageView;
    private LinearLayout             mLlBottom;
    private TextView                 mTvFreeAssessment;
    private TextView                 mTvOnLineConsulting;
    private RecyclerView             mRecyclerView;
    private LinearLayoutManager      mLayoutManager;
    private OverseaModuleCountryDetailAdapter mOverseaModuleCountryDetailAdapter;
    private TwinklingRefreshLayout          mRefreshLayout;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    // 无网络连接时显示的异常界面相关控件
    private RelativeLayout mLayoutNoConnection; // 网络出现异常时显示的布局
    private TextView mTvConnection; // 刷新

    /**
     * Read once from the launching intent and sent as the country parameter of both the detail
     * request and the praise request.
     */
    private String mCountryId;
    /**
     * Assigned only in onRequestSuccess when a parsed, non-null detail object arrives, and null
     * until then, which is why the consultation handlers check it before reading service details.
     */
    private OverseaModuleCountryDetailData mOverseaModuleCountryDetailData;

    /**
     * Read by the Handler and by onRequestError, each of which clears a set flag and finishes the
     * matching animation on mRefreshLayout.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    /**
     * Request ids that route responses in the two onRequestSuccess switches; the detail id is also
     * the Message.what that the Handler matches.
     */
    private static final int GET_OVERSEA_MODULE_COUNTRY_DETAIL_INFO = 0;
    private static final int SEND_OVERSEA_MODULE_COUNTRY_DETAIL_PRAISE = 1;
    /**
     * One entry per visible section, appended by initNavData in the order project categories,
     * cases, advice, questions; indexed by updateSuspensionBar and clickSuspensionBar.
     */
    private List<OverseModuleCountryDetailNavData> mNavDataList = new ArrayList<>();
    /**
     * Index into mNavDataList of the section the floating bar names; it starts at 0, so a click
     * before any scroll targets the first entry.
     */
    private int mCurrentPosition = 0;
    /**
     * Like status as returned by the server: set from the detail response, sent back with each
     * toggle request and replaced by the toggle response.
     */
    private int mIsLiked; // 是否已赞

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_country_detail);
        mCountryId = getIntent().getStringExtra("c_id");
        // Views must be bound before initListener attaches handlers, and initNoConnectionUI must
        // run before initData because checkNetwork toggles mLayoutNoConnection.
        initResoureceId();
        initListener();
        initNoConnectionUI();
        initData(true);
    }

    private void initResoureceId() {
        mRlSuspensionBar = findViewById(R.id.rl_suspension_bar);
        mTvSuspensionBarTitle = findViewById(R.id.tv_suspension_bar_title);
        mIvSuspensionBar = findViewById(R.id.iv_suspension_bar);
        mTvSuspensionBarMore = findViewById(R.id.tv_suspension_bar_more);
        mRlTitleNormal = findViewById(R.id.rl_title_normal);
        mIvBackNormal = findViewById(R.id.iv_back_normal);
        mRlTitleScroll = findViewById(R.id.rl_title_scroll);
        mRlTitleScrollBg = findViewById(R.id.rl_title_scroll_bg);
        mIvBackScroll = findViewById(R.id.iv_back_scroll);
        mTvTitle = findViewById(R.id.tv_title);
        mIvTitle = findViewById(R.id.iv_title);
        mIvImageView = findViewById(R.id.iv_image_view);
        // The scrolled title bar, its background and the banner view start fully transparent so
        // only the normal title shows at the top; the first scroll listener raises their alpha.
        ViewHelper.setAlpha(mRlTitleScroll, 0.0f);
        ViewHelper.setAlpha(mRlTitleScrollBg, 0.0f);
        ViewHelper.setAlpha(mIvImageView, 0.0f);

        mLlBottom = findViewById(R.id.ll_bottom);
        mTvFreeAssessment = findViewById(R.id.tv_free_assessment);
        mTvOnLineConsulting = findViewById(R.id.tv_online_consulting);
        mRecyclerView = findViewById(R.id.rv_recycler);

        //刷新头部
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mCustomHeaderView = new CustomHeaderView(this);
        mCustomFooterView = new CustomFooterView(this);
        mRefreshLayout.setHeaderView(mCustomHeaderView);
        mRefreshLayout.setBottomView(mCustomFooterView);
        // Pull-to-refresh, load-more and over-scroll are all switched off, so the layout here only
        // wraps the list with its header and footer views.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);

        // 给RecyclerView设置线性布局管理器
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置为垂直布局 这也是默认的
        mRecyclerView.setLayoutManager(mLayoutManager);
        mOverseaModuleCountryDetailAdapter = new OverseaModuleCountryDetailAdapter(this);
        mRecyclerView.setAdapter(mOverseaModuleCountryDetailAdapter);
        // The activity registers itself so OnCountryPraise receives like taps from the country
        // card.
        mOverseaModuleCountryDetailAdapter.setOnCountryPraiseClickListener(this);
        //改变标题透明度
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The fade follows how far the first child has moved up: v = |top| / 500, so top =
                // -250 gives 0.5 everywhere, while top = -400 gives 0.8 for the banner and
                // background and the scrolled title is capped at 0.5. v is not capped for the
                // first two views, so it passes 1 once top goes below -500.
                View childAt = mRecyclerView.getChildAt(0);
                if (childAt != null) {
                    int top = childAt.getTop();
                    float v = Math.abs(top) / 500f;
                    if (mLayoutManager.findFirstVisibleItemPosition() == 0 && top <= 0) {
                        ViewHelper.setAlpha(mIvImageView, v);
                        ViewHelper.setAlpha(mRlTitleScrollBg, v);
                        if (v > 0.5f){
                            v = 0.5f;
                        }
                        ViewHelper.setAlpha(mRlTitleScroll, v);
                    }
                }
                // Once the header item is off screen the three views are set straight to their end
                // alpha values, so a fast fling that skips intermediate offsets still ends fully
                // faded in.
                if (mLayoutManager.findFirstVisibleItemPosition() > 0) {
                    ViewHelper.setAlpha(mRlTitleScroll, 0.5f);
                    ViewHelper.setAlpha(mRlTitleScrollBg, 1.0f);
                    ViewHelper.setAlpha(mIvImageView, 1.0f);
                }
            }
        });
        //悬浮栏的展示、隐藏与位置
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Shown whenever a later item is first; at position 0 it is hidden here and may be
                // shown again by the check just below.
                if (mLayoutManager.findFirstVisibleItemPosition() > 0) {
                    mRlSuspensionBar.setVisibility(View.VISIBLE);
                } else {
                    mRlSuspensionBar.setVisibility(View.GONE);
                }
                // While the header item is first, the bar appears once the header's bottom edge
                // reaches the size88 dimension and then names nav index 0.
                if (mLayoutManager.findFirstVisibleItemPosition() == 0) {
                    View mView = mLayoutManager.findViewByPosition(mLayoutManager.findFirstVisibleItemPosition());
                    if (mView != null) {
                        int bottom = mView.getBottom();
                        if (bottom <= UIUtils.getDimens(R.dimen.size88)) {
                            mRlSuspensionBar.setVisibility(View.VISIBLE);
                            updateSuspensionBar(mLayoutManager.findFirstVisibleItemPosition());
                        } else {
                            mRlSuspensionBar.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // For a later item, once its bottom edge is within size180, the bar's Y is
                    // reduced by the overlap so the next section pushes it up. Example with size88
                    // = 88 px and size180 = 180 px: bottom 150 gives Y = 88 - 30 = 58 and the
                    // title names index position - 1; bottom 80 is below 88, so Y snaps back to 88
                    // and the title switches to index position.
                    View mView = mLayoutManager.findViewByPosition(mLayoutManager.findFirstVisibleItemPosition());
                    if (mView != null) {
                        int bottom = mView.getBottom();
                        if (bottom <= UIUtils.getDimens(R.dimen.size180)) {
                            // 下一栏顶上来时把悬浮栏往上推
                            mRlSuspensionBar.setY(UIUtils.getDimens(R.dimen.size88) - (UIUtils.getDimens(R.dimen.size180) - bottom));
                            if (bottom < UIUtils.getDimens(R.dimen.size88)){
                                mRlSuspensionBar.setY(UIUtils.getDimens(R.dimen.size88));
                                updateSuspensionBar(mLayoutManager.findFirstVisibleItemPosition());
                            } else {
                                updateSuspensionBar(mLayoutManager.findFirstVisibleItemPosition() - 1);
                            }
                        } else {
                            // Outside the push zone the bar rests at the size88 offset.
                            mRlSuspensionBar.setY(UIUtils.getDimens(R.dimen.size88));
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the floating bar's targets from the response: one type 0 entry per project category
     * carrying its name and ids, then one fixed-title entry each, with types 1, 2 and 3, for a
     * non-empty cases, advice and question list. clickSuspensionBar switches on these type codes.
     */
    private void initNavData() {
        OverseaModuleCountryDetailData.Country_info country_info = mOverseaModuleCountryDetailData.getCountry_info();
        List<OverseaModuleCountryDetailData.Project_info> project_info = mOverseaModuleCountryDetailData.getProject_info();
        List<OverseaModuleCountryDetailData.Country_success_case> country_success_case = mOverseaModuleCountryDetailData.getCountry_success_case();
        List<OverseaModuleCountryDetailData.Country_advice> country_advice = mOverseaModuleCountryDetailData.getCountry_advice();
        List<OverseaModuleCountryDetailData.Interaction_answer> interaction_answer = mOverseaModuleCountryDetailData.getInteraction_answer();
        // A null or empty list adds no entry, so later entries move down and nav indices count
        // only sections that have data.
        if (project_info != null && project_info.size() > 0) {
            for (int i = 0; i < project_info.size(); i++) {
                mNavDataList.add(new OverseModuleCountryDetailNavData(project_info.get(i).getCata_name(), country_info.getC_id(), project_info.get(i).getCata_id(), 0, 0));
            }
        }
        if (country_success_case != null && country_success_case.size() > 0) {
            mNavDataList.add(new OverseModuleCountryDetailNavData("资讯·案例", 0, 0, 0, 1));
        }
        if (country_advice != null && country_advice.size() > 0) {
            mNavDataList.add(new OverseModuleCountryDetailNavData("政策·热点", 0, 0, 0, 2));
        }
        if (interaction_answer != null && interaction_answer.size() > 0) {
            mNavDataList.add(new OverseModuleCountryDetailNavData("互动问答", 0, 0, 0, 3));
        }
    }

    /**
     * Uses a first visible adapter position directly as an index into mNavDataList. The list must
     * therefore hold one entry per section, in the order the adapter lays sections out. Positions
     * outside the list are ignored. The index is also kept for clickSuspensionBar.
     */
    private void updateSuspensionBar(int mCurrentPosition) {
        if (mCurrentPosition < 0 || mCurrentPosition >= mNavDataList.size()) {
            return;
        }
        // The stored index is what clickSuspensionBar opens; the arrow and "more" label are made
        // visible only after a valid index has been set.
        this.mCurrentPosition = mCurrentPosition;
        mTvSuspensionBarTitle.setText(mNavDataList.get(mCurrentPosition).getTitle());
        mIvSuspensionBar.setVisibility(View.VISIBLE);
        mTvSuspensionBarMore.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        mIvBackNormal.setOnClickListener(this);
        mIvBackScroll.setOnClickListener(this);
        mTvFreeAssessment.setOnClickListener(this);
        mTvOnLineConsulting.setOnClickListener(this);
        mRlSuspensionBar.setOnClickListener(this);
    }

    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) this.findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * 检查网络，无网络时显示异常界面
     */
    private boolean checkNetwork() {
        // With no network the error layout replaces both the list and the bottom bar and the
        // caller skips its request; otherwise the content is restored, so a retry that finds a
        // network undoes the error state.
        if (!NetUtil.hasNetwork(this)) {
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
            return false;
        } else {
            mLayoutNoConnection.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.VISIBLE);
            return true;
        }

    }

    /**
     * Sends the detail request under GET_OVERSEA_MODULE_COUNTRY_DETAIL_INFO; the parser turns the
     * body into a Result delivered to onRequestSuccess(int, int, Result), and failures reach
     * onRequestError. Without a network only the error layout is shown.
     */
    private void initData(boolean isShowProgressBar) {
        if (checkNetwork()) {
            //显示自定义的进度条
            if (isShowProgressBar) {
                ProgressBarUtil.show();
            }
            //获取的是管理资源的类的对象
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            //下面是使用这个类的方法
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleCountryDetailParam(mCountryId);
            String apiForHomePage = "http://api.shop.example"; //接口地址

            //请求码，请求方式，网址，命令，参数，解析器，IRequestCallback
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_COUNTRY_DETAIL_INFO, "post", apiForHomePage,
                    "ovscountry/ovscountry_detail", mParams, new OverseaModuleCountryDetailParser(), this);
        }
    }

    /**
     * 点赞
     *
     * @param isShowProgressBar
     */
    private void sendPraiseRequest(boolean isShowProgressBar) {
        // Sends the like toggle with the current mIsLiked status; no parser is passed, so the
        // reply comes back as raw text to the String overload of onRequestSuccess, which parses it
        // itself.
        if (checkNetwork()) {
            //显示自定义的进度条
            if (isShowProgressBar) {
                ProgressBarUtil.show();
            }
            //获取的是管理资源的类的对象
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            //下面是使用这个类的方法
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleCountryDetailPraise(
                    mCountryId, "1", mIsLiked + "");
            String url = "http://api.shop.example"; //接口地址
            //请求码，请求方式，网址，命令，参数，ShoppingRequestCallBack
            mDataManager.shoppingDataRequestNew(SEND_OVERSEA_MODULE_COUNTRY_DETAIL_PRAISE, "post", url,
                    "ovscountry/add_cancel_liked", mParams, this);
        }
    }

    /**
     * Does nothing; the progress bar is already shown by the request methods before they send.
     */
    @Override
    public void onRequestStart(int requestId) {

    }

    /**
     * 点赞请求成功回调
     *
     * @param requestId
     * @param statusCode
     * @param data
     */
    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        //取消自定义的进度条
        ProgressBarUtil.hide();
        // Only the praise id is handled. On "ok" the returned count becomes the country's like
        // count and the returned status replaces mIsLiked, then the card is rebound and the list
        // returns to the top. The server message is toasted whatever the result code; a missing
        // key throws JSONException, which is printed and skips the toast.
        switch (requestId) {
            case SEND_OVERSEA_MODULE_COUNTRY_DETAIL_PRAISE:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    String result_msg = jsonObject.getString("result_msg");
                    if (result_code.equals("ok")) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        mOverseaModuleCountryDetailData.getCountry_info().setLiked(object.getInt("count"));
                        mIsLiked = object.getInt("status");
                        mOverseaModuleCountryDetailAdapter.setCountryData(mOverseaModuleCountryDetailData.getCountry_info(), mIsLiked);
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                    ToastUtil.show(this, result_msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 请求成功回调
     *
     * @param requestId  请求ID
     * @param statusCode 状态码
     * @param result     返回结果
     */
    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        //取消自定义的进度条
        ProgressBarUtil.hide();
        // Data is stored only when the code is "ok" and the payload is non-null; the UI work is
        // then posted through the Handler so it runs on that Handler's thread, the one that
        // created the activity. Any other outcome only hides the progress bar.
        switch (requestId) {
            case GET_OVERSEA_MODULE_COUNTRY_DETAIL_INFO:
                if ("ok".equals(result.getResult_code())) {
                    OverseaModuleCountryDetailData data = (OverseaModuleCountryDetailData) result.getData();
                    if (data != null) {
                        mOverseaModuleCountryDetailData = data;
                        Message msg = new Message();
                        msg.what = GET_OVERSEA_MODULE_COUNTRY_DETAIL_INFO;
                        handler.sendMessage(msg);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        //取消自定义的进度条
        ProgressBarUtil.hide();
        // A failed request clears only the progress bar and any pending refresh state; the
        // no-connection layout is not shown, so the page stays as it was.
        if (isRefresh) {
            isRefresh = false;
            mRefreshLayout.finishRefreshing();
        }
        if (isLoadMore) {
            isLoadMore = false;
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onClick(View view) {
        // Both back icons close the page; the retry text on the no-connection layout reissues the
        // detail request with the progress bar shown.
        switch (view.getId()) {
            case R.id.iv_back_normal:
                this.finish();
                break;
            case R.id.iv_back_scroll:
                this.finish();
                break;
            case R.id.tv_free_assessment:
                // Opens the evaluation page through UrlManager with a fixed page title.
                UrlManager.getInstance().handlerUrlDataWebView("http://m.shop.example/oversea/evaluate", "免费评估");
                break;
            case R.id.tv_online_consulting: // 在线咨询-弹出对话框选择咨询方式
                showConsultationDialog();
                break;
            case R.id.rl_suspension_bar:
                clickSuspensionBar();
                break;
            case R.id.tv_connection:
                initData(true);
                break;
        }
    }

    private void clickSuspensionBar() {
        // An empty nav list, before data loads or when no section has data, turns the click into a
        // no-op; a negative index cannot be stored because updateSuspensionBar rejects it.
        if (mCurrentPosition >= mNavDataList.size()) {
            return;
        }
        // Type 0 opens the service project list with the ids stored for that category; types 1 and
        // 2 open the information list with type "1" or "2"; type 3 opens the question list for
        // this country's c_id.
        int type = mNavDataList.get(mCurrentPosition).getType();
        switch (type) {
            case 0:
                Intent intent = new Intent(this, OverseaModuleServiceProjectActivity.class);
                intent.putExtra("country_id", mNavDataList.get(mCurrentPosition).getCountry_id());
                intent.putExtra("parent_id", mNavDataList.get(mCurrentPosition).getParent_id());
                intent.putExtra("cata_id", mNavDataList.get(mCurrentPosition).getCata_id());
                startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(this, OverseaModuleInformationActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(this, OverseaModuleInformationActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(this, OverseaModuleQuestionListActivity.class);
                intent3.putExtra("country_id", mOverseaModuleCountryDetailData.getCountry_info().getC_id() + "");
                startActivity(intent3);
                break;
        }
    }

    

    @Override
    public void OnCountryPraise() {
        //判断用户是否登录
        String mToken = CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", "");
        if (!TextUtils.isEmpty(mToken)) {
            //用户已登录
            sendPraiseRequest(true);
        } else {
            //跳转到登录界面
            if (CacheUtils.getBoolean(FifthAveApplication.getContext(), "is_fast_login", true)) {
                // 启动快捷登录的界面
                startActivity(new Intent(this, FastLoginActivity.class));
            } else {
                // 启动账号密码登录的界面
                startActivity(new Intent(this, AccountPasswordLoginActivity.class));
            }
        }
    }

    /**
     * Created on first use and reused; each showConsultationDialog call inflates a fresh layout
     * and binds new listeners to it.
     */
    private Dialog mConsultationDialog;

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

        // Background alpha 53 of 255 dims what lies behind; with the window set to MATCH_PARENT
        // both ways, the translucent layout covers the whole screen.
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
                // Without loaded data there is no service account to copy, so the dialog just
                // closes.
                if (mOverseaModuleCountryDetailData == null) {
                    mConsultationDialog.dismiss();
                    return;
                }
                // The service account text is copied to the clipboard, then a second dialog offers
                // to open the messaging app where it can be pasted.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(mOverseaModuleCountryDetailData.getOnline_info().getService_wx() + "");
                showToWeiXinDialog("海外服务微信号已复制");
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
                // clicktoshow_type is set to 0 before the chat opens; a non-zero startChat return
                // is treated as failure and shows a toast, and the dialog closes in either case.
                ChatParamsBody chatParams = new ChatParamsBody();
                chatParams.itemparams.clicktoshow_type = 0;

                int result = Ntalker.getInstance().startChat(OverseaModuleCountryDetailActivity.this, "YOUR_NTALKER_SETTING_ID", null,
                        null, null, chatParams);
                if (result != 0) {
                    ToastUtils.showToast(OverseaModuleCountryDetailActivity.this, "打开聊窗失败,请重新打开");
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

    private Dialog mWeiXinDialog;

    private void showToWeiXinDialog(String title) {
        View view = View.inflate(this, R.layout.to_weixin_dailog, null);
        // Same reuse pattern as mConsultationDialog: one Dialog, a newly inflated content view on
        // every call.
        if (mWeiXinDialog == null) {
            mWeiXinDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        rl_layout.getBackground().setAlpha(53);
        tv_title.setText(title);
        // Text colours are set here, not in the layout, so this dialog's cancel and confirm labels
        // differ.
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
                // 启动微信
                Intent intentWechat = new Intent();
                // Builds an explicit launcher intent from the two package constants below;
                // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task.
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
     * Package and launcher activity used to build the explicit component in showToWeiXinDialog.
     */
    private final static String WEIXIN_PAKGENAME = "com.tencent.mm";
    private final static String WEIXIN_PAKGENAME_ACTIVITY = "com.tencent.mm.ui.LauncherUI";
    private Dialog mServicePhoneDialog;

    private void showServicePhoneDialog() {
        // Shows nothing until detail data has loaded, because the dialog's title is the service
        // phone number.
        if (mOverseaModuleCountryDetailData == null) {
            return;
        }
        View view = View.inflate(this, R.layout.oversea_module_service_project_detail_service_phone_dailog, null);
        if (mServicePhoneDialog == null) {
            mServicePhoneDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_true = (TextView) view.findViewById(R.id.tv_true);

        rl_layout.getBackground().setAlpha(53);
        tv_title.setText(mOverseaModuleCountryDetailData.getOnline_info().getService_phone() + "");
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
            public void onClick(View view) {
                mServicePhoneDialog.dismiss();
            }
        });
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
        // so no call permission is used here.
        tv_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 进入拨打电话界面
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mOverseaModuleCountryDetailData.getOnline_info().getService_phone()));
                intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentPhone);
                mServicePhoneDialog.dismiss();
            }
        });
    }

    /**
     * Receives the message posted by onRequestSuccess; initNavData runs before the adapter is
     * filled so the floating bar has entries once the list can scroll.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_COUNTRY_DETAIL_INFO:
                    initNavData();
                    mTvTitle.setText(mOverseaModuleCountryDetailData.getCountry_info().getName());

                    // The flag goes straight into the title icon, while the banner is fetched as a
                    // bitmap instead so it can be blurred before display.
                    ImageLoader.getInstance().displayImage(mOverseaModuleCountryDetailData.getCountry_info().getNational_flag(), mIvTitle, ImageLoaderOptions.list_options);
                    // The banner is loaded asynchronously, then blurred with radius 25 before it is
                    // shown.
                    ImageLoader.getInstance().loadImage(mOverseaModuleCountryDetailData.getCountry_info().getBanner_m(), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap mBitmapLoad) {
                            if (mBitmapLoad != null) {
                                mIvImageView.setImageBitmap(BlurUtils.blurBitmap(mBitmapLoad, 25f, OverseaModuleCountryDetailActivity.this));
                            }
                        }
                    });
                    // mIsLiked is set from the response before setCountryData so the card and
                    // later toggle requests both start from the server's status.
                    mIsLiked = mOverseaModuleCountryDetailData.getIs_liked();
                    mOverseaModuleCountryDetailAdapter.setCountryData(mOverseaModuleCountryDetailData.getCountry_info(), mIsLiked);
                    mOverseaModuleCountryDetailAdapter.setProjectCataData(mOverseaModuleCountryDetailData.getProject_info());
                    mOverseaModuleCountryDetailAdapter.setSuccessCaseData(mOverseaModuleCountryDetailData.getCountry_success_case());
                    mOverseaModuleCountryDetailAdapter.setCountryAdviceData(mOverseaModuleCountryDetailData.getCountry_advice());
                    mOverseaModuleCountryDetailAdapter.setInteractionAnswerData(mOverseaModuleCountryDetailData.getInteraction_answer());
                    // Called after all section setters, once the adapter holds every list.
                    mOverseaModuleCountryDetailAdapter.setBottomIcon();
                    break;
            }
            // Runs for every message: returns the list to the top and finishes any pending refresh
            // or load-more state.
            mRecyclerView.smoothScrollToPosition(0);
            if (isRefresh) {
                isRefresh = false;
                mRefreshLayout.finishRefreshing();
            }
            if (isLoadMore) {
                isLoadMore = false;
                mRefreshLayout.finishLoadmore();
            }
        }
    };
}
