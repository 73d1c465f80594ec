/*
 * Shows the user's service appointments in a paged list with pull-to-refresh, loaded from the
 * overseas center endpoint. onCreateView binds the views, wires the listeners and sends the first
 * request. Pull-down resets mPage to "1" and pull-up asks for mPage; both go through initData,
 * which sends only when checkNetwork finds a connection. Replies arrive in onRequestSuccess or
 * onRequestError. A non-empty page is merged into mAppointmentList, and a Handler message then
 * attaches or refreshes the adapter. The isRefresh and isLoadMore flags are set before a request
 * and tell finishIndicators which spinner to close when the reply is handled.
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
import com.telveno.oversea.activity.OverseaModuleServiceProjectActivity;
import com.telveno.oversea.adapter.OverseaModuleMyServiceAppointmentFragmentAdapter;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleMyAppointmentData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleMyAppointmentParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/*
* 描述：预约管理Fragment
* */
public class OverseaModuleMyServiceAppointmentFragment extends Fragment implements IRequestCallback,View.OnClickListener{

    private static final String ARGUMENT = "argument";
    /**
     * Request id given to dataRequestNew and passed back to the callbacks; the same value is the
     * Handler's message code.
     */
    private static final int GET_OVERSEA_MODULE_MY_SERVICE_APPOINTMENT_INFO = 0;
    /**
     * Inflated once and kept, so a later onCreateView returns the same view tree instead of
     * inflating it again.
     */
    private View mView;
    private TwinklingRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    private OverseaModuleMyServiceAppointmentFragmentAdapter overseaModuleMyServiceAppointmentFragmentAdapter;
    private List<OverseaModuleMyAppointmentData.AppointmentList> mAppointmentList = new ArrayList<>();
    /**
     * Page to request next. "1" means the first page and makes a successful reply clear the list
     * before appending. After each non-empty reply it takes the server's next_page, and an empty
     * value means there are no more pages.
     */
    private String mPage = "1";
    /**
     * Set by pull-down and pull-up just before their request, so finishIndicators knows which
     * refresh-layout animation to end.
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
        // Only the inflation is skipped when the view is cached; the lookups, listener setup and
        // first request below run on every call.
        if (mView == null){
            mView = View.inflate(getActivity(), R.layout.operation_fragment_oversea_module_my_service_appointment,null);
        }
        initResoureceId();
        initNoConnectionUI();
        initListener();
        // The first load shows the blocking progress bar; refresh and load-more pass false and
        // rely on the refresh layout's own indicator.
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
        // Switches between the list and the no-connection layout as a side effect, so a false
        // result already leaves the retry button showing.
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
        // With no connection nothing is sent, so no callback will follow.
        if (checkNetwork()){
            if (isShowProgressBar){
                ProgressBarUtil.show();
            }
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            // The first argument is always "1"; the second is the current mPage, so pull-up sends
            // the value stored from the previous reply.
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleMyServiceAppointmentParam("1", mPage);
            // OverseaModuleMyAppointmentParser builds the Result, which comes back tagged with the
            // request id through this fragment's IRequestCallback methods.
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_MY_SERVICE_APPOINTMENT_INFO, "post", "http://api.restful.shop.example", "overseas/overseas_center", mParams, new OverseaModuleMyAppointmentParser(), this);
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
                // With mPage set to "1" above, this makes the reply clear and reload the list and
                // then close the pull-down spinner.
                isRefresh = true;
                // Clears any end-of-data state in the footer so that pull-up can load again after
                // a refresh.
                mCustomFooterView.onResetLoadMore();
                initData(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //上拉加载
                if (TextUtils.isEmpty(mPage)){
                    // An empty mPage means the last reply had no next page, so the footer shows
                    // the end message and the load-more ends without a request.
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
     * Returns a new fragment with an empty arguments Bundle.
     */
    public static OverseaModuleMyServiceAppointmentFragment newInstance() {
        Bundle bundle = new Bundle();
        OverseaModuleMyServiceAppointmentFragment overseaModuleMyServiceAppointmentFragment = new OverseaModuleMyServiceAppointmentFragment();
        overseaModuleMyServiceAppointmentFragment.setArguments(bundle);
        return overseaModuleMyServiceAppointmentFragment;
    }


    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        // Hidden before any branch, so every reply path leaves the progress bar closed.
        ProgressBarUtil.hide();

