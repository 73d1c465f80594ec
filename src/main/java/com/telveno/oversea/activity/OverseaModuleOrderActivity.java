/*
 * Lists the user's orders page by page in a ListView inside a pull-to-refresh layout, and opens an
 * order's detail screen on tap. Requests carry only mPage. onRequestSuccess merges each page into
 * mOrderList, advances mPage from the server's next_page and shows an empty-state layout when the
 * first page has no orders. It then posts to handler, which binds or refreshes the adapter and
 * stops the refresh or load-more animation. Pull-to-refresh resets mPage to "1", load-more sends
 * the current mPage, and an empty mPage means no more pages. The select button moves MainActivity
 * to its first position and closes this screen.
 */
package com.telveno.oversea.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleOrderAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleOrderData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.AppManager;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleOrderParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：海外模块订单页
 */
public class OverseaModuleOrderActivity extends BaseActivity implements IRequestCallback, View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageView mIvBack;
    private TextView mTvSelect;

    private ListView mLvList;
    private RelativeLayout mRlLayoutEmpty;
    private OverseaModuleOrderAdapter mOverseaModuleOrderAdapter;
    /**
     * Backing list shared with the adapter and read by position in onItemClick; it is changed in
     * place and never replaced.
     */
    private List<OverseaModuleOrderData.OverseaModuleOrderList> mOrderList = new ArrayList<>();

    /**
     * Next page to request, kept as a string: "1" for a first load or refresh, then the server's
     * next_page; an empty or null value means the end was reached.
     */
    private String mPage = "1";
    private TwinklingRefreshLayout mRefreshLayout;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    /**
     * Set before a refresh or load-more request so that whichever callback ends the request stops
     * the right animation.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    /**
     * 无网络
     */
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;

    private final static int GET_OVERSEA_MODULE_ORDER_LIST_INFO = 0;
    /**
     * Created on the thread that builds the activity, so the adapter and refresh-layout calls run
     * on the UI thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GET_OVERSEA_MODULE_ORDER_LIST_INFO:
                    // The adapter is created around mOrderList on the first successful response;
                    // later responses only notify it.
                    if(mOverseaModuleOrderAdapter == null){
                        mOverseaModuleOrderAdapter = new OverseaModuleOrderAdapter(OverseaModuleOrderActivity.this,mOrderList);
                        mLvList.setAdapter(mOverseaModuleOrderAdapter);
                    }else{
                        mOverseaModuleOrderAdapter.notifyDataSetChanged();
                    }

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
        setContentView(R.layout.activity_oversea_module_order);
        // initResoureceId binds mRefreshLayout and initNoConnectionUI binds mLayoutNoConnection;
        // both must run before initData, whose checkNetwork changes their visibility.
        initResoureceId();
        initListener();
        initNoConnectionUI();
        initData(true);
    }

    /**
     * 检查网络，无网络时更改控件状态
     */
    private boolean checkNetwork() {
        if (NetUtil.hasNetwork(this)) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mLayoutNoConnection.setVisibility(View.GONE);
            return true;
        } else {
            mRefreshLayout.setVisibility(View.GONE);
            mLayoutNoConnection.setVisibility(View.VISIBLE);
        }
        return false;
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
     * Sends the order-list request for mPage only when connected. The progress bar is shown for
     * the first load and for retries, but not for pull gestures, which already animate.
     */
    private void initData(boolean isShowProgressBar) {

        if (checkNetwork()) {
            if (isShowProgressBar) {
                ProgressBarUtil.show();
            }
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getDefaultLimitList(mPage);
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_ORDER_LIST_INFO, "post", "http://api.shop.example", "ovsucenter/orderlist",
                    mParams, new OverseaModuleOrderParser(), this);
        }
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvSelect.setOnClickListener(this);
        mLvList.setOnItemClickListener(this);
    }

    private void initResoureceId(){
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mLvList = (ListView) findViewById(R.id.lv_list);
        mRlLayoutEmpty = (RelativeLayout) findViewById(R.id.rl_layout_empty);
        mTvSelect = (TextView) findViewById(R.id.tv_select);

        mRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setOverScrollHeight(0);
        mRefreshLayout.setAutoLoadMore(true);
        mCustomHeaderView = new CustomHeaderView(this);
        mCustomFooterView = new CustomFooterView(this);
        mRefreshLayout.setHeaderView(mCustomHeaderView);
        mRefreshLayout.setBottomView(mCustomFooterView);
        // Refresh restarts at "1" and resets the footer's end state. Load-more with an empty mPage
        // shows the footer's end message and closes the animation without sending a request.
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select:
                // Looks up a running MainActivity; if one is found, it is set to position 0 before
                // this screen finishes, otherwise the screen just finishes.
                Activity activity = AppManager.getActivity(MainActivity.class);
                if(activity != null){
                    ((MainActivity)activity).setCurrentPosition(0);
                }
                finish();
                break;
            case R.id.tv_connection:
                initData(true);
                break;
        }
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId){
            case GET_OVERSEA_MODULE_ORDER_LIST_INFO:
                if ("ok".equals(result.getResult_code())) {
                    OverseaModuleOrderData overseaModuleOrderData = (OverseaModuleOrderData) result.getData();
                    List<OverseaModuleOrderData.OverseaModuleOrderList> list = overseaModuleOrderData.getList();
                    if(list != null && list.size() > 0){
                        mRlLayoutEmpty.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        // With mPage already empty, the items are dropped and break leaves the
                        // switch before the handler message is sent, stopping only the load-more
                        // animation.
                        if (TextUtils.isEmpty(mPage)) {
                            if (isLoadMore) {
                                isLoadMore = false;
                                mRefreshLayout.finishLoadmore();
                            }
                            break;
                        }
                        if ("1".equals(mPage) && mOrderList != null) {
                            mOrderList.clear();
                        }
                        mOrderList.addAll(list);
                        mPage = overseaModuleOrderData.getNext_page();
                    }else if("1".equals(mPage)){
                        mRlLayoutEmpty.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                        if(mOrderList != null){
                            mOrderList.clear();
                        }
                    }
                    // Posted for every "ok" result, including empty ones, so the adapter reflects
                    // a cleared list and the animations stop.
                    Message msg = new Message();
                    msg.what = GET_OVERSEA_MODULE_ORDER_LIST_INFO;
                    handler.sendMessage(msg);
                }else{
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, OverseaModuleOrderDetailActivity.class);
        intent.putExtra("order_id",""+mOrderList.get(position).getOrder_id());
        startActivity(intent);
    }
}
