/*
 * Shows a paged list of overseas service projects for the country, parent and category ids taken
 * from the launching intent, fetched from the "ovsproject/ovsproject_list" endpoint. Each
 * successful response either replaces the list (page "1") or appends to it, stores the server's
 * next page in mPage, and then posts a handler message that binds the adapter, ends any
 * pull-to-refresh or load-more, and sets the title. An empty mPage marks the last page, so later
 * load-more gestures only show a "all loaded" footer. Tapping the title opens a category popup,
 * and the screen icon opens a filter fragment in the right drawer; both reload from page "1"
 * through refreshData.
 */
package com.telveno.oversea.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleServiceProjectComprehensiveAdapter;
import com.telveno.oversea.adapter.OverseaModuleServiceProjectFragmentAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.data.OverseaModuleServiceProjectData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.fragment.OverseaModuleScreenFragment;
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

/**
 * Receives network results as IRequestCallback, view clicks as OnClickListener, and filter
 * submissions from OverseaModuleScreenFragment.
 */
public class OverseaModuleServiceProjectActivity extends BaseActivity implements IRequestCallback , View.OnClickListener, OverseaModuleScreenFragment.OverseaModuleScreenFragmentCommitClickListener {

    /**
     * 获取海外模块服务项目列表信息
     */
    private static final int GET_OVERSEA_MODULE_SERVICE_PROJECT_LIST_INFO = 0;

    private TextView mTvTitle;
    private ImageView mIvBack;
    private ImageView mIvScreen;
    private RecyclerView mRecyclerView;
    private TwinklingRefreshLayout mRefreshLayout;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    private LinearLayoutManager mLayoutManager;
    private OverseaModuleServiceProjectFragmentAdapter mOverseaModuleServiceProjectFragmentAdapter;
    /**
     * Last successful response. It stays null until the first one arrives, and the popup, the
     * screen button and the handler's title loop read it.
     */
    private OverseaModuleServiceProjectData mOverseaModuleServiceProjectData;
    private int mCountryId;
    private int mParentId;
    private int mCataId;
    private DrawerLayout mDrawerLayout;
    private RelativeLayout mRlLayoutEmpty;
    /**
     * The same list instance is handed to the adapter, so clearing and appending here and then
     * calling notifyDataSetChanged is how the rows change.
     */
    private List<OverseaModuleServiceProjectData.Ovsproject_project> mServiceProjectList = new ArrayList<>();
    /**
     * Replaced only when a response carries non-empty filter data, so an empty filter list in a
     * later page keeps the previous filters.
     */
    private List<OverseaModuleServiceProjectData.Filter_data> mFilterData = new ArrayList<>();
    /**
     * The page to request next: "1" for a first load, refresh or new filter, then whatever
     * next_page the server returns; an empty value means no further pages.
     */
    private String mPage = "1";
    /**
     * These flags record which gesture is in flight, so only that gesture's finish call is made
     * when a response or error arrives.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private PopupWindow mPopupWindow;
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    private RelativeLayout mRlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_service_project);
        // Missing extras default to 0.
        mCountryId = getIntent().getIntExtra("country_id", 0);
        mParentId = getIntent().getIntExtra("parent_id", 0);
        mCataId = getIntent().getIntExtra("cata_id", 0);
        // initData must run after both init calls, because checkNetwork toggles views that are
        // looked up in them.
        initNoConnectionUI();
        initResoureceId();
        initListener();
        initData(true);
    }

    /**
     * 初始化网络无连接界面UI.
     */
    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * 判断网络是否可用.
     */
    private boolean checkNetwork() {
        // Returns true only when a network is present, and switches between the no-connection
        // layout and the list as a side effect.
        boolean conn = false;
        if (!NetUtil.hasNetwork(this)) {
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mLayoutNoConnection.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            conn = true;
        }
        return conn;
    }

