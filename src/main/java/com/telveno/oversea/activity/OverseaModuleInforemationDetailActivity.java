/*
 * Shows one overseas article, chosen by the article_id and type extras of the launching intent,
 * and lets the user like, collect and share it. onCreate binds the views and then sends the detail
 * request. The parsed reply is stored in mOverseaModuleInformationDetailData and handed to the
 * Handler, which fills the detail list and the bottom bar on the main thread. When the detail
 * reply is not "ok", the recommendation request runs instead, and the Handler shows that list
 * under an offline title. Like and collect replies come back as raw JSON strings; they update
 * mIsLiked or mIsCollect and swap the matching icon.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.OverseaModuleInformationDetailAdapter;
import com.telveno.oversea.adapter.OverseaModuleInformationDetailRecommendAdapter;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.data.OverseaModuleInformationDetailData;
import com.telveno.oversea.data.OverseaModuleInformationDetailRecommendData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.parser.OverseaModuleInformationDetailParser;
import com.telveno.oversea.parser.OverseaModuleInformationDetailRecommendParser;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ShareUtils;
import com.telveno.oversea.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for every request it sends. Both onRequestSuccess overloads switch on the
 * request ids below, so those ids must stay distinct across both kinds of request.
 */
public class OverseaModuleInforemationDetailActivity extends BaseActivity implements View.OnClickListener, IRequestCallback, ShoppingRequestCallBack {

    /**
     * Request ids 0 and 1 are also reused as Handler message codes, so the callback and
     * handleMessage agree on them.
     */
    private static final int GET_OVERSEA_MODULE_INFORMATION_DETAIL_INFO = 0; //获取海外精选资讯详情数据
    private static final int GET_OVERSEA_MODULE_INFORMATION_DETAIL_RECOMMEND_INFO = 1; //获取海外精选资讯详情推荐数据
    /**
     * The ids for the praise and collection requests are handled only by the raw-string
     * onRequestSuccess.
     */
    private static final int SEND_OVERSEA_MODULE_INFORMATION_DETAIL_PRAISE = 2; //发送海外精选资讯详情点赞请求
    private static final int OVERSEA_MODULE_INFORMATION_DETAIL_ADD_COLLECTION_INFO = 3; //海外精选资讯详情添加收藏
    private static final int OVERSEA_MODULE_INFORMATION_DETAIL_CANCEL_COLLECTION_INFO = 4; //海外精选资讯详情取消添加收藏

    /**
     * Its visibility is set only by checkNetwork: shown when offline, hidden otherwise.
     */
    private RelativeLayout mLayoutNoConnection; //无网络连接布局
    /**
     * Tapping this text retries the detail request through initData.
     */
    private TextView mTvConnection;

    private TextView mTvTitle; //标题
    private ImageView mIvBack; //返回键
    private ImageView mIvCollection; //提交收藏的图标
    private RecyclerView mRecyclerViewInformation; //资讯详情列表
    private LinearLayoutManager mLayoutManagerInformation; //海外精选容器
    private OverseaModuleInformationDetailAdapter mOverseaModuleInformationDetailAdapter; //海外精选适配器
    private RecyclerView mRecyclerViewRecommend; //您可能还喜欢
    private LinearLayoutManager mLayoutManagerRecommend; //您可能还喜欢
    private OverseaModuleInformationDetailRecommendAdapter mOverseaModuleInformationDetailRecommendAdapter; //您可能还喜欢的适配器

    private String mArticleId; //文章id
    /**
     * Passed to both adapters and to the detail and recommend parameter builders.
     */
    private String mType;
    /**
     * Set only from a detail reply whose code is "ok" and whose data is non-null. The Handler, the
     * share clicks, initCollectionIcon and initPraise all read it.
     */
    private OverseaModuleInformationDetailData mOverseaModuleInformationDetailData; //海外精选资讯数据
    /**
     * Replaced as a whole by a non-empty list from the recommend reply, never appended to.
     */
    private List<OverseaModuleInformationDetailRecommendData> mRecommendList = new ArrayList<>(); //您可能还喜欢的数据

