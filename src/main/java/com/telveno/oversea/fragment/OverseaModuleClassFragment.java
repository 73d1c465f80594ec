/*
 * Shows a paged list of module class entries in a RecyclerView, loading only once the fragment's
 * view exists and it is visible to the user. A load sends a post request for the page in mPage
 * through GenericDataManager; the success callback replaces or extends mClasslist and moves mPage
 * to the server's next page. It then posts a message to a Handler, which builds or refreshes the
 * adapter and ends any refresh or load-more animation. The isRefresh and isLoadMore flags record
 * which gesture started the request, so every outcome can close the matching animation. The layout
 * lookups in initNoConnectionUI and initResoureceId must run before checkNetwork, which shows or
 * hides both layouts.
 */
package com.telveno.oversea.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleClassFragmentAdapter;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleClassListData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleClassListParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class OverseaModuleClassFragment extends Fragment implements View.OnClickListener, IRequestCallback {
    /**
     * Serves both as the request id passed to the data manager and as the Handler message code, so
     * the success path and the Handler match on the same value.
     */
    private static final int GET_OVERSEA_MODULE_CLASS_LIST_INFO = 0;//模块课程 listview数据接口
    /**
     * Set in onViewCreated; lazyLoad refuses to run until it is true, because the lookups need
     * mView.
     */
    private boolean isPrepared;
    /**
     * "1" means the first page and tells the success path to clear old items; it is then replaced
     * by the server's next page, and empty or null means nothing more to load.
     */
    private String mPage = "1";
    protected boolean isVisible;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private View mView;
    private RecyclerView mRecyclerView;
    private TwinklingRefreshLayout mRefreshLayout;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    private LinearLayoutManager mLayoutManager;
    /**
     * The same list object is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<OverseaModuleClassListData.ClassList> mClasslist = new ArrayList<>();
    private OverseaModuleClassListData mClassData;
    private OverseaModuleClassFragmentAdapter mOverseaModuleClassFragmentAdapter;
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the inflated view keeps earlier rows on screen when the fragment's view is
        // recreated; lazyLoad then skips setup while the list is non-empty.
        if (mView == null){
            mView = View.inflate(getActivity(), R.layout.operation_fragment_oversea_module_class, null);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        }else{
            isVisible = false;
        }
    }

    /**
     * Example: a visibility call arrives before the view exists, so lazyLoad returns;
     * onViewCreated later sets isPrepared and the same check passes. Setup and the first request
     * repeat on each call while the list is still empty.
     */
    protected void lazyLoad(){
        if(!isVisible || !isPrepared){
            return;
        }
        if ( mClasslist == null || mClasslist.size() ==0){
            initNoConnectionUI();
            initResoureceId();
            initListener();
            initData();
        }
    }

    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) mView.findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) mView.findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * 判断网络
     */
    private boolean checkNetwork() {
        boolean hasNetwork = true;
        if (!NetUtil.hasNetwork(getActivity())){
            hasNetwork = false;
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }else {
            mLayoutNoConnection.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        return hasNetwork;
    }

    private void initResoureceId() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.rv_recycler);
        mRefreshLayout = (TwinklingRefreshLayout) mView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOverScrollHeight(0);
        mRefreshLayout.setAutoLoadMore(true);
        mCustomHeaderView = new CustomHeaderView(getActivity());
        mCustomFooterView = new CustomFooterView(getActivity());
        mRefreshLayout.setHeaderView(mCustomHeaderView);
        mRefreshLayout.setBottomView(mCustomFooterView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefresh = true;
                // Resetting to "1" makes the success path clear the list before adding, so a
                // refresh replaces the rows instead of appending to them.
                mPage = "1";
                mCustomFooterView.onResetLoadMore();
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // An empty page value means the last response had no next page, so the footer
                // message is shown and loading stops without a request.
                if (TextUtils.isEmpty(mPage)){
                    mCustomFooterView.onLoadMoreNothing("所有数据已加载完毕");
                    mRefreshLayout.finishLoadmore();
                }else{
                    isLoadMore = true;
                    initData();
                }
            }
        });
    }

    private void initListener() {

    }

    private void initData() {
        if(checkNetwork()){
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            // The current page string is the only value the request carries from this fragment.
            RequestParams mParams = RequestParameterFactory.getInstance().getDefaultLimitList(mPage);
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_CLASS_LIST_INFO, "post", "http://api.restful.store.example",
                    "curriculums/index", mParams, new OverseaModuleClassListParser(), this);
        }
    }

    /**
     * Built with no Looper argument, so messages are handled on the thread that created the
     * fragment; the adapter is created on the first message and only notified afterwards.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_CLASS_LIST_INFO:
                    if(mOverseaModuleClassFragmentAdapter == null){
                        mOverseaModuleClassFragmentAdapter = new OverseaModuleClassFragmentAdapter(getActivity(), mClassData,mClasslist);
                        mRecyclerView.setAdapter(mOverseaModuleClassFragmentAdapter);
                    }else{
                        mOverseaModuleClassFragmentAdapter.notifyDataSetChanged();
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
            }
        }
    };

    public static OverseaModuleClassFragment newInstance() {
        Bundle bundle = new Bundle();
        OverseaModuleClassFragment overseaModuleClassFragment = new OverseaModuleClassFragment();
        overseaModuleClassFragment.setArguments(bundle);
        return overseaModuleClassFragment;
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        // Pairs with ProgressBarUtil.show in initData, and runs for every result code.
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_CLASS_LIST_INFO:
                if ("ok".equals(result.getResult_code())){
                    mClassData = (OverseaModuleClassListData) result.getData();
                    if (mClassData != null){
                        List<OverseaModuleClassListData.ClassList> list = mClassData.getList();
                        if (list != null && list.size() > 0){
                            // An empty page here means the end was already reached, so the items
                            // are dropped and no Handler message is sent.
                            if (TextUtils.isEmpty(mPage)) {
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    mRefreshLayout.finishLoadmore();
                                }
                                return;
                            } else {
                                // Example: after a refresh with 10 rows shown, page 1 returns 10
                                // rows, and the list ends at 10, not 20.
                                if ("1".equals(mPage) && mClasslist != null) {
                                    mClasslist.clear();
                                }
                                mClasslist.addAll(list);
                                // A null or empty next page makes the next onLoadMore stop at the
                                // empty-page check.
                                mPage = mClassData.getNext_page();
                            }
                        }else{//如果集合没有数据
                            // An empty page clears every item shown on first load or refresh;
                            // on load-more the earlier pages are kept.
                            if ("1".equals(mPage) && mClasslist != null) {
                                mClasslist.clear();
                            }
                        }
                    }
                    // List changes happen here, but adapter and layout updates are sent through
                    // the Handler.
                    Message msg = new Message();
                    msg.what = GET_OVERSEA_MODULE_CLASS_LIST_INFO;
                    handler.sendMessage(msg);
                }else{
                    // A result code other than "ok" leaves the list and mPage unchanged and only
                    // closes whichever animation is running.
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
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // mPage is not advanced, so the next load-more asks for the same page again.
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

    @Override
    public void onClick(View v) {
        // Only the retry text in the no-connection layout triggers a reload here, using the
        // current mPage.
        switch (v.getId()){
            case R.id.tv_connection:
                initData();
                break;
        }
    }
}