    /**
     * 获取控件Id
     */
    private void initResoureceId() {
        mRlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer cannot be swiped open; it only opens through openDrawer in showDrawerLayout.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mIvBack  = (ImageView) findViewById(R.id.iv_back);
        mIvScreen  = (ImageView) findViewById(R.id.iv_screen);
        mRlLayoutEmpty = (RelativeLayout) findViewById(R.id.rl_layout_empty);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
        mRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setOverScrollHeight(0);
        // Load-more fires on its own when the list is scrolled to the bottom.
        mRefreshLayout.setAutoLoadMore(true);
        mCustomHeaderView = new CustomHeaderView(this);
        mCustomFooterView = new CustomFooterView(this);
        mRefreshLayout.setHeaderView(mCustomHeaderView);
        mRefreshLayout.setBottomView(mCustomFooterView);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter(){
            //刷新
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefresh = true;
                mPage = "1";
                // Resets the footer so that an earlier "all loaded" state does not linger after a
                // refresh.
                mCustomFooterView.onResetLoadMore();
                    initData(false);
            }
            //加载更多
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // An empty mPage means the last response had no next page, so no request is sent
                // and the gesture is ended at once.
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

    /**
     * 初始化监听事件
     */
    private void initListener() {
        mIvBack.setOnClickListener(this);
        mIvScreen.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
    }

    /**
     * 加载数据
     * @param isShowProgressBar 是否加载圆形进度条
     */
    private void initData(boolean isShowProgressBar) {
        // Without a network no request is made and no progress bar is shown; the no-connection
        // layout's retry button calls this again.
        if(checkNetwork()) {
            if (isShowProgressBar) {
                ProgressBarUtil.show();
            }
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleServiceProjectListParam(mPage, mCountryId, mParentId, mCataId);
            // The request id is echoed back in the callbacks, and the parser turns the response
            // into the Result that onRequestSuccess receives.
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_SERVICE_PROJECT_LIST_INFO, "post", "http://api.restful.example", "ovsproject/ovsproject_list", mParams, new OverseaModuleServiceProjectParser(), this);
        }
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        if (requestId == GET_OVERSEA_MODULE_SERVICE_PROJECT_LIST_INFO) {
            if ("ok".equals(result.getResult_code())) {
                OverseaModuleServiceProjectData data = (OverseaModuleServiceProjectData) result.getData();
                if (data != null) {
                    mOverseaModuleServiceProjectData = data;
                    List<OverseaModuleServiceProjectData.Filter_data> filterData = data.getFilter_data();
                    if(filterData != null && filterData.size() > 0){
                        mFilterData = filterData;
                    }
                    List<OverseaModuleServiceProjectData.Ovsproject_project> serviceProjectList = data.getOvsproject_project();
                    if (serviceProjectList != null && serviceProjectList.size() > 0) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mRlLayoutEmpty.setVisibility(View.GONE);
                        // At this point mPage is empty only if the previous page was already the
                        // last one. The new items are then dropped and the handler is not
                        // notified; only a pending load-more is finished.
                        if (TextUtils.isEmpty(mPage)) {
                            if (isLoadMore) {
                                isLoadMore = false;
                                mRefreshLayout.finishLoadmore();
                            }
                            return;
                        } else {
                            // Page "1" clears the list before appending, so a refresh or a new
                            // filter replaces the rows. For example, page "1" with 10 items and
                            // next_page "2" gives 10 rows, and a load-more then appends page 2's
                            // items.
                            if ("1".equals(mPage) && mServiceProjectList != null) {
                                mServiceProjectList.clear();
                            }
                            mServiceProjectList.addAll(serviceProjectList);
                            // Whatever the server sends becomes the next page; an empty value
                            // stops later load-more requests.
                            mPage = data.getNext_page();
                        }
                    } else if ("1".equals(mPage)) {
                        // An empty first page hides the list, shows the empty layout and drops any
                        // earlier items.
                        mRefreshLayout.setVisibility(View.GONE);
                        mRlLayoutEmpty.setVisibility(View.VISIBLE);
                        if (mServiceProjectList != null) {
                            mServiceProjectList.clear();
                        }
                    }
                }
                // The UI update runs through the handler even when the page was empty, so refresh
                // and load-more are still finished there.
                Message msg = new Message();
                msg.what = GET_OVERSEA_MODULE_SERVICE_PROJECT_LIST_INFO;
                handler.sendMessage(msg);
            } else {
                // A result code other than "ok" leaves the list and mPage untouched and only ends
                // the active gesture.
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
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // Errors leave the current list as it is and only hide the progress bar and end the
        // gesture.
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
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                showPopupWindow();
                break;
            case R.id.iv_screen:
                // Non-empty mFilterData only ever comes from a stored response, so
                // mOverseaModuleServiceProjectData is set whenever this passes.
                if(mFilterData!=null&&mFilterData.size()>0){
                    // The fragment gets the ids echoed in the response, not the activity's current
                    // fields.
                    showDrawerLayout(mFilterData,mOverseaModuleServiceProjectData.getCountry_id(),mOverseaModuleServiceProjectData.getParent_id(),mOverseaModuleServiceProjectData.getCata_id());
                }
                break;
            case R.id.tv_connection://无网络状态下重新连接
                // Retry from the no-connection layout shows the progress bar again.
                initData(true);
                break;
            default:
                break;
        }
    }

