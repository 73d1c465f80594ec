/*
 * Shows a paged list of overseas questions filtered by a category id and a country id, with a
 * popup for changing that filter. onCreate takes the starting ids from the intent and calls
 * initData, which posts the page request. onRequestSuccess stores the returned rows in
 * mQuestionList and posts a message to the handler, which binds or refreshes the RecyclerView
 * adapter and closes any refresh or load-more indicator. The popup edits only the mTemp* fields,
 * filled from the filter request and copied into mCountryId and mCataId on commit, followed by a
 * reload of page one. mPage carries the paging state between calls.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleQuestionListAdapter;
import com.telveno.oversea.adapter.OverseaModuleQuestionListScreenLeftAdapter;
import com.telveno.oversea.adapter.OverseaModuleQuestionListScreenRightAdapter;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleQuestionListData;
import com.telveno.oversea.data.OverseaModuleQuestionListData.Catas_top;
import com.telveno.oversea.data.OverseaModuleQuestionListData.Country;
import com.telveno.oversea.data.OverseaModuleQuestionListData.Question_list;
import com.telveno.oversea.data.OverseaModuleQuestionListScreenCountryListData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleQuestionListParser;
import com.telveno.oversea.parser.OverseaModuleQuestionListScreenCountryListParser;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 海外模块问答列表界面
 */
public class OverseaModuleQuestionListActivity extends BaseActivity implements View.OnClickListener, IRequestCallback {

    /**
     * Request ids passed to dataRequestNew and handed back to onRequestSuccess, so one callback
     * can tell the list response from the filter response; the list id is also reused as the
     * handler message code.
     */
    private static final int GET_OVERSEA_MODULE_QUESTION_LIST_INFO = 0;                 //获得海外模块问答列表界面信息
    private static final int GET_OVERSEA_MODULE_SCREEN_COUNTRY_LIST_INFO = 1;           //获取筛选数据信息

    private ImageView mIvBack;
    private TextView mTvQuestion;
    private RecyclerView mRecyclerView;
    private TwinklingRefreshLayout mRefreshLayout;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    private RelativeLayout mRlLayoutEmpty;

