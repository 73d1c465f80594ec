/*
 * Shows the immigration-service page for the catalog id and title passed in the intent: after a
 * network check it posts a request, and the success callback stores the parsed data and hands it
 * through a Handler message to the main thread, which fills the content list and, when there are
 * project categories, builds a horizontal nav bar. The nav bar and the vertical content list are
 * kept in step: tapping nav item i scrolls the content to position i + 1, and scrolling the
 * content highlights nav item firstVisible − 1. The isRefresh flag is shared by the refresh
 * listener, the Handler and both request callbacks, so whichever path ends a request also stops
 * the pull-to-refresh spinner.
 */
package com.telveno.oversea.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleImmigrationServiceAdapter;
import com.telveno.oversea.adapter.OverseaModuleImmigrationServiceNavAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleImmigrationServiceData;
import com.telveno.oversea.data.OverseaModuleImmigrationServiceNavData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.manager.UrlManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleImmigrationServiceInfoParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 海外模块-移民服务
 */
public class OverseaModuleImmigrationServiceActivity extends BaseActivity implements View.OnClickListener,
        IRequestCallback, OverseaModuleImmigrationServiceNavAdapter.OverseaModuleImmigrationServiceNavClickListener {

    /**
     * Serves both as the request id given to the data manager and as the Handler message's what,
     * so the callback and the Handler use the same switch value.
     */
    private static final int GET_OVERSEA_MODULE_IMMIGRATION_SERVICE_INFO = 0;

    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    private ImageView mIvBack;
    private LinearLayout mLlBottom;
    private TextView mTvFreeAssessment;
    private TextView mTvOnLineConsulting;
    private RecyclerView mRecyclerViewNav;
    private RecyclerView mRecyclerView;
    private TwinklingRefreshLayout mRefreshLayout;
    private TextView mTvTitle;

    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;

    // 上拉加载，下拉刷新
    private boolean isRefresh = false;
    /**
     * isRefresh is set by the pull-to-refresh listener and cleared wherever finishRefreshing is
     * called: in the Handler, in the success callback when no message is sent, and in the error
     * callback.
     */
    private boolean isLoadMore = false;

    // 是否滚动,上下方向的1/2滚动
    private boolean moveVertical = false;
    /**
     * True only when project_cata is non-empty; it keeps the scroll listener away from mNavList
     * and the nav adapter, which are null until initRecyclerViewNav has run.
     */
    private boolean isShowNav = false;

    private LinearLayoutManager mLayoutManagerNav;
    private LinearLayoutManager mLayoutManager;

    /**
     * Order is an optional hot-projects entry, one entry per project_cata item, then an optional
     * Q&A entry; nav index i is treated as content position i + 1 in both scroll directions.
     */
    private List<OverseaModuleImmigrationServiceNavData> mNavList;
    private OverseaModuleImmigrationServiceNavAdapter mOverseaModuleImmigrationServiceNavAdapter;
    private OverseaModuleImmigrationServiceAdapter mOverseaModuleImmigrationServiceAdapter;

    // 上下移动位置
    private int mIndexVertical = 0;
    // 当前滚动的位置
    private int currentPosition = 0;

    private String mCataId;
    private String mTitle;
    private OverseaModuleImmigrationServiceData mOverseaModuleImmigrationServiceData;
    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity, which
     * is where the view and adapter updates below must happen.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_IMMIGRATION_SERVICE_INFO:
                    if (mOverseaModuleImmigrationServiceData != null
                            && mOverseaModuleImmigrationServiceData.getProject_cata() != null
                            && mOverseaModuleImmigrationServiceData.getProject_cata().size() > 0) {
                        mRecyclerViewNav.setVisibility(View.VISIBLE);
                        isShowNav = true;
                        initRecyclerViewNav();
                    } else {
                        // 不显示头部导航
                        isShowNav = false;
                        mRecyclerViewNav.setVisibility(View.GONE);
                    }

                    // The content adapter is filled whether or not the nav bar is shown; only the
                    // nav bar depends on project_cata.
                    mOverseaModuleImmigrationServiceAdapter.setSlidingData(mOverseaModuleImmigrationServiceData.getOvscata());
                    mOverseaModuleImmigrationServiceAdapter.setHotProjectData(mOverseaModuleImmigrationServiceData.getHot_project());
                    mOverseaModuleImmigrationServiceAdapter.setProjectCataData(mOverseaModuleImmigrationServiceData.getProject_cata());
                    mOverseaModuleImmigrationServiceAdapter.setInteractionAnswerData(mOverseaModuleImmigrationServiceData.getInteraction_answer());
                    mOverseaModuleImmigrationServiceAdapter.setBottomIcon();
                    break;

                default:
                    break;
            }
            // Every message returns the list to the top and stops any running refresh or load-more
            // indicator, so a successful refresh ends its spinner here.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_immigration_service);

        // Either extra may be null; mCataId goes to both the content adapter and the request
        // parameters.
        mCataId = getIntent().getStringExtra("cata_id");
        mTitle = getIntent().getStringExtra("tv_title_cn");

        // The order matters: initData calls checkNetwork, which uses mRefreshLayout and mLlBottom,
        // and those are only assigned in initResoureceId.
        initNoConnectionUI();
        initResoureceId();
        initListener();
        initData(true);
    }

    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * Switches between the offline placeholder and the list plus bottom bar, and returns true only
     * when a network is present.
     */
    private boolean checkNetwork() {
        boolean flag = false;
        if (!NetUtil.hasNetwork(OverseaModuleImmigrationServiceActivity.this)) {
            mLayoutNoConnection.setVisibility(View.VISIBLE);

            mRefreshLayout.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
        } else {
            mLayoutNoConnection.setVisibility(View.GONE);

            mRefreshLayout.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.VISIBLE);
            flag = true;
        }
        return flag;
    }

    private void initResoureceId() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText(mTitle);

        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mLlBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mTvFreeAssessment = (TextView) findViewById(R.id.tv_free_assessment);
        mTvOnLineConsulting = (TextView) findViewById(R.id.tv_online_consulting);

        // The "recycler_view" id is the horizontal nav bar and "rv_recycler" is the vertical
        // content list.
        mRecyclerViewNav = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_recycler);

        mRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        mCustomHeaderView = new CustomHeaderView(this);
        mCustomFooterView = new CustomFooterView(this);
        mRefreshLayout.setHeaderView(mCustomHeaderView);
        mRefreshLayout.setBottomView(mCustomFooterView);
        // Load-more is turned off, so the empty onLoadMore below is never reached from the layout.
        mRefreshLayout.setEnableLoadmore(false);

        mLayoutManagerNav = new LinearLayoutManager(this);
        mLayoutManagerNav.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewNav.setLayoutManager(mLayoutManagerNav);

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mOverseaModuleImmigrationServiceAdapter = new OverseaModuleImmigrationServiceAdapter(this, mCataId);
        mRecyclerView.setAdapter(mOverseaModuleImmigrationServiceAdapter);

        // Pull-to-refresh reloads without the progress dialog; the spinner is stopped by the
        // Handler or by one of the failure paths.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefresh = true;
                initData(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });


        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //---------------1/是否上下方向的移动------------
                if (moveVertical) {
                    moveVertical = false;
                    // 目标项相对第一个可见项的偏移
                    int n = mIndexVertical - mLayoutManager.findFirstVisibleItemPosition();
                    // The bounds check skips the correction when the target row is not among the
                    // laid-out children.
                    if (0 <= n && n < mRecyclerView.getChildCount()) {
                        int top = mRecyclerView.getChildAt(n).getTop();
                        mRecyclerView.scrollBy(0, top);
                    }
                }

                //---------------2/是否左右方向移动------------
                if (isShowNav) {
                    int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    // The selection is recomputed only when the first visible item changes, so
                    // notifyDataSetChanged is not run on every scrolled pixel.
                    if (currentPosition != firstVisibleItemPosition) {
                        if (firstVisibleItemPosition >= 1) {
                            currentPosition = firstVisibleItemPosition;
                        } else {
                            currentPosition = 0;
                        }

                        // A position past the end of the nav list leaves every nav item
                        // unselected.
                        for (int i = 0; i < mNavList.size(); i++) {
                            if (currentPosition == 0) {
                                if (i == currentPosition) {
                                    mNavList.get(i).setSelect(true);
                                } else {
                                    mNavList.get(i).setSelect(false);
                                }
                            } else if (i == currentPosition - 1) {
                                mNavList.get(i).setSelect(true);
                            } else {
                                mNavList.get(i).setSelect(false);
                            }
                        }

                        if (currentPosition == 0) {
                            moveToPositionHorizontal(mRecyclerViewNav, mLayoutManagerNav, currentPosition);
                        } else {
                            moveToPositionHorizontal(mRecyclerViewNav, mLayoutManagerNav, currentPosition - 1);
                        }
                        mOverseaModuleImmigrationServiceNavAdapter.notifyDataSetChanged();
                    }
                }

            }
        });

    }

    private void initListener() {
        mIvBack.setOnClickListener(this);

        mTvFreeAssessment.setOnClickListener(this);
        mTvOnLineConsulting.setOnClickListener(this);
    }

    /**
     * With no network, this only shows the offline placeholder and sends no request.
     */
    private void initData(boolean progress) {
        if (checkNetwork()) {
            getOverseaModuleImmigrationServiceInfo(progress);
        }
    }

    /**
     * The progress dialog is shown only for the first load and for retry taps; both request
     * callbacks hide it.
     */
    private void getOverseaModuleImmigrationServiceInfo(boolean progress) {
        if (progress) {
            ProgressBarUtil.show();
        }

        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleImmigrationServiceParam(mCataId);
        // POSTs to the base URL with the detail path, then parses the reply with the info parser
        // and calls back into this activity with the request id.
        mDataManager.dataRequestNew(GET_OVERSEA_MODULE_IMMIGRATION_SERVICE_INFO, "post", "https://api.shop.example", "ovscata/ovscata_detail", mParams,
                new OverseaModuleImmigrationServiceInfoParser(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A retry tap runs the network check again and reloads with the progress dialog.
            case R.id.tv_connection:
                initData(true);
                break;
            case R.id.tv_free_assessment:
                UrlManager.getInstance().handlerUrlDataWebView("https://m.shop.example/oversea/evaluate", "免费评估");
                break;
            case R.id.tv_online_consulting:
                // 打开在线咨询聊窗
                ChatParamsBody chatparams = new ChatParamsBody();
                chatparams.itemparams.clicktoshow_type = 0;
                // startChat returns an int, and any non-zero value is treated as a failure and
                // reported with a toast.
                int chat = Ntalker.getInstance().startChat(
                        OverseaModuleImmigrationServiceActivity.this, "YOUR_NTALKER_SETTING_ID", null, null, null, chatparams);
                if (chat != 0) {
                    ToastUtils.showToast(OverseaModuleImmigrationServiceActivity.this, "打开聊窗失败,请重新打开");
                }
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
        // The dialog is hidden even for a refresh, where it was never shown.
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_IMMIGRATION_SERVICE_INFO:
                // sent records whether the Handler will stop the refresh. If the result code is
                // not "ok" or the data is null, the spinner is stopped here and the content stays
                // as it was.
                boolean sent = false;
                if ("ok".equals(result.getResult_code())) {
                    OverseaModuleImmigrationServiceData data = (OverseaModuleImmigrationServiceData) result.getData();
                    if (data != null) {
                        mOverseaModuleImmigrationServiceData = data;

                        Message message = new Message();
                        message.what = GET_OVERSEA_MODULE_IMMIGRATION_SERVICE_INFO;
                        handler.sendMessage(message);
                        sent = true;

                    }
                }
                if (!sent && isRefresh) {
                    isRefresh = false;
                    mRefreshLayout.finishRefreshing();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // On failure the indicators are stopped and the list keeps its previous data.
        ProgressBarUtil.hide();
        if (isRefresh) {
            isRefresh = false;
            mRefreshLayout.finishRefreshing();
        }
        if (isLoadMore) {
            isLoadMore = false;
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Runs on every successful load that has project categories, and each time it builds a new
     * list and a new adapter from the stored data.
     */
    private void initRecyclerViewNav() {
        mNavList = new ArrayList<>();

        if (mNavList != null && mNavList.size() > 0) {
            mNavList.clear();
        }

        if (mOverseaModuleImmigrationServiceData != null) {
            if (mOverseaModuleImmigrationServiceData.getHot_project() != null && mOverseaModuleImmigrationServiceData.getHot_project().size() > 0) {
                OverseaModuleImmigrationServiceNavData overseaModuleImmigrationServiceNavData = new OverseaModuleImmigrationServiceNavData("热门项目");
                mNavList.add(overseaModuleImmigrationServiceNavData);
            }

            if (mOverseaModuleImmigrationServiceData.getProject_cata() != null && mOverseaModuleImmigrationServiceData.getProject_cata().size() > 0) {
                for (int i = 0; i < mOverseaModuleImmigrationServiceData.getProject_cata().size(); i++) {
                    OverseaModuleImmigrationServiceNavData overseaModuleImmigrationServiceNavData
                            = new OverseaModuleImmigrationServiceNavData(mOverseaModuleImmigrationServiceData.getProject_cata().get(i).getCata_name());
                    mNavList.add(overseaModuleImmigrationServiceNavData);
                }
            }

            if (mOverseaModuleImmigrationServiceData.getInteraction_answer() != null && mOverseaModuleImmigrationServiceData.getInteraction_answer().size() > 0) {
                OverseaModuleImmigrationServiceNavData overseaModuleImmigrationServiceNavData = new OverseaModuleImmigrationServiceNavData("互动问答");
                mNavList.add(overseaModuleImmigrationServiceNavData);
            }

            // Through the Handler, project_cata is non-empty, so the list has at least one entry.
            // The first entry starts selected to match content position 1.
            if (mNavList != null && mNavList.size() > 0) {
                mNavList.get(0).setSelect(true);

                mOverseaModuleImmigrationServiceNavAdapter = new OverseaModuleImmigrationServiceNavAdapter(this, mNavList);
                mRecyclerViewNav.setAdapter(mOverseaModuleImmigrationServiceNavAdapter);
                mOverseaModuleImmigrationServiceNavAdapter.setOverseaModuleImmigrationServiceNavClickListener(this);
            }
        }


    }

    /**
     * Example: tapping nav item 2 selects it alone and scrolls the content to position 3.
     */
    @Override
    public void onItemClick(int position) {
        for (int i = 0; i < mNavList.size(); i++) {
            if (i == position) {
                mNavList.get(i).setSelect(true);
            } else {
                mNavList.get(i).setSelect(false);
            }
        }
        mOverseaModuleImmigrationServiceNavAdapter.notifyDataSetChanged();
        moveToPositionVertical(mRecyclerView, mLayoutManager, position + 1);
    }


    /**
     * RecyclerView 垂直移动到指定位置
     */
    private void moveToPositionVertical(RecyclerView recyclerView, LinearLayoutManager layoutManager, int n) {
        mIndexVertical = n;
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // 然后区分情况
        if (n <= firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // 当要置顶的项已经在屏幕上显示时
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            recyclerView.scrollToPosition(n);
            // 这里这个变量是用在onScrolled里面的
            moveVertical = true;
        }
    }

    /**
     * RecyclerView 水平移动到指定位置
     */
    private void moveToPositionHorizontal(RecyclerView recyclerView, LinearLayoutManager layoutManager, int n) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        if (n <= firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            recyclerView.scrollToPosition(n);
        } else {
            recyclerView.scrollToPosition(n + 2);
        }
    }
}