    /**
     * 显示popupwindow
     */
    private void showPopupWindow() {
        // 数据尚未加载时无分类可显示
        if (mOverseaModuleServiceProjectData == null) {
            return;
        }
        View popupView = View.inflate(this, R.layout.item_oversea_module_service_project_popup_window, null);
        RelativeLayout mRlLayout = (RelativeLayout) popupView.findViewById(R.id.rl_layout);
        MyListView cataListView = (MyListView) popupView.findViewById(R.id.mlv_list);
        // An alpha of 150 out of 255 makes the popup's backdrop partly transparent.
        mRlLayout.getBackground().setAlpha(150);
        // The adapter is given the category list from the last response together with the current
        // parent id.
        cataListView.setAdapter(new OverseaModuleServiceProjectComprehensiveAdapter(this, mOverseaModuleServiceProjectData.getOverseas_cata(),mParentId));
        cataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The chosen category's id becomes the new parent id, and country and category are
                // reset to 0, so the filter starts again from that category.
                refreshData(0,mOverseaModuleServiceProjectData.getOverseas_cata().get(pos).getId(),0);
                mPopupWindow.dismiss();
            }
        });
        // A tap on the backdrop outside the list closes the popup without reloading.
        mRlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Anchored below the title bar, so the title bar stays visible above the popup.
        mPopupWindow.showAsDropDown(mRlTitle);
    }


    /**
     * 显示DrawerLayout
     * @param mFilterData
     */
    public void showDrawerLayout(List<OverseaModuleServiceProjectData.Filter_data> mFilterData,int country_id,int parent_id,int cata_id) {
        // A new fragment replaces any earlier one in the drawer each time, built from the filter
        // data and ids passed in.
        OverseaModuleScreenFragment overseaModuleScreenFragment = OverseaModuleScreenFragment.newInstance(mFilterData,country_id,parent_id,cata_id);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.right_drawer, overseaModuleScreenFragment)
                .commit();
        // The fragment's submit action comes back to OverseaModuleScreenFragmentCommitClick in
        // this activity.
        overseaModuleScreenFragment.setOnOverseaModuleScreenFragmentCommitClickListener(this);
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the right drawer is open, Back closes it instead of leaving the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawers();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 筛选Fragment提交后的回调
     *
     */
    @Override
    public void OverseaModuleScreenFragmentCommitClick(int countryId,int parentId,int cataId) {
        // The drawer is closed before the reload so the list behind it is visible while it loads.
        mDrawerLayout.closeDrawers();
        refreshData(countryId,parentId,cataId);
    }

    /**
     * Sets new filter ids and reloads from page "1" with the progress bar. Because the list is
     * only cleared when the page-"1" response arrives, the old rows stay until then.
     */
    public void refreshData(int countryId,int parentId,int cataId){
        mCountryId = countryId;
        mParentId = parentId;
        mCataId = cataId;
        mPage = "1";
        initData(true);
        // The footer is reset after the request is sent; the response arrives asynchronously
        // through the callbacks, so this runs first.
        mCustomFooterView.onResetLoadMore();
    }

    /**
     * Created as a field, so it is bound to the thread that builds the activity, and UI work
     * posted here runs on that thread's queue.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_SERVICE_PROJECT_LIST_INFO:
                    // The adapter is created once around the shared list; later messages only
                    // notify it of changes.
                    if (mOverseaModuleServiceProjectFragmentAdapter == null) {
                        mOverseaModuleServiceProjectFragmentAdapter = new OverseaModuleServiceProjectFragmentAdapter(OverseaModuleServiceProjectActivity.this, mServiceProjectList);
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
                    // Sets the title to the name of the category whose id equals mParentId. If
                    // none matches, the title is left unchanged; if several match, the last one
                    // wins because the loop does not stop.
                    for (int i = 0; mOverseaModuleServiceProjectData != null && i < mOverseaModuleServiceProjectData.getOverseas_cata().size(); i++) {
                        if (mParentId == mOverseaModuleServiceProjectData.getOverseas_cata().get(i).getId()) {
                            mTvTitle.setText(mOverseaModuleServiceProjectData.getOverseas_cata().get(i).getName());
                        }
                    }
                    break;
            }
        }
    };

}
