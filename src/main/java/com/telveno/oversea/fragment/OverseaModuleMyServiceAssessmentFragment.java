/*
 * Shows the user's service assessments in a paged list with pull-to-refresh, loaded from the
 * overseas center endpoint with a first argument of "2". onCreateView binds the views and
 * listeners and sends the first request. Pull gestures set mPage and the isRefresh or isLoadMore
 * flag, then call initData, which sends only when checkNetwork reports a connection.
 * onRequestSuccess merges a non-empty page into mAssessmentList and posts a Handler message that
 * attaches or refreshes the adapter. Every reply path ends in finishIndicators, which closes the
 * flagged spinners.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleMyServiceAssessmentFragmentAdapter;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleMyAssessmentData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.manager.UrlManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleMyAssessmentParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/*
* 描述：我的评估Fragment
* */
public class OverseaModuleMyServiceAssessmentFragment extends Fragment implements IRequestCallback,View.OnClickListener{

    //请求数据
    private static final int GET_OVERSEA_MODULE_MY_SERVICE_ASSESSMENT_INFO = 0;
    /**
     * Kept after the first inflation, so later onCreateView calls reuse the same view tree.
     */
    private View mView;
    private TwinklingRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    private OverseaModuleMyServiceAssessmentFragmentAdapter overseaModuleMyServiceAssessmentFragmentAdapter;
    private List<OverseaModuleMyAssessmentData.AssessmentList> mAssessmentList = new ArrayList<>();
    /**
     * Next page to request. "1" clears the list on the next successful reply, each non-empty reply
     * replaces it with next_page, and an empty value stops pull-up.
     */
    private String mPage = "1";
    /**
     * Raised by the pull listeners before sending, and lowered by finishIndicators once the
     * matching animation is ended.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private LinearLayout mLlLayoutEmpty;
    private TextView mTvToSelect;
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    protected boolean isVisible;
    private boolean isPrepared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflation is conditional; the findViewById calls, listeners and initial request
        // below repeat on each call.
        if (mView == null){
            mView = View.inflate(getActivity(), R.layout.operation_fragment_oversea_module_my_service_assessment,null);
        }
        initResoureceId();
        initNoConnectionUI();
        initListener();
        // Passing true shows the blocking progress bar for the first load only; pull gestures pass
        // false.
        initData(true);
        return mView;
    }

    /**
     * 没有网络的UI处理
     */
    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) mView.findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) mView.findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * 检查网络
     */
    private boolean checkNetwork() {
        // Besides returning the result, this hides the list and shows the retry layout when
        // offline, so callers do not touch visibility themselves.
        boolean hasNetwork = false;
        if(!NetUtil.hasNetwork(getActivity())){
            mRefreshLayout.setVisibility(View.GONE);
            mLayoutNoConnection.setVisibility(View.VISIBLE);
        }else{
            mRefreshLayout.setVisibility(View.VISIBLE);
            mLayoutNoConnection.setVisibility(View.GONE);
            hasNetwork = true;
        }
        return hasNetwork;
    }

    /*
    * 请求数据
    * */
    private void initData(boolean isShowProgressBar) {
        // Offline, nothing is sent and neither callback will run.
        if (checkNetwork()){
            if (isShowProgressBar){
                ProgressBarUtil.show();
            }
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            // The first argument is always "2"; mPage supplies the page, so pull-up reuses
            // whatever the last reply stored.
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleMyServiceAssessmentParam("2", mPage);
            // OverseaModuleMyAssessmentParser turns the response into the Result handed back to
            // the callback methods below under the request id.
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_MY_SERVICE_ASSESSMENT_INFO, "post", "http://api.restful.shop.example", "overseas/overseas_center", mParams, new OverseaModuleMyAssessmentParser(), this);
        }
    }

    private void initListener() {
        mTvToSelect.setOnClickListener(this);
    }

    private void initResoureceId() {
        mLlLayoutEmpty = (LinearLayout) mView.findViewById(R.id.ll_layout_empty);
        mTvToSelect = (TextView) mView.findViewById(R.id.tv_to_select);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.rv_recycler);
        mRefreshLayout = (TwinklingRefreshLayout) mView.findViewById(R.id.refreshLayout);
        /**
         * 禁止平滑过度回弹
         */
        mRefreshLayout.setOverScrollHeight(0);
        /**
         * 设置开启自动加载更多
         */
        mRefreshLayout.setAutoLoadMore(true);
        mCustomHeaderView = new CustomHeaderView(getActivity());
        mCustomFooterView = new CustomFooterView(getActivity());
        /**
         * 设置下拉
         */
        mRefreshLayout.setHeaderView(mCustomHeaderView);
        /**
         * 上拉
         */
        mRefreshLayout.setBottomView(mCustomFooterView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        /*设置RecycleView为垂直布局*/
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        /**
         * 下拉刷新、上拉加载刷新监听
         */
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新
                mPage = "1";
                // mPage was reset to "1" just above, so the reply replaces the list instead of
                // appending and closes the pull-down spinner.
                isRefresh = true;
                // Clears the footer's end-of-data message so pull-up works again after the
                // refresh.
                mCustomFooterView.onResetLoadMore();
                initData(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //上拉加载
                if (TextUtils.isEmpty(mPage)){
                    // No next page is known, so no request is sent: the footer shows the end
                    // message and the pending load-more is finished at once.
                    mCustomFooterView.onLoadMoreNothing("所有数据已加载完毕");
                    mRefreshLayout.finishLoadmore();
                    return;
                } else {
                    isLoadMore = true;
                    initData(false);
                }
            }
        });
    }

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static OverseaModuleMyServiceAssessmentFragment newInstance() {
        Bundle bundle = new Bundle();
        OverseaModuleMyServiceAssessmentFragment overseaModuleMyServiceAssessmentFragment = new OverseaModuleMyServiceAssessmentFragment();
        overseaModuleMyServiceAssessmentFragment.setArguments(bundle);
        return overseaModuleMyServiceAssessmentFragment;
    }


    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        // Hidden on every reply, before branching, so no path below needs to close it.
        ProgressBarUtil.hide();

        switch (requestId){
            case GET_OVERSEA_MODULE_MY_SERVICE_ASSESSMENT_INFO:
                // Results whose code is not "ok" leave views and list untouched; only the open
                // indicator is closed.
                if ("ok".equals(result.getResult_code())){
                    OverseaModuleMyAssessmentData overseaModuleMyServiceAssessmentData = (OverseaModuleMyAssessmentData) result.getData();
                    if (overseaModuleMyServiceAssessmentData != null){
                        List<OverseaModuleMyAssessmentData.AssessmentList> list = overseaModuleMyServiceAssessmentData.getList();
                        if (list != null && list.size() > 0){
                            mLlLayoutEmpty.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            // mPage is empty only after a reply whose next_page was empty; these
                            // items are discarded and only the load-more spinner is closed.
                            if (TextUtils.isEmpty(mPage)){
                                if (isLoadMore){
                                    isLoadMore = false;
                                    mRefreshLayout.finishLoadmore();
                                }
                                return;
                            }else {
                                // Example: a refresh sends "1" and gets 10 items with next_page
                                // "2", so the list is cleared and refilled with 10; pull-up then
                                // sends "2" and those items are appended.
                                if ("1".equals(mPage)) {
                                    if (mAssessmentList != null) {
                                        mAssessmentList.clear();
                                    }
                                }
                                mAssessmentList.addAll(list);
                                // An empty or null next_page here makes the next pull-up show the
                                // end message instead of requesting.
                                mPage = overseaModuleMyServiceAssessmentData.getNext_page();

                                Message msg = new Message();
                                msg.what = GET_OVERSEA_MODULE_MY_SERVICE_ASSESSMENT_INFO;
                                // handleMessage performs the adapter update and the closing of the
                                // indicators.
                                handler.sendMessage(msg);
                            }
                        }else {
                            // An ok reply with no items, on any page, replaces the list with the
                            // empty layout, whose button opens the free assessment page.
                            mLlLayoutEmpty.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                            finishIndicators();
                        }
                    } else {
                        finishIndicators();
                    }
                } else {
                    finishIndicators();
                }
                break;

        }
    }

    /**
     * Ends only the flagged animations and resets their flags, so calling it twice has no further
     * effect.
     */
    private void finishIndicators() {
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
    public void onRequestError(int requestId, Throwable error) {
        // A failed request keeps the current list and layout; only the progress bar and any open
        // pull indicator are closed.
        ProgressBarUtil.hide();

        finishIndicators();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_connection: //重新加载
                // Retry resends the request for the current mPage with the progress bar shown.
                initData(true);
                break;
            case R.id.tv_to_select://免费评估
                // Opens a fixed page address in a web view through UrlManager, with the title
                // shown here.
                UrlManager.getInstance().handlerUrlDataWebView("http://m.shop.example/oversea/evaluate", "免费评估");
                break;
        }
    }


    /**
     * Uses the no-argument constructor, so messages run on the Looper of the thread that created
     * the fragment.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GET_OVERSEA_MODULE_MY_SERVICE_ASSESSMENT_INFO:
                    // On the first non-empty page the adapter is created with the mAssessmentList
                    // field and set on the RecyclerView. Later pages change that same field in
                    // place and only call notifyDataSetChanged.
                    if(overseaModuleMyServiceAssessmentFragmentAdapter == null){
                        overseaModuleMyServiceAssessmentFragmentAdapter = new OverseaModuleMyServiceAssessmentFragmentAdapter(getActivity(),mAssessmentList);
                        mRecyclerView.setAdapter(overseaModuleMyServiceAssessmentFragmentAdapter);
                    }else {
                        overseaModuleMyServiceAssessmentFragmentAdapter.notifyDataSetChanged();
                    }
                    finishIndicators();
                    break;
            }
        }
    };
}
