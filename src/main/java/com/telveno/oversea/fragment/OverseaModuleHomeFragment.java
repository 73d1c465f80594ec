/*
 * Builds a lazily loaded home screen from three POST requests: a slide list, a top button list and
 * a combined block of the remaining sections. Each response is parsed, stored in a field and
 * handed to a Handler, which pushes it into the main list adapter and ends any pull-to-refresh. A
 * scroll listener on the main vertical list fades in a scrolled title bar, slides a go-to-top
 * button in and out, and shows a horizontal tab bar that mirrors the category rows. Tapping a tab
 * scrolls the list to that category's row. `mNavList` holds the selection state that both adapters
 * display.
 */
package com.telveno.oversea.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleHomeAdapter;
import com.telveno.oversea.adapter.OverseaModuleHomeNavAdapter;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleHomeNavData;
import com.telveno.oversea.data.OverseaModuleHomeOtherAllData;
import com.telveno.oversea.data.OverseaModuleHomeSlidingData;
import com.telveno.oversea.data.OverseaModuleHomeTopNavData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleHomeOtherAllInfoParser;
import com.telveno.oversea.parser.OverseaModuleHomeSlidingInfoParser;
import com.telveno.oversea.parser.OverseaModuleHomeTopNavInfoParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtils;
import com.telveno.oversea.utils.UIUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Also receives the network callbacks for all three requests and the category clicks raised inside
 * the main list adapter.
 */
public class OverseaModuleHomeFragment extends Fragment implements View.OnClickListener,IRequestCallback,OverseaModuleHomeAdapter.OverseaModuleHomeNavClickListener{

    private View mView;
    private LinearLayoutManager mLayoutManager;
    private LinearLayoutManager mTabLayoutManager;
    private RecyclerView mRecyclerView;
    private RecyclerView mTabRecyclerView;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    private TwinklingRefreshLayout mRefreshLayout;
    private TranslateAnimation mTranslateLeftCustomer;
    private TranslateAnimation mTranslateRightCustomer;
    private ValueAnimator mTopHideAnim;
    private OverseaModuleHomeAdapter mOverseaModuleHomeAdapter;
    private OverseaModuleHomeNavAdapter mOverseaModuleTabNavAdapter;
    private RelativeLayout mRlTitleNormal;
    private RelativeLayout mRlTitleScroll;
    private RelativeLayout mRlTabNav;
    private RelativeLayout mLayoutNoConnection;
    private ImageView mIvGoTop;
    private ImageView mIvCustomerService;
    private TextView mTvConnection;
    /**
     * An empty list means the home data has not loaded yet, and `lazyLoad` uses that to decide
     * whether to build the screen again.
     */
    private List<OverseaModuleHomeSlidingData> mOverseaModuleHomeSlidingData = new ArrayList<>();
    private OverseaModuleHomeTopNavData mOverseaModuleHomeTopNavData;
    private OverseaModuleHomeOtherAllData mOverseaModuleHomeOtherAllData;
    /**
     * These ids go to `dataRequestNew` and come back as `requestId` in the callbacks, which is how
     * `onRequestSuccess` knows which type to cast `result.getData()` to.
     */
    private final static int GET_OVERSEA_MODULE_HOME_SLIDING_INFO = 0;
    private final static int GET_OVERSEA_MODULE_HOME_TOP_NAV_INFO = 1;
    private final static int GET_OVERSEA_MODULE_HOME_OTHER_ALL_INFO = 2;
    /**
     * Set by pull-to-refresh and cleared when the Handler or the error callback ends the refresh;
     * `isLoadMore` is only ever cleared, since load-more is disabled.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * The two running flags block a second start while an animation plays. `isHideAnim` and
     * `isShowAnim` record which direction last finished, so the scroll listener does not replay a
     * finished hide or show.
     */
    private boolean isHideAnimRunning = false;
    private boolean isShowAnimRunning = false;
    private boolean isHideAnim = false;
    private boolean isShowAnim = false;
    /**
     * One list object shared by both adapters, so a selection change written here shows in the
     * in-list category tabs and the floating tab bar after a refresh call.
     */
    private List<OverseaModuleHomeNavData> mNavList = new ArrayList<>();
    /**
     * Set when a tab target lies below the visible range; the next `onScrolled` then finishes the
     * alignment to `mIndexVertical`.
     */
    private boolean moveVertical = false;
    private int mIndexVertical = 0;
    private RecyclerView.OnScrollListener mCustomerScrollListener;

