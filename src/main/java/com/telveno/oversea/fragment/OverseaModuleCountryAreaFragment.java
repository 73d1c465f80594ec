/*
 * Shows a paged, pull-to-refresh list of country entries and starts loading only once the fragment
 * is both visible and has its view. setUserVisibleHint and onViewCreated each call lazyLoad, which
 * binds the views, installs the refresh listeners and calls initData to send the request. The
 * answer comes back through onRequestSuccess, which merges the page into mCountryList and advances
 * mPage. It then hands off to the handler, which updates the adapter and ends any refresh or
 * load-more animation. mPage, isRefresh and isLoadMore are shared by the listeners, the callbacks
 * and the handler.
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
import com.telveno.oversea.adapter.OverseaModuleCountryAreaFragmentAdapter;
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

public class OverseaModuleCountryAreaFragment extends Fragment implements View.OnClickListener, IRequestCallback {

    private View mView;
    private TwinklingRefreshLayout mRefreshLayout;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page token sent with each request: "1" means the first page, later values come from the
     * server's next_page, and an empty value means no page is left to fetch.
     */
    private String mPage = "1";
    /**
     * isRefresh and isLoadMore are set by the refresh and load-more listeners so that whichever
     * callback ends the request knows which animation to stop; each is cleared when its animation
     * is finished.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private static final int GET_OVERSEA_MODULE_COUNTRY_LIST_INFO = 0;
    private OverseaModuleCountryAreaFragmentAdapter mOverseaModuleCountryAreaFragmentAdapter;

    /**
     * The adapter holds this same list object, so it is only changed in place with clear and
     * addAll and never reassigned; notifyDataSetChanged is then enough to show changes.
     */
    private List<OverseaModuleCountryAreaData.Ovsproject_country> mCountryList = new ArrayList<>();
    /**
     * Set by setUserVisibleHint; together with isPrepared, which is set once the view exists, it
     * gates lazyLoad, because either event can come first.
     */
    protected boolean isVisible;
    private boolean isPrepared;
    //无网络状态
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; responses are passed here so the list and refresh-layout updates happen on
     * that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_COUNTRY_LIST_INFO:

                    // The first successful response creates the adapter over mCountryList; later
                    // ones only notify it, because the same list object was changed in place.
                    if (mOverseaModuleCountryAreaFragmentAdapter == null) {
                        mOverseaModuleCountryAreaFragmentAdapter = new OverseaModuleCountryAreaFragmentAdapter(getActivity(), mCountryList);
                        mRecyclerView.setAdapter(mOverseaModuleCountryAreaFragmentAdapter);
                    } else {
                        mOverseaModuleCountryAreaFragmentAdapter.notifyDataSetChanged();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls, so a recreated view returns the same hierarchy
        // with the rows already loaded.
        if (mView == null) {
            mView = View.inflate(getActivity(), R.layout.operation_fragment_oversea_module_country_area, null);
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
        // Loading starts here only if the view is already prepared; otherwise onViewCreated starts
        // it later.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    protected void lazyLoad() {
        // Setup runs only while no rows are held, so becoming visible again after a page has
        // loaded neither rebinds views nor reloads. The order matters: checkNetwork, called from
        // initData, uses mLayoutNoConnection and mRefreshLayout, which the two init calls find
        // first. Example: a true hint before onViewCreated finds isPrepared false, so nothing
        // happens until onViewCreated calls again.
        if (isVisible && isPrepared && (mCountryList == null || mCountryList.size() == 0)) {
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
     * Switches between the no-connection layout and the refresh layout according to
     * NetUtil.hasNetwork and returns the same answer, so initData sends nothing while offline.
     */
    private boolean checkNetwork() {
        boolean isNetworkVailable = false;
        if (!NetUtil.hasNetwork(getActivity())) {
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            isNetworkVailable = false;
        } else {
            mLayoutNoConnection.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            isNetworkVailable = true;
        }
        return isNetworkVailable;
    }

    private void initResoureceId() {

        mRecyclerView = (RecyclerView) mView.findViewById(R.id.rv_recycler);
        mRefreshLayout = (TwinklingRefreshLayout) mView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOverScrollHeight(0);
        // With auto load-more on, reaching the bottom of the list calls onLoadMore without a pull.
        mRefreshLayout.setAutoLoadMore(true);
        mCustomHeaderView = new CustomHeaderView(getActivity());
        mCustomFooterView = new CustomFooterView(getActivity());
        mRefreshLayout.setHeaderView(mCustomHeaderView);
        mRefreshLayout.setBottomView(mCustomFooterView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts from page "1" so the success callback replaces the old rows,
                // and it resets the footer so load-more works again after an end-of-data message.
                isRefresh = true;
                mPage = "1";
                mCustomFooterView.onResetLoadMore();
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // An empty token means the last response named no next page, so the footer shows
                // its end-of-data message and the animation is closed at once without a request.
                if (TextUtils.isEmpty(mPage)) {
                    mCustomFooterView.onLoadMoreNothing("所有数据已加载完毕");
                    mRefreshLayout.finishLoadmore();
                } else {
                    isLoadMore = true;
                    initData();
                }
            }
        });
    }

    private void initData() {
        // While offline nothing is requested; the tv_connection link calls this again to retry.
        if (checkNetwork()) {
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleCountryListParam(mPage);
            // The request id is also the handler message code, and the parser turns the response
            // into the OverseaModuleCountryAreaData that onRequestSuccess reads.
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_COUNTRY_LIST_INFO,
                    "post",
                    "http://api.shop.example",
                    "ovscountry/ovscountry_list",
                    mParams,
                    new OverseaModuleCountryAreaParser(),
                    this);
        }
    }

    /**
     * The argument bundle is empty; the fragment takes no parameters.
     */
    public static OverseaModuleCountryAreaFragment newInstance() {
        Bundle bundle = new Bundle();
        OverseaModuleCountryAreaFragment overseaModuleCountryAreaFragment = new OverseaModuleCountryAreaFragment();
        overseaModuleCountryAreaFragment.setArguments(bundle);
        return overseaModuleCountryAreaFragment;
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_COUNTRY_LIST_INFO:
                // Any result code other than "ok" only stops the running animations and leaves the
                // list unchanged.
                if ("ok".equals(result.getResult_code())) {
                    OverseaModuleCountryAreaData data = (OverseaModuleCountryAreaData) result.getData();
                    if (data != null) {

                        List<OverseaModuleCountryAreaData.Ovsproject_country> list = data.getOvsproject_country();
                        // For a non-empty page, page "1" replaces the rows and later pages are
                        // appended. Example: page "1" with 10 rows and next_page "2" leaves 10
                        // rows and mPage "2"; the next load-more appends its rows, and if that
                        // answer has an empty next_page, the following load-more shows the end
                        // message.
                        if (list != null && list.size() > 0) {

                            if (TextUtils.isEmpty(mPage)) {
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    mRefreshLayout.finishLoadmore();
                                }
                                // no further pages: nothing to show
                                break;
                            } else {
                                if ("1".equals(mPage) && mCountryList != null) {
                                    mCountryList.clear();
                                }
                                mCountryList.addAll(list);
                                mPage = data.getNext_page();
                            }
                        } else {
                            // For an empty page, page "1" empties the list so a refresh shows no
                            // stale rows, and the token still moves to next_page.
                            if ("1".equals(mPage) && mCountryList != null) {
                                mCountryList.clear();
                            }
                            mPage = data.getNext_page();
                        }
                    }
                    // Also sent when data is null, so the handler still stops the animations.
                    Message msg = new Message();
                    msg.what = GET_OVERSEA_MODULE_COUNTRY_LIST_INFO;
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
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // A failed request only resets the progress bar and the animations; mPage is kept, so the
        // next try asks for the same page.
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
        // The retry link on the no-connection layout requests the current page again.
        switch (view.getId()) {
            case R.id.tv_connection:
                initData();
                break;
        }
    }
}