        switch (requestId){
            case GET_OVERSEA_MODULE_MY_SERVICE_APPOINTMENT_INFO:
                // Only a result code of "ok" is processed; any other code leaves the list and
                // views as they are and only closes the open indicator.
                if ("ok".equals(result.getResult_code())){
                    OverseaModuleMyAppointmentData overseaModuleMyAppointmentData = (OverseaModuleMyAppointmentData) result.getData();
                    if (overseaModuleMyAppointmentData != null){
                        List<OverseaModuleMyAppointmentData.AppointmentList> list = overseaModuleMyAppointmentData.getList();
                        if (list != null && list.size() > 0){
                            mLlLayoutEmpty.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            // mPage becomes empty only from an earlier reply's next_page; the
                            // items in this reply are dropped and only the load-more indicator is
                            // closed.
                            if (TextUtils.isEmpty(mPage)){
                                if (isLoadMore){
                                    isLoadMore = false;
                                    mRefreshLayout.finishLoadmore();
                                }
                                return;
                            }else {
                                // Example: the first request sends "1" and gets next_page "2", so
                                // the list is cleared and refilled; pull-up then sends "2" and its
                                // items are appended.
                                if ("1".equals(mPage)) {
                                    if (mAppointmentList != null) {
                                        mAppointmentList.clear();
                                    }
                                }
                                mAppointmentList.addAll(list);
                                // Null or empty on the last page, which sends the next pull-up
                                // down the end-of-data path.
                                mPage = overseaModuleMyAppointmentData.getNext_page();

                                Message msg = new Message();
                                // This is the only message the handler acts on.
                                msg.what = GET_OVERSEA_MODULE_MY_SERVICE_APPOINTMENT_INFO;
                                // The adapter update and the closing of the indicators both happen
                                // later, in handleMessage.
                                handler.sendMessage(msg);
                            }
                        }else {
                            // Any ok reply with no items, whatever page was requested, hides the
                            // list and shows the empty layout, whose button opens the project
                            // screen.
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
     * Closes whichever indicators are flagged and clears their flags, so a repeated call does
     * nothing.
     */
    private void finishIndicators() {
        if (isRefresh) {
            isRefresh = false;
            mRefreshLayout.finishRefreshing();
        }
        if (isLoadMore){
            isLoadMore = false;
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // Errors leave the list and the layout visibility as they are; they only end the progress
        // bar and any pull indicator.
        ProgressBarUtil.hide();

        finishIndicators();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_connection: //重新加载
                // Retry repeats the request for mPage as it stands and shows the progress bar.
                initData(true);
                break;
            case R.id.tv_to_select://立即选购
                startActivity(new Intent(getActivity(), OverseaModuleServiceProjectActivity.class));
                break;
        }
    }


    /**
     * Built with the no-argument constructor, so it handles messages on the Looper of the thread
     * that constructs the fragment.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GET_OVERSEA_MODULE_MY_SERVICE_APPOINTMENT_INFO:
                    // The adapter is built on the first non-empty page and given the
                    // mAppointmentList field. Later pages clear or append to that same field and
                    // only call notifyDataSetChanged.
                    if(overseaModuleMyServiceAppointmentFragmentAdapter == null){
                        overseaModuleMyServiceAppointmentFragmentAdapter = new OverseaModuleMyServiceAppointmentFragmentAdapter(getActivity(),mAppointmentList);
                        mRecyclerView.setAdapter(overseaModuleMyServiceAppointmentFragmentAdapter);
                    }else {
                        overseaModuleMyServiceAppointmentFragmentAdapter.notifyDataSetChanged();
                    }
                    finishIndicators();
                    break;
            }
        }
    };
}