    /**
     * Loading needs both flags: `setUserVisibleHint` can arrive before the view exists, and the
     * view can exist while the page is hidden.
     */
    protected boolean isVisible;
    private boolean isPrepared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned again on later calls, so every `findViewById` in
        // the init methods reads the same tree.
        if(mView == null){
            mView = View.inflate(getActivity(), R.layout.operation_fragment_oversea_module_home, null);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready, then tries to load in case visibility was already reported.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, `lazyLoad` is retried, but it only does work while
        // no slide data is held.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }

        // Init order matters. `checkNetwork` in `initData` touches views found by
        // `initResoureceId`, and `initListener` needs `mIvGoTop` and `mIvCustomerService` to be
        // assigned first. If slide data stays empty after a load, everything is built again on the
        // next visible call.
        if(mOverseaModuleHomeSlidingData == null || mOverseaModuleHomeSlidingData.size() == 0){
            initNoConnectionUI();
            initResoureceId();
            initListener();
            initAnimCustomerService();
            initData(true);
        }
    }

    /**
     * 初始化无网络界面
     */
    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) mView.findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) mView.findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * 判断网络情况
     *
     * @return
     */
    private boolean checkNetwork() {
        boolean isNetYes = true;
        // With no network only the no-connection layout is shown, and its retry text calls
        // `initData(true)` again.
        if (!NetUtil.hasNetwork(getActivity())) {
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mRlTitleNormal.setVisibility(View.GONE);
            isNetYes = false;
        } else {
            mLayoutNoConnection.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRlTitleNormal.setVisibility(View.VISIBLE);
            isNetYes = true;
        }
        return isNetYes;
    }

    /**
     * 初始化监听器
     *
     */
    private void initListener() {
        mIvGoTop.setOnClickListener(this);
        mIvCustomerService.setOnClickListener(this);
    }

    /**
     * 加载从网络获取的数据
     * @param isShowProgressBar 是否显示ProgressBar
     */
    private void initData(boolean isShowProgressBar) {
        // The three requests start together and may finish in any order; each one updates its own
        // part of the adapter on its own.
        if(checkNetwork()){
            getSlidingInfo(isShowProgressBar);
            getTopNavInfo(isShowProgressBar);
            getOtherAllInfo(isShowProgressBar);
        }
    }

    /**
     * 获取轮播图数据
     * @param isShowProgressBar
     */
    private void getSlidingInfo(boolean isShowProgressBar) {
        if(isShowProgressBar){
            // Each of the three getters may show the bar, and each success or error callback hides
            // it.
            ProgressBarUtil.show();
        }
        //1.获取GenericDataManager实例化对象
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getDefaulParam();
        // The result comes back through `onRequestSuccess` or `onRequestError` of this fragment,
        // tagged with `GET_OVERSEA_MODULE_HOME_SLIDING_INFO`.
        mDataManager.dataRequestNew(GET_OVERSEA_MODULE_HOME_SLIDING_INFO, "post", "http://api.restful.example", "overseas/slide", mParams, new OverseaModuleHomeSlidingInfoParser(), this);
    }

    /**
     * 获取顶部导航数据
     * @param isShowProgressBar
     */
    private void getTopNavInfo(boolean isShowProgressBar) {
        if(isShowProgressBar){
            ProgressBarUtil.show();
        }
        //1.获取GenericDataManager实例化对象
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getDefaulParam();
        mDataManager.dataRequestNew(GET_OVERSEA_MODULE_HOME_TOP_NAV_INFO, "post", "http://api.restful.example", "overseas/buttons_info", mParams, new OverseaModuleHomeTopNavInfoParser(), this);
    }

    /**
     * 获取其他模块信息
     * @param isShowProgressBar
     */
    private void getOtherAllInfo(boolean isShowProgressBar) {
        if(isShowProgressBar){
            ProgressBarUtil.show();
        }
        //1.获取GenericDataManager实例化对象
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getDefaulParam();
        mDataManager.dataRequestNew(GET_OVERSEA_MODULE_HOME_OTHER_ALL_INFO, "post", "http://api.restful.example", "overseas/overseas_index", mParams, new OverseaModuleHomeOtherAllInfoParser(), this);
    }

    /**
     * 加载资源Id
     *
     */
    private void initResoureceId() {
        mRlTitleNormal = (RelativeLayout) mView.findViewById(R.id.rl_title_normal);
        mRlTitleScroll = (RelativeLayout) mView.findViewById(R.id.rl_title_scroll);
        mRlTabNav = (RelativeLayout) mView.findViewById(R.id.rl_tab_nav);
        mTabRecyclerView = (RecyclerView) mView.findViewById(R.id.tab_recycler_view);
        mTabLayoutManager = new LinearLayoutManager(getActivity());
        mTabLayoutManager.setOrientation(mTabLayoutManager.HORIZONTAL);
        mTabRecyclerView.setLayoutManager(mTabLayoutManager);
        mIvGoTop = (ImageView) mView.findViewById(R.id.iv_go_top_img);
        mIvCustomerService = (ImageView) mView.findViewById(R.id.iv_customer_service);
        startHideTopAnim(mIvGoTop, 50);
        ViewHelper.setAlpha(mRlTitleScroll, 0);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.rv_recycler);
        mRefreshLayout = (TwinklingRefreshLayout) mView.findViewById(R.id.refreshLayout);
        mCustomHeaderView = new CustomHeaderView(getActivity());
        mCustomFooterView = new CustomFooterView(getActivity());
        mRefreshLayout.setHeaderView(mCustomHeaderView);
        mRefreshLayout.setBottomView(mCustomFooterView);
        // Only pull-down refresh is enabled; the empty `onLoadMore` is never reached while this
        // stays false.
        mRefreshLayout.setEnableLoadmore(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(mLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mOverseaModuleHomeAdapter = new OverseaModuleHomeAdapter(getActivity());
        mRecyclerView.setAdapter(mOverseaModuleHomeAdapter);
        mOverseaModuleHomeAdapter.setOverseaModuleHomeNavClickListener(this);
        // Refresh reloads all three requests without the progress bar; the spinner is closed by
        // the Handler or by `onRequestError`.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefresh = true;
                initData(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });

        // `initResoureceId` can run more than once through `lazyLoad`, so any previous listener is
        // removed first to avoid stacking duplicate animation listeners.
        if (mCustomerScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mCustomerScrollListener);
        }
        // Slides the customer-service icon left by `size165` while the list is dragged or
        // settling, and back when it goes idle; `setFillAfter` keeps the icon at the end position
        // between scrolls.
        mCustomerScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        mIvCustomerService.startAnimation(mTranslateRightCustomer);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mIvCustomerService.startAnimation(mTranslateLeftCustomer);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        mIvCustomerService.startAnimation(mTranslateLeftCustomer);
                        break;
                }
            }
        };
        mRecyclerView.addOnScrollListener(mCustomerScrollListener);
        // `setOnScrollListener` fills its own single slot, separate from the list used by
        // `addOnScrollListener`, so both listeners receive events.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View firstChild = mRecyclerView.getChildAt(0);
                if(firstChild != null) {
                    int firstChildTop = firstChild.getTop();
                    // Opacity grows with how far the first row has scrolled up. For example, a top
                    // of -250 gives 250 / 500 = 0.5; it is applied only while row 0 is the first
                    // visible row.
                    float alpha = Math.abs(firstChildTop) / (float) 500;
                    if (mLayoutManager.findFirstVisibleItemPosition() == 0 && firstChildTop <= 0) {
                        ViewHelper.setAlpha(mRlTitleScroll, alpha);
                    }
                }
                // Second step of `moveToPositionVertical`. After `scrollToPosition` has brought
                // the target row on screen, its offset from the list top is measured and the list
                // is scrolled so that the row sits `size166` below the top.
                if(moveVertical) {
                    moveVertical = false;
                    // 获取要置顶的项在当前屏幕的位置，mIndexVertical是记录的要置顶项在RecyclerView中的位置
                    int n = mIndexVertical - mLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < mRecyclerView.getChildCount()) {
                        // 获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = mRecyclerView.getChildAt(n).getTop();
                        // 最后的移动
                        mRecyclerView.scrollBy(0, top - UIUtils.getDimens(R.dimen.size166));
                    }
                }

                // Once row 0 has left the screen, the scrolled title is fully opaque no matter how
                // far the fade had got.
                if (mLayoutManager.findFirstVisibleItemPosition() > 0) {
                    ViewHelper.setAlpha(mRlTitleScroll, 1);
                }

                // Past row 2 the go-to-top button is shown, and at row 2 or above it is hidden.
                // The flags stop each scroll event from restarting an animation that is running or
                // already done.
                if(mLayoutManager.findFirstVisibleItemPosition() > 2){
                    if(!isShowAnimRunning && !isShowAnim){
                        startShowTopAnim(mIvGoTop);
                    }
                }else{
                    if(!isHideAnimRunning && !isHideAnim){
                        startHideTopAnim(mIvGoTop, 250);
                    }
                }

                // The floating tab bar is hidden above row 4 and shown from row 5 on; row 4 is
                // settled by the offset check below.
                if(mLayoutManager.findFirstVisibleItemPosition() < 4) {
                    mRlTabNav.setVisibility(View.GONE);
                }else{
                    mRlTabNav.setVisibility(View.VISIBLE);
                }

                // When row 4 is first, the bar appears only after that row has scrolled up by at
                // least `size80`.
                if(mLayoutManager.findFirstVisibleItemPosition() == 4){
                    View childAt = mRecyclerView.getChildAt(0);
                    int top = childAt.getTop();
                    if(Math.abs(top) >= UIUtils.getDimens(R.dimen.size80)){
                        mRlTabNav.setVisibility(View.VISIBLE);
                    }else{
                        mRlTabNav.setVisibility(View.GONE);
                    }
                }

                // Past the category rows (rows 6 to `size + 5`), the bar is hidden again.
                if(mLayoutManager.findFirstVisibleItemPosition() > mNavList.size() + 5){
                    mRlTabNav.setVisibility(View.GONE);
                }
                // Maps the first visible row to a tab index. For example, with 3 categories and
                // row 7 first, 7 lies between 5 and 8; a top offset of 885 or more selects tab 2,
                // otherwise tab 1. Rows 5 and `size + 5` leave the selection unchanged.
                if(mLayoutManager.findFirstVisibleItemPosition() > 5 && mLayoutManager.findFirstVisibleItemPosition() < mNavList.size() + 5){
                    int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    int top = mRecyclerView.getChildAt(0).getTop();
                    Log.e("abc", top + "");
                    if(Math.abs(top) >= 885){
                        moveToPositionHorizontal(firstVisibleItemPosition - 5);
                        changeTabStateItem(firstVisibleItemPosition - 5);
                    }else{
                        moveToPositionHorizontal(firstVisibleItemPosition - 6);
                        changeTabStateItem(firstVisibleItemPosition - 6);
                    }
                }
            }
        });
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static OverseaModuleHomeFragment newInstance() {
        Bundle args = new Bundle();
        OverseaModuleHomeFragment overseaModuleHomeFragment = new OverseaModuleHomeFragment();
        overseaModuleHomeFragment.setArguments(args);
        return overseaModuleHomeFragment;
    }




    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        // Hidden once per response, matching one `show` per request.
        ProgressBarUtil.hide();
        switch (requestId){
            case GET_OVERSEA_MODULE_HOME_SLIDING_INFO:
                // Only a result code of "ok" is used; any other code skips the data but still
                // reaches the refresh check below.
                if("ok".equals(result.getResult_code())) {
                    List<OverseaModuleHomeSlidingData> mSlidingData = (List<OverseaModuleHomeSlidingData>) result.getData();
                    // A non-null list is stored even when empty, and an empty list leaves
                    // `lazyLoad` willing to build the screen again.
                    if (mSlidingData != null) {
                        mOverseaModuleHomeSlidingData = mSlidingData;
                        Message msg = new Message();
                        msg.what = GET_OVERSEA_MODULE_HOME_SLIDING_INFO;
                        handler.sendMessage(msg);
                    }
                }

                break;
            case GET_OVERSEA_MODULE_HOME_TOP_NAV_INFO:
                if("ok".equals(result.getResult_code())){
                    OverseaModuleHomeTopNavData mTopNavData = (OverseaModuleHomeTopNavData) result.getData();
                    // Top navigation is applied only when it has at least one button.
                    if(mTopNavData != null && mTopNavData.getButton_list() != null && mTopNavData.getButton_list().size() > 0){
                        mOverseaModuleHomeTopNavData = mTopNavData;
                        Message msg = new Message();
                        msg.what = GET_OVERSEA_MODULE_HOME_TOP_NAV_INFO;
                        handler.sendMessage(msg);
                    }
                }
                break;
            case GET_OVERSEA_MODULE_HOME_OTHER_ALL_INFO:
                if("ok".equals(result.getResult_code())) {
                    OverseaModuleHomeOtherAllData mOtherAllData = (OverseaModuleHomeOtherAllData) result.getData();
                    if (mOtherAllData != null) {
                        mOverseaModuleHomeOtherAllData = mOtherAllData;
                        Message msg = new Message();
                        msg.what = GET_OVERSEA_MODULE_HOME_OTHER_ALL_INFO;
                        handler.sendMessage(msg);
                    }
                }
                break;
        }
        // A message that matches no request id still ends a running refresh in the handler.
        if (isRefresh) {
            handler.sendEmptyMessage(-1);
        }

    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // Errors only close the progress bar and any running refresh; already displayed data stays
        // as it was.
        ProgressBarUtil.hide();
        if(isRefresh){
            isRefresh = false;
            mRefreshLayout.finishRefreshing();
        }
        if(isLoadMore){
            isLoadMore = false;
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_connection://重新连接
                initData(true);
                break;
            case R.id.iv_go_top_img:
                // Jumps straight to row 0 and resets the category selection to the first tab.
                mRecyclerView.scrollToPosition(0);
                changeTabStateAll(0);
                break;
            case R.id.iv_customer_service:
                ChatParamsBody chatparams = new ChatParamsBody();
                // `startChat` returns 0 on success; any other value shows a toast asking the user
                // to retry.
                chatparams.itemparams.clicktoshow_type = 0;
                int result = Ntalker.getInstance().startChat(getActivity(), "YOUR_NTALKER_SETTING_ID", null, null, null, chatparams);
                if(result != 0){
                    ToastUtils.showToast(getActivity(), "\u6253\u5f00\u804a\u7a97\u5931\u8d25,\u8bf7\u91cd\u65b0\u6253\u5f00");
                }
                break;
        }
    }

    /**
     * Created as a field with no Looper argument, so it runs `handleMessage` on the looper of the
     * thread that built the fragment. Adapter updates are funnelled through it from the network
     * callbacks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes match the request ids.
            switch (msg.what) {
                case GET_OVERSEA_MODULE_HOME_SLIDING_INFO:
                    mOverseaModuleHomeAdapter.setSlidingInfoData(mOverseaModuleHomeSlidingData);
                    break;
                case GET_OVERSEA_MODULE_HOME_TOP_NAV_INFO:
                    mOverseaModuleHomeAdapter.setNavInfoData(mOverseaModuleHomeTopNavData);
                    break;
                case GET_OVERSEA_MODULE_HOME_OTHER_ALL_INFO:
                    initTabNav();
                    break;
            }
            // Runs for every message, including the -1 sent from `onRequestSuccess`, so a refresh
            // ends even when no data section matched.
            if (isRefresh) {
                isRefresh = false;
                mRefreshLayout.finishRefreshing();
            }
            if (isLoadMore) {
                mRefreshLayout.finishLoadmore();
                isLoadMore = false;
            }
        }
    };

    private void initTabNav() {
        // Rebuilds the category tabs from the combined response and then feeds each section of
        // that response into the main adapter.
        List<OverseaModuleHomeOtherAllData.Overseas_cata> overseasCata = mOverseaModuleHomeOtherAllData.getOverseas_cata();
        // 刷新时重新填充导航列表
        mNavList.clear();
        // One tab entry per category name, in response order, with the first one selected. An
        // empty category list leaves no selection.
        for (int i = 0; i < overseasCata.size(); i++) {
            mNavList.add(new OverseaModuleHomeNavData(overseasCata.get(i).getCata_name()));
        }
        if (!mNavList.isEmpty()) {
            mNavList.get(0).setSelect(true);
        }
        mOverseaModuleHomeAdapter.setOvereseaExpertData(mOverseaModuleHomeOtherAllData.getOversea_expert());
        mOverseaModuleHomeAdapter.setHotCountryData(mOverseaModuleHomeOtherAllData.getHot_country());
        mOverseaModuleHomeAdapter.setInformationHeadlinesData(mOverseaModuleHomeOtherAllData.getAdvice_article());
        mOverseaModuleHomeAdapter.setNavListData(mNavList);
        mOverseaModuleHomeAdapter.setCataData(mOverseaModuleHomeOtherAllData.getOverseas_cata());
        mOverseaModuleHomeAdapter.setSuccessCaseData(mOverseaModuleHomeOtherAllData.getSuccess_case());

        // A new tab adapter is made for each response, bound to the same `mNavList` instance the
        // main adapter uses.
        mOverseaModuleTabNavAdapter = new OverseaModuleHomeNavAdapter(getActivity(), mNavList);
        mTabRecyclerView.setAdapter(mOverseaModuleTabNavAdapter);

        mOverseaModuleTabNavAdapter.setOverseaModuleHomeNavClickListener(new OverseaModuleHomeNavAdapter.OverseaModuleHomeNavClickListener() {
            @Override
            public void onItemClick(int position) {
                changeTabStateAll(position);
                // Category rows start at adapter position 6, so tab 0 scrolls to row 6 and tab 2
                // to row 8.
                moveToPositionVertical(position+6);
            }
        });

    }

    /**
     * 初始化自定义控件动画
     */
    private void initAnimCustomerService() {
        // Both translations cover the same `size165` distance in 500 ms, one out to the left and
        // one back, so alternating them returns the icon to where it started.
        mTranslateLeftCustomer = new TranslateAnimation(0, -UIUtils.getDimens(R.dimen.size165), 0, 0);
        mTranslateLeftCustomer.setDuration(500);
        mTranslateLeftCustomer.setFillAfter(true);

        mTranslateRightCustomer = new TranslateAnimation(-UIUtils.getDimens(R.dimen.size165), 0, 0, 0);
        mTranslateRightCustomer.setDuration(500);
        mTranslateRightCustomer.setFillAfter(true);
    }

    /**
     * 隐藏置顶动画
     *
     * @param imageView   置顶图标
     * @param time        动画持续时间(ms)
     */
    private void startHideTopAnim(final ImageView imageView, long time) {
        //属性动画值变化（变化值是负数，往下移动）
        mTopHideAnim = ValueAnimator.ofInt(0, -UIUtils.getDimens(R.dimen.size100));
        // Animates the bottom margin from 0 to `-size100`, offset by `size20`. The button starts
        // at margin `size20` and ends at `size20 - size100`, below its resting place. The 50 ms
        // call in `initResoureceId` hides it almost at once on setup.
        mTopHideAnim.setDuration(time);
        mTopHideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                int value = (Integer) valueAnimator.getAnimatedValue();
                // Layout parameters are reset on every frame, so the button moves by relayout
                // rather than by view translation.
                params.setMargins(0, 0, UIUtils.getDimens(R.dimen.size30), value + UIUtils.getDimens(R.dimen.size20));
                imageView.setLayoutParams(params);
            }
        });
        // On finishing, the hide is recorded as done and the show flag is cleared, which lets the
        // next scroll past row 2 start a show.
        mTopHideAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isHideAnimRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isHideAnimRunning = false;
                isHideAnim = true;
                isShowAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mTopHideAnim.start();
    }

    /**
     * 隐藏回到底部动画
     *
     * @param imageView   回到底部图标
     * @param time        动画持续时间(ms)
     */
    private void startHideBackAnim(final ImageView imageView, long time) {
        //属性动画值变化（变化值是负数，往下移动）
        mBackHideAnim = ValueAnimator.ofInt(0, -UIUtils.getDimens(R.dimen.size100));
        mBackHideAnim.setDuration(time);
        mBackHideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                int value = (Integer) valueAnimator.getAnimatedValue();
                // Same motion as the go-to-top hide, but based on `size120`, so this button rests
                // higher; it shares the same hide and show flags.
                params.setMargins(0, 0, UIUtils.getDimens(R.dimen.size30), value + UIUtils.getDimens(R.dimen.size120));
                imageView.setLayoutParams(params);
            }
        });
        mBackHideAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isHideAnimRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isHideAnimRunning = false;
                isHideAnim = true;
                isShowAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mBackHideAnim.start();
    }

    private ValueAnimator mTopShowAnim;
    private ValueAnimator mBackShowAnim;
    private ValueAnimator mBackHideAnim;

    /**
     * 显示置顶动画
     *
     * @param imageView   置顶图标
     */
    private void startShowTopAnim(final ImageView imageView) {
        // Reverse of the hide: the margin goes from `-size100` back to 0 over 250 ms, ending at
        // `size20`.
        mTopShowAnim = ValueAnimator.ofInt(-UIUtils.getDimens(R.dimen.size100), 0);
        mTopShowAnim.setDuration(250);
        mTopShowAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                int value = (Integer) valueAnimator.getAnimatedValue();
                params.setMargins(0, 0, UIUtils.getDimens(R.dimen.size30), value + UIUtils.getDimens(R.dimen.size20));
                imageView.setLayoutParams(params);
            }
        });
        mTopShowAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isShowAnimRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Marks the show as done so the listener will not restart it until a hide has run.
                isShowAnimRunning = false;
                isHideAnim = false;
                isShowAnim = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mTopShowAnim.start();
    }

    /**
     * 显示回到底部动画
     *
     * @param imageView   回到底部图标
     */
    private void startShowBackAnim(final ImageView imageView) {
        // Show counterpart for the `size120`-based button, using the shared show flags.
        mBackShowAnim = ValueAnimator.ofInt(-UIUtils.getDimens(R.dimen.size100), 0);
        mBackShowAnim.setDuration(250);
        mBackShowAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                int value = (Integer) valueAnimator.getAnimatedValue();
                params.setMargins(0, 0, UIUtils.getDimens(R.dimen.size30), value + UIUtils.getDimens(R.dimen.size120));
                imageView.setLayoutParams(params);
            }
        });
        mBackShowAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isShowAnimRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isShowAnimRunning = false;
                isHideAnim = false;
                isShowAnim = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mBackShowAnim.start();
    }















    /**
     * Category click from inside the main list; it is handled the same way as a tap on the
     * floating tab bar.
     */
    @Override
    public void onItemClick(int position) {
        changeTabStateAll(position);
        moveToPositionVertical(position+6);
    }

    /**
     * Scrolls so that adapter row `n` lies `size166` below the list top. A row at or above the
     * first visible one is jumped to and nudged down. A row already on screen is scrolled by its
     * own offset. A row further down is first brought in with `scrollToPosition`, and `onScrolled`
     * finishes the alignment once it is laid out.
     */
    private void moveToPositionVertical(int n) {
        mIndexVertical = n;
        // 先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        // 然后区分情况
        if (n <= firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.scrollToPosition(n);
            // `scrollToPosition` puts row `n` at the top edge; scrolling up by `size166` then
            // leaves that gap above it.
            mRecyclerView.scrollBy(0, -UIUtils.getDimens(R.dimen.size166));
        } else if ( n <= lastItem ){
            // 当要置顶的项已经在屏幕上显示时
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            // For example, with rows 3 to 9 visible and `n` = 6, child 3 is measured and the list
            // moves by its top minus `size166`.
            mRecyclerView.scrollBy(0, top - UIUtils.getDimens(R.dimen.size166));
        } else{
            // 当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.scrollToPosition(n);
            // 这里这个变量是用在RecyclerView滚动监听里面的
            moveVertical = true;
        }
    }


    /**
     * Keeps the selected tab visible in the horizontal bar. A target past the first visible tab
     * scrolls toward `n + 2`, which brings up to two following tabs into view as well.
     */
    private void moveToPositionHorizontal(int n) {
        int firstItem = mTabLayoutManager.findFirstVisibleItemPosition();
        if(n <= firstItem){
            mTabRecyclerView.scrollToPosition(n );
        }else{
            mTabRecyclerView.scrollToPosition(n + 2);
        }
    }


    /**
     * Selects exactly one tab; a position outside the list clears every selection. Used during
     * scrolling, so the main adapter only refreshes the item views.
     */
    private void changeTabStateItem(int position) {
        for (int i = 0; i < mNavList.size(); i++) {
            if (i == position) {
                mNavList.get(i).setSelect(true);
            } else {
                mNavList.get(i).setSelect(false);
            }
        }
        mOverseaModuleHomeAdapter.refreshListItem(mNavList);
        mOverseaModuleTabNavAdapter.refreshList(mNavList);
    }

    /**
     * Same selection rule as `changeTabStateItem`, but the main adapter redraws everything, for
     * clicks and the go-to-top jump.
     */
    private void changeTabStateAll(int position) {
        for (int i = 0; i < mNavList.size(); i++) {
            if (i == position) {
                mNavList.get(i).setSelect(true);
            } else {
                mNavList.get(i).setSelect(false);
            }
        }
        mOverseaModuleHomeAdapter.refreshListAll(mNavList);
        mOverseaModuleTabNavAdapter.refreshList(mNavList);
    }

}
