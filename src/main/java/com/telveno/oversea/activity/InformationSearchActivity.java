/*
 * Runs a search screen for information articles. It shows hot keywords fetched from the server, a
 * history list read from a local database, and paged keyword results in a pull-to-refresh
 * RecyclerView. Each way of submitting a keyword goes through searchKeywordInfo: the search key,
 * the search button, or tapping a hot or history entry. That method records the keyword in history
 * and requests page one. Network callbacks store results in fields and post a message to a
 * main-thread Handler, which binds the adapters and ends any pending refresh or load-more
 * animation. The refresh listener, the request callbacks and that Handler share the page cursor
 * and the refresh and load-more flags.
 */
package com.telveno.oversea.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.InformationSearchAdapter;
import com.telveno.oversea.adapter.InformationSearchHistoryAdapter;
import com.telveno.oversea.adapter.InformationSearchHotAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.data.OverseaModuleInformationNormalData;
import com.telveno.oversea.data.OverseaModuleInformationScrollListData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.db.InformationDao;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.OverseaModuleInformationNormalParser;
import com.telveno.oversea.parser.OverseaModuleInformationScrollListParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener, network callback, and click receiver for both keyword adapters,
 * so request ids and view ids are dispatched through the switch statements below.
 */
public class InformationSearchActivity extends BaseActivity implements View.OnClickListener, IRequestCallback,
        InformationSearchHistoryAdapter.SearchHistoryClickListener,
        InformationSearchHotAdapter.SearchHotClickListener {

    // 请求与消息标记
    private static final int GET_OVERSEA_MODULE_INFORMATION_SCROLL_LIST_INFO = 0;
    /**
     * Each request id is reused as the Handler message code for the same data, so onRequestSuccess
     * forwards a result by posting a message with its own id; the history id has no request and is
     * only posted by getHistorySearch.
     */
    private static final int GET_OVERSEA_MODULE_INFORMATION_HISTORY_LIST_INFO = 1;
    private static final int GET_OVERSEA_MODULE_INFORMATION_NORMAL_INFO = 2;

    // 监听屏幕点击事件
    private RelativeLayout mRlLayout;

    // 后退按钮
    private ImageView mIvBack;

    // 输入框
    private EditText mEtSearch;

    // 搜索按钮
    private TextView mTvSearch;

    // 取消文本
    private ImageView mIvClear;

    // 热门搜索
    private LinearLayout mLlHotSearch;
    private MyListView mLvHotSearch;

    // 历史记录
    private LinearLayout mLlHistorySearch;
    private MyListView mLvHistorySearch;
    private ImageView mIvHistorySearchClear;

    // 无搜索结果
    private LinearLayout mLlEmpty;
    private TextView mTvEmpty;

    // RecyclerView
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private InformationSearchAdapter mInformationSearchAdapter;

    // 刷新框架
    private TwinklingRefreshLayout mRefreshLayout;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;

    // 数据库操作，数据
    private InformationDao mInformationDao;
    /**
     * Replaced on each getHistorySearch call and handed to a newly built history adapter, so the
     * list reflects the database as of the last query.
     */
    private List<String> mHistoryList;

    // 关键词
    private String mKeyWord;

    // 第几页
    private String mPage = "1";

    // 是否刷新、是否加载更多
    private boolean isRefresh = false;
    /**
     * Set by the refresh listener before a request and cleared, together with the matching finish
     * call, on whichever path ends that request.
     */
    private boolean isLoadMore = false;

    // 数据
    private List<OverseaModuleInformationScrollListData.ScrollList> mScrollList = new ArrayList<>();
    /**
     * Accumulates result pages: cleared when a page-one response arrives, appended for later
     * pages, and passed to the search adapter with the keyword.
     */
    private List<OverseaModuleInformationNormalData.NormalList> mSearchList = new ArrayList<>();

    // 无连接网络
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_search);
        // 创建数据库
        mInformationDao = new InformationDao(this);
        // Used below as the input hint, which both search actions fall back to when the box is
        // empty.
        mKeyWord = getIntent().getStringExtra("keyword");
        // Views must be looked up before the no-connection UI, listeners and first requests run,
        // since all of those read the view fields.
        initResoureceId();
        initNoConnectionUI();
        initListener();
        initData();
    }

    /**
     * 检查网络
     */
    private boolean checkNetwork() {
        // 网络不通
        if (!NetUtil.hasNetwork(this)) {
            // Shows the no-connection layout, whose retry text re-runs initData through onClick.
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            return false;
        } else {
            mLayoutNoConnection.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * 初始化
     */
    private void initResoureceId() {
        mRlLayout = (RelativeLayout) findViewById(R.id.rl_layout);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mIvClear = (ImageView) findViewById(R.id.iv_clear);
        mLlHotSearch = (LinearLayout) findViewById(R.id.ll_hot_search);
        mLvHotSearch = (MyListView) findViewById(R.id.mlv_hot_search);
        mLlHistorySearch = (LinearLayout) findViewById(R.id.ll_history_search);
        mLvHistorySearch = (MyListView) findViewById(R.id.mlv_history_search);
        mIvHistorySearchClear = (ImageView) findViewById(R.id.iv_histroy_search_clear);
        mLlEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
        mRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);

        // 设置下拉刷新效果
        mRefreshLayout.setOverScrollHeight(0);
        // 开启底部自动加载更多
        mRefreshLayout.setAutoLoadMore(true);
        // Custom header and footer replace the layout's own; the footer is also used below to show
        // and reset the end-of-data message.
        mCustomHeaderView = new CustomHeaderView(this);
        mCustomFooterView = new CustomFooterView(this);
        mRefreshLayout.setHeaderView(mCustomHeaderView);
        mRefreshLayout.setBottomView(mCustomFooterView);

        // 初始化RecyclerView
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mInformationSearchAdapter = new InformationSearchAdapter(this);
        mRecyclerView.setAdapter(mInformationSearchAdapter);

        // 刷新监听
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts at page one and resets the footer's end-of-data state so
                // load-more can fire again after an earlier last page.
                isRefresh = true;
                mPage = "1";
                mCustomFooterView.onResetLoadMore();
                getKeywordSearchInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // An empty cursor means the last response gave no next page, so no request is made
                // and the footer shows the end-of-data text instead.
                if (TextUtils.isEmpty(mPage)) {
                    mCustomFooterView.onLoadMoreNothing("所有数据已加载完毕");
                    mRefreshLayout.finishLoadmore();
                } else {
                    isLoadMore = true;
                    getKeywordSearchInfo();
                }
            }
        });

        // 编辑框输入监听
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 清空数据
                if (TextUtils.isEmpty(s.toString())) {
                    // Clearing the text returns to the idle view: results and empty state hidden,
                    // hot keywords shown, history reloaded, and the cursor reset so the next
                    // search starts at page one.
                    mPage = "1";
                    mIvClear.setVisibility(View.GONE);

                    mRefreshLayout.setVisibility(View.GONE);
                    mLlEmpty.setVisibility(View.GONE);
                    mLlHotSearch.setVisibility(View.VISIBLE);
                    getHistorySearch();
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // 键盘回车监听事件
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPage = "1";
                    mKeyWord = mEtSearch.getText().toString().trim();
                    // A blank or whitespace-only box falls back to the hint, which holds the
                    // keyword from the intent, and writes it into the box so the shown text
                    // matches the searched term.
                    if (TextUtils.isEmpty(mKeyWord)) {
                        mKeyWord = mEtSearch.getHint().toString();
                        mEtSearch.setText(mKeyWord);
                    }
                    searchKeywordInfo();
                    return true;
                }
                return false;
            }
        });

        // 设置关键字
        mEtSearch.setHint(mKeyWord);
        // 显示键盘
        showKeyboard();
    }

    /**
     * 初始化无连接网络点击
     */
    private void initNoConnectionUI() {
        //没有网络的UI布局
        mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        // Routed to onClick, which retries both initial loads.
        mTvConnection.setOnClickListener(this);
    }


    /**
     * 初始化监听
     */
    private void initListener() {
        mRlLayout.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
        mIvHistorySearchClear.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 热门搜索
        getHotSearch();
        // 历史记录
        getHistorySearch();
    }

    /**
     * 历史记录
     */
    private void getHistorySearch() {
        // The history section is shown only when the database returns at least one keyword;
        // binding is posted to the Handler and runs when the message is processed, not inside this
        // call.
        mHistoryList = mInformationDao.queryAll();
        if(mHistoryList != null && mHistoryList.size() > 0) {
            mLlHistorySearch.setVisibility(View.VISIBLE);
            Message msg = new Message();
            msg.what = GET_OVERSEA_MODULE_INFORMATION_HISTORY_LIST_INFO;
            handler.sendMessage(msg);
        } else {
            mLlHistorySearch.setVisibility(View.GONE);
        }
    }

    /**
     * 查询数据库单个数据
     */
    private void initHistorySearch() {
        // Deleting an existing entry before inserting keeps one row per keyword, so searching
        // "visa" twice leaves a single "visa" entry rather than two; getHistorySearch then reloads
        // the list.
        boolean isExist = mInformationDao.querySingle(mKeyWord);
        // 存在删除，插入数据库
        if (isExist) {
            mInformationDao.deleteSingle(mKeyWord);
        }
        mInformationDao.insert(mKeyWord);
        getHistorySearch();
    }

    /**
     * 热门搜索
     */
    private void getHotSearch() {
        // 拦截无网络状态
        if(checkNetwork()) {
            // The spinner is hidden in both onRequestSuccess and onRequestError; without network
            // no request is made and the spinner is not shown.
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getDefaulParam();
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_INFORMATION_SCROLL_LIST_INFO, "post", "http://api.restful.example", "information/hotSearch",
                    mParams, new OverseaModuleInformationScrollListParser(), this);
        }
    }

    /**
     * 搜索通过关键词搜索
     */
    private void getKeywordSearchInfo() {
        // 拦截无网络状态
        if(checkNetwork()) {
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            // The cursor and keyword are read at call time, so callers set mPage and mKeyWord
            // before calling; the first argument is passed as an empty string.
            RequestParams mParams = RequestParameterFactory.getInstance().getInformationNormalRequestParams("", mPage, mKeyWord);
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_INFORMATION_NORMAL_INFO, "post", "http://api.restful.example", "information/articlelist",
                    mParams, new OverseaModuleInformationNormalParser(), this);
        } else {
            // 关闭刷新状态
            if (isRefresh) {
                // Without network no callback will arrive, so any refresh or load-more animation
                // started by the listener is ended here instead.
                isRefresh = false;
                mRefreshLayout.finishRefreshing();
            }
            // 关闭加载更多
            if (isLoadMore) {
                isLoadMore = false;
                mRefreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_layout:
                hideKeyboard(mEtSearch);
                break;
            case R.id.iv_clear:
                // Setting empty text triggers afterTextChanged, which resets the screen to hot
                // keywords and history.
                mEtSearch.setText("");
                break;
            case R.id.tv_search:
                mPage = "1";
                mKeyWord = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(mKeyWord)) {
                    mKeyWord = mEtSearch.getHint().toString();
                    mEtSearch.setText(mKeyWord);
                }
                searchKeywordInfo();
                break;
            case R.id.iv_histroy_search_clear:
                // Removes every stored keyword from the database and hides the history section.
                mInformationDao.deleteAll();
                mLlHistorySearch.setVisibility(View.GONE);
                break;
            case R.id.tv_connection:
                // 初始化网络连接
                initData();
                break;
        }
    }


    /**
     * 搜索关键词
     */
    private void searchKeywordInfo() {
        // Keywords longer than seven characters are cut to their first five plus "...": "shipping
        // rates" (14 characters) becomes "shipp...", while a seven-character keyword is shown
        // whole. The text is set before the request so it is ready if page one comes back empty.
        mTvEmpty.setText(mKeyWord.length() > 7 ? mKeyWord.substring(0, 5) + "..." : mKeyWord);
        // 隐藏键盘
        hideKeyboard(mEtSearch);
        // 查询数据库单个信息
        initHistorySearch();
        // 关键词搜索
        getKeywordSearchInfo();
    }

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there and may
     * touch views and adapters.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 热门搜索的信息
                case GET_OVERSEA_MODULE_INFORMATION_SCROLL_LIST_INFO:
                    // A new hot adapter is built each time over the mScrollList that was assigned
                    // just before the message was posted.
                    InformationSearchHotAdapter mInformationSearchHotAdapter = new InformationSearchHotAdapter(InformationSearchActivity.this, mScrollList);
                    mLvHotSearch.setAdapter(mInformationSearchHotAdapter);
                    mInformationSearchHotAdapter.setOnSearchHotClickListener(InformationSearchActivity.this);
                    break;
                // 历史搜索的信息
                case GET_OVERSEA_MODULE_INFORMATION_HISTORY_LIST_INFO:
                    InformationSearchHistoryAdapter mInformationSearchHistoryAdapter = new InformationSearchHistoryAdapter(InformationSearchActivity.this, mHistoryList);
                    mLvHistorySearch.setAdapter(mInformationSearchHistoryAdapter);
                    mInformationSearchHistoryAdapter.setOnSearchHistoryClickListener(InformationSearchActivity.this);
                    break;
                // 普通信息的信息
                case GET_OVERSEA_MODULE_INFORMATION_NORMAL_INFO:
                    // Rebinds the accumulated results with the current keyword after every "ok"
                    // search response, including empty later pages.
                    mInformationSearchAdapter.setList(mSearchList, mKeyWord);
                    break;
            }
            // 关闭刷新状态
            if (isRefresh) {
                isRefresh = false;
                mRefreshLayout.finishRefreshing();
            }
            // 关闭加载更多
            if (isLoadMore) {
                isLoadMore = false;
                mRefreshLayout.finishLoadmore();
            }
        }
    };

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId) {
            // 热门搜索
            case GET_OVERSEA_MODULE_INFORMATION_SCROLL_LIST_INFO:
                // Hot keywords replace mScrollList only when the server returns a non-empty list;
                // otherwise the previous list stays and nothing is posted.
                if ("ok".equals(result.getResult_code())) {
                    OverseaModuleInformationScrollListData information = (OverseaModuleInformationScrollListData) result.getData();
                    if(information != null) {
                        List<OverseaModuleInformationScrollListData.ScrollList> list = information.getList();
                        if (list != null && list.size() > 0) {
                            mScrollList = list;
                            Message msg = new Message();
                            msg.what = GET_OVERSEA_MODULE_INFORMATION_SCROLL_LIST_INFO;
                            handler.sendMessage(msg);
                        }
                    }
                    break;
                }
                // 失败时继续执行下面的分支，关闭刷新与加载状态
            // 搜索信息的信息
            case GET_OVERSEA_MODULE_INFORMATION_NORMAL_INFO:
                // When reached by falling through from the hot-search case, this check fails in
                // the same way and the else branch ends refresh and load-more.
                if ("ok".equals(result.getResult_code())) {
                    OverseaModuleInformationNormalData data = (OverseaModuleInformationNormalData) result.getData();
                    if (data != null) {
                        List<OverseaModuleInformationNormalData.NormalList> list = data.getList();
                        if (list != null && list.size() > 0) {
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mLlEmpty.setVisibility(View.GONE);

                            // An empty cursor here means no further page was expected; the data is
                            // dropped and only load-more is ended, with no message posted.
                            if (TextUtils.isEmpty(mPage)) {
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    mRefreshLayout.finishLoadmore();
                                }
                                return;
                            }

                            // Page "1" means a new search or a refresh, so earlier results are
                            // discarded before appending; later pages append to them.
                            if ("1".equals(mPage)) {
                                if (mSearchList != null) {
                                    mSearchList.clear();
                                }
                            }

                            mSearchList.addAll(list);
                            // The server's next page becomes the cursor. Page "1" with next "2"
                            // appends its items and sets "2"; a page whose next is empty makes the
                            // following onLoadMore show end-of-data.
                            mPage = data.getNext_page();
                        } else if ("1".equals(mPage)) {
                            mRefreshLayout.setVisibility(View.GONE);
                            mLlEmpty.setVisibility(View.VISIBLE);
                            mLlHistorySearch.setVisibility(View.GONE);

                            if (mSearchList != null) {
                                mSearchList.clear();
                            }
                        }
                    }

                    // Posted even when data is null, so every "ok" response leads the Handler to
                    // rebind and end the pending animation.
                    Message msg = new Message();
                    msg.what = GET_OVERSEA_MODULE_INFORMATION_NORMAL_INFO;
                    handler.sendMessage(msg);
                } else {
                    // 关闭刷新状态
                    if (isRefresh) {
                        isRefresh = false;
                        mRefreshLayout.finishRefreshing();
                    }
                    // 关闭加载更多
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
        // Errors for any request end the spinner and whichever animation is pending; the current
        // results and cursor are kept.
        ProgressBarUtil.hide();
        // 关闭刷新状态
        if (isRefresh) {
            isRefresh = false;
            mRefreshLayout.finishRefreshing();
        }

        // 关闭加载更多
        if (isLoadMore) {
            isLoadMore = false;
            mRefreshLayout.finishLoadmore();
        }

    }


    /**
     * 接口回调，历史记录的关键词点击
     */
    @Override
    public void onSearchHistoryClick(String keyword) {
        mEtSearch.setText(keyword);
        mKeyWord = keyword;
        // The tapped keyword is shown in the box and passed to the result adapter before
        // searchKeywordInfo records it and requests page one.
        if(mInformationSearchAdapter != null) {
            mInformationSearchAdapter.setRefresh(mKeyWord);
        }
        searchKeywordInfo();
    }

    /**
     * 接口回调，热门记录的关键词点击
     */
    @Override
    public void onSearchHotClick(String keyword) {
        mEtSearch.setText(keyword);
        mKeyWord = keyword;
        // Same sequence as a history tap, driven by a hot-keyword entry.
        if(mInformationSearchAdapter != null) {
            mInformationSearchAdapter.setRefresh(mKeyWord);
        }
        searchKeywordInfo();
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // The show request runs once on a Timer thread 300 ms after the call; the null check
        // covers an absent input-method service.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager)InformationSearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mEtSearch, InputMethodManager.SHOW_FORCED);
                }
            }
        }, 300);
    }


    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View view) {
        // Hides the keyboard for the window that holds the given view; flag 0 adds no extra
        // conditions.
        InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