    private LinearLayoutManager mLayoutManager;
    /**
     * "1" asks for the first page and makes the response replace the rows; afterwards it holds the
     * server's next_page; empty means nothing more to load, which onLoadMore checks.
     */
    private String mPage = "1";                                                                 //数据页加载
    /**
     * Set by the pull-to-refresh and load-more callbacks so that the matching indicator is
     * finished once a response or error arrives.
     */
    private boolean isRefresh = false;                                                          //是否显示下拉刷新
    private boolean isLoadMore = false;                                                         //是否显示加载更多
    /**
     * The adapter keeps this same list object, so it is only cleared and appended to, never
     * reassigned; a new list would leave the adapter showing stale rows.
     */
    private List<Question_list> mQuestionList = new ArrayList<>();
    private OverseaModuleQuestionListAdapter mOverseaModuleQuestionListAdapter;
    private OverseaModuleQuestionListData mOverseaModuleQuestionListData;
    private LinearLayout mLlScreen;
    /**
     * Committed filter sent with every list request; the list response can overwrite both ids with
     * the server's values.
     */
    private String mCountryId;
    private String mCataId;
    /**
     * Pending popup choices; they only take effect when the commit button copies them into
     * mCountryId and mCataId.
     */
    private String mTempCountryId;
    private String mTempCataId;
    private TextView mTvCataParent;
    private TextView mTvCataChild;
    /**
     * Replaced only when a list response carries a non-empty list, so an empty response keeps the
     * previous filter choices.
     */
    private List<Country> mCountryList = new ArrayList<>();
    private List<Catas_top> mCataList = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private View mViewLine;
    private ListView mLvListLeft;
    private ListView mLvListRight;
    private ImageView mIvArrow;
    /**
     * Countries currently shown in the popup's right list, indexed by its item clicks; it may come
     * from the filter request rather than from mCountryList.
     */
    private List<Country> mTempCountryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_question_list);
        // Either extra may be absent; the list response later supplies the ids the server actually
        // used.
        mCountryId = getIntent().getStringExtra("country_id");
        mCataId = getIntent().getStringExtra("cata_id");
        mTempCountryId = mCountryId;
        mTempCataId = mCataId;
        // The order matters: checkNetwork in initData needs the views from both init methods, and
        // initListener uses mTvConnection, which initNoConnectionUI looks up.
        initResoureceId();
        initNoConnectionUI();
        initListener();
        initData(true);
    }

    /**
     * Posts the list request for the current mPage, category and country; when offline no request
     * is sent and checkNetwork has already shown the no-connection layout instead.
     */
    private void initData(boolean isShowProgressBar) {
        boolean hasNetwork = checkNetwork();
        if (hasNetwork) {
            if (isShowProgressBar) {
                ProgressBarUtil.show();
            }
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            // The result arrives in onRequestSuccess or onRequestError under
            // GET_OVERSEA_MODULE_QUESTION_LIST_INFO.
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleQuestionListParam(mPage, mCataId, mCountryId);
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_QUESTION_LIST_INFO, "post", "http://api.restful.store.example", "ovsadvice/ovsadvice_question", mParams, new OverseaModuleQuestionListParser(), this);
        }
    }


    /**
     * Fetches the category and country choices for the popup for one category id; only the popup
     * calls this, so mLvListLeft and mLvListRight exist when the response is applied.
     */
    private void getScreenCountryList(String cata_id) {
        boolean hasNetwork = checkNetwork();
        if (hasNetwork) {
            // Unlike initData, the progress bar is always shown here; onRequestSuccess or
            // onRequestError hides it.
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleQuestionListScreenCountryListParam(cata_id);
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_SCREEN_COUNTRY_LIST_INFO, "post", "http://api.restful.store.example", "ovsadvice/question_filter", mParams, new OverseaModuleQuestionListScreenCountryListParser(), this);
        }
    }

    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);

    }

    /**
     * Switches between the no-connection layout and the refresh layout and hides the empty layout
     * in both branches; the list response shows the empty layout again if page one has no rows.
     */
    private boolean checkNetwork() {
        boolean hasNetwork = true;
        if (!NetUtil.hasNetwork(OverseaModuleQuestionListActivity.this)) {
            hasNetwork = false;
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mRlLayoutEmpty.setVisibility(View.GONE);
        } else {
            mLayoutNoConnection.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRlLayoutEmpty.setVisibility(View.GONE);
        }
        return hasNetwork;
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvQuestion.setOnClickListener(this);
        mLlScreen.setOnClickListener(this);
        mTvConnection.setOnClickListener(this);
    }

    private void initResoureceId() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvQuestion = (TextView) findViewById(R.id.tv_question);
        mLlScreen = (LinearLayout) findViewById(R.id.ll_screen);
        mTvCataParent = (TextView) findViewById(R.id.tv_cata_parent);
        mTvCataChild = (TextView) findViewById(R.id.tv_cata_child);
        mIvArrow = (ImageView) findViewById(R.id.iv_arrow);
        mRlLayoutEmpty = (RelativeLayout) findViewById(R.id.rl_layout_empty);
        mViewLine = findViewById(R.id.view_line);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
        mRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        // No over-scroll beyond the header, and reaching the bottom starts load-more without a
        // pull.
        mRefreshLayout.setOverScrollHeight(0);
        mRefreshLayout.setAutoLoadMore(true);
        mCustomHeaderView = new CustomHeaderView(this);
        mCustomFooterView = new CustomFooterView(this);
        mRefreshLayout.setHeaderView(mCustomHeaderView);
        mRefreshLayout.setBottomView(mCustomFooterView);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Refresh restarts at page one, so the next successful response clears the old rows before
        // adding new ones.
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
                // An empty mPage means a previous response set it to "" or gave an empty
                // next_page, so no request is sent and the footer shows the all-loaded message.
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


    @Override
    public void onRequestStart(int requestId) {

    }

    /**
     * The progress bar is hidden first for both request ids, whatever the result code.
     */
    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_QUESTION_LIST_INFO:
                // Any result code other than "ok" only finishes the open indicators and returns
                // without touching the list.
                if ("ok".equals(result.getResult_code())) {
                    OverseaModuleQuestionListData data = (OverseaModuleQuestionListData) result.getData();
                    if (data != null) {
                        mOverseaModuleQuestionListData = data;
                        // The server's ids replace the committed filter, so the header and a later
                        // question request use what the server applied.
                        mCountryId = data.getCountry_id();
                        mCataId = data.getCata_id();
                        List<Country> country = data.getCountry();
                        if (country != null && country.size() > 0) {
                            mCountryList = country;
                            // Both fields then point to the same list object, so the popup's right
                            // list starts from the committed countries.
                            mTempCountryList = mCountryList;
                        }
                        List<Catas_top> catasTop = data.getCatas_top();
                        if (catasTop != null && catasTop.size() > 0) {
                            mCataList = catasTop;
                        }
                        // Runs before the row handling, so the header text follows the server ids
                        // even when no rows come back.
                        initScreenData();
                        List<Question_list> questionList = data.getQuestion_list();
                        if (questionList != null && questionList.size() > 0) {
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mRlLayoutEmpty.setVisibility(View.GONE);
                            // An empty mPage here skips the rows and the handler message; only a
                            // pending load-more is finished.
                            if (TextUtils.isEmpty(mPage)) {
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    mRefreshLayout.finishLoadmore();
                                }
                                break;
                            } else {
                                // Page one replaces the rows; for example refresh sets mPage to
                                // "1", ten rows come back with next_page "2", the list is cleared
                                // and ends with those ten rows, and the next load-more requests
                                // page "2".
                                if ("1".equals(mPage)) {
                                    if (mQuestionList != null) {
                                        mQuestionList.clear();
                                    }
                                }
                                mQuestionList.addAll(questionList);
                                // A null or empty next_page leaves mPage empty, which stops
                                // further load-more requests.
                                mPage = data.getNext_page();
                            }
                        } else {
                            // An empty first page shows the empty layout and clears the rows; an
                            // empty later page only stops paging. The handler message below still
                            // notifies the adapter.
                            if ("1".equals(mPage)) {
                                mRefreshLayout.setVisibility(View.GONE);
                                mRlLayoutEmpty.setVisibility(View.VISIBLE);
                                if (mQuestionList != null) {
                                    mQuestionList.clear();
                                }
                            } else {
                                mPage = "";
                            }
                        }
                    }
                    // The adapter update and indicator finishing are posted to the handler rather
                    // than done inline.
                    Message msg = new Message();
                    msg.what = GET_OVERSEA_MODULE_QUESTION_LIST_INFO;
                    handler.sendMessage(msg);
                } else {
                    // Indicators are finished here because the return skips the handler message
                    // that would otherwise finish them.
                    if (isRefresh) {
                        isRefresh = false;
                        mRefreshLayout.finishRefreshing();
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        mRefreshLayout.finishLoadmore();
                    }
                    return;
                }
                break;
            // The filter response only updates the popup: the pending ids and the right-hand
            // country list; nothing is committed until the commit button.
            case GET_OVERSEA_MODULE_SCREEN_COUNTRY_LIST_INFO:
                if ("ok".equals(result.getResult_code())) {
                    OverseaModuleQuestionListScreenCountryListData data = (OverseaModuleQuestionListScreenCountryListData) result.getData();
                    List<Catas_top> catasTop = data.getCatas_top();
                    List<Country> country = data.getCountry();
                    // The server's ids become the pending selection, so clicking a category or
                    // reset highlights whatever the server reports as current.
                    mTempCountryList = country;
                    mTempCataId = data.getCata_id();
                    mTempCountryId = data.getCountry_id();
                    // Both popup lists are rebuilt with new adapters so the highlight follows the
                    // server's ids.
                    OverseaModuleQuestionListScreenLeftAdapter leftAdapter = new OverseaModuleQuestionListScreenLeftAdapter(this, catasTop, mTempCataId);
                    mLvListLeft.setAdapter(leftAdapter);
                    OverseaModuleQuestionListScreenRightAdapter rightAdapter = new OverseaModuleQuestionListScreenRightAdapter(this, country, mTempCountryId);
                    mLvListRight.setAdapter(rightAdapter);
                }
                break;
        }
    }

    /**
     * 初始化筛选条件
     */
    private void initScreenData() {
        //设置标题颜色
        if (mCountryId.equals("0") && mCataId.equals("0")) {
            // Grey when both committed ids are "0", blue for any other filter; the names below are
            // taken from the lists only when an id matches.
            mTvCataParent.setTextColor(Color.parseColor("#333333"));
            mTvCataChild.setTextColor(Color.parseColor("#333333"));
        } else {
            mTvCataParent.setTextColor(Color.parseColor("#33a0ff"));
            mTvCataChild.setTextColor(Color.parseColor("#33a0ff"));
        }
        // If no category id matches, the previous text stays; if several match, the last one wins.
        if (mCataList != null && mCataList.size() > 0) {
            for (int i = 0; i < mCataList.size(); i++) {
                if (mCataList.get(i).getId().equals(mCataId)) {
                    mTvCataParent.setText(mCataList.get(i).getName() + " : ");
                }
            }
        }

        //国家
        if (mCountryList != null && mCountryList.size() > 0) {
            // Same lookup for the country name, matched against mCountryId.
            for (int i = 0; i < mCountryList.size(); i++) {
                if (mCountryList.get(i).getId().equals(mCountryId)) {
                    mTvCataChild.setText(mCountryList.get(i).getName());
                }
            }
        }
    }

    /**
     * A failed request only hides the progress bar and closes open indicators; the list and mPage
     * stay as they were, so the same page is requested again next time.
     */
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:                                                                      //返回
                finish();
                break;
            case R.id.tv_question:                                                                  //我要提问
                // A login token stored in CacheUtils is needed before asking; the ask screen
                // receives the committed filter ids.
                String mToken = CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", "");
                if (TextUtils.isEmpty(mToken)) {
                    // Defaults to true when the flag was never stored, choosing the fast login
                    // screen.
                    boolean isFirstLogin = CacheUtils.getBoolean(FifthAveApplication.getContext(), "is_fast_login", true);
                    Intent mIntent = null;
                    if (isFirstLogin) {
                        mIntent = new Intent(this, FastLoginActivity.class);
                    } else {
                        mIntent = new Intent(this, AccountPasswordLoginActivity.class);
                    }
                    startActivity(mIntent);
                    return;
                }
                Intent mIntent = new Intent(this, OverseaModuleQuestionActivity.class);
                mIntent.putExtra("country_id", mCountryId);
                mIntent.putExtra("cata_id", mCataId);
                startActivity(mIntent);
                break;
            case R.id.ll_screen:                                                                    //筛选
                // The arrow is switched back down by the popup's dismiss listener.
                mIvArrow.setImageResource(R.mipmap.oversea_module_question_arrow_up);
                showScreenView();
                break;
            case R.id.tv_connection:                                                                //重新连接网络
                initData(true);
                break;
        }
    }


    /**
     * Created without a looper argument, so it uses the looper of the thread that builds the
     * activity and runs the adapter work on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_QUESTION_LIST_INFO:
                    // The first message creates the adapter over mQuestionList; later ones only
                    // notify it, since the adapter already holds the same list.
                    if (mOverseaModuleQuestionListAdapter == null) {
                        mOverseaModuleQuestionListAdapter = new OverseaModuleQuestionListAdapter(OverseaModuleQuestionListActivity.this, mQuestionList);
                        mRecyclerView.setAdapter(mOverseaModuleQuestionListAdapter);
                    } else {
                        mOverseaModuleQuestionListAdapter.notifyDataSetChanged();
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

    /**
     * 初始化筛选视图
     */
    private void showScreenView() {
        // Pending values are reset to the committed ones each time the popup opens, so choices
        // from a popup closed without commit are dropped.
        mTempCountryId = mCountryId;
        mTempCataId = mCataId;
        mTempCountryList = mCountryList;
        View mView = View.inflate(this, R.layout.item_oversea_module_question_list_popup_window, null);
        mLvListLeft = (ListView) mView.findViewById(R.id.mlv_list_left);
        mLvListRight = (ListView) mView.findViewById(R.id.mlv_list_right);
        LinearLayout mLayout = (LinearLayout) mView.findViewById(R.id.ll_layout_bottom);
        TextView tv_reset = (TextView) mView.findViewById(R.id.tv_reset);
        TextView tv_commit = (TextView) mView.findViewById(R.id.tv_commit);
        // Both adapters start from the committed lists and ids, highlighting the current filter.
        OverseaModuleQuestionListScreenLeftAdapter leftAdapter = new OverseaModuleQuestionListScreenLeftAdapter(this, mCataList, mCataId);
        mLvListLeft.setAdapter(leftAdapter);
        OverseaModuleQuestionListScreenRightAdapter rightAdapter = new OverseaModuleQuestionListScreenRightAdapter(this, mCountryList, mCountryId);
        mLvListRight.setAdapter(rightAdapter);
        // Full-screen and focusable, so the popup takes the touches and key events while it is
        // shown.
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Giving the popup an empty drawable background lets it close on outside touches and the
        // back key on older platform releases.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow.showAsDropDown(mViewLine);

        mLvListLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //请求右边ListView的数据
                String cata_id = mCataList.get(position).getId();
                // The category is looked up in mCataList by position, so the left list's order
                // must match mCataList; the response sets the pending category id and the right
                // list.
                getScreenCountryList(cata_id);
            }
        });

        mLvListRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //右边点击之后选中状态改变
                mTempCountryId = mTempCountryList.get(position).getId();
                // A new adapter replaces the old one so the highlight moves to the clicked
                // country; the list used is the one shown in the popup.
                OverseaModuleQuestionListScreenRightAdapter rightAdapter = new OverseaModuleQuestionListScreenRightAdapter(OverseaModuleQuestionListActivity.this, mTempCountryList, mTempCountryId);
                mLvListRight.setAdapter(rightAdapter);
            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset asks for category "0"; the response then overwrites both pending ids with
                // the server's values.
                mTempCountryId = "0";
                mTempCataId = "0";
                getScreenCountryList(mTempCataId);
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit adopts the pending choice and reloads from page one, so the response
                // clears the old rows.
                mCountryId = mTempCountryId;
                mCataId = mTempCataId;
                mPage = "1";
                initData(true);
                mPopupWindow.dismiss();
            }
        });

        // Runs for every dismissal, whether by commit, back key or outside touch, restoring the
        // down arrow.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvArrow.setImageResource(R.mipmap.oversea_module_question_arrow_down);
            }
        });
    }
}
