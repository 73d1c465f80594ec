/*
 * Shows a paged list of viewed-article history, where each entry of historyList holds its own
 * inner list of items, and lets the user pick items to delete or clear invalid articles. onCreate
 * wires the views and sends the first page request. Every request first goes through checkNetwork,
 * which swaps in the no-connection layout when offline. Page data arrives in onResultResponse,
 * which replaces or extends historyList using the nextPage field as its paging cursor. Delete and
 * clear replies arrive in onJsonResponse and restart paging from "1". Manage mode, the checked
 * flag on each item, the select-all icon and the delete button label are kept in step by the
 * selection helpers.
 */
package com.telveno.oversea.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveno.oversea.R;
import com.telveno.oversea.helper.ListHelper;
import com.telveno.oversea.adapter.HistoryAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.CustomFooterView;
import com.telveno.oversea.custom.CustomHeaderView;
import com.telveno.oversea.data.OverseaModuleHistoryData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.http.RequestManager;
import com.telveno.oversea.api.ItemCheckListener;
import com.telveno.oversea.api.RequestParams;
import com.telveno.oversea.api.ResponseListener;
import com.telveno.oversea.parser.HistoryRequest;
import com.telveno.oversea.util.LoadingDialog;
import com.telveno.oversea.util.NetworkUtil;
import com.telveno.oversea.util.ToastUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跨境模块-文章浏览记录Activity
 */
