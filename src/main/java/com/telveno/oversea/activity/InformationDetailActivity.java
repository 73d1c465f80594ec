/*
 * Loads one article by the int "id" extra and shows it, or shows a recommendation list when the
 * article is gone; it also sends like and collect requests. initData posts the detail request. The
 * parsed reply reaches onRequestSuccess(int, int, Result), which either calls showDetail to store
 * mDetailData and feed the detail adapter, or, on a non-ok code, calls getRecommendInfo, whose
 * reply fills the recommend list. Like, collect and uncollect go through sendShoppingRequest and
 * come back as raw JSON in onRequestSuccess(int, int, String), which updates the stored article
 * info or the mIsCollect flag.
 */
package com.telveno.oversea.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.InformationDetailAdapter;
import com.telveno.oversea.adapter.InformationDetailRecommendAdapter;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.data.InformationDetailData;
import com.telveno.oversea.data.InformationDetailRecommendData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.RequestURL;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.parser.InformationDetailParser;
import com.telveno.oversea.parser.InformationDetailRecommendParser;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ShareUtils;
import com.telveno.oversea.utils.ToastUtil;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 资讯详情：标题、网页正文、公众号、相关项目和其他资讯；可点赞、收藏和分享。
 * 文章下线（详情请求不是 ok）时改为显示推荐资讯。打开时传 int 型的 "id"。
 */
