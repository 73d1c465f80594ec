/*
 * Runs the feedback screen. On creation it binds the views, wires the click listeners and posts a
 * request for the feedback categories and header image. That reply arrives as a parsed Result; its
 * list is handed through a Handler message to build the category adapter. Picking a category and
 * typing content each set a flag, and only when both are set does the commit button turn active
 * and a click send the feedback. The submit reply comes back as raw JSON in the String callback,
 * which shows the server message and closes the screen on "ok".
 */
package com.telveno.oversea.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.FeedBackAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.MyListView;
import com.telveno.oversea.custom.ResizeImageView;
import com.telveno.oversea.data.FeedBackData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.manager.ImageLoaderOptions;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.parser.GetFeedBackInfoParser;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** 意见反馈 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener, IRequestCallback, FeedBackAdapter.OnItemClickLitener, ShoppingRequestCallBack {
    /**
     * Request ids passed to GenericDataManager and matched in the callbacks; GET_FEED_BACK_INFO is
     * also reused as the Handler message code.
     */
    private static final int GET_FEED_BACK_INFO = 0;
    private static final int SEND_FEED_BACK_COMMIT = 1;

    private ImageView mIvBack;
    private ResizeImageView mIvImage;
    private MyListView mLvList;
    private EditText mEtContent;
    private TextView mTvLimmit;
    private EditText mEtNumber;
    private TextView mTvCommit;
    /**
     * Starts empty so onItemClick can loop before data arrives; replaced by the reply's list, and
     * the adapter is built from whatever this holds when the handler first runs.
     */
    private List<FeedBackData.Type> mFeedBackData = new ArrayList<>();
    private FeedBackAdapter mFeedBackAdapter;
    //选中的标签的ID
    private String mCurrentTypeId;
    /**
     * Both flags must be true for the commit button to take the active color and for a click to
     * submit.
     */
    private boolean mIsSelectType = false;
    private boolean mIsInputContent = false;
    private ScrollView mScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        initResoureceId();
        ininListener();
        initData();
    }

    private void initResoureceId() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvImage = (ResizeImageView) findViewById(R.id.iv_image);
        mLvList = (MyListView) findViewById(R.id.lv_list);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mTvLimmit = (TextView) findViewById(R.id.tv_limmit);
        mEtNumber = (EditText) findViewById(R.id.et_number);
        mTvCommit = (TextView) findViewById(R.id.tv_commit);
        mScrollView = (ScrollView) findViewById(R.id.scroll_view);
        // The layout listener is attached only while the phone field has focus, so layout changes
        // such as the keyboard opening scroll the page to the bottom only for that field.
        mEtNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // removeOnGlobalLayoutListener exists only from API 16, hence the annotation.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                } else {
                    mScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Live counter against the 500-character limit, e.g. 12 characters typed shows
                // "12/500".
                mTvLimmit.setText(charSequence.length() + "/500");
                if (charSequence.length() > 0) {
                    mIsInputContent = true;
                } else {
                    mIsInputContent = false;
                }
                // Recomputes the button color from both flags, the same rule onItemClick applies
                // after a selection.
                if (mIsSelectType && mIsInputContent) {
                    mTvCommit.setBackgroundColor(Color.parseColor("#9b885f"));
                } else {
                    mTvCommit.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Posted so the scroll runs after the current layout pass has settled rather than
            // during it.
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    };

    private void ininListener() {
        mIvBack.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
    }

    private void initData() {
        mTvLimmit.setText("0" + " / " + "500");
        getFeedBackInfo();
    }

    /** 获取反馈信息的模块 */
    private void getFeedBackInfo() {
        // The spinner is hidden in either success callback or in onRequestError.
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getDefaulParam();
        // Uses a parser, so the reply is delivered to the Result overload of onRequestSuccess.
        mDataManager.dataRequest(GET_FEED_BACK_INFO, "post", "rpcucenter/feedback_info", mParams, new GetFeedBackInfoParser(), FeedBackActivity.this);
    }

    /** 提交意见反馈数据请求 */
    private void sendCommitRequest() {
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        // Sends the trimmed phone (possibly empty), the selected category id and the trimmed
        // content.
        RequestParams mParams = RequestParameterFactory.getInstance().getCommitFeedBackInfo(mEtNumber.getText().toString().trim(), mCurrentTypeId, mEtContent.getText().toString().trim());
        // No parser here, so the reply arrives as a raw string in the String overload of
        // onRequestSuccess.
        mDataManager.shoppingDataRequest(SEND_FEED_BACK_COMMIT, "post", "rpcucenter/add_feedback", mParams, FeedBackActivity.this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Clicks are ignored without a category and content; the phone is optional, so an
                // empty one submits directly while a non-empty one must pass isMobileNO or a toast
                // is shown.
                if (mIsSelectType && mIsInputContent) {
                    if (TextUtils.isEmpty(mEtNumber.getText().toString().trim())) {
                        sendCommitRequest();
                    } else {
                        //判断手机的格式是否正确
                        if (isMobileNO(mEtNumber.getText().toString().trim())) {
                            sendCommitRequest();
                        } else {
                            ToastUtil.show(FeedBackActivity.this, "请填写正确手机号");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case SEND_FEED_BACK_COMMIT: {
                try {
                    // A reply missing result_code or result_msg throws JSONException, which is
                    // only printed, leaving the screen open.
                    JSONObject jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    String result_msg = jsonObject.getString("result_msg");
                    if ("ok".equals(result_code)) {
                        //提交成功
                        ToastUtil.show(FeedBackActivity.this, result_msg);
                        // Only a successful submit closes the screen; any other code just shows
                        // the server message.
                        finish();
                    } else {
                        ToastUtil.show(FeedBackActivity.this, result_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId) {
            case GET_FEED_BACK_INFO: {
                if ("ok".equals(result.getResult_code())) {
                    // The cast relies on GetFeedBackInfoParser producing FeedBackData.
                    FeedBackData data = (FeedBackData) result.getData();
                    if (data != null) {
                        //意见反馈列表
                        mFeedBackData = data.getType();
                        //加载图片
                        if (!TextUtils.isEmpty(data.getImg_url())) {
                            ImageLoader.getInstance().displayImage(data.getImg_url(), mIvImage, ImageLoaderOptions.list_options);
                        }
                        // Adapter setup is routed through the Handler, which was created with the
                        // activity and so handles messages on the main thread's looper.
                        Message msg = new Message();
                        msg.what = GET_FEED_BACK_INFO;
                        handler.sendMessage(msg);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        ProgressBarUtil.hide();
    }

    /**
     * Message-driven UI step that creates the category adapter on first use and registers this
     * activity for item clicks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_FEED_BACK_INFO: {
                    // The adapter is created once; later messages only re-register the click
                    // listener.
                    if (mFeedBackAdapter == null) {
                        mFeedBackAdapter = new FeedBackAdapter(FeedBackActivity.this, mFeedBackData);
                        mLvList.setAdapter(mFeedBackAdapter);
                    }
                    //给列表添加点击事件
                    mFeedBackAdapter.setOnItemClickLitener(FeedBackActivity.this);
                }
                break;
            }
        }
    };

    @Override
    public void onItemClick(String typeId) {
        // Checks exactly the entries whose id equals typeId and unchecks the rest; if nothing
        // matches, all are unchecked while mCurrentTypeId and mIsSelectType keep their earlier
        // values.
        for (int i = 0; i < mFeedBackData.size(); i++) {
            if (mFeedBackData.get(i).getType_id().equals(typeId)) {
                mFeedBackData.get(i).setIs_checked(true);
                mCurrentTypeId = mFeedBackData.get(i).getType_id();
                //选中了类型
                mIsSelectType = true;
            } else {
                mFeedBackData.get(i).setIs_checked(false);
            }
        }

        // Only the content flag is tested here because a category has just been chosen.
        if (mIsInputContent) {
            mTvCommit.setBackgroundColor(Color.parseColor("#9b885f"));
        } else {
            mTvCommit.setBackgroundColor(Color.parseColor("#cccccc"));
        }

        // Redraws the list so the changed checked states become visible.
        mFeedBackAdapter.notifyDataSetChanged();
    }

    /** 校验手机号 */
    private boolean isMobileNO(String mobiles) {
        // Needs exactly 11 digits, the first 1 and the second 3 to 9: "13812345678" passes,
        // "12812345678" fails on the second digit, and "1381234567" fails on length, since matches
        // tests the whole string.
        String telRegex = "[1][3456789]\\d{9}";
        //验证手机号
        if (TextUtils.isEmpty(mobiles)){
            return false;
        }else {
            //匹配手机号是否合法
            return mobiles.matches(telRegex);
        }
    }
}
