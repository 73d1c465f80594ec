/*
 * A fragment that shows a paged, pull-to-refresh list of collected projects loaded from a remote
 * endpoint, and supports deleting several checked items or clearing the whole list. initData posts
 * a list request for the page in mPage. The Result callback merges that page into mCollectionList
 * and stores the server's next page, then posts a handler message that creates or refreshes the
 * adapter and stops the refresh or load-more animation. Clear and delete each pass through a
 * confirmation dialog, then send a request whose raw JSON reply goes to the String callback; an
 * "ok" reply reloads page 1. Each item's checked flag holds the selection, and every change is
 * reported to the current activity, which must be an OverseaModuleCollectionActivity because it is
 * cast to one.
 */
package com.telveno.oversea.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.activity.OverseaModuleCollectionActivity;
import com.telveno.oversea.adapter.OverseaModuleProjectCollectionFragmentAdapter;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleProjectCollectionData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.AppManager;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.parser.OverseaModuleProjectCollectionParser;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OverseaModuleProjectCollectionFragment extends Fragment implements View.OnClickListener, IRequestCallback, ShoppingRequestCallBack, OverseaModuleProjectCollectionFragmentAdapter.SelectIconClickListener {

    /**
     * Request ids that route replies to the right callback branch; the list id is also the handler
     * message code.
     */
    private static final int GET_OVERSEA_MODULE_PROJECT_COLLECTION_LIST_INFO = 0;
    private static final int SEND_CLEAR_PROJECT_LIST_REQUEST = 1;
    private static final int SEND_DELETE_PROJECT_LIST_REQUEST = 2;
    private RecyclerView mRecyclerView;
    /**
     * Set by setUserVisibleHint; together with isPrepared (set in onViewCreated) it decides
     * whether lazyLoad does anything.
     */
    protected boolean isVisible;
    private View mView;
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    private TwinklingRefreshLayout mRefreshLayout;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page sent with the list request. "1" means the first page, whose reply replaces the list.
     * After each non-empty page it becomes the server's next_page, and an empty value means there
     * are no further pages to load.
     */
    private String mPage = "1";
    private boolean isPrepared;
    /**
     * isRefresh and isLoadMore record which gesture is pending, so that the matching finish call
     * runs once on success, a non-ok reply or an error.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private LinearLayout mLlLayoutEmpty;
    /**
     * List handed to the adapter; it is only ever changed in place (clear, addAll, checked flags),
     * and each change is followed by notifyDataSetChanged.
     */
    private List<OverseaModuleProjectCollectionData.Project_Collection> mCollectionList = new ArrayList<OverseaModuleProjectCollectionData.Project_Collection>();
    private OverseaModuleProjectCollectionFragmentAdapter mOverseaModuleProjectCollectionFragmentAdapter;
    private  Dialog mClearListDialog;
    private  Dialog mDeleteListDialog;
    /**
     * Handler() binds to the looper of the thread that builds the fragment, so list messages are
     * handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_PROJECT_COLLECTION_LIST_INFO:
                    // The adapter is built on the first list reply; later replies only notify it
                    // of changes.
                    if (mOverseaModuleProjectCollectionFragmentAdapter == null) {
                        mOverseaModuleProjectCollectionFragmentAdapter = new OverseaModuleProjectCollectionFragmentAdapter(getActivity(), mCollectionList);
                        mRecyclerView.setAdapter(mOverseaModuleProjectCollectionFragmentAdapter);
                    } else {
                        mOverseaModuleProjectCollectionFragmentAdapter.notifyDataSetChanged();
                    }
                    mOverseaModuleProjectCollectionFragmentAdapter.setSelectIconClickListener(OverseaModuleProjectCollectionFragment.this);
                    // Stops the header animation for a pull-to-refresh, or for a reload started
                    // after a clear or delete, both of which set isRefresh.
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
        // The inflated view is kept and reused, but the init calls below run each time, so views
        // are looked up again and the header and footer are rebuilt.
        if (null == mView) {
            mView = View.inflate(getActivity(), R.layout.operation_fragment_oversea_module_project_collection, null);
        }
        initNoConnectionUI();
        initResoureceId();
        initListener();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1 and reloads with the progress bar shown.
        mPage = "1";
        initData(true);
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
        // When the page becomes visible and ready, selection mode is left by hiding the icons and
        // unchecking every item, which also reports 0 to the activity. The null check matters
        // because both calls use the adapter.
        if (mOverseaModuleProjectCollectionFragmentAdapter != null) {
            hideSelectIcon();
            changeSelectIconState(false);
        }
    }

    /**
     * 加载无网布局
     */
    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) mView.findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) mView.findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * 检测网络
     *
     * @return true已连接，false未连接
     */
    private boolean checkNetwork() {
        // This has side effects: it shows either the no-connection layout or the refresh layout,
        // and always hides the empty layout, which a later empty first page may show again.
        boolean isConnection = false;
        if (!NetUtil.hasNetwork(getActivity())) {
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mLlLayoutEmpty.setVisibility(View.GONE);
        } else {
            mLayoutNoConnection.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mLlLayoutEmpty.setVisibility(View.GONE);
            isConnection = true;
        }
        return isConnection;
    }

    private void initResoureceId() {
        mLlLayoutEmpty = (LinearLayout) mView.findViewById(R.id.ll_layout_empty);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.rv_recycler);
        mRefreshLayout = (TwinklingRefreshLayout) mView.findViewById(R.id.refreshLayout);
        // No overscroll, and load-more fires on its own when the list reaches its end.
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
                // Pull-down restarts at page 1 and resets the footer's end-of-data state; no
                // progress bar is shown because the header animates instead.
                isRefresh = true;
                mPage = "1";
                mCustomFooterView.onResetLoadMore();
                initData(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // An empty mPage means the last page reply had no next_page, so no request is sent
                // and the footer shows the end message.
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

    private void initListener() {

    }

    /**
     * When offline, no request is sent; checkNetwork only switches to the no-connection layout.
     */
    private void initData(boolean isShowProgressBar) {
        if (checkNetwork()){
            if (isShowProgressBar){
                ProgressBarUtil.show();
            }
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleCountryListParam(mPage);
            // The parser turns the reply into a Result, which arrives at onRequestSuccess(int,
            // int, Result).
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_PROJECT_COLLECTION_LIST_INFO, "post",
                    "https://api.restful.shop.example", "ovsucenter/projectcollect",
                    mParams, new OverseaModuleProjectCollectionParser(), this);
        }
    }

    private void sendClearListRequest(){
        if (checkNetwork()){
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getDefaulParam();
            // No parser is passed here, so the reply arrives as a raw string at
            // onRequestSuccess(int, int, String).
            mDataManager.shoppingDataRequestNew(SEND_CLEAR_PROJECT_LIST_REQUEST, "post",
                    "https://api.restful.shop.example", "ovsucenter/truncateprojectcollect",
                    mParams, this);
        }
    }

    private void sendDeleteListRequest(String str){
        if (checkNetwork()){
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            // str is the comma-joined list of checked ids built by checkDeleteState, with a
            // trailing comma, e.g. "12,15,".
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleProjectCollectionDeletaParam(str);
            mDataManager.shoppingDataRequestNew(SEND_DELETE_PROJECT_LIST_REQUEST, "post",
                    "https://api.restful.shop.example", "ovsucenter/delprojectcollect",
                    mParams, this);
        }
    }

    public static OverseaModuleProjectCollectionFragment newInstance() {
        Bundle bundle = new Bundle();
        OverseaModuleProjectCollectionFragment overseaModuleProjectCollectionFragment = new OverseaModuleProjectCollectionFragment();
        overseaModuleProjectCollectionFragment.setArguments(bundle);
        return overseaModuleProjectCollectionFragment;
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        // The progress bar is hidden for every request id, including ids with no case below.
        ProgressBarUtil.hide();
        switch (requestId) {
            case SEND_CLEAR_PROJECT_LIST_REQUEST:
                try {
                    // getString throws JSONException when result_code or result_msg is missing;
                    // the catch only logs it, so no toast is shown and nothing reloads.
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    String result_msg = jsonObject.getString("result_msg");
                    // On "ok" the list reloads from page 1 as a refresh, and the activity resets
                    // its manage state. The server message is shown whatever the result.
                    if (result_code.equals("ok")){
                        isRefresh = true;
                        mPage = "1";
                        mCustomFooterView.onResetLoadMore();
                        initData(false);
                        Activity activity = AppManager.getAppManager().currentActivity();
                        ((OverseaModuleCollectionActivity)activity).initManageState();
                    }
                    ToastUtil.show(getActivity(), result_msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case SEND_DELETE_PROJECT_LIST_REQUEST:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    String result_msg = jsonObject.getString("result_msg");
                    // Same handling as a clear: reload from page 1 so deleted items drop out, then
                    // reset the activity's manage state.
                    if (result_code.equals("ok")){
                        isRefresh = true;
                        mPage = "1";
                        mCustomFooterView.onResetLoadMore();
                        initData(false);
                        Activity activity = AppManager.getAppManager().currentActivity();
                        ((OverseaModuleCollectionActivity)activity).initManageState();
                    }
                    ToastUtil.show(getActivity(), result_msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_PROJECT_COLLECTION_LIST_INFO:
                // A non-ok reply skips to the else branch, which only ends pending animations and
                // leaves the list and mPage unchanged.
                if ("ok".equals(result.getResult_code())){
                    OverseaModuleProjectCollectionData data =(OverseaModuleProjectCollectionData) result.getData();
                    if (null!=data){
                        List<OverseaModuleProjectCollectionData.Project_Collection> list = data.getList();
                        if (null != list && list.size() > 0) {
                            mLlLayoutEmpty.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);

                            // When mPage is already empty, the page is discarded and the method
                            // returns before the handler message, so the adapter is not notified.
                            if (TextUtils.isEmpty(mPage)) {
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    mRefreshLayout.finishLoadmore();
                                }
                                return;
                            }
                            // The first page replaces the list rather than appending to it.
                            if ("1".equals(mPage)) {
                                if (null != mCollectionList) {
                                    mCollectionList.clear();
                                }
                            }
                            mCollectionList.addAll(list);
                            // Example: a reply for page "1" with 10 items and next_page "2" leaves
                            // 10 items in the list and makes the next load-more ask for "2". If
                            // next_page is empty, onLoadMore shows the end message instead.
                            mPage = data.getNext_page();

                        } else if ("1".equals(mPage)) {
                            mLlLayoutEmpty.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                            if (null != mCollectionList) {
                                mCollectionList.clear();
                            }
                        }
                    }
                    // Posted for every ok reply, even when data is null, so the adapter is created
                    // or refreshed and pending animations are stopped.
                    Message msg = new Message();
                    msg.what = GET_OVERSEA_MODULE_PROJECT_COLLECTION_LIST_INFO;
                    handler.sendMessage(msg);
                }else {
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
        // Network failure: animations are stopped, but the list and mPage are kept, so the same
        // page is requested again on the next load-more.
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
            case R.id.tv_connection:
                // Retry from the no-connection layout, with the progress bar shown.
                initData(true);
                break;
        }
    }

    /**
     * Uses the adapter directly, so it must be called only after the first list reply has created
     * it.
     */
    public void displaySelectIcon() {
        mOverseaModuleProjectCollectionFragmentAdapter.setSelectIcon(true);
    }

    public void hideSelectIcon() {
        mOverseaModuleProjectCollectionFragmentAdapter.setSelectIcon(false);
    }

    /**
     * Sets every item's checked flag, redraws, and reports the delete count to the activity: the
     * full list size when selecting all, otherwise 0.
     */
    public void changeSelectIconState(boolean isSelectAll){
        if (isSelectAll){
            for (int i = 0; i < mCollectionList.size(); i++) {
                mCollectionList.get(i).setChecked(true);
            }
            mOverseaModuleProjectCollectionFragmentAdapter.notifyDataSetChanged();
            Activity activity = AppManager.getAppManager().currentActivity();
            ((OverseaModuleCollectionActivity)activity).changeDeleteNumber(mCollectionList.size());
        }else {
            for (int i = 0; i < mCollectionList.size(); i++) {
                mCollectionList.get(i).setChecked(false);
            }
            mOverseaModuleProjectCollectionFragmentAdapter.notifyDataSetChanged();
            Activity activity = AppManager.getAppManager().currentActivity();
            ((OverseaModuleCollectionActivity)activity).changeDeleteNumber(0);
        }
    }

    private void checkSelectAllState(){
        // true when every item is checked. An empty list also gives true, because the loop never
        // runs.
        boolean isCheckAll = true;
        for (int i = 0; i < mCollectionList.size(); i++) {
            if (!mCollectionList.get(i).isChecked()){
                isCheckAll = false;
                break;
            }
        }
        Activity activity = AppManager.getAppManager().currentActivity();
        ((OverseaModuleCollectionActivity)activity).changeSelectAllState(isCheckAll);
    }

    private void changeDeleteNumber(){
        // Counts the checked items so the activity can show how many will be deleted.
        int number = 0;
        for (int i = 0; i < mCollectionList.size(); i++) {
            if (mCollectionList.get(i).isChecked()){
                number = number +1;
            }
        }
        Activity activity = AppManager.getAppManager().currentActivity();
        ((OverseaModuleCollectionActivity)activity).changeDeleteNumber(number);
    }
    /**
     * Called from outside; it only opens the confirmation dialog, and the request is sent on
     * confirm.
     */
    public void clearList(){
        showClearListDialog();
    }

    public void deleteList(){
        checkDeleteState();
    }
    private void checkDeleteState() {
        // Collects the ids of the checked items. With none checked, a toast is shown and no dialog
        // opens.
        boolean isDelete = false;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mCollectionList.size(); i++) {
            if (mCollectionList.get(i).isChecked()){
                isDelete = true;
                stringBuffer.append(mCollectionList.get(i).getId()+",");
            }
        }
        if (isDelete){
            showDeleteListDialog(stringBuffer.toString());
        }else {
            ToastUtil.show(getActivity(), "请先选择需要删除的选项");
        }
    }

    private void showDeleteListDialog(final String str){
        // The Dialog object is reused, but a new content view is inflated on each call so its
        // buttons capture the current str.
        View view = View.inflate(getActivity(), R.layout.oversea_module_collection_delete_list_dailog, null);
        if (mDeleteListDialog == null) {
            mDeleteListDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        // Alpha is on the 0–255 scale, so the overlay background is mostly transparent; the window
        // is then stretched to the full screen so this overlay covers it.
        rl_layout.getBackground().setAlpha(53);
        mDeleteListDialog.setContentView(view);
        Window window = mDeleteListDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mDeleteListDialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteListDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog closes; its reply reloads the list from
                // page 1.
                sendDeleteListRequest(str);
                mDeleteListDialog.dismiss();
            }
        });
    }

    private void showClearListDialog(){
        // Same dialog pattern as for delete, but confirming sends the clear request, which takes
        // no ids.
        View view = View.inflate(getActivity(), R.layout.oversea_module_collection_clear_list_dailog, null);
        if (mClearListDialog == null) {
            mClearListDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        rl_layout.getBackground().setAlpha(53);
        mClearListDialog.setContentView(view);
        Window window = mClearListDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mClearListDialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClearListDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendClearListRequest();
                mClearListDialog.dismiss();
            }
        });
    }

    /**
     * Toggles the checked flag of the tapped item, redraws, then reports the select-all state and
     * the checked count to the activity. Example: with 3 items and 2 checked, tapping the third
     * gives select-all true and a count of 3.
     */
    @Override
    public void onSelectIconClick(int position) {
        mCollectionList.get(position).setChecked(!mCollectionList.get(position).isChecked());
        mOverseaModuleProjectCollectionFragmentAdapter.notifyDataSetChanged();
        checkSelectAllState();
        changeDeleteNumber();
    }
}
