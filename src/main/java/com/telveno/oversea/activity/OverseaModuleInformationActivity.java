/*
 * Shows a paged list of information items for the category passed in the "type" intent extra,
 * loaded from the server one page at a time. A request goes out through GenericDataManager with
 * this activity as its callback. onRequestSuccess merges the parsed page into mInformationList,
 * advances mPage and posts a message to handler, which binds or refreshes the adapter and stops
 * any refresh or load-more animation. Pull-to-refresh resets mPage to "1", and load-more reuses
 * the page the server last returned; an empty mPage means no pages remain. The isRefresh and
 * isLoadMore flags are shared by the listener, the callbacks and handler, and each path that ends
 * a request clears the flag that was set.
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
import com.telveno.oversea.adapter.OverseaModuleInformationAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleInformationData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleInformationParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 *    说明：海外模块  资讯页
 */
public class OverseaModuleInformationActivity extends BaseActivity implements View.OnClickListener, IRequestCallback {
    private ImageView mIvBack;
    /**
     * Category key read from the intent and sent with every page request; it is null if the extra
     * is absent.
     */
    private String mType;

    /**
     * 无网络
     */
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    private RecyclerView mRecyclerView;
    private TwinklingRefreshLayout mRefreshLayout;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    /**
     * Page to request next, kept as a string: "1" means the first page, later values come from the
     * server's next_page, and an empty or null value means the last page has been loaded.
     */
    private String mPage = "1";
    /**
     * Set by pull-to-refresh or load-more before their request, so that whichever code ends the
     * request knows which animation to stop.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private LinearLayoutManager mLayoutManager;
    private OverseaModuleInformationAdapter mOverseaModuleInformationAdapter;
    /**
     * Backing list shared with the adapter; it is changed in place and never replaced, so
     * notifyDataSetChanged is enough to show new pages.
     */
    private List<OverseaModuleInformationData.Ovsadvice_advice> mInformationList = new ArrayList<>();

    /**
     * Used both as the request id for the list request and as the what of the handler message sent
     * after it succeeds.
     */
    private final static int GET_OVERSEA_MODULE_INFORMATION_LIST_INFO = 0;
    /**
     * Created on the thread that builds the activity, the main thread, so the adapter and
     * refresh-layout calls in handleMessage run on the UI thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GET_OVERSEA_MODULE_INFORMATION_LIST_INFO:
                    // The adapter is built once, on the first successful response, around
                    // mInformationList; later responses only notify it.
                    if(mOverseaModuleInformationAdapter == null){
                        mOverseaModuleInformationAdapter = new OverseaModuleInformationAdapter(OverseaModuleInformationActivity.this,mInformationList);
                        mRecyclerView.setAdapter(mOverseaModuleInformationAdapter);
                    }else{
                        mOverseaModuleInformationAdapter.notifyDataSetChanged();
                    }

                    if(isRefresh){
                        isRefresh = false;
                        mRefreshLayout.finishRefreshing();
                    }

                    if(isLoadMore){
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
        setContentView(R.layout.activity_oversea_module_information);
        mType = getIntent().getStringExtra("type");
        // Order matters here: the views and the refresh layout, and mTvConnection from
        // initNoConnectionUI, must be bound before initListener registers on them and before
        // initData calls checkNetwork.
        initResoureceId();
        initNoConnectionUI();
        initListener();
        initData(true);
    }

    /**
     * Sends a request for mPage only when checkNetwork reports a connection; otherwise nothing is
     * sent and the no-connection layout stays visible. The progress bar is shown for the first
     * load and for retries, but not for pull gestures, which already animate.
     */
    private void initData(boolean isShowProgressBar) {
        if(checkNetwork()){
            if(isShowProgressBar){
                ProgressBarUtil.show();
            }
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleSuccessCaseListParam(mPage,mType);
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_INFORMATION_LIST_INFO, "post", "http://api.shop.example", "ovsadvice/ovsadvice_advice",
                    mParams, new OverseaModuleInformationParser(), this);
        }
    }

    /**
     * 无网络UI
     */
    private void initNoConnectionUI(){
        mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * 检查网络，无网络时更改控件状态
     */
    private boolean checkNetwork() {
        if (NetUtil.hasNetwork(this)) {
            mLayoutNoConnection.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            return true;
        } else {
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
        return false;
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvConnection.setOnClickListener(this);
    }

    private void initResoureceId() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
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

        // Refresh restarts at page "1" and resets the footer's end-of-data state. Load-more
        // requests mPage, or, when mPage is empty, shows the footer's end message and closes the
        // load-more animation at once without sending a request.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefresh = true;
                mPage = "1";
                mCustomFooterView.onResetLoadMore();
                initData(false);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(mPage)) {
                    mCustomFooterView.onLoadMoreNothing("所有数据已加载完毕");//没有更多兵马了
                    mRefreshLayout.finishLoadmore();
                } else {
                    isLoadMore = true;
                    initData(false);
                }
            }
        });
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_INFORMATION_LIST_INFO:
                if ("ok".equals(result.getResult_code())) {
                    OverseaModuleInformationData data = (OverseaModuleInformationData) result.getData();
                    if(data != null){
                        List<OverseaModuleInformationData.Ovsadvice_advice> list = data.getOvsadvice_advice();
                        if (list != null && list.size() > 0) {
                            // If mPage is already empty, the returned items are dropped and break
                            // leaves the switch, so no handler message is posted; only the
                            // load-more animation is stopped here.
                            if (TextUtils.isEmpty(mPage)) {
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    mRefreshLayout.finishLoadmore();
                                }
                                break;
                            }

                            // Page "1" means a first load or a refresh, so old items are cleared
                            // before the new ones are added; later pages are appended.
                            if ("1".equals(mPage) && mInformationList != null) {
                                mInformationList.clear();
                            }

                            mInformationList.addAll(list);
                            mPage = data.getNext_page();
                        } else {
                            if ("1".equals(mPage) && mInformationList != null) {
                                mInformationList.clear();
                            }
                            mPage = "";
                        }
                    }
                    // Posted for every "ok" result, even when data is null, so the adapter gets
                    // bound and the animations stop.
                    Message msg = new Message();
                    msg.what = GET_OVERSEA_MODULE_INFORMATION_LIST_INFO;
                    handler.sendMessage(msg);
                } else {
                    if (isRefresh) {
                        isRefresh = false;
                        mRefreshLayout.finishRefreshing();
                    }
                    if (isLoadMore) {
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

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_connection:
                // Retry from the no-connection layout, showing the progress bar as on the first
                // load.
                initData(true);
                break;
        }
    }
}