    // 底部布局  =========start
    private RelativeLayout mRlBottom; //底部布局
    private ImageView mIvSina; //新浪
    private ImageView mIvWeixinCircle; //微信朋友圈
    private ImageView mIvWeixin; //微信
    private ImageView mIvPraise; //赞图需要根据是否点过赞进行加载
    private TextView mTvFabulous; //点赞数量
    private RelativeLayout mRlPraise; //点赞的按钮
    /**
     * 0 means not liked and any other value means liked. It is sent unchanged in
     * sendPraiseRequest, and the server replies with the new status.
     */
    private int mIsLiked; //记录点赞状态
    /**
     * Changes only on load or after an "ok" collect or cancel reply; changeCollectionState uses it
     * to choose the request.
     */
    private boolean mIsCollect = false; //记录是否是收藏状态
    // 底部布局  =========end

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_information_detail);
        // The extras are read first because the adapters built in initResoureceId take mType, and
        // initData sends mType and mArticleId. initListener must run after initResoureceId because
        // it registers on the views found there.
        mArticleId = getIntent().getStringExtra("article_id");
        mType = getIntent().getStringExtra("type");
        initNoConnectionUI();
        initResoureceId();
        initListener();
        initData();
    }

    private void initNoConnectionUI() {
        mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
    }

    /**
     * Returns false and shows the no-connection layout when NetUtil reports no network; otherwise
     * it hides the layout and returns true. The detail, recommend and praise senders use it as a
     * guard.
     */
    private boolean checkNetwork() {
        boolean isNetwork = false;
        if (!NetUtil.hasNetwork(OverseaModuleInforemationDetailActivity.this)) {
            mLayoutNoConnection.setVisibility(View.VISIBLE);
        } else {
            mLayoutNoConnection.setVisibility(View.GONE);
            isNetwork = true;
        }
        return isNetwork;
    }

    /**
     * Binds the views and sets up two separate vertical lists, one for the article detail and one
     * for recommendations. Each list has its own layout manager and an adapter built with mType.
     */
    private void initResoureceId() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvCollection = (ImageView) findViewById(R.id.iv_collection);
        mRlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        mTvFabulous = (TextView) findViewById(R.id.tv_fabulous);
        mIvSina = (ImageView) findViewById(R.id.iv_sina);
        mIvWeixinCircle = (ImageView) findViewById(R.id.iv_weixin_circle);
        mIvWeixin = (ImageView) findViewById(R.id.iv_weixin);
        mIvPraise = (ImageView) findViewById(R.id.iv_praise);
        mRlPraise = (RelativeLayout) findViewById(R.id.rl_praise);
        mRecyclerViewInformation = (RecyclerView) findViewById(R.id.rv_recycler_information);
        mLayoutManagerInformation = new LinearLayoutManager(this);
        mLayoutManagerInformation.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewInformation.setLayoutManager(mLayoutManagerInformation);
        mOverseaModuleInformationDetailAdapter = new OverseaModuleInformationDetailAdapter(this,mType);
        mRecyclerViewInformation.setAdapter(mOverseaModuleInformationDetailAdapter);
        mRecyclerViewRecommend = (RecyclerView) findViewById(R.id.rv_recycler_recommend);
        mLayoutManagerRecommend = new LinearLayoutManager(this);
        mLayoutManagerRecommend.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewRecommend.setLayoutManager(mLayoutManagerRecommend);
        mOverseaModuleInformationDetailRecommendAdapter = new OverseaModuleInformationDetailRecommendAdapter(this,mType);
        mRecyclerViewRecommend.setAdapter(mOverseaModuleInformationDetailRecommendAdapter);
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mIvCollection.setOnClickListener(this);
        mIvSina.setOnClickListener(this);
        mIvWeixinCircle.setOnClickListener(this);
        mIvWeixin.setOnClickListener(this);
        mRlPraise.setOnClickListener(this);
    }

    /**
     * Also serves as the retry action of the no-connection text. When offline it sends nothing and
     * leaves that layout visible.
     */
    private void initData() {
        if (checkNetwork()) {
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleInformationDetailParam(mType,mArticleId);
            // Uses the parser-backed request with OverseaModuleInformationDetailParser; the reply
            // is handled under id 0 by the Result overload of onRequestSuccess.
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_INFORMATION_DETAIL_INFO, "post",
                    "http://api.shop.example", "ovsadvice/ovsadvice_detail", mParams, new OverseaModuleInformationDetailParser(), this);
        }
    }

    /**
     * Called only when the detail reply is not "ok", so the page shows other articles instead.
     */
    private void sendGetRecommendInfoRequest() {
        if (checkNetwork()) {
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleInformationDetailRecommendParam(mType,mArticleId);
            mDataManager.dataRequestNew(GET_OVERSEA_MODULE_INFORMATION_DETAIL_RECOMMEND_INFO, "post",
                    "http://api.shop.example", "ovsadvice/recommend_article", mParams, new OverseaModuleInformationDetailRecommendParser(), this);
        }
    }

    /**
     * Toggles the like by sending the current mIsLiked for the server to flip. onClick passes true
     * to show the progress bar, which onRequestSuccess or onRequestError hides.
     */
    private void sendPraiseRequest(boolean isShowProgressBar) {
        if (checkNetwork()) {
            if (isShowProgressBar) {
                ProgressBarUtil.show();
            }
            GenericDataManager mDataManager = GenericDataManager.getInstance();
            // The int state goes as text, so 1 becomes "1".
            RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleInformationDetailPraise(mArticleId,mIsLiked + "");
            mDataManager.shoppingDataRequestNew(SEND_OVERSEA_MODULE_INFORMATION_DETAIL_PRAISE, "post",
                    "https://api.shop.example", "ovsadvice/add_article_cancel_liked", mParams, this);
        }
    }

    /**
     * Shows the progress bar without a network check. Both collection requests use the same
     * parameter builder and differ only in endpoint and request id.
     */
    private void sendAddCollectRequest() {
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleInformationDetailCollectionParam(mArticleId);
        mDataManager.shoppingDataRequestNew(OVERSEA_MODULE_INFORMATION_DETAIL_ADD_COLLECTION_INFO, "post",
                "https://api.shop.example", "ovsadvice/add_collect", mParams, this);
    }

    private void sendCancelCollectRequest() {
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getOverseaModuleInformationDetailCollectionParam(mArticleId);
        mDataManager.shoppingDataRequestNew(OVERSEA_MODULE_INFORMATION_DETAIL_CANCEL_COLLECTION_INFO, "post",
                "https://api.shop.example", "ovsadvice/cancel_collect", mParams, this);
    }

    /**
     * No-op; the senders show the progress bar themselves when they need it.
     */
    @Override
    public void onRequestStart(int requestId) {

    }

    /**
     * Handles the raw-JSON replies for praise and collection. Each reply must carry result_code
     * and result_msg; if either key is missing, a JSONException is only printed, and state and
     * icons stay unchanged. result_msg is toasted whatever the code, so refusals reach the user as
     * well.
     */
    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        // Hidden before parsing, so every reply dismisses the spinner, even one that fails to
        // parse.
        ProgressBarUtil.hide();
        switch (requestId) {
            case SEND_OVERSEA_MODULE_INFORMATION_DETAIL_PRAISE:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    String result_msg = jsonObject.getString("result_msg");
                    if (result_code.equals("ok")) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        // count is the new total and status the new like state. For example,
                        // {count:12, status:1} shows 12 and the filled icon, and the next tap
                        // sends 1.
                        mTvFabulous.setText(object.getInt("count") + "");
                        mIsLiked = object.getInt("status");
                        if (mIsLiked == 0) {
                            mIvPraise.setImageResource(R.mipmap.imformation_detail_praise_false);
                        } else {
                            mIvPraise.setImageResource(R.mipmap.imformation_detail_praise_true);
                        }
                    }
                    ToastUtil.show(this, result_msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case OVERSEA_MODULE_INFORMATION_DETAIL_ADD_COLLECTION_INFO:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    String result_msg = jsonObject.getString("result_msg");
                    if (result_code.equals("ok")) {
                        // Only an "ok" reply flips mIsCollect, so the next tap on the icon chooses
                        // the cancel request.
                        mIsCollect = true;
                        mIvCollection.setImageResource(R.mipmap.oversea_module_service_detail_collecion_scroll_true);
                    }
                    ToastUtil.show(this, result_msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case OVERSEA_MODULE_INFORMATION_DETAIL_CANCEL_COLLECTION_INFO:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    String result_msg = jsonObject.getString("result_msg");
                    if (result_code.equals("ok")) {
                        // Mirrors the add case: after an "ok" reply, the next tap sends the add
                        // request again.
                        mIsCollect = false;
                        mIvCollection.setImageResource(R.mipmap.oversea_module_service_detail_collecion_scroll_false);
                    }
                    ToastUtil.show(this, result_msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the parser-backed detail and recommend replies. UI work is posted to the Handler
     * instead of done here; the Handler was created with the activity on the main thread, so its
     * messages run there.
     */
    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_OVERSEA_MODULE_INFORMATION_DETAIL_INFO:
                // Comparing from the "ok" literal avoids a NullPointerException when the result
                // code is null.
                if ("ok".equals(result.getResult_code())) {
                    OverseaModuleInformationDetailData data = (OverseaModuleInformationDetailData) result.getData();
                    // An "ok" reply with null data does nothing, so no detail is shown and no
                    // recommend request is sent.
                    if (data != null) {
                        mOverseaModuleInformationDetailData = data;
                        Message msg = new Message();
                        msg.what = GET_OVERSEA_MODULE_INFORMATION_DETAIL_INFO;
                        handler.sendMessage(msg);
                    }
                } else {
                    // Any other code is taken to mean the article is unavailable, and the
                    // recommend request is sent in its place.
                    sendGetRecommendInfoRequest();
                }
                break;
            case GET_OVERSEA_MODULE_INFORMATION_DETAIL_RECOMMEND_INFO:
                if ("ok".equals(result.getResult_code())) {
                    List<OverseaModuleInformationDetailRecommendData> list = (List<OverseaModuleInformationDetailRecommendData>) result.getData();
                    // A null or empty list leaves the page as it is; mRecommendList is replaced
                    // only when there is something to show.
                    if (list != null && list.size() > 0) {
                        mRecommendList = list;
                        Message msg = new Message();
                        msg.what = GET_OVERSEA_MODULE_INFORMATION_DETAIL_RECOMMEND_INFO;
                        handler.sendMessage(msg);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only hides the progress bar. It shows no message, does not retry and does not show the
     * no-connection layout.
     */
    @Override
    public void onRequestError(int requestId, Throwable error) {
        ProgressBarUtil.hide();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_connection:
                // Retry from the no-connection layout starts the whole load again from the detail
                // request.
                initData();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collection:
                changeCollectionState();
                break;
            // The three share buttons pass the same share_info fields and differ only in the
            // SHARE_MEDIA target. They read mOverseaModuleInformationDetailData, which is set
            // before the Handler makes the bottom bar that holds them visible.
            case R.id.iv_sina:
                ShareUtils.getInstance().shareInfoByMedia(OverseaModuleInforemationDetailActivity.this,
                        mOverseaModuleInformationDetailData.getShare_info().getShare_title(),
                        mOverseaModuleInformationDetailData.getShare_info().getShare_content(),
                        mOverseaModuleInformationDetailData.getShare_info().getShare_images(),
                        mOverseaModuleInformationDetailData.getShare_info().getShare_url(),
                        SHARE_MEDIA.SINA);
                break;
            case R.id.iv_weixin_circle:
                ShareUtils.getInstance().shareInfoByMedia(OverseaModuleInforemationDetailActivity.this,
                        mOverseaModuleInformationDetailData.getShare_info().getShare_title(),
                        mOverseaModuleInformationDetailData.getShare_info().getShare_content(),
                        mOverseaModuleInformationDetailData.getShare_info().getShare_images(),
                        mOverseaModuleInformationDetailData.getShare_info().getShare_url(),
                        SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_weixin:
                ShareUtils.getInstance().shareInfoByMedia(OverseaModuleInforemationDetailActivity.this,
                        mOverseaModuleInformationDetailData.getShare_info().getShare_title(),
                        mOverseaModuleInformationDetailData.getShare_info().getShare_content(),
                        mOverseaModuleInformationDetailData.getShare_info().getShare_images(),
                        mOverseaModuleInformationDetailData.getShare_info().getShare_url(),
                        SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rl_praise:
                // A non-empty cached "mtoken" counts as logged in. Otherwise the user is sent to a
                // login screen: the fast-login one, unless is_fast_login was cached as false.
                String token = CacheUtils.getString(FifthAveApplication.getContext(), "mtoken", "");
                if (!TextUtils.isEmpty(token)) {
                    sendPraiseRequest(true);
                } else {
                    if (CacheUtils.getBoolean(FifthAveApplication.getContext(), "is_fast_login", true)) {
                        startActivity(new Intent(this, FastLoginActivity.class));
                    } else {
                        startActivity(new Intent(this, AccountPasswordLoginActivity.class));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Built during activity construction on the main thread, so handleMessage runs there. This
     * lets the network callbacks touch views only through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Reveals the detail views, then fills them in order: the collect and like icons
                // from article_info first, then the adapter's header, project, other-article and
                // bottom-icon sections.
                case GET_OVERSEA_MODULE_INFORMATION_DETAIL_INFO:
                    mTvTitle.setText("资讯详情");
                    mIvCollection.setVisibility(View.VISIBLE);
                    mRecyclerViewInformation.setVisibility(View.VISIBLE);
                    mRlBottom.setVisibility(View.VISIBLE);
                    //设置收藏图标
                    initCollectionIcon();
                    //设置点赞
                    initPraise();
                    //设置顶部头部信息
                    mOverseaModuleInformationDetailAdapter.setTopInfoData(mOverseaModuleInformationDetailData.getArticle_info());
                    //设置海外精选信息
                    mOverseaModuleInformationDetailAdapter.setProjectInfoData(mOverseaModuleInformationDetailData.getProject_info());
                    //设置其他资讯信息
                    mOverseaModuleInformationDetailAdapter.setOtherArticleInfoData(mOverseaModuleInformationDetailData.getOther_article_info());
                    //设置底部图标
                    mOverseaModuleInformationDetailAdapter.setBottomIcon();
                    break;
                // Sets a title saying the article is offline or missing, then fills the recommend
                // adapter with its header, mRecommendList and bottom icons.
                case GET_OVERSEA_MODULE_INFORMATION_DETAIL_RECOMMEND_INFO:
                    mTvTitle.setText("资讯下线不存在");
                    mRecyclerViewRecommend.setVisibility(View.VISIBLE);
                    //设置顶部头部图片
                    mOverseaModuleInformationDetailRecommendAdapter.setTopInfoData();
                    //设置底部推荐数据
                    mOverseaModuleInformationDetailRecommendAdapter.setRecommendInfoData(mRecommendList);
                    //设置底部图标
                    mOverseaModuleInformationDetailRecommendAdapter.setBottomIcon();
                    break;
                default:
                    break;
            }
        }
    };

    // 设置收藏图标
    private void initCollectionIcon() {
        // is_collect 0 means not collected and any other value means collected. Syncing mIsCollect
        // with it makes the first tap pick the right request.
        if (mOverseaModuleInformationDetailData.getArticle_info().getIs_collect() == 0) {
            mIsCollect = false;
            mIvCollection.setImageResource(R.mipmap.oversea_module_service_detail_collecion_scroll_false);
        } else {
            mIsCollect = true;
            mIvCollection.setImageResource(R.mipmap.oversea_module_service_detail_collecion_scroll_true);
        }
    }

    // 设置点赞
    private void initPraise() {
        // Seeds mIsLiked from the article so the first praise request sends the loaded state;
        // liked is the count shown beside the icon.
        mIsLiked = mOverseaModuleInformationDetailData.getArticle_info().getIs_liked();
        if (mIsLiked == 0) {
            mIvPraise.setImageResource(R.mipmap.imformation_detail_praise_false);
        } else {
            mIvPraise.setImageResource(R.mipmap.imformation_detail_praise_true);
        }
        mTvFabulous.setText(mOverseaModuleInformationDetailData.getArticle_info().getLiked() + "");
    }

    private void changeCollectionState() {
        // Relies only on the local mIsCollect, which changes on load or after an "ok" collect or
        // cancel reply.
        if (mIsCollect) {
            sendCancelCollectRequest(); // 取消收藏
        } else {
            sendAddCollectRequest(); // 添加收藏
        }
    }
}
