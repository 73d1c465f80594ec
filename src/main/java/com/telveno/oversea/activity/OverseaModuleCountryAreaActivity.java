/*
 * Shows a paged list of countries loaded from a server, with pull-to-refresh and automatic
 * load-more. Every load goes through initData, which first checks connectivity and switches to a
 * no-connection layout whose button retries the load. The reply arrives in onRequestSuccess, which
 * merges the page into mCountryList and posts a message. The handler then creates or notifies the
 * adapter and stops the refresh or load-more animation. mPage holds the next page token: "1"
 * restarts the list and an empty value means no pages remain. isRefresh and isLoadMore record
 * which gesture started a request, so the matching animation is stopped on success, failure or
 * error.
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
import com.telveno.oversea.adapter.OverseaModuleCountryAreaFragmentAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleCountryAreaData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleCountryAreaParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class OverseaModuleCountryAreaActivity extends BaseActivity implements IRequestCallback,View.OnClickListener {
    /**
     * The request id passed to the data manager is reused as the handler's message code.
     */
    private static final int GET_OVERSEA_MODULE_COUNTRY_LIST_INFO = 0;
    /**
     * Reset to "1" on refresh and replaced by next_page after each non-empty page; it stays empty
     * once the server reports no next page.
     */
    private String mPage = "1";
    private boolean isRefresh = false; // 表示是否下拉刷新
    private boolean isLoadMore = false; // 表示是否上拉加载

    private ImageView mIvBack;
    private RecyclerView mRecyclerView;
    private TwinklingRefreshLayout mRefreshLayout;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Shared with the adapter by reference, so it is only changed in place and never reassigned.
     */
    private List<OverseaModuleCountryAreaData.Ovsproject_country> mCountryList = new ArrayList<>();
    private OverseaModuleCountryAreaFragmentAdapter mOverseaModuleCountryAreaFragmentAdapter;
    private RelativeLayout mLayoutNoConnection;// 无网络连接界面
    private TextView mTvConnection;// 联网按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_country_area);

        // 判断无网络界面显示
        initNoConnectionUI();

        initResoureceId();// 初始化控件ID
        initListener();// 初始化点击事件、滑动事件等事件监听
        // initData calls checkNetwork, which needs both mLayoutNoConnection and mRefreshLayout, so
        // both init methods must run before it.
        initData(true);// 初始化数据
    }

    /**
     * 判断无网络界面显示
     */
    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout)findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView)findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * 初始化网络布局信息
     */
    private boolean checkNetwork() {
        // Shows exactly one of the no-connection layout and the refresh layout, and returns
        // whether the network is available so the caller can skip the request.
        boolean isNetworkAvailable = false;
        if (!NetUtil.hasNetwork(this)){
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }else {
            mLayoutNoConnection.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);

            isNetworkAvailable = true;
        }
        return isNetworkAvailable;
    }

    private void initResoureceId() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_recycler);

        // 下拉刷新、上拉加载相关start
        mRefreshLayout = (TwinklingRefreshLayout)findViewById(R.id.refreshLayout);
        mRefreshLayout.setOverScrollHeight(0);
        mRefreshLayout.setAutoLoadMore(true);// 自动加载更多
        mCustomHeaderView = new CustomHeaderView(this);// 设置下拉刷新头布局
        mCustomFooterView = new CustomFooterView(this);// 设置上拉加载底部布局
        mRefreshLayout.setHeaderView(mCustomHeaderView);
        mRefreshLayout.setBottomView(mCustomFooterView);

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Restarting at page "1" makes onRequestSuccess clear the old rows before adding
                // the new ones. The footer is reset so load-more works again after it has shown
                // the end message.
                isRefresh = true;
                mPage = "1";
                mCustomFooterView.onResetLoadMore();// 对上拉事件进行重置
                initData(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // An empty token means the last page is already loaded, so the footer shows the
                // end message and load-more is closed without sending a request.
                if (TextUtils.isEmpty(mPage)){
                    mCustomFooterView.onLoadMoreNothing("所有数据已加载完毕");
                    mRefreshLayout.finishLoadmore();
                }else {
                    isLoadMore = true;
                    initData(false);
                }
            }
        });
    }

    /**
     * 添加点击事件、滑动事件等事件监听
     */
    private void initListener() {
        mIvBack.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData(boolean isShowProgressBar) {
        // 判断网络连接
        if (checkNetwork()){
            // Pull gestures pass false because the header or footer already shows progress; only
            // the first load and the retry button show the progress bar.
            if (isShowProgressBar){
                ProgressBarUtil.show();
            }
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleCountryListParam(mPage);
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_COUNTRY_LIST_INFO, "post", "http://api.restful.example",
                    "ovscountry/ovscountry_list", mParams, new OverseaModuleCountryAreaParser(), this);
        }
    }

    @Override
    public void onRequestStart(int requestId) {
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        // The bar is hidden before any branch runs, so a non-ok reply or an empty page does not
        // leave it showing.
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_COUNTRY_LIST_INFO:
                if ("ok".equals(result.getResult_code())) { // 数据请求成功
                    OverseaModuleCountryAreaData data = (OverseaModuleCountryAreaData) result.getData();
                    if (data != null) {
                        List<OverseaModuleCountryAreaData.Ovsproject_country> list = data.getOvsproject_country();
                        if (list != null && list.size() > 0){
                            // 如果next_page标识为空证明已经没有更多数据则直接跳出此次请求。
                            if (TextUtils.isEmpty(mPage)){
                                if (isLoadMore){
                                    isLoadMore = false;
                                    mRefreshLayout.finishLoadmore();
                                }
                                break;
                            }
                            // The first page replaces the list and later pages append to it.
                            // Example: after a refresh mPage is "1", the old rows are cleared, the
                            // ten returned rows are added, and mPage becomes the server's
                            // next_page.
                            if ("1".equals(mPage) && mCountryList != null){
                                mCountryList.clear();
                            }
                            mCountryList.addAll(list);
                            // 保存下次请求的加载标识
                            mPage = data.getNext_page();
                        }else {
                            // An empty first page clears the list, so a refresh that returns nothing
                            // empties the screen.
                            if("1".equals(mPage) && mCountryList != null){
                                mCountryList.clear();
                            }
                        }
                    }

                    // Sent even when the data is null or the page is empty, so the list view is
                    // still updated and any running animation is stopped.
                    Message msg = new Message();
                    msg.what = GET_OVERSEA_MODULE_COUNTRY_LIST_INFO;
                    handler.sendMessage(msg);
                }else { // 数据请求失败
                    // The server replied, but not with "ok": whichever animation is running is
                    // stopped, and the list and mPage are left unchanged.
                    if (isRefresh){
                        isRefresh = false;
                        mRefreshLayout.finishRefreshing();
                    }
                    if (isLoadMore){
                        isLoadMore = false;
                        mRefreshLayout.finishLoadmore();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // A request failure gets the same cleanup as a non-ok reply, without touching the list or
        // mPage.
        ProgressBarUtil.hide();
        if (isRefresh){
            isRefresh = false;
            mRefreshLayout.finishRefreshing();
        }
        if (isLoadMore){
            isLoadMore = false;
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that constructs the
     * activity, so handleMessage runs on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GET_OVERSEA_MODULE_COUNTRY_LIST_INFO:
                    // The adapter is built once around mCountryList; later results only notify it,
                    // which works because the list is changed in place.
                    if (mOverseaModuleCountryAreaFragmentAdapter == null){
                        mOverseaModuleCountryAreaFragmentAdapter = new OverseaModuleCountryAreaFragmentAdapter(OverseaModuleCountryAreaActivity.this, mCountryList);
                        mRecyclerView.setAdapter(mOverseaModuleCountryAreaFragmentAdapter);
                    }else {
                        mOverseaModuleCountryAreaFragmentAdapter.notifyDataSetChanged();
                    }

                    if (isRefresh){
                        isRefresh = false;
                        mRefreshLayout.finishRefreshing();
                    }
                    if (isLoadMore){
                        isLoadMore = false;
                        mRefreshLayout.finishLoadmore();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            // 重新加载数据
            case R.id.tv_connection:
                // The retry button repeats the first-load path with the progress bar shown and
                // keeps the current mPage.
                initData(true);
                break;
        }
    }
}