public class InformationDetailActivity extends BaseActivity implements View.OnClickListener, IRequestCallback,
        ShoppingRequestCallBack, InformationDetailAdapter.InformationDetailClickListener {

    private static final String HOST = "https://api.restful.shop.example";
    /**
     * Request ids. Each callback switches on these to tell replies apart, so every value must stay
     * distinct.
     */
    private static final int GET_INFORMATION_DETAIL_INFO = 0;
    private static final int GET_INFORMATION_DETAIL_RECOMMEND_INFO = 1;
    private static final int SEND_FABULOUS_REQUEST = 2;
    private static final int SEND_ADD_COLLECTION_REQUEST = 3;
    private static final int SEND_CANCEL_COLLECTION_REQUEST = 4;

    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIvCollection;
    private ImageView mIvShare;
    private RecyclerView mRecyclerViewInformation;
    private RecyclerView mRecyclerViewRecommend;
    private InformationDetailAdapter mInformationDetailAdapter;
    private InformationDetailRecommendAdapter mInformationDetailRecommendAdapter;

    /**
     * Article id from the "id" extra, 0 when missing. It is sent as a string for the detail and
     * recommend requests and as an int for like and collect.
     */
    private int mId;
    /**
     * Set only by showDetail and null until a detail reply with article info arrives. The like
     * reply handler and the share tap both read it.
     */
    private InformationDetailData mDetailData;
    /**
     * Mirrors the collect icon and decides whether a tap on it sends add or cancel.
     */
    private boolean mIsCollect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        mId = getIntent().getIntExtra("id", 0);
        initResoureceId();
        initData();
    }

    private void initResoureceId() {
        mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvCollection = (ImageView) findViewById(R.id.iv_collection);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mRecyclerViewInformation = (RecyclerView) findViewById(R.id.rv_recycler_information);
        mRecyclerViewInformation.setLayoutManager(new LinearLayoutManager(this));
        mInformationDetailAdapter = new InformationDetailAdapter(this);
        mInformationDetailAdapter.setOnInformationDetailClickListener(this);
        mRecyclerViewInformation.setAdapter(mInformationDetailAdapter);
        mRecyclerViewRecommend = (RecyclerView) findViewById(R.id.rv_recycler_recommend);
        mRecyclerViewRecommend.setLayoutManager(new LinearLayoutManager(this));
        mInformationDetailRecommendAdapter = new InformationDetailRecommendAdapter(this);
        mRecyclerViewRecommend.setAdapter(mInformationDetailRecommendAdapter);

        mTvConnection.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mIvCollection.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
    }

    /**
     * Shows or hides the no-connection layout as a side effect, so every request path also updates
     * the banner. Its retry text calls initData again.
     */
    private boolean checkNetwork() {
        if (NetUtil.hasNetwork(this)) {
            mLayoutNoConnection.setVisibility(View.GONE);
            return true;
        }
        mLayoutNoConnection.setVisibility(View.VISIBLE);
        return false;
    }

    private void initData() {
        if (checkNetwork()) {
            ProgressBarUtil.show();
            // One params builder serves both the detail and the recommend request, keyed only by
            // the id.
            RequestParams params = RequestParameterFactory.getInstance().getInformationDetailRequestParams(mId + "");
            // The reply is parsed by InformationDetailParser and arrives in the Result overload of
            // onRequestSuccess, whose data is cast to InformationDetailData.
            GenericDataManager.getInstance().dataRequestNew(GET_INFORMATION_DETAIL_INFO, "post", HOST,
                    RequestURL.GET_INFORMATION_DETAIL_INFO, params, new InformationDetailParser(), this);
        }
    }

    /**
     * Called only when the detail reply is not ok. It does not show the progress bar itself.
     */
    private void getRecommendInfo() {
        if (checkNetwork()) {
            RequestParams params = RequestParameterFactory.getInstance().getInformationDetailRequestParams(mId + "");
            GenericDataManager.getInstance().dataRequestNew(GET_INFORMATION_DETAIL_RECOMMEND_INFO, "post", HOST,
                    RequestURL.INFORMATION_DETAIL_RECOMMEND_INFO, params, new InformationDetailRecommendParser(), this);
        }
    }

    /**
     * 未登录时先去登录；同 OverseaModuleInforemationDetailActivity
     */
    private boolean checkLogin() {
        // A non-empty cached "mtoken" counts as logged in.
        if (!TextUtils.isEmpty(CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", ""))) {
            return true;
        }
        // Otherwise the cached "is_fast_login" flag, true by default, picks the fast or password
        // login screen. The tapped action is not queued and returns false.
        if (CacheUtils.getBoolean(FifthAveApplication.getContext(), "is_fast_login", true)) {
            startActivity(new Intent(this, FastLoginActivity.class));
        } else {
            startActivity(new Intent(this, AccountPasswordLoginActivity.class));
        }
        return false;
    }

    /**
     * The reply comes back as raw text through the String overload of onRequestSuccess, not
     * through a parser.
     */
    private void sendShoppingRequest(int requestId, String path, RequestParams params) {
        ProgressBarUtil.show();
        GenericDataManager.getInstance().shoppingDataRequestNew(requestId, "post", HOST, path, params, this);
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_INFORMATION_DETAIL_INFO:
                if ("ok".equals(result.getResult_code())) {
                    InformationDetailData data = (InformationDetailData) result.getData();
                    // A detail reply that is ok but lacks article info changes nothing and
                    // requests no recommendations.
                    if (data != null && data.getArticle_info() != null) {
                        showDetail(data);
                    }
                } else {
                    // 文章已下线：显示推荐
                    getRecommendInfo();
                }
                break;
            case GET_INFORMATION_DETAIL_RECOMMEND_INFO:
                // The recommendation view is built in this order: top block, list, bottom icon. A
                // non-ok reply still shows the top block and the bottom icon, with no list between
                // them.
                mTvTitle.setText("资讯下线不存在");
                mRecyclerViewRecommend.setVisibility(View.VISIBLE);
                mInformationDetailRecommendAdapter.setTopInfoData();
                if ("ok".equals(result.getResult_code())) {
                    // This request's parser yields a List<InformationDetailRecommendData>, and the
                    // cast is unchecked.
                    mInformationDetailRecommendAdapter.setRecommendInfoData((List<InformationDetailRecommendData>) result.getData());
                }
                mInformationDetailRecommendAdapter.setBottomIcon();
                break;
            default:
                break;
        }
    }

    /**
     * The collect icon always appears, and the share icon only when share info came with the
     * reply.
     */
    private void showDetail(InformationDetailData data) {
        mDetailData = data;
        mTvTitle.setText("资讯详情");
        mRecyclerViewInformation.setVisibility(View.VISIBLE);
        mIvCollection.setVisibility(View.VISIBLE);
        mIvShare.setVisibility(data.getShare_info() != null ? View.VISIBLE : View.GONE);
        // Any non-zero is_collect counts as collected.
        setCollect(data.getArticle_info().getIs_collect() != 0);
        // Adapter sections are fed in this order: title, web body, account block, related
        // projects, other articles.
        mInformationDetailAdapter.setTitleData(data.getArticle_info());
        mInformationDetailAdapter.setWebViewData(data.getArticle_info().getArticle_url());
        mInformationDetailAdapter.setWechatInformation();
        mInformationDetailAdapter.setRelevantProhectData(data.getProject_info());
        mInformationDetailAdapter.setInformationListData(data.getOther_article_info());
    }

    /**
     * Keeps the flag and the icon together. Every collect state change in this class goes through
     * here.
     */
    private void setCollect(boolean isCollect) {
        mIsCollect = isCollect;
        mIvCollection.setImageResource(isCollect ? R.mipmap.oversea_module_service_detail_collecion_scroll_true
                : R.mipmap.oversea_module_service_detail_collecion_scroll_false);
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        ProgressBarUtil.hide();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws if result_code is missing, which also skips the toast. result_msg
            // falls back to an empty string.
            String result_code = jsonObject.getString("result_code");
            String result_msg = jsonObject.optString("result_msg");
            // The toast shows result_msg whether or not the code is ok, so a server refusal
            // reaches the user only through that message.
            if ("ok".equals(result_code)) {
                switch (requestId) {
                    case SEND_FABULOUS_REQUEST:
                        JSONObject object = jsonObject.getJSONObject("data");
                        InformationDetailData.Article_info articleInfo = mDetailData.getArticle_info();
                        // The reply carries the new like status and total count, and both are
                        // written into the stored article info. For example, status 1 with count 8
                        // sets is_liked to 1 and the like count to 8, and the title block is
                        // redrawn from them.
                        articleInfo.setIs_liked(object.getInt("status"));
                        articleInfo.setLike_num_count(object.getInt("count"));
                        mInformationDetailAdapter.setTitleData(articleInfo);
                        break;
                    case SEND_ADD_COLLECTION_REQUEST:
                        // The icon changes only after the server confirms, so a refused request
                        // leaves it as it was.
                        setCollect(true);
                        break;
                    case SEND_CANCEL_COLLECTION_REQUEST:
                        setCollect(false);
                        break;
                }
            }
            ToastUtil.show(this, result_msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        // Errors only hide the progress bar. Like and collect state stay unchanged and no message
        // is shown.
        ProgressBarUtil.hide();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Retrying from the no-connection banner restarts the detail load, which checks the
            // network again.
            case R.id.tv_connection:
                initData();
                break;
            case R.id.iv_collection:
                if (checkLogin()) {
                    // Add and cancel send the same params; only the path differs.
                    RequestParams params = RequestParameterFactory.getInstance().sendCollectionRequestParams(mId);
                    if (mIsCollect) {
                        sendShoppingRequest(SEND_CANCEL_COLLECTION_REQUEST, RequestURL.SEND_CANCEL_COLLECTION_REQUEST, params);
                    } else {
                        sendShoppingRequest(SEND_ADD_COLLECTION_REQUEST, RequestURL.SEND_ADD_COLLECTION_REQUEST, params);
                    }
                }
                break;
            case R.id.iv_share:
                InformationDetailData.Share_info share = mDetailData.getShare_info();
                ShareUtils.getInstance().showShareDialogInformation(this, share.getShare_title(), share.getShare_content(),
                        share.getShare_images(), share.getShare_url());
                break;
            default:
                break;
        }
    }

    @Override
    public void onExplainImageClick(final String[] imageUrl, final int position) {
        // 网页里点的图片：在网页详情里打开（网页的回调不在主线程）
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(InformationDetailActivity.this, DetailActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", imageUrl[position]);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onWechatCopyClick() {
        // Copies the account text from string resources onto the clipboard, then confirms with a
        // toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(getString(R.string.information_wechat_account));
        ToastUtil.show(this, "公众号已复制");
    }

    /**
     * 0 未赞：发 1 点赞；否则发 0 取消
     */
    @Override
    public void onFabulousClick(int mis_liked) {
        // Login is checked first; when logged out, nothing is sent and the login screen opens
        // instead.
        if (checkLogin()) {
            sendShoppingRequest(SEND_FABULOUS_REQUEST, RequestURL.SEND_FABULOUS_REQUEST,
                    RequestParameterFactory.getInstance().sendFabulousRequestParams(mId, mis_liked == 0 ? 1 : 0));
        }
    }
}
