/*
 * Shows a paged, pull-to-refresh list of overseas service projects filtered by country, parent
 * category and sub-category ids, and loads it only once the fragment is both visible and has its
 * view created. lazyLoad binds the views and listeners, then sends the first request. A pull
 * refresh resets the page to "1", load-more sends the stored next-page token, and refreshData
 * swaps the filter ids and starts again at page one. The IRequestCallback methods merge the
 * returned rows into one shared list and post a Message to the handler, which binds or notifies
 * the adapter, ends the pull animations and sets the title. Tapping the title opens a category
 * popup, and the filter icon hands the filter data to the MainActivity drawer.
 */
package com.telveno.oversea.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.MainActivity;
import com.telveno.oversea.adapter.OverseaModuleServiceProjectComprehensiveAdapter;
import com.telveno.oversea.adapter.OverseaModuleServiceProjectFragmentAdapter;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.data.OverseaModuleServiceProjectData;
import com.telveno.oversea.data.OverseaModuleServiceProjectData.Filter_data;
import com.telveno.oversea.data.OverseaModuleServiceProjectData.Ovsproject_project;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.AppManager;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleServiceProjectParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class OverseaModuleServiceProjectFragment extends Fragment implements View.OnClickListener, IRequestCallback {

    /**
     * Serves both as the request id passed to dataRequestNew and as the Message.what the handler
     * switches on, so the same constant routes the response through both steps.
     */
    private static final int GET_OVERSEA_MODULE_SERVICE_PROJECT_LIST_INFO = 0;
    private View mView;
    /**
     * Set from setUserVisibleHint; lazyLoad runs only when this and isPrepared are both true,
     * whichever of the two is set first.
     */
    protected boolean isVisible;
    private boolean isPrepared;
    private TextView mTvConnection;
    private RelativeLayout mLayoutNoConnection;
    private RecyclerView mRecyclerView;
    private RelativeLayout mRlLayoutEmpty;
    private TwinklingRefreshLayout mRefreshLayout;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    private LinearLayoutManager mLayoutManager;
    private TextView mTvTitle;
    private RelativeLayout mRlTitle;
    private ImageView mIvScreen;
    private PopupWindow mPopupWindow;
    private OverseaModuleServiceProjectData mOverseaModuleServiceProjectData;
    private OverseaModuleServiceProjectFragmentAdapter mOverseaModuleServiceProjectFragmentAdapter;
    /**
     * The adapter is built on this same list instance, so it is only ever cleared and appended to
     * in place, never reassigned, and notifyDataSetChanged then shows the change.
     */
    private List<Ovsproject_project> mServiceProjectList = new ArrayList<>();
    private int mCountryId;
    private int mParentId;
    private int mCataId;
    /**
     * Page token sent with each request. "1" makes a successful non-empty response clear the list
     * before adding rows, each non-empty page replaces it with next_page from the response, and an
     * empty value means no further pages exist.
     */
    private String mPage = "1";
    /**
     * Tells the response paths whether a pull refresh is pending, so finishRefreshing is called
     * once and the flag is cleared.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Replaced only by a non-empty filter list, so a later response with null or no filters keeps
     * the previous ones for the drawer.
     */
    private List<Filter_data> mFilterData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so repeated onCreateView calls return the same view and
        // keep the bound children and list state.
        if (mView == null) {
            mView = View.inflate(getActivity(), R.layout.operation_fragment_oversea_module_service_project, null);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //标志位为true
        isPrepared = true;
        // Covers the case where the visibility hint arrived before the view existed and lazyLoad
        // then returned early.
        lazyLoad();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    /**
     * The order of the calls matters: initData calls checkNetwork, which toggles both the
     * no-connection layout and the refresh layout, so both must already be looked up.
     */
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }
        // While rows are loaded, becoming visible again neither rebinds views nor requests again.
        // With an empty list, for example after an empty first page, everything is looked up again
        // and reloaded.
        if (mServiceProjectList == null || mServiceProjectList.size() == 0) {
            initNoConnectionUI();
            initResoureceId();
            initListener();
            initData(true);
        }
    }

    /**
     * 初始化无连接界面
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
        boolean isResult = false;
        // Returns true only when NetUtil reports a network. Otherwise the no-connection layout
        // replaces the list, and tapping tv_connection retries through initData(true).
        if (!NetUtil.hasNetwork(getActivity())) { //判断网络
            //无网络
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            //有网络
            mLayoutNoConnection.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            isResult = true;
        }
        return isResult;
    }

    /**
     * 初始化资源id
     */
    private void initResoureceId() {
        mRlTitle = (RelativeLayout) mView.findViewById(R.id.rl_title);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mIvScreen = (ImageView) mView.findViewById(R.id.iv_screen);
        mRlLayoutEmpty = (RelativeLayout) mView.findViewById(R.id.rl_layout_empty);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.rv_recycler);
        mRefreshLayout = (TwinklingRefreshLayout) mView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOverScrollHeight(0);//设置越界高度为0
        mRefreshLayout.setAutoLoadMore(true);//设置自动加载更多
        mCustomHeaderView = new CustomHeaderView(getActivity());
        mCustomFooterView = new CustomFooterView(getActivity());
        mRefreshLayout.setHeaderView(mCustomHeaderView);
        mRefreshLayout.setBottomView(mCustomFooterView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Setting mPage to "1" makes the success path clear the old rows. Resetting the
                // footer re-enables load-more after a previous "all loaded" state.
                isRefresh = true;
                mPage = "1";
                mCustomFooterView.onResetLoadMore();
                initData(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // An empty token means the last page had no next_page, so the footer shows the end
                // message and the load animation stops without a request.
                if(TextUtils.isEmpty(mPage)){
                    mCustomFooterView.onLoadMoreNothing("所有数据已加载完毕");
                    mRefreshLayout.finishLoadmore();
                } else {
                    isLoadMore = true;
                    initData(false);
                }
            }
        });
    }

    /**
     * 初始化点击事件
     */
    private void initListener() {
        mIvScreen.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
    }

    /**
     * 初始化网络请求
     * @param isShowProgressBar 是否显示进度条
     */
    private void initData(boolean isShowProgressBar) {
        if (checkNetwork()) {
            // Only the initial load, the retry tap and refreshData show the progress bar; pull
            // gestures rely on the header and footer views.
            if(isShowProgressBar){
                ProgressBarUtil.show();
            }
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            // Reads the current page and filter fields, so callers such as refreshData must set
            // them before calling initData.
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleServiceProjectListParam(mPage,mCountryId,mParentId,mCataId);
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_SERVICE_PROJECT_LIST_INFO, "post", "http://api.shop.example", "ovsproject/ovsproject_list", mParams, new OverseaModuleServiceProjectParser(), this);
        }
    }

    /**
     * The arguments bundle is empty, so all three filter ids start at 0 and the first page is "1".
     */
    public static OverseaModuleServiceProjectFragment newInstance() {
        Bundle bundle = new Bundle();
        OverseaModuleServiceProjectFragment overseaModuleServiceProjectFragment = new OverseaModuleServiceProjectFragment();
        overseaModuleServiceProjectFragment.setArguments(bundle);
        return overseaModuleServiceProjectFragment;
    }

    @Override
    public void onRequestStart(int requestId) {}

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId){
            case GET_OVERSEA_MODULE_SERVICE_PROJECT_LIST_INFO:
                // A result code other than "ok" leaves the list, page and adapter untouched and
                // only stops any pending pull animation.
                if("ok".equals(result.getResult_code())){
                    OverseaModuleServiceProjectData overseaModuleServiceProjectData = (OverseaModuleServiceProjectData) result.getData();
                    if(overseaModuleServiceProjectData != null){
                        mOverseaModuleServiceProjectData = overseaModuleServiceProjectData;

                        List<Filter_data> filterData = overseaModuleServiceProjectData.getFilter_data();
                        if(filterData !=  null && filterData.size() > 0){
                            mFilterData = filterData;
                        }

                        List<Ovsproject_project> ovsproject_project = overseaModuleServiceProjectData.getOvsproject_project();
                        if(ovsproject_project != null && ovsproject_project.size() > 0){
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mRlLayoutEmpty.setVisibility(View.GONE);

                            // With an empty token, any rows in the response are ignored, and the
                            // break exits the switch before the handler message is posted, so the
                            // adapter is not notified.
                            if(TextUtils.isEmpty(mPage)){
                                if(isLoadMore){
                                    isLoadMore = false;
                                    mRefreshLayout.finishLoadmore();
                                }
                                break;
                            } else {
                                // Example: page "1" returns 10 rows with next_page "2", so the
                                // list is cleared and holds 10 rows and mPage becomes "2".
                                // Load-more then returns 10 rows with an empty next_page, so the
                                // list holds 20 rows and the next load-more shows the end message.
                                if("1".equals(mPage) && mServiceProjectList != null){
                                    mServiceProjectList.clear();
                                }
                                mServiceProjectList.addAll(ovsproject_project);
                                mPage = overseaModuleServiceProjectData.getNext_page();
                            }
                        } else if ("1".equals(mPage)) {
                            // An empty first page shows the empty layout and clears the rows. The UI
                            // message below still runs, so the adapter is told the list is now
                            // empty.
                            mRefreshLayout.setVisibility(View.GONE);
                            mRlLayoutEmpty.setVisibility(View.VISIBLE);
                            if(mServiceProjectList != null){
                                mServiceProjectList.clear();
                            }
                        }
                    }
                    // The UI update goes through the handler, which was created without a Looper
                    // argument and so runs on the Looper of the thread that built the fragment. An
                    // empty page other than the first also reaches this point, so its animations
                    // are ended there.
                    Message msg= new Message();
                    msg.what = GET_OVERSEA_MODULE_SERVICE_PROJECT_LIST_INFO ;
                    handler.sendMessage(msg);
                } else {
                    // Failure still has to release the pull header or footer, or they would stay
                    // in their loading state.
                    if (isRefresh) {
                        isRefresh = false;
                        mRefreshLayout.finishRefreshing();
                    }
                    if(isLoadMore){
                        isLoadMore = false;
                        mRefreshLayout.finishLoadmore();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // Hidden on every error, because any request may have shown the progress bar.
        ProgressBarUtil.hide();
        if (isRefresh) {
            isRefresh = false;
            mRefreshLayout.finishRefreshing();
        }
        if(isLoadMore){
            isLoadMore = false;
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 处理请求结果的消息（用于更新UI操作）
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_SERVICE_PROJECT_LIST_INFO: //获取海外模块项目服务(状态)
                    // The adapter is created on the first response and reuses mServiceProjectList
                    // afterwards. Setting it once keeps the scroll position across later pages.
                    if(mOverseaModuleServiceProjectFragmentAdapter == null){
                        mOverseaModuleServiceProjectFragmentAdapter = new OverseaModuleServiceProjectFragmentAdapter(getActivity(), mServiceProjectList);
                        mRecyclerView.setAdapter(mOverseaModuleServiceProjectFragmentAdapter);
                    } else {
                        mOverseaModuleServiceProjectFragmentAdapter.notifyDataSetChanged();
                    }

                    if (isRefresh) {
                        isRefresh = false;
                        mRefreshLayout.finishRefreshing();
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        mRefreshLayout.finishLoadmore();
                    }

                    // Shows as the title the name of the category whose id equals mParentId. If no
                    // category matches, for example with the initial parent id 0, the title keeps
                    // its text.
                    for (int i = 0; mOverseaModuleServiceProjectData != null && i < mOverseaModuleServiceProjectData.getOverseas_cata().size(); i++) {
                        if (mParentId == mOverseaModuleServiceProjectData.getOverseas_cata().get(i).getId()) {
                            mTvTitle.setText(mOverseaModuleServiceProjectData.getOverseas_cata().get(i).getName());
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                //弹出popuwindow
                if (mOverseaModuleServiceProjectData != null) {
                    showPopupWindow();
                }
                break;
            case R.id.iv_screen:
                // The drawer gets the ids echoed in the last response rather than the fragment's
                // own fields. If AppManager returns no MainActivity, the tap does nothing.
                if(mFilterData != null && mFilterData.size() > 0){
                    Activity activity = AppManager.getActivity(MainActivity.class);
                    if(activity != null){
                        ((MainActivity) activity).showDrawerLayout(mFilterData,mOverseaModuleServiceProjectData.getCountry_id(),mOverseaModuleServiceProjectData.getParent_id(),mOverseaModuleServiceProjectData.getCata_id());
                    }
                }
                break;
            case R.id.tv_connection:
                initData(true);
                break;
        }
    }

    /**
     * 弹出popuwindow
     */
    private void showPopupWindow() {
        View view = View.inflate(getActivity(), R.layout.item_oversea_module_service_project_popup_window,null);
        RelativeLayout mRlLayout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        MyListView cataListView = (MyListView) view.findViewById(R.id.mlv_list);
        // An alpha of 150 out of 255 makes the popup background partly transparent over the list
        // below.
        mRlLayout.getBackground().setAlpha(150);
        cataListView.setAdapter(new OverseaModuleServiceProjectComprehensiveAdapter(getActivity(), mOverseaModuleServiceProjectData.getOverseas_cata(),mParentId));
        cataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Choosing a category makes its id the parent filter and resets the country and
                // sub-category ids to 0, then reloads from page 1.
                refreshData(0,mOverseaModuleServiceProjectData.getOverseas_cata().get(position).getId(),0);

                mPopupWindow.dismiss();
            }
        });
        // Taps on the dimmed area outside the list close the popup without changing the filter.
        mRlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Dropped below the title bar, so the bar stays visible above the category list.
        mPopupWindow.showAsDropDown(mRlTitle);
    }

    /**
     * Requires lazyLoad to have run already, because it uses the footer view and initData touches
     * the looked-up layouts.
     */
    public void refreshData(int countryId,int parentId,int cataId){
        mCountryId = countryId;
        mParentId = parentId;
        mCataId = cataId;
        mPage = "1";
        initData(true);
        // Resets the footer so load-more works again after an earlier filter reached its last
        // page.
        mCustomFooterView.onResetLoadMore();
    }
}