public class OverseaModuleHistoryActivity extends BaseActivity implements View.OnClickListener,
        ResponseListener, ItemCheckListener, HistoryAdapter.AdapterActionListener {
    /**
     * Request codes passed to RequestManager and handed back in the callbacks, so onResultResponse
     * and onJsonResponse can tell which call a reply belongs to.
     */
    private static final int REQUEST_HISTORY = 0;
    private static final int REQUEST_CLEAR = 1;
    private static final int REQUEST_DELETE = 2;

    private ImageView backImage;
    private TextView manageText;
    private LinearLayout emptyLayout;
    private CustomHeaderView headerView;
    private CustomFooterView footerView;
    RecyclerView recyclerView;
    TwinklingRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Paging cursor sent with each history request. "1" marks the first page, which replaces the
     * list, and an empty value means there is no further page. After each non-empty page it is
     * overwritten with the server's next_page.
     */
    String nextPage = "1";
    /**
     * Read in the response and failure callbacks to decide whether the refresh layout's pull-down
     * or load-more animation must be finished. Each flag is cleared at the point where its
     * animation is ended.
     */
    boolean isRefreshing = false;
    boolean isLoadingMore = false;
    ListHelper listHelper;
    /**
     * Groups of history items. The checked state that drives selection lives on the inner items,
     * so every selection helper walks both levels of the list.
     */
    List<OverseaModuleHistoryData.HistoryList> historyList = new ArrayList<>();
    HistoryAdapter adapter;
    /**
     * Built with a reference to this activity. onResultResponse posts message 0 to it after a
     * successful history reply.
     */
    private Handler handler = new HistoryHandler(OverseaModuleHistoryActivity.this);

    /* 底部删除栏 */
    private RelativeLayout bottomLayout;
    private ImageView selectAllImage;
    private TextView selectAllText;
    private TextView deleteText;
    private TextView clearText;

    /* 清空浏览记录确认对话框 */
    Dialog clearDialog;

    /* 删除浏览记录确认对话框 */
    Dialog deleteDialog;

    /* 无网络布局 */
    private RelativeLayout noConnectionLayout;
    private TextView connectionText;

    // 管理模式状态
    private boolean isManageMode = false;

    // 全选状态
    private boolean isAllSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be looked up before listeners are bound. checkNetwork, reached through
        // loadHistory, uses noConnectionLayout, so initNoConnectionView has to run before the
        // first load.
        setContentView(R.layout.activity_oversea_module_history);
        initViews();
        bindClickListeners();
        initNoConnectionView();
        loadHistory(true);
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.iv_back);
        manageText = (TextView) findViewById(R.id.tv_manage);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_layout_empty);

        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        selectAllImage = (ImageView) findViewById(R.id.iv_select_all);
        selectAllText = (TextView) findViewById(R.id.tv_select_all);
        deleteText = (TextView) findViewById(R.id.tv_delete);
        clearText = (TextView) findViewById(R.id.tv_clear);

        recyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOverScrollHeight(0);
        refreshLayout.setAutoLoadMore(true);

        headerView = new CustomHeaderView(this);
        footerView = new CustomFooterView(this);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setBottomView(footerView);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);

        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    private void bindClickListeners() {
        backImage.setOnClickListener(this);
        manageText.setOnClickListener(this);
        selectAllImage.setOnClickListener(this);
        selectAllText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        clearText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_manage) {
            toggleManageMode();
        } else if (id == R.id.iv_select_all) {
            toggleSelectAll();
        } else if (id == R.id.tv_select_all) {
            toggleSelectAll();
        } else if (id == R.id.tv_delete) {
            onDeleteClick();
        } else if (id == R.id.tv_clear) {
            onClearClick();
        } else if (id == R.id.tv_connection) {
            // Retrying from the no-connection layout requests whatever page nextPage currently
            // holds. It is "1" only if no page has loaded yet or a delete or clear has reset it.
            loadHistory(true);
        }
    }

    private void initNoConnectionView() {
        noConnectionLayout = (RelativeLayout) findViewById(R.id.layout_no_connection);
        connectionText = (TextView) findViewById(R.id.tv_connection);
        connectionText.setOnClickListener(this);
    }

    /**
     * Sends the history request for the page in nextPage, and the reply comes back through
     * onResultResponse under REQUEST_HISTORY. showLoading is false for the reload that follows a
     * successful delete or clear.
     */
    final void loadHistory(boolean showLoading) {
        if (!checkNetwork()) {
            return;
        }
        if (showLoading) {
            LoadingDialog.show();
        }
        RequestManager.getInstance().requestResult(REQUEST_HISTORY, "post", "http://api.store.example",
                "information/history", RequestParams.getInstance().historyParams(nextPage),
                new HistoryRequest(), this);
    }

    /**
     * Sends no ids, so it does not depend on the current selection. The reply is handled in
     * onJsonResponse under REQUEST_CLEAR.
     */
    final void clearInvalidHistory() {
        if (!checkNetwork()) {
            return;
        }
        LoadingDialog.show();
        RequestManager.getInstance().requestJson(REQUEST_CLEAR, "post", "http://api.store.example",
                "information/truncatearticlehistory", RequestParams.getInstance().clearHistoryParams(), this);
    }

    /**
     * ids is the string built by confirmDelete, trailing comma included, for example "12,30," for
     * two checked items.
     */
    final void deleteHistory(String ids) {
        if (!checkNetwork()) {
            return;
        }
        LoadingDialog.show();
        RequestManager.getInstance().requestJson(REQUEST_DELETE, "post", "http://api.store.example",
                "information/delarticlehistory", RequestParams.getInstance().deleteHistoryParams(ids), this);
    }

    /**
     * When offline it shows only the no-connection layout and returns false, so callers skip their
     * request. When online it restores the refresh layout. Both branches hide the empty layout,
     * and onResultResponse shows it again only if the first page comes back empty.
     */
    private boolean checkNetwork() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            noConnectionLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            return false;
        } else {
            noConnectionLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * 全选/取消全选
     */
    private void toggleSelectAll() {
        // The branch is chosen from isAllSelected, not from the items. Every item's checked flag
        // is then rewritten to match the new state.
        if (isAllSelected) {
            isAllSelected = false;
            // 未选中时需要实现背景
            selectAllImage.setImageResource(R.mipmap.checkbox_false_collection);
            // 数据去掉选中，刷新，删除数量置为0
            for (int i = 0; i < historyList.size(); i++) {
                for (int j = 0; j < historyList.get(i).getHistory_list().size(); j++) {
                    (historyList.get(i).getHistory_list().get(j)).setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
            updateDeleteButtonText(0);
        } else {
            isAllSelected = true;
            // 选中时需要实现背景
            selectAllImage.setImageResource(R.mipmap.checkbox_true_collection);
            // 数据勾选，刷新，删除数量更新
            int checkedCollection = 0;
            for (int i = 0; i < historyList.size(); i++) {
                for (int j = 0; j < historyList.get(i).getHistory_list().size(); j++) {
                    (historyList.get(i).getHistory_list().get(j)).setChecked(true);
                    // The count grows with each item checked, so the label shows the full total.
                    // For example, two groups of 3 and 4 items give "删除(7)".
                    checkedCollection++;
                }
            }
            adapter.notifyDataSetChanged();
            updateDeleteButtonText(checkedCollection);
        }
    }

    /**
     * position indexes the group in historyList and itemIndex the item inside that group. After
     * the item's flag is flipped, the select-all icon and the delete count are both recomputed
     * from every item, not adjusted by one.
     */
    @Override
    public void onItemChecked(int position, int itemIndex) {
        (historyList.get(position).getHistory_list().get(itemIndex)).setChecked(
                !(historyList.get(position).getHistory_list().get(itemIndex)).isChecked());
        adapter.notifyDataSetChanged();
        // 判断有没有全选
        updateSelectAllState();
        updateDeleteCount();
    }

    /**
     * 显示勾选框
     */
    private void showCheckBoxes() {
        adapter.setCheckBoxVisible(true);
    }

    /**
     * 隐藏勾选框
     */
    private void hideCheckBoxes() {
        adapter.setCheckBoxVisible(false);
    }

    /**
     * 退出管理模式
     */
    public void exitManageMode() {
        // Leaves manage mode whatever the current state is. onJsonResponse calls it after a
        // successful delete or clear.
        isManageMode = false;
        manageText.setText("管理");
        bottomLayout.setVisibility(View.GONE);
        hideCheckBoxes();
        resetSelection();
    }

    @Override
    public void onSelectionCleared(int count) {
    }

    /**
     * 重置选择状态
     */
    private void resetSelection() {
        // Unchecks every item and sets the label back to plain "删除", so the next entry into manage
        // mode starts with nothing selected.
        isAllSelected = false;
        // 未选中时需要实现背景
        selectAllImage.setImageResource(R.mipmap.checkbox_false_collection);

        // 数据去掉选中，刷新，删除数量置为0
        for (int i = 0; i < historyList.size(); i++) {
            for (int j = 0; j < historyList.get(i).getHistory_list().size(); j++) {
                (historyList.get(i).getHistory_list().get(j)).setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
        updateDeleteButtonText(0);
    }

    /**
     * 更新删除按钮文本
     */
    public void updateDeleteButtonText(int selectedCount) {
        // A count of 0 gives "删除", 1 to 99 give a label such as "删除(5)", and 100 or more give one
        // such as "删除(150+)". A negative count matches no branch and leaves the text as it was.
        if (selectedCount == 0) {
            deleteText.setText("删除");
        } else if (selectedCount > 0 && selectedCount < 100) {
            deleteText.setText("删除(" + selectedCount + ")");
        } else if (selectedCount >= 100) {
            deleteText.setText("删除(" + selectedCount + "+)");
        }
    }

    /**
     * 更新全选状态
     */
    private void updateSelectAllState() {
        // 判断有没有全选
        boolean allChecked = true;
        // The break leaves only the inner loop, but allChecked stays false once cleared, so the
        // outcome holds. With no groups or no items, allChecked stays true and the icon shows all
        // selected.
        for (int i = 0; i < historyList.size(); i++) {
            for (int j = 0; j < historyList.get(i).getHistory_list().size(); j++) {
                if (!(historyList.get(i).getHistory_list().get(j)).isChecked()) {
                    allChecked = false;
                    break;
                }
            }
        }
        setSelectAllState(allChecked);
    }


    /**
     * 设置全选状态
     */
    public void setSelectAllState(boolean allSelected) {
        // Sets the flag together with the icon, so the next toggleSelectAll takes the opposite
        // branch.
        if (allSelected) {
            isAllSelected = true;
            selectAllImage.setImageResource(R.mipmap.checkbox_true_collection);
        } else {
            isAllSelected = false;
            selectAllImage.setImageResource(R.mipmap.checkbox_false_collection);
        }
    }

    /**
     * 更新删除数量
     */
    private void updateDeleteCount() {
        // Counts checked items across all groups. For example, 2 checked in one group and 1 in
        // another give "删除(3)".
        int deleteNum = 0;
        for (int i = 0; i < historyList.size(); i++) {
            for (int j = 0; j < historyList.get(i).getHistory_list().size(); j++) {
                if ((historyList.get(i).getHistory_list().get(j)).isChecked()) {
                    deleteNum++;
                }
            }
        }
        updateDeleteButtonText(deleteNum);
    }

    /**
     * 切换管理模式
     */
    private void toggleManageMode() {
        // Entering manage mode only shows the checkboxes and the bottom bar and leaves any checked
        // flags as they are. Leaving it clears them through resetSelection.
        if (isManageMode) {
            isManageMode = false;
            manageText.setText("管理");
            hideCheckBoxes();
            bottomLayout.setVisibility(View.GONE);
            resetSelection();
        } else {
            isManageMode = true;
            manageText.setText("取消");
            showCheckBoxes();
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除点击
     */
    private void onDeleteClick() {
        confirmDelete();
    }

    /**
     * 确认删除
     */
    private void confirmDelete() {
        // Joins the ids of all checked items, each followed by a comma, in group order and then
        // item order. For example, checked ids 12 and 30 give "12,30,".
        StringBuffer deleteIds = new StringBuffer();
        int deleteNum = 0;
        for (int i = 0; i < historyList.size(); i++) {
            for (int j = 0; j < historyList.get(i).getHistory_list().size(); j++) {
                if ((historyList.get(i).getHistory_list().get(j)).isChecked()) {
                    // 拼接选中的条目id
                    deleteIds.append((historyList.get(i).getHistory_list().get(j)).getId() + ",");
                    deleteNum++;
                }
            }
        }

        // With nothing checked, no dialog opens and only a toast asks the user to choose items.
        if (deleteNum != 0) {
            showDeleteDialog(deleteIds.toString());
        } else {
            ToastUtil.showToast(this, "请先选择需要删除的选项");
        }
    }

    /**
     * 删除浏览列表确认
     */
    private void showDeleteDialog(final String deleteIds) {
        // The view is inflated fresh on each call, while the Dialog object is created once and
        // reused. setContentView replaces the earlier content, so only the new view's buttons get
        // the listeners bound below.
        View xView = View.inflate(this, R.layout.oversea_module_collection_delete_list_dailog, null);
        if (deleteDialog == null) {
            deleteDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        RelativeLayout rlLayout = (RelativeLayout) xView.findViewById(R.id.rl_layout);
        TextView cancel = (TextView) xView.findViewById(R.id.tv_cancel);

        TextView confirm = (TextView) xView.findViewById(R.id.tv_sure);
        rlLayout.getBackground().setAlpha(53);
        deleteDialog.setContentView(xView);
        Window dialogWindow = deleteDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // MATCH_PARENT for both width and height with centered gravity makes the dialog window
        // fill the screen, so the inflated layout is drawn over the whole activity.
        int dm = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = dm;
        layoutParams.height = dm;
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
        // deleteIds is fixed when the dialog opens and handed to the confirm listener along with
        // this activity.
        deleteDialog.show();

        // 取消点击
        cancel.setOnClickListener(new DeleteCancelListener(this));

        // 删除点击
        confirm.setOnClickListener(new DeleteConfirmListener(this, deleteIds));
    }

    /**
     * 浏览列表确认
     */
    private void showClearDialog() {
        View xView = View.inflate(this, R.layout.oversea_module_collection_clear_list_dailog, null);
        if (clearDialog == null) {
            clearDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        RelativeLayout rlLayout = (RelativeLayout) xView.findViewById(R.id.rl_layout);
        TextView cancel = (TextView) xView.findViewById(R.id.tv_cancel);
        TextView title = (TextView) xView.findViewById(R.id.tv_title);
        TextView confirm = (TextView) xView.findViewById(R.id.tv_sure);
        rlLayout.getBackground().setAlpha(53);
        // The title text is set here in code, so the clear dialog uses this wording whatever the
        // layout holds.
        title.setText("确定清除失效文章吗？");
        clearDialog.setContentView(xView);
        Window dialogWindow = clearDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        int dm = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = dm;
        layoutParams.height = dm;
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
        clearDialog.show();

        // 取消点击
        cancel.setOnClickListener(new ClearCancelListener(this));

        // 清除点击
        confirm.setOnClickListener(new ClearConfirmListener(this));
    }

    /**
     * 清除按钮点击
     */
    private void onClearClick() {
        showClearDialog();
    }

    @Override
    public void onResultResponse(int requestCode, int resultCode, Result<?> result) {
        // The loading dialog is hidden first on every reply, including one that does not report
        // "ok".
        LoadingDialog.hide();
        if (requestCode == REQUEST_HISTORY) {
            // Any result_code other than "ok" only ends pending animations. historyList and the
            // visible layouts stay as they were.
            if ("ok".equals(result.getResult_code())) {
                OverseaModuleHistoryData data = (OverseaModuleHistoryData) result.getData();
                if (data != null) {
                    List<OverseaModuleHistoryData.HistoryList> list = data.getList();
                    if (list != null && list.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        // An empty nextPage here means the request went out with no page. The
                        // returned items are not added, only a pending load-more animation is
                        // ended, and the method returns before posting the handler message.
                        if (TextUtils.isEmpty(nextPage)) {
                            if (isLoadingMore) {
                                isLoadingMore = false;
                                refreshLayout.finishLoadmore();
                            }
                            return;
                        }
                        // Page "1" replaces the old list, so a reload after a delete or clear does
                        // not stack on the stale items.
                        if ("1".equals(nextPage)) {
                            if (historyList != null) {
                                historyList.clear();
                            }
                        }
                        historyList.addAll(list);
                        // The server's next_page becomes the cursor for the following load-more
                        // request.
                        nextPage = data.getNext_page();
                    } else {
                        // An empty list on the first page shows the empty layout and clears every
                        // loaded item. On a later page the loaded items stay.
                        if ("1".equals(nextPage)) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            if (historyList != null) {
                                historyList.clear();
                            }
                        }
                    }
                }
                // Posted for each "ok" reply that is not cut short above, including one with null
                // data or an empty list.
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            } else {
                // A non-ok history reply clears whichever of the two flags is set and ends its
                // animation.
                if (isRefreshing) {
                    isRefreshing = false;
                    refreshLayout.finishRefreshing();
                }
                if (isLoadingMore) {
                    isLoadingMore = false;
                    refreshLayout.finishLoadmore();
                }
            }
        }
    }

    @Override
    public void onJsonResponse(int requestCode, int resultCode, String json) {
        // Only REQUEST_CLEAR and REQUEST_DELETE are handled here. Any other code falls through the
        // switch with no effect.
        LoadingDialog.hide();
        switch (requestCode) {
            case REQUEST_CLEAR:
                try {
                    JSONObject obj = new JSONObject(json);
                    // getString throws JSONException when a key is missing. The catch below only
                    // prints it, so no toast and no reload follow.
                    String result_code = obj.getString("result_code");
                    String result_msg = obj.getString("result_msg");
                    if (result_code.equals("ok")) {
                        // On success, paging restarts from "1" with the footer reset and no
                        // loading dialog. isRefreshing is set so that a failing reload ends the
                        // refresh animation in onResultResponse or onRequestFailed.
                        isRefreshing = true;
                        nextPage = "1";
                        footerView.resetState();
                        loadHistory(false);
                        // The reload has only been sent at this point, so exitManageMode unchecks
                        // the items still in the old list before the reply replaces it.
                        exitManageMode();
                    }
                    // result_msg is shown whether or not result_code is "ok".
                    ToastUtil.showToast(OverseaModuleHistoryActivity.this, result_msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_DELETE:
                try {
                    JSONObject obj = new JSONObject(json);
                    String result_code = obj.getString("result_code");
                    String result_msg = obj.getString("result_msg");
                    if (result_code.equals("ok")) {
                        // Same reset as for REQUEST_CLEAR: paging restarts from "1", the reload
                        // runs without the loading dialog, and manage mode is left.
                        isRefreshing = true;
                        nextPage = "1";
                        footerView.resetState();
                        loadHistory(false);
                        exitManageMode();
                    }
                    ToastUtil.showToast(OverseaModuleHistoryActivity.this, result_msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(int requestCode, Throwable t) {
        LoadingDialog.hide();
        // A failed request keeps historyList and the current layouts. Only the loading dialog and
        // any running animations are ended, and each flag is cleared so a later callback does not
        // finish it again.
        if (isRefreshing) {
            isRefreshing = false;
            refreshLayout.finishRefreshing();
        }
        if (isLoadingMore) {
            isLoadingMore = false;
            refreshLayout.finishLoadmore();
        }
    }
}
