/*
 * Loads a paged list of questions from the overseas_center endpoint, with the category parameter
 * set to "3", and shows them in a RecyclerView inside a pull-to-refresh layout. It swaps in a
 * no-connection view or an empty view when there is no network or no data. initData sends the
 * request for the page held in mPage, and the reply arrives in onRequestSuccess or onRequestError.
 * A success appends the rows to mQuestionList and stores the next page, then posts a message so
 * the handler can attach or refresh the adapter. The refresh and load-more flags record which
 * gesture is pending, so finishIndicators stops only that animation.
 */
package com.telveno.oversea.fragment;

import android.content.Intent;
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
import com.telveno.oversea.activity.AccountPasswordLoginActivity;
import com.telveno.oversea.activity.FastLoginActivity;
import com.telveno.oversea.activity.OverseaModuleQuestionActivity;
import com.telveno.oversea.adapter.OverseaModuleMyServiceQuestionFragmentAdapter;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleMyQuestionData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleMyQuestionParser;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class OverseaModuleMyServiceQuestionFragment extends Fragment implements IRequestCallback, View.OnClickListener {

    /**
     * Serves as both the network request id and the handler message code, so the same constant
     * routes the reply and the follow-up UI update.
     */
    private static final int GET_OVERSEA_MODULE_MY_SERVICE_QUESTION_INFO = 0;

    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    private LinearLayoutManager mLayoutManager;
    private LinearLayout mLlLayoutEmpty;
    private TextView mTvToSelect;
    private RecyclerView mRecyclerView;
    private TwinklingRefreshLayout mRefreshLayout;
    private View mView;
    /**
     * 是否可见
     */
    protected boolean isVisible;
    /**
     * 标志位，标志已经初始化完成
     */
    private boolean isPrepared;
    private OverseaModuleMyServiceQuestionFragmentAdapter overseaModuleMyServiceQuestionFragmentAdapter;
    private List<OverseaModuleMyQuestionData.QuestionList> mQuestionList = new ArrayList<>();
    /**
     * Holds the page to request next and is replaced by the server's next_page after each
     * non-empty load. An empty value means no further pages remain.
     */
    private String mPage = "1";
    /**
     * Set by the pull-down and pull-up listeners and cleared in finishIndicators, so only a
     * gesture that actually started gets its animation finished.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates the root view only once, but the lookups, listeners and an initial request with
        // the progress bar run every time the view is created. initResoureceId must run before
        // initNoConnectionUI and initListener, because those use the views it finds.
        if (mView == null) {
            mView = View.inflate(getActivity(), R.layout.operation_fragment_oversea_module_my_service_question, null);
        }
        initResoureceId();
        initNoConnectionUI();
        initListener();
        initData(true);

        return mView;
    }

    private void initNoConnectionUI() {

        mLayoutNoConnection = (RelativeLayout) mView.findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) mView.findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * Shows either the refresh layout or the no-connection layout, never both, and returns whether
     * a request may be sent.
     */
    private boolean checkNetwork() {
        boolean isNetAvailable = false;

        if (!NetUtil.hasNetwork(getActivity())) {
            mRefreshLayout.setVisibility(View.GONE);
            mLayoutNoConnection.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mLayoutNoConnection.setVisibility(View.GONE);
            isNetAvailable = true;
        }

        return isNetAvailable;
    }

    /*
    * 获取我的问题
    * 3:我的服务
    * */
    private void initData(boolean isProgress) {

        boolean isNetAvalible = checkNetwork();
        // Without a network only the no-connection view is shown and no request is sent, so no
        // callback follows.
        if (isNetAvalible) {
            if (isProgress) {
                ProgressBarUtil.show();
            }

            GenericDataManager mDataManager = GenericDataManager.getInstance();
            // "3" selects the category named in the comment above, and mPage chooses the page.
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleMyServiceQuestionParam("3", mPage);

            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_MY_SERVICE_QUESTION_INFO, "post"
                    , "http://api.shop.example", "overseas/overseas_center", mParams, new OverseaModuleMyQuestionParser(), this);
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
        // Turns off overscroll and enables automatic load-more, so reaching the bottom of the list
        // triggers onLoadMore.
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
                // Resets to the first page so the success handler clears the old rows instead of
                // appending to them.
                mPage = "1";
                isRefresh = true;
                mCustomFooterView.onResetLoadMore();
                initData(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // An empty mPage means the last reply had no next page, so the footer shows the
                // end-of-data text and no request is made.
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

    public static OverseaModuleMyServiceQuestionFragment newInstance() {
        Bundle bundle = new Bundle();
        OverseaModuleMyServiceQuestionFragment overseaModuleMyServiceQuestionFragment = new OverseaModuleMyServiceQuestionFragment();
        overseaModuleMyServiceQuestionFragment.setArguments(bundle);
        return overseaModuleMyServiceQuestionFragment;
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        // The progress bar is hidden whether or not it was shown, because pull gestures request
        // without it.
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_MY_SERVICE_QUESTION_INFO:
                if ("ok".equals(result.getResult_code())) {
                    OverseaModuleMyQuestionData data = (OverseaModuleMyQuestionData) result.getData();
                    if (data != null) {
                        List<OverseaModuleMyQuestionData.QuestionList> list = data.getList();
                        if (list != null && list.size() > 0) {
                            mLlLayoutEmpty.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            // When no pages remain the rows are discarded and only a pending
                            // load-more is finished.
                            if (TextUtils.isEmpty(mPage)) {
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    mRefreshLayout.finishLoadmore();
                                }
                            } else {
                                // Page "1" replaces the list. For example, a first load returns 10
                                // rows with next_page "2", giving 10 rows. A load-more then
                                // returns 5 rows with next_page "", giving 15 rows and marking the
                                // end.
                                if ("1".equals(mPage) && mQuestionList != null) {
                                    mQuestionList.clear();
                                }
                                mQuestionList.addAll(list);
                                mPage = data.getNext_page();

                                // Finishing the indicators is left to the handler after the
                                // adapter update, so this branch does not call finishIndicators
                                // itself.
                                Message msg = new Message();
                                msg.what = GET_OVERSEA_MODULE_MY_SERVICE_QUESTION_INFO;
                                handler.sendMessage(msg);
                            }
                        } else {
                            // An empty reply during load-more keeps the rows already shown.
                            // Otherwise the empty view replaces the list.
                            if (!isLoadMore) {
                                mLlLayoutEmpty.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            }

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

    @Override
    public void onRequestError(int requestId, Throwable error) {
        ProgressBarUtil.hide();
        finishIndicators();
    }

    /**
     * Does nothing for a plain first load or a retry, where neither flag is set.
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

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_MY_SERVICE_QUESTION_INFO:
                    // The adapter is created on the first delivery and given mQuestionList. Later
                    // loads change that list and only call notifyDataSetChanged.
                    if (overseaModuleMyServiceQuestionFragmentAdapter == null) {
                        overseaModuleMyServiceQuestionFragmentAdapter = new OverseaModuleMyServiceQuestionFragmentAdapter(getActivity(), mQuestionList);
                        mRecyclerView.setAdapter(overseaModuleMyServiceQuestionFragmentAdapter);
                    } else {
                        overseaModuleMyServiceQuestionFragmentAdapter.notifyDataSetChanged();
                    }

                    finishIndicators();

                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_connection:
                // Retries from the no-connection view with the progress bar, using whatever page
                // mPage currently holds.
                initData(true);
                break;
            case R.id.tv_to_select:
                // 判断是否登录  则跳转到登录界面
                String mtoken = CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", "");
                if (TextUtils.isEmpty(mtoken)) {
                    // The cached flag chooses between the two login screens and defaults to fast
                    // login when it has never been stored.
                    boolean isFastLogin = CacheUtils.getBoolean(FifthAveApplication.getContext(), "is_fast_login", true);
                    if (isFastLogin) {
                        startActivity(new Intent(getActivity(), FastLoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), AccountPasswordLoginActivity.class));
                    }

                } else {
                    // A token is present, so the question screen opens directly.
                    startActivity(new Intent(getActivity(), OverseaModuleQuestionActivity.class));
                }
                break;
        }
    }
}
