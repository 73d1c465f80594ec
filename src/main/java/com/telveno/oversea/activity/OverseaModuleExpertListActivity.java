/*
 * Shows a paged list of experts fetched from a remote endpoint, with pull-to-refresh and automatic
 * load-more. initData posts a page request only when the network check passes, and the response
 * comes back through the IRequestCallback methods. onRequestSuccess merges the returned rows into
 * mExpertList, stores the next page token, then messages the handler, which creates or notifies
 * the adapter and closes whichever refresh or load-more animation is pending. The flags isRefresh
 * and isLoadMore record which gesture started the request and are cleared on every outcome, and an
 * empty mPage marks the end of the data.
 */
package com.telveno.oversea.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleExpertListAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleExpertListData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleExpertListParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class OverseaModuleExpertListActivity extends BaseActivity implements View.OnClickListener, IRequestCallback {

    /**
     * Used both as the request id passed to the data manager and as the handler message code, so
     * the success callback and the adapter update are matched by the same value.
     */
    private static final int GET_OVERSEA_MODULE_EXPERT_LIST_INFO = 0;
    /**
     * 没有网络时显示的View
     */
    private RelativeLayout mLayoutNoConnection;
    /**
     * 返回
     */
    private ImageView mIvBack;
    /**
     * 分享
     */
    private ImageView mIvShare;
    /**
     * 刷新控件
     */
    private TwinklingRefreshLayout mRefreshLayout;
    /**
     * 头部控件
     */
    private CustomHeaderView mCustomHeaderView;
    /**
     * 底部控件
     */
    private CustomFooterView mCustomFooterView;
    /**
     * 点击重新连接
     */
    private TextView mTvConnection;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private OverseaModuleExpertListAdapter mOverseaModuleExpertListAdapter;
    /**
     * Page token sent with each request; it starts at "1", is reset to "1" on refresh and is
     * replaced by the server's next page after each non-empty page, while an empty value means no
     * more pages.
     */
    private String mPage = "1";
    /**
     * Set when pull-to-refresh starts a request, so the matching finishRefreshing call is made
     * once the response or error arrives.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * The adapter is built with this same list, so clearing or appending here followed by
     * notifyDataSetChanged is what updates the rows on screen.
     */
    private List<OverseaModuleExpertListData.ExpertList> mExpertList = new ArrayList<OverseaModuleExpertListData.ExpertList>();


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_EXPERT_LIST_INFO:
                    // The first successful response creates and attaches the adapter; every later
                    // one only notifies it of the changed list.
                    if (mOverseaModuleExpertListAdapter == null) {
                        mOverseaModuleExpertListAdapter = new OverseaModuleExpertListAdapter(OverseaModuleExpertListActivity.this, mExpertList);
                        mRecyclerView.setAdapter(mOverseaModuleExpertListAdapter);
                    } else {
                        mOverseaModuleExpertListAdapter.notifyDataSetChanged();
                    }
                    // Animations are closed after the adapter update so the new rows are in place
                    // when the header or footer collapses.
                    if (isRefresh) {
                        isRefresh = false;
                        mRefreshLayout.finishRefreshing();
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        mRefreshLayout.finishLoadmore();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_expert_list);
        initResoureceId();
        initListener();
        initNoConnectionUI();
        initData(true);
    }

    /**
     * Without a network, nothing is requested; checkNetwork has already swapped in the
     * no-connection view.
     */
    private void initData(boolean isShowProgressBar) {
        //判断网络状态
        if (checkNetwork()) {
            if (isShowProgressBar) {
                ProgressBarUtil.show();
            }
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            // The current mPage is placed in the request parameters, so whichever gesture changed
            // it last decides which page is fetched.
            RequestParams mParams = RequestParameterFactory.getInstance().getDefaultLimitList(mPage);
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_EXPERT_LIST_INFO, "post", "http://api.restful.example", "ovsexpert/list", mParams, new OverseaModuleExpertListParser(), this);
        }
    }

    private void initResoureceId() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
        mRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setOverScrollHeight(0);
        mRefreshLayout.setAutoLoadMore(true);
        mCustomHeaderView = new CustomHeaderView(this);
        mCustomFooterView = new CustomFooterView(this);
        mRefreshLayout.setHeaderView(mCustomHeaderView);
        mRefreshLayout.setBottomView(mCustomFooterView);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //此处执行刷新事件
                isRefresh = true;
                // Refresh restarts from page "1" and resets the footer, so an earlier "all data
                // loaded" state is cleared.
                mPage = "1";
                mCustomFooterView.onResetLoadMore();
                initData(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //此处执行加载更多事件
                if (TextUtils.isEmpty(mPage)) {
                    mCustomFooterView.onLoadMoreNothing("所有数据已加载完毕");
                    mRefreshLayout.finishLoadmore();
                } else {
                    isLoadMore = true;
                    initData(false);
                }
            }
        });

    }


    private void initListener() {
        mIvBack.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
    }

    /**
     * 无网络显示的View
     */
    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * 检查网络
     *
     * @return 返回true时有网络
     */
    private boolean checkNetwork() {
        boolean isConnected = false;
        // The no-connection layout and the refresh layout are toggled opposite each other, so only
        // one is ever visible after this check.
        if (!NetUtil.hasNetwork(this)) {
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mLayoutNoConnection.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            isConnected = true;
        }
        return isConnected;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Retrying shows the progress bar, unlike refresh and load-more, which rely on their
            // own animations.
            case R.id.tv_connection:
                //重新加载数据
                initData(true);
                break;
        }
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        // Hidden for every response, including refresh and load-more requests that never showed
        // it.
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_EXPERT_LIST_INFO: {
                if ("ok".equals(result.getResult_code())) {
                    OverseaModuleExpertListData data = ((OverseaModuleExpertListData) result.getData());
                    if (data != null) {
                        List<OverseaModuleExpertListData.ExpertList> list = data.getList();
                        if (list != null && list.size() > 0) {
                            // Rows that arrive while mPage is already empty are dropped and the
                            // handler is not messaged; only a pending load-more is closed.
                            if (TextUtils.isEmpty(mPage)) {
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    mRefreshLayout.finishLoadmore();
                                }
                                break;
                            }
                            // On page "1" the old rows are replaced: for example a page of 10 rows
                            // with next page "2" leaves 10 rows and mPage "2", and a following
                            // page with an empty next page appends its rows and makes mPage empty,
                            // so the next load-more shows the footer message instead of
                            // requesting.
                            if ("1".equals(mPage) && mExpertList != null) {
                                mExpertList.clear();
                            }
                            mExpertList.addAll(list);
                            mPage = data.getNext_page();
                        } else {
                            // An empty first page clears the list so the screen shows no rows; an
                            // empty later page leaves both the list and mPage unchanged.
                            if ("1".equals(mPage) && mExpertList != null) {
                                mExpertList.clear();
                            }
                        }
                    }
                    // Sent even when data is null, so the handler still closes any pending
                    // animation.
                    Message msg = new Message();
                    msg.what = GET_OVERSEA_MODULE_EXPERT_LIST_INFO;
                    handler.sendMessage(msg);
                } else {
                    // A result code other than "ok" leaves the list untouched and only closes the
                    // pending animation.
                    if (isRefresh) {
                        isRefresh = false;
                        mRefreshLayout.finishRefreshing();
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        mRefreshLayout.finishLoadmore();
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // On a failed request the list and mPage stay as they were, so a later refresh or
        // load-more retries the same page.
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
}
