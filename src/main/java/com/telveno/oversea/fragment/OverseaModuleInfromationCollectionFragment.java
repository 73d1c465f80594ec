/*
 * Shows the user's collected information items as a paged list with pull-to-refresh and automatic
 * load-more, and supports a manage mode in which items are checked and deleted or the whole
 * collection is cleared. initData sends a list request for the page held in mPage. The Result
 * callback merges the returned items into mCollectionList, stores the next page, and posts to the
 * handler, which creates or refreshes the adapter and ends any refresh or load-more animation.
 * Clear and delete requests return raw JSON to the String callback, which reloads page one and
 * tells OverseaModuleCollectionActivity to reset its manage state. Checked state lives on the list
 * items, and the fragment reports the checked count and the select-all state to that activity.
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
import com.telveno.oversea.adapter.OverseaModuleInformationCollectionFragmentAdapter;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleInformationCollectionData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.AppManager;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.parser.OverseaModuleInformationCollectionParser;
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

/**
 * 作用:境外模块资讯收藏列表页面
 */
public class OverseaModuleInfromationCollectionFragment extends Fragment implements View.OnClickListener,
        IRequestCallback ,ShoppingRequestCallBack ,OverseaModuleInformationCollectionFragmentAdapter.SelectIconClickListener {
    /**
     * Inflated only once and then reused by later onCreateView calls, but the view lookups and
     * listeners are redone on every call.
     */
    private View mView ;
    /**
     * Request id for the list call; the handler also uses it as msg.what to tell which UI update
     * to run.
     */
    private static final int GET_OVERSEA_MODULE_INFORMATION_COLLECTION_LIST_INFO = 0 ;
    private static final int SEND_CLEAR_INFORMATION_LIST_REQUEST = 1 ;
    private static final int SEND_DELETE_INFORMATION_LIST_REQUEST = 2 ;
    /**
     * Page number sent with the list request. "1" means the first page, where the cached list is
     * replaced. After each non-empty response it takes the server's next page, and an empty value
     * means no more pages remain.
     */
    private String mPage = "1" ;
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    private LinearLayout mLlLayoutEmpty;
    private RecyclerView mRecyclerView;
    private CustomHeaderView mCustomHeaderView;
    private CustomFooterView mCustomFooterView;
    private TwinklingRefreshLayout mRefreshLayout;
    /**
     * Marks a request started by pull-to-refresh, so that only the refresh animation is ended when
     * it completes.
     */
    private boolean isRefresh = false;
    /**
     * Marks a request started by load-more, so that the load-more animation is ended when it
     * completes or fails.
     */
    private boolean isLoadMore = false;
    private LinearLayoutManager mLayoutManager;
    private OverseaModuleInformationCollectionFragmentAdapter mOverseaModuleInformationCollectionFragmentAdapter;
    /**
     * Set by setUserVisibleHint; lazyLoad acts only when this flag and isPrepared are both true.
     */
    protected boolean isVisible;
    /**
     * Set once the view exists, because setUserVisibleHint can arrive before onViewCreated.
     */
    private boolean isPrepared;
    /**
     * The adapter is given this same list instance, so clear and addAll followed by
     * notifyDataSetChanged are enough to update the screen. Each item carries its own checked flag
     * for manage mode.
     */
    private List<OverseaModuleInformationCollectionData.Information_Collection> mCollectionList = new ArrayList<>() ;
    /**
     * Created on first use and reused; a fresh content view is set on it each time it is shown.
     */
    private Dialog mClearListDialog ;
    private Dialog mDeleteListDialog ;

    /**
     * Built with no Looper argument, so it is bound to the thread that creates the fragment, and
     * the adapter work below runs on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GET_OVERSEA_MODULE_INFORMATION_COLLECTION_LIST_INFO:
                    // The first list response creates the adapter over mCollectionList; later
                    // responses only notify it, since the list object is shared.
                    if(mOverseaModuleInformationCollectionFragmentAdapter == null){
                        mOverseaModuleInformationCollectionFragmentAdapter = new OverseaModuleInformationCollectionFragmentAdapter(getActivity() ,mCollectionList) ;
                        mRecyclerView.setAdapter(mOverseaModuleInformationCollectionFragmentAdapter);
                    }else{
                        mOverseaModuleInformationCollectionFragmentAdapter.notifyDataSetChanged();
                    }
                    mOverseaModuleInformationCollectionFragmentAdapter.setSelectIconClickListener(OverseaModuleInfromationCollectionFragment.this);
                    // Ends the refresh animation and clears the flag so that later responses don't
                    // end it again.
                    if(isRefresh){
                        isRefresh = false ;
                        mRefreshLayout.finishRefreshing();
                    }
                    if(isLoadMore){
                        isLoadMore = false ;
                        mRefreshLayout.finishLoadmore();
                    }
                    break;
            }
        }
    } ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = View.inflate(getActivity(), R.layout.operation_fragment_oversea_module_information_collection, null);
        }
        // These must run before any initData or checkNetwork call, because those touch the
        // no-connection, empty and refresh layouts found here.
        initNoConnectionUI();
        initResoureceId();
        initListener();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets to the first page and reloads with the progress bar, so coming back
        // to the screen replaces the list with page one.
        mPage = "1" ;
        initData(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated follows onCreateView, so the views are ready once this flag is set.
        isPrepared = true ;
        lazyLoad();
    }

    /**
     * 页面可见时重置勾选状态
     * @param isVisibleToUser   是否显示出来了
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After the super call this reads back the value just passed in.
        if(getUserVisibleHint()){
            isVisible = true ;
            lazyLoad();
        }else{
            isVisible = false ;
        }
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {
        // Does not load data. When the page becomes visible after its view exists, it leaves
        // manage mode by hiding the check icons and unchecking every item.
        if (!isVisible || !isPrepared) {
            return;
        }else{
            // The adapter is created only by the first list response, so before that there is
            // nothing to reset.
            if(mOverseaModuleInformationCollectionFragmentAdapter != null){
                hideSelectIcon();
                changeSelectIconState(false);
            }
        }
    }

    //初始化网络错误UI
    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) mView.findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) mView.findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    //判断网络
    private boolean checkNetwork() {
        // Shows either the no-connection layout or the refresh layout. The empty layout is always
        // hidden here and is shown again only by a first-page response with no items.
        boolean isNet = false;
        if (!NetUtil.hasNetwork(getActivity())) {
            mLayoutNoConnection.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mLlLayoutEmpty.setVisibility(View.GONE);
        } else {
            mLayoutNoConnection.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mLlLayoutEmpty.setVisibility(View.GONE);
            isNet = true;
        }
        return isNet;
    }

    private void initResoureceId() {
        mLlLayoutEmpty = (LinearLayout) mView.findViewById(R.id.ll_layout_empty);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.rv_recycler);
        mRefreshLayout = (TwinklingRefreshLayout) mView.findViewById(R.id.refreshLayout);
        // An overscroll height of 0 turns off the bounce-back effect.
        mRefreshLayout.setOverScrollHeight(0);   // 关闭回弹
        // With auto load-more on, reaching the bottom of the list triggers onLoadMore.
        mRefreshLayout.setAutoLoadMore(true);  // 开启自动加载更多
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
                isRefresh = true ;
                // Restarting at page one and resetting the footer lets load-more work again after
                // the footer has shown that everything is loaded.
                mPage = "1";
                mCustomFooterView.onResetLoadMore();
                initData(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // An empty mPage means the last response gave no next page, so the footer shows
                // the end message and the animation stops without a request.
                if(TextUtils.isEmpty(mPage)){
                    mCustomFooterView.onLoadMoreNothing("所有数据已加载完毕");
                    mRefreshLayout.finishLoadmore();
                }else{
                    isLoadMore = true ;
                    initData(false);
                }
            }
        });
    }

    private void initListener() {

    }

    // 请求资讯收藏列表网络数据
    private void initData(boolean isShowProgressBar){
        // With no network no request is sent and the no-connection layout is shown.
        if(checkNetwork()){
            if(isShowProgressBar) {
                ProgressBarUtil.show();
            }
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            // The current mPage is sent as the page. The parser turns the reply into a Result that
            // reaches the Result overload of onRequestSuccess under this request id.
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleCountryListParam(mPage) ;
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_INFORMATION_COLLECTION_LIST_INFO , "post" , "http://api.restful.store.example" ,
                    "information/articlecollect" ,mParams ,new OverseaModuleInformationCollectionParser() ,this );
        }
    }

    // 请求清空资讯收藏列表网络数据
    private void sendClearListRequest(){
        // Always shows the progress bar; the reply arrives as raw JSON in the String overload of
        // onRequestSuccess.
        if(checkNetwork()){
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getDefaulParam();
            mDataManager.shoppingDataRequestNew(SEND_CLEAR_INFORMATION_LIST_REQUEST,"post","http://api.restful.store.example" ,"information/truncatearticlecollect",mParams,this);
        }
    }

    // 请求删除资讯收藏列表网络数据
    private void sendDeleteListRequest(String ids){
        if(checkNetwork()){
            ProgressBarUtil.show();
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            // ids is the comma-joined id string built by checkDeleteState, with a trailing comma,
            // for example "3,7,".
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleProjectCollectionDeletaParam(ids);
            mDataManager.shoppingDataRequestNew(SEND_DELETE_INFORMATION_LIST_REQUEST,"post","http://api.restful.store.example" ,"information/delarticlecollect",mParams,this);
        }
    }

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments.
     */
    public static OverseaModuleInfromationCollectionFragment newInstance() {
        Bundle b = new Bundle();
        OverseaModuleInfromationCollectionFragment overseaModuleInfromationCollectionFragment = new OverseaModuleInfromationCollectionFragment();
        overseaModuleInfromationCollectionFragment.setArguments(b);
        return overseaModuleInfromationCollectionFragment;
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        // Hides the progress bar for either request id, whether or not the server reports success.
        ProgressBarUtil.hide();
        switch (requestId){
            // 请求清空资讯收藏列表网络数据 回调
            case SEND_CLEAR_INFORMATION_LIST_REQUEST:
                try {
                    JSONObject jsonObject = new JSONObject(data) ;
                    String result_code = jsonObject.getString("result_code"); //获取接口状态码
                    String result_msg = jsonObject.getString("result_msg");   //获取接口状态信息
                    // On "ok" the first page is reloaded. isRefresh is set so the handler also
                    // ends a refresh animation, and the host activity leaves manage state. The
                    // server message is toasted whether or not the result is ok. A missing key
                    // makes getString throw, and then nothing is shown.
                    if(result_code.equals("ok")){
                        isRefresh = true ;
                        mPage = "1" ;
                        mCustomFooterView.onResetLoadMore();
                        initData(false);
                        Activity activity = AppManager.getAppManager().currentActivity() ;
                        ((OverseaModuleCollectionActivity) activity).initManageState();
                    }
                    ToastUtil.show(getActivity(),result_msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // 请求删除资讯收藏列表网络数据 回调
            case SEND_DELETE_INFORMATION_LIST_REQUEST:
                try {
                    JSONObject jsonObject = new JSONObject(data) ;
                    String result_code = jsonObject.getString("result_code"); //获取接口状态码
                    String result_msg = jsonObject.getString("result_msg");   //获取接口状态信息
                    // Same handling as clearing: on "ok" page one is reloaded and manage state is
                    // reset, and result_msg is always toasted.
                    if(result_code.equals("ok")){
                        isRefresh = true ;
                        mPage = "1" ;
                        mCustomFooterView.onResetLoadMore();
                        initData(false);
                        Activity activity = AppManager.getAppManager().currentActivity() ;
                        ((OverseaModuleCollectionActivity) activity).initManageState();
                    }
                    ToastUtil.show(getActivity(),result_msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId){
            case GET_OVERSEA_MODULE_INFORMATION_COLLECTION_LIST_INFO:
                // A non-ok result only ends the running animations; the list and the layouts stay
                // as they were.
                if("ok".equals(result.getResult_code())){
                    OverseaModuleInformationCollectionData  data = (OverseaModuleInformationCollectionData) result.getData() ;
                    if(data != null){
                        List<OverseaModuleInformationCollectionData.Information_Collection> list = data.getList() ;
                        // A non-empty page shows the list and hides the empty layout before its
                        // items are merged.
                        if(list != null && list.size() > 0){
                            mLlLayoutEmpty.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            // If mPage is already empty, the items are dropped. The break leaves
                            // the switch, so no handler message is posted and only the load-more
                            // animation is ended here.
                            if(TextUtils.isEmpty(mPage)){
                                if(isLoadMore) {
                                    isLoadMore = false;
                                    mRefreshLayout.finishLoadmore();
                                }
                                break;
                            }
                            // Page one replaces the cached items rather than appending, so a
                            // refresh does not duplicate rows.
                            if("1".equals(mPage)){
                                if(mCollectionList != null){
                                    mCollectionList.clear();
                                }
                            }
                            mCollectionList.addAll(list);
                            // The next page value is kept for the next load-more. Example: page
                            // "1" returns 10 items with next page "2", so the list holds those 10
                            // and mPage becomes "2". A later empty or null value makes onLoadMore
                            // stop, since TextUtils.isEmpty treats null as empty.
                            mPage = data.getNext_page();
                        }else{
                            // A first-page response with an empty or missing list clears the cached
                            // items and shows the empty layout. A later page keeps what is shown.
                            if("1".equals(mPage)){
                                mLlLayoutEmpty.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                                if(mCollectionList != null){
                                    mCollectionList.clear();
                                }
                            }
                        }
                    }
                    // Posted even when data is null or the list is empty, so the adapter is still
                    // created, possibly over an empty list, and the animations are ended.
                    Message msg = new Message() ;
                    msg.what = GET_OVERSEA_MODULE_INFORMATION_COLLECTION_LIST_INFO ;
                    handler.sendMessage(msg);
                }else{
                    if(isRefresh){
                        isRefresh = false ;
                        mRefreshLayout.finishRefreshing();
                    }
                    if(isLoadMore){
                        isLoadMore = false ;
                        mRefreshLayout.finishLoadmore();
                    }
                }
                break;
        }

    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // A network failure ends whichever animation is running and leaves the list and mPage
        // unchanged, so the same page is asked for again next time.
        ProgressBarUtil.hide();
        if(isRefresh){
            isRefresh = false ;
            mRefreshLayout.finishRefreshing();
        }
        if(isLoadMore){
            isLoadMore = false ;
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Retry button in the no-connection layout; it reloads the current mPage with the
            // progress bar.
            case R.id.tv_connection:
                initData(true);
                break;
        }
    }

    // 检测选择全部按钮的状态
    private void checkSelectAllState(){
        // Starts as true and stops at the first unchecked item. An empty list leaves it true, so
        // the host is told that everything is selected.
        boolean isCheckAll = true ;
        for(int i = 0 ; i < mCollectionList.size() ; i ++){
            if(!mCollectionList.get(i).isChecked()){
                isCheckAll = false ;
                break ;
            }
        }
        // The host is reached through AppManager's current activity cast to
        // OverseaModuleCollectionActivity, not through getActivity().
        Activity activity = AppManager.getAppManager().currentActivity() ;
        ((OverseaModuleCollectionActivity) activity).changeSelectAllState(isCheckAll);
    }

    // 改变删除中选择的数量
    private void changeDeleteNumber(){
        // Counts the checked items, for example 2 of 5, and sends that number to the host's delete
        // button.
        int number = 0 ;
        for(int i = 0 ; i < mCollectionList.size() ; i ++){
            if(mCollectionList.get(i).isChecked()){
                number ++ ;
            }
        }
        Activity activity = AppManager.getAppManager().currentActivity() ;
        ((OverseaModuleCollectionActivity) activity).changeDeleteNumber(number);
    }

    // 显示勾选按钮
    public void displaySelectIcon(){
        // Uses the adapter created by the first list response, so it must not be called before the
        // list has loaded once.
        mOverseaModuleInformationCollectionFragmentAdapter.setSelectIcon(true);
    }

    // 隐藏勾选按钮
    public void hideSelectIcon(){
        mOverseaModuleInformationCollectionFragmentAdapter.setSelectIcon(false);
    }

    // 提示清空，点击了清空列表
    public void clearList(){
        showClearListDialog();
    }

    // 点击了删除列表
    public void deleteList(){
        checkDeleteState();
    }

    // 检测那些资讯是被选中删除的
    private void checkDeleteState(){
        boolean isDelete = false ;
        // Joins the ids of the checked items in list order, each followed by a comma. For example,
        // checked ids 3 and 7 give "3,7,".
        StringBuffer stringBuffer = new StringBuffer() ;
        for(int i = 0 ; i < mCollectionList.size() ; i ++){
            if(mCollectionList.get(i).isChecked()){
                isDelete = true ;
                stringBuffer.append(mCollectionList.get(i).getId() + ",");
            }
        }
        // With nothing checked, a toast is shown and no dialog or request follows.
        if(isDelete){
            showDeleteListDialog(stringBuffer.toString());
        }else{
            ToastUtil.show(getActivity(),"请先选择需要删除的选项");
        }
    }

    // 点击了全选按钮
    public void changeSelectIconState(boolean isSelectAll){
        // Selecting all checks every item and reports the list size as the count; deselecting
        // unchecks every item and reports 0.
        if(isSelectAll){
            for(int i = 0 ; i < mCollectionList.size() ; i ++) {
                mCollectionList.get(i).setChecked(true);
            }
            mOverseaModuleInformationCollectionFragmentAdapter.notifyDataSetChanged();
            Activity activity = AppManager.getAppManager().currentActivity() ;
            ((OverseaModuleCollectionActivity) activity).changeDeleteNumber(mCollectionList.size());
        }else{
            for(int i = 0 ; i < mCollectionList.size() ; i ++) {
                mCollectionList.get(i).setChecked(false);
            }
            mOverseaModuleInformationCollectionFragmentAdapter.notifyDataSetChanged();
            Activity activity = AppManager.getAppManager().currentActivity() ;
            ((OverseaModuleCollectionActivity) activity).changeDeleteNumber(0);
        }
    }

    // 提示清空列表弹出层
    private void showClearListDialog() {
        // A new content view is inflated each time, so the listeners below bind to that view and
        // not to one left from an earlier show.
        final View view = View.inflate(getActivity(), R.layout.oversea_module_collection_clear_list_dailog, null);
        if (mClearListDialog == null) {
            // 利用Dialog
            mClearListDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        // setAlpha takes 0 to 255, so the backdrop is drawn at 53/255, about 21% opacity.
        rl_layout.getBackground().setAlpha(53);
        mClearListDialog.setContentView(view);
        Window window = mClearListDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window fills the screen, and the layout's own semi-transparent backdrop dims the
        // page behind it.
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
                // The request is sent before the dialog is dismissed; the result comes back
                // through onRequestSuccess.
                sendClearListRequest();
                mClearListDialog.dismiss();
            }
        });
    }

    // 提示删除列表弹出层
    private void showDeleteListDialog(final String ids) {
        // Same steps as showClearListDialog. ids is final so that the confirm listener can send
        // it.
        final View view = View.inflate(getActivity(), R.layout.oversea_module_collection_delete_list_dailog, null);
        if (mDeleteListDialog == null) {
            // 利用Dialog
            mDeleteListDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        }
        RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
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
                // Sends the id string that was captured when the dialog was opened, not one
                // rebuilt from the current checks.
                sendDeleteListRequest(ids);
                mDeleteListDialog.dismiss();
            }
        });
    }

    @Override
    public void onSelectIconClick(int position) {
        // Toggles the checked flag of the item at the clicked adapter position, then redraws the
        // list and sends the new select-all state and checked count to the host.
        mCollectionList.get(position).setChecked(!mCollectionList.get(position).isChecked());
        mOverseaModuleInformationCollectionFragmentAdapter.notifyDataSetChanged();
        checkSelectAllState();
        changeDeleteNumber();
    }
}
