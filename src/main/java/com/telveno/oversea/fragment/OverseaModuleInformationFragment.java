/*
 * Builds a news screen with a scrolling hot-search ticker above channel tabs and a pager that
 * holds one child fragment per channel. onCreateView binds the views and sends two independent
 * requests, one for the channel list and one for the hot words. Each answer reaches
 * onRequestSuccess, is stored in mNavList or mScrollList, and is passed to the handler, which
 * builds the tabs and pages or fills the ticker. The channel pages are built only once.
 * setCurrentChannel and the channel dialog in MainActivity read the same mNavList, whose order
 * matches the page order.
 */
package com.telveno.oversea.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.InformationSearchActivity;
import com.telveno.oversea.activity.MainActivity;
import com.telveno.oversea.adapter.InformationAdapter;
import com.telveno.oversea.custom.AutoScrollTextView;
import com.telveno.oversea.data.OverseaModuleInformationNavListData;
import com.telveno.oversea.data.OverseaModuleInformationScrollListData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.AppManager;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleInformationNavListParser;
import com.telveno.oversea.parser.OverseaModuleInformationScrollListParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OverseaModuleInformationFragment extends Fragment implements View.OnClickListener, IRequestCallback {

    private View mView;
    private RelativeLayout mRlSearch;
    private AutoScrollTextView mAutoTv;
    private MagicIndicator mMagicIndicator;
    private RelativeLayout mRlSetting;
    private ViewPager mViewPager;
    private InformationAdapter mInformationAdapter;
    /**
     * Channel entries in tab and page order, so index i here is page i in mViewPager; the list is
     * replaced as a whole by the first non-empty channel response.
     */
    private List<OverseaModuleInformationNavListData> mNavList = new ArrayList<>();
    /**
     * Hot words shown by the ticker; each non-empty response replaces the list, and the ticker's
     * click handler reads it by position.
     */
    private List<OverseaModuleInformationScrollListData.ScrollList> mScrollList = new ArrayList<>();
    /**
     * Holds one child fragment per channel and is filled once; while it is non-empty, later
     * channel responses are ignored.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private static final int GET_OVERSEA_MODULE_INFORMATION_NAV_LIST_INFO = 0;
    private static final int GET_OVERSEA_MODULE_INFORMATION_SCROLL_LIST_INFO = 1;
    private CommonNavigator commonNavigator;
    //无网络状态
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    private CoordinatorLayout mMainContent;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; the request callbacks post here so view work happens on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_INFORMATION_NAV_LIST_INFO:
                    // A response that comes after the fragment has left its activity is dropped.
                    if (!isAdded()) {
                        break;
                    }
                    // The tabs are rebuilt before the pages, and the pager adapter is created only
                    // once and keeps the fragment list it was given.
                    initMagicIndicator();
                    initFragmentList();
                    if (mInformationAdapter == null) {
                        mInformationAdapter = new InformationAdapter(getChildFragmentManager(), mNavList, mFragmentList);
                        mViewPager.setAdapter(mInformationAdapter);
                    }
                    break;
                case GET_OVERSEA_MODULE_INFORMATION_SCROLL_LIST_INFO:
                    initAutoTextView();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept, but binding, listeners and both requests run on
        // every call, so each new view creation asks for both lists again.
        if (mView == null) {
            mView = View.inflate(getActivity(), R.layout.operation_fragment_oversea_module_information, null);
        }
        initResoureceId();
        initNoConnectionUI();
        initListener();
        initData();
        return mView;
    }

    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) mView.findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) mView.findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * Shows either the no-connection layout or the main content and returns whether a network is
     * present, so each request skips itself while offline.
     */
    private boolean checkNetwork() {
        boolean isNetworkVailable = false;
        if (!NetUtil.hasNetwork(getActivity())) {
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            mMainContent.setVisibility(View.GONE);
            isNetworkVailable = false;
        } else {
            mLayoutNoConnection.setVisibility(View.GONE);
            mMainContent.setVisibility(View.VISIBLE);
            isNetworkVailable = true;
        }
        return isNetworkVailable;
    }

    private void initResoureceId() {
        mMainContent = (CoordinatorLayout) mView.findViewById(R.id.main_content);
        mRlSearch = (RelativeLayout) mView.findViewById(R.id.rl_search);
        mAutoTv = (AutoScrollTextView) mView.findViewById(R.id.auto_tv);
        mMagicIndicator = (MagicIndicator) mView.findViewById(R.id.magic_indicator);
        mRlSetting = (RelativeLayout) mView.findViewById(R.id.rl_setting);
        mViewPager = (ViewPager) mView.findViewById(R.id.view_pager);
    }

    private void initListener() {
        mRlSetting.setOnClickListener(this);
    }

    /**
     * The two requests are sent independently and may answer in either order; each shows the
     * progress bar and each answer hides it.
     */
    private void initData() {
        getNavListRequest();
        getScrollListRequest();
    }

    private void getNavListRequest() {
        if (checkNetwork()) {
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getDefaulParam();
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_INFORMATION_NAV_LIST_INFO,
                    "post",
                    "http://api.shop.example",
                    "information/navlist",
                    mParams,
                    new OverseaModuleInformationNavListParser(),
                    this);
        }
    }

    private void getScrollListRequest() {
        if (checkNetwork()) {
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getDefaulParam();
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_INFORMATION_SCROLL_LIST_INFO,
                    "post",
                    "http://api.shop.example",
                    "information/hotSearch",
                    mParams,
                    new OverseaModuleInformationScrollListParser(),
                    this);
        }
    }

    /**
     * Titles are taken in list order, so ticker positions match mScrollList indexes, which the
     * click listener uses to find the hot word to search for.
     */
    private void initAutoTextView() {
        final ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < mScrollList.size(); i++) {
            titles.add(mScrollList.get(i).getHot_word());
        }
        mAutoTv.setTextList(titles);
        mAutoTv.startAutoScroll();
        mAutoTv.setOnItemClickListener(new AutoScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int posititon) {
                String mTitle = mScrollList.get(posititon).getHot_word();
                goSearchActivity(mTitle);
            }
        });
    }

    private void initFragmentList() {
        // Type "1" gets a recommended-content page and any other type gets a routine page built
        // from that channel's id. Example: types "1", "2", "2" give one recommended page followed
        // by two routine pages.
        if (mFragmentList == null || mFragmentList.size() == 0) {
            for (int i = 0; i < mNavList.size(); i++) {
                if ("1".equals(mNavList.get(i).getType())) {
                    mFragmentList.add(RecomendInformationFragment.newInstance());
                } else {
                    mFragmentList.add(RoutineInformationFragment.newInstance(mNavList.get(i).getId()));
                }
            }
        }
    }

    private void initMagicIndicator() {
        // The navigator is created once and reused, and only its adapter is replaced.
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(getActivity());
        }
        // A new adapter over mNavList is set on each call, so the tab count and titles follow the
        // current list.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mNavList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#33a0ff"));
                // Each title is grey until selected and then blue, and tapping it moves the pager
                // to the same index.
                simplePagerTitleView.setText(mNavList.get(index).getName());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is returned, so only the title colours mark the selected tab.
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding links pager scrolling to the tab strip, so a swipe also changes the selected
        // title.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    public static OverseaModuleInformationFragment newInstance() {
        Bundle bundle = new Bundle();
        OverseaModuleInformationFragment overseaModuleInformationFragment = new OverseaModuleInformationFragment();
        overseaModuleInformationFragment.setArguments(bundle);
        return overseaModuleInformationFragment;
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_INFORMATION_NAV_LIST_INFO:
                if ("ok".equals(result.getResult_code())) {
                    // The cast is unchecked; the data is read as the list of channel entries built
                    // by the nav-list parser.
                    List<OverseaModuleInformationNavListData> list = (List<OverseaModuleInformationNavListData>) result.getData();
                    // An empty or missing list is ignored, and so is any list after the one that
                    // built the channel pages, so the channels already shown stay.
                    if (list != null && list.size() > 0 && mFragmentList.isEmpty()) {
                        mNavList = list;
                        Message msg = new Message();
                        msg.what = GET_OVERSEA_MODULE_INFORMATION_NAV_LIST_INFO;
                        handler.sendMessage(msg);
                    }
                }
                break;
            case GET_OVERSEA_MODULE_INFORMATION_SCROLL_LIST_INFO:
                // A result code other than "ok", null data or an empty list leaves the ticker as
                // it was.
                if ("ok".equals(result.getResult_code())) {
                    OverseaModuleInformationScrollListData data = (OverseaModuleInformationScrollListData) result.getData();
                    if (data != null) {
                        List<OverseaModuleInformationScrollListData.ScrollList> list = data.getList();
                        if (list != null && list.size() > 0) {
                            mScrollList = list;
                            Message msg = new Message();
                            msg.what = GET_OVERSEA_MODULE_INFORMATION_SCROLL_LIST_INFO;
                            handler.sendMessage(msg);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // A failure only hides the progress bar; nothing is retried until the connection link or a
        // new view creation calls initData.
        ProgressBarUtil.hide();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_connection:
                initData();
                break;
            // The settings area opens the channel dialog held by MainActivity.
            case R.id.rl_setting:
                showInformationDialog();
                break;
        }
    }

    private void goSearchActivity(String mTitle) {
        Intent intent = new Intent(getActivity(), InformationSearchActivity.class);
        intent.putExtra("keyword", mTitle);
        startActivity(intent);
    }

    private void showInformationDialog() {
        // The MainActivity instance is looked up through AppManager and receives the current
        // mNavList; if none is found, the tap does nothing.
        Activity activity = AppManager.getActivity(MainActivity.class);
        if (activity != null) {
            ((MainActivity) activity).showInformationDialog(mNavList);
        }
    }

    /**
     * mViewPager is bound in onCreateView, so this may be called only after the view exists.
     */
    public void setCurrentPosition(int position) {
        mViewPager.setCurrentItem(position);
    }

    public void setCurrentChannel(String id) {
        // Shows the page of the first channel whose id equals the given one; an unknown id, an
        // empty list or a missing pager leaves the page unchanged. Example: ids "10" and "20" with
        // id "20" select page 1.
        if (mNavList != null && mNavList.size() > 0 && mViewPager != null) {
            for (int i = 0; i < mNavList.size(); i++) {
                if (mNavList.get(i).getId().equals(id)) {
                    mViewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }
}
