/*
 * Lets the user write a question, tie it to a service type and a country, and submit it. initData
 * reads the "country_id" and "cata_id" extras and requests the list of service types with their
 * countries; the parsed reply is stored via the handler into mCataInfo. Tapping the country row
 * opens a bottom dialog with two wheels, service types and the countries of the chosen type, whose
 * scroll listeners update temporary names and ids that the confirm button copies into mCataId,
 * mCountryId and the label. Commit sends the trimmed text and those ids through the raw-JSON
 * request path, handled by the String overload of onRequestSuccess, while the type list comes back
 * parsed through the Result overload.
 */
package com.telveno.oversea.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.CataArrayWheelAdapter;
import com.telveno.oversea.adapter.CountryArrayWheelAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.OnWheelScrollListener;
import com.telveno.oversea.custom.WheelView;
import com.telveno.oversea.data.OverseaModuleQuestionCountryData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.parser.OverseaModuleQuestionCountryParser;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跨境投资-提问界面
 */
public class OverseaModuleQuestionActivity extends BaseActivity implements View.OnClickListener, ShoppingRequestCallBack, IRequestCallback {
    //提交问题的请求码
    private static final int SEND_OVERSEA_MODULE_QUESTION_COMMIT = 0;
    //获取服务类型和国家信息的请求码
    private static final int GET_OVERSEA_MODULE_COUNTRY_INFO = 1;
    //提问内容
    private String mQuestion;
    /**
     * Starts as the "country_id" intent extra and is sent with both the term request and the
     * commit; it is replaced only when the dialog's confirm button is tapped.
     */
    private String mCountryId;
    /**
     * Starts as the "cata_id" intent extra and is used like mCountryId; it too is replaced only on
     * dialog confirm.
     */
    private String mCataId;
    /**
     * Name of the country currently picked on the wheel, joined with cataString to build the label
     * on confirm.
     */
    private String countryString;
    //返回按钮
    private ImageView mIvBack;
    //提问内容输入框
    private EditText mEtContent;
    //输入多少字的提示信息
    private TextView mTvLimmit;
    //提交按钮
    private TextView mTvCommit;
    //选择国家布局
    private RelativeLayout mRlLayoutCountry;
    //选择国家
    private TextView mTvCountry;
    //是否输入内容的标示
    private boolean mIsInputContent = false;
    //选择服务类型和国家的dialog
    private Dialog mSelectCountryDialog;
    //服务类型和国家的选择滚轮
    private WheelView mCataWheel;
    /**
     * Lists the countries of the service type picked on the service-type wheel.
     */
    private WheelView mCountryWheel;
    /**
     * Last non-null parsed reply of the term request, read by the handler to fill mCataInfo.
     */
    private OverseaModuleQuestionCountryData mOverseaModuleQuestionCountryData;
    /**
     * Starts empty, so showSelectCounrtyDialog returns early until a non-empty list has loaded; an
     * empty or null reply never replaces an earlier list.
     */
    private List<OverseaModuleQuestionCountryData.Cata_info>  mCataInfo = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_question);
        //初始化资源ID
        initResoureceId();
        //初始化点击事件
        initListener();
        //初始化加载数据
        initData();
    }

    private void initData() {
        // The ids are read before getCountryInfo because its request parameters include them.
        mCountryId = getIntent().getStringExtra("country_id");
        mCataId = getIntent().getStringExtra("cata_id");
        getCountryInfo();
    }

    /**
     * 提交问题
     */
    private void sendCommitRequest() {
        // 请求时显示加载进度条
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().
                getCommitOverseaModuleQuestionInfo(mCountryId, mQuestion, mCataId);
        // Uses the shopping request path with no parser, so the reply arrives as a raw string in
        // onRequestSuccess(int, int, String).
        mDataManager.shoppingDataRequestNew(SEND_OVERSEA_MODULE_QUESTION_COMMIT,
                "post", "http://api.shop.example", "overseas/question", mParams, this);
    }
    /**
     * 获取服务类型和国家信息
     */
    private void getCountryInfo() {
        // 请求时显示加载进度条
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().
                getOverseaModuleQuestionCountryParam(mCataId, mCountryId);
        // Uses the parsed path, so the reply arrives as a Result in onRequestSuccess(int, int,
        // Result).
        mDataManager.dataRequestNew(GET_OVERSEA_MODULE_COUNTRY_INFO,
                "post", "http://api.shop.example", "overseas/question_term", mParams, new OverseaModuleQuestionCountryParser(), this);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
        mRlLayoutCountry.setOnClickListener(this);
    }

    /**
     * 初始化资源ID
     */
    private void initResoureceId() {
        mIvBack = (ImageView)findViewById(R.id.iv_back);
        mEtContent = (EditText)findViewById(R.id.et_content);
        mTvLimmit = (TextView)findViewById(R.id.tv_limmit);
        mTvCommit = (TextView)findViewById(R.id.tv_commit);
        mRlLayoutCountry = (RelativeLayout)findViewById(R.id.rl_layout_country);
        mTvCountry = (TextView)findViewById(R.id.tv_country);
        mTvLimmit.setText("0 / 500");
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts every character, whitespace included: typing "ab " shows "3/500".
                mTvLimmit.setText(s.length()+"/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input does not count as input.
                if(s.toString().trim().length() > 0){
                    // Only non-blank text enables commit: "  " trims to length 0, clears the flag
                    // and gives the button its inactive background.
                    mIsInputContent = true;
                    mTvCommit.setBackgroundColor(Color.parseColor("#33a0ff"));
                }else{
                    mIsInputContent = false;
                    mTvCommit.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Commit needs non-blank text and a non-empty label, and in this code the label is
                // set only by the dialog's confirm button.
                if (mIsInputContent) {
                    if(TextUtils.isEmpty(mTvCountry.getText().toString().trim())){
                        ToastUtil.show(OverseaModuleQuestionActivity.this,"请选择问题相关的服务类型和国家");
                    }else{
                        // The trimmed text is sent, so "  hi " is submitted as "hi".
                        mQuestion = mEtContent.getText().toString().trim();
                        sendCommitRequest();
                    }
                }
                break;
            case R.id.rl_layout_country:
                showSelectCounrtyDialog();
                break;
            default:
                break;
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_OVERSEA_MODULE_COUNTRY_INFO:
                   // A null or empty list leaves the previous mCataInfo in place.
                   List<OverseaModuleQuestionCountryData.Cata_info> cataInfo = mOverseaModuleQuestionCountryData.getCata_info();
                    if(cataInfo != null && cataInfo.size() > 0){
                        mCataInfo = cataInfo;
                    }
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public void onRequestStart(int requestId) {

    }

    /**
     * 数据请求成功时回调（解析好的数据）
     * @param requestId 请求码
     * @param statusCode http请求返回码
     * @param result 解析好的数据
     */
    @Override
    public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
        ProgressBarUtil.hide();
        switch (requestId){
            case GET_OVERSEA_MODULE_COUNTRY_INFO:
                // If the code is not "ok" or the data is null, no message is posted and mCataInfo
                // keeps its old contents, which is empty on first load, so the dialog will not
                // open.
                if ("ok".equals(result.getResult_code())) {
                    OverseaModuleQuestionCountryData data = (OverseaModuleQuestionCountryData)result.getData();
                    if (data != null) {
                        mOverseaModuleQuestionCountryData = data;
                        Message msg = new Message();
                        msg.what = GET_OVERSEA_MODULE_COUNTRY_INFO;
                        handler.sendMessage(msg);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 数据请求成功时调用（原始数据）
     * @param requestId 请求码
     * @param statusCode http请求返回码
     * @param jo 原始数据
     */
    @Override
    public void onRequestSuccess(int requestId, int statusCode, String jo) {
        // On "ok" the server's message is shown and the screen closes; otherwise the message is
        // shown and the screen stays open for another try. A JSONException from invalid JSON or a
        // missing key is only printed, with no toast.
        ProgressBarUtil.hide();
        switch (requestId){
            case SEND_OVERSEA_MODULE_QUESTION_COMMIT:
               try {
                   JSONObject jsonObject = new JSONObject(jo);
                   String result_code = jsonObject.getString("result_code");
                   String result_msg = jsonObject.getString("result_msg");
                   if ("ok".equals(result_code)) {
                       ToastUtil.show(OverseaModuleQuestionActivity.this, result_msg);
                       finish();
                   } else {
                       ToastUtil.show(OverseaModuleQuestionActivity.this, result_msg);
                   }
               } catch (JSONException e) {
                   e.printStackTrace();
               }
                break;
            default:
                break;
        }
    }

    /**
     * 数据请求失败时回调
     * @param requestId 请求码
     * @param error 失败时的异常信息
     */
    @Override
    public void onRequestError(int requestId, Throwable error) {
        // Only the progress bar is hidden, so the user can tap commit again.
        ProgressBarUtil.hide();
    }
    /**
     * 选择的服务类型名称
     */
    private String cataString;
    /**
     * The temporary ids hold the wheel selection until confirm; cancelling leaves mCataId and
     * mCountryId unchanged.
     */
    private String mTempCataId;//选择的服务类型的id
    private String mTempCountryId;//选择的国家的id
    private void showSelectCounrtyDialog() {
        // 服务类型和国家信息尚未加载时不显示
        if (mCataInfo.isEmpty()) {
            return;
        }
        // A fresh content view is inflated on each opening, while the Dialog object itself is
        // created once and reused.
        View view=View.inflate(this,R.layout.item_oversea_module_appointment_dailog_set_arrive_time,null);
        if(mSelectCountryDialog == null){
            mSelectCountryDialog = new Dialog(this, R.style.StyleBotoomoutDialog);
        }
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_commit = (TextView) view.findViewById(R.id.tv_commit);
        mCataWheel = (WheelView) view.findViewById(R.id.arrive_date);
        mCountryWheel = (WheelView) view.findViewById(R.id.arrive_time);
        CataArrayWheelAdapter cataAdapter = new CataArrayWheelAdapter(OverseaModuleQuestionActivity.this,mCataInfo);
        cataAdapter.setTextColor(Color.BLACK);
        cataAdapter.setTextSize(16);
        mCataWheel.setViewAdapter(cataAdapter);
        mCataWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // After the type wheel stops, the country wheel is reloaded with that type's
                // countries, and the country at the country wheel's current index is read only if
                // that index fits the new list. Example: if the country wheel rests at index 3 and
                // the new type has 2 countries, countryString and mTempCountryId keep their
                // previous values.
                cataString = mCataInfo.get(mCataWheel.getCurrentItem()).getName();
                mTempCataId = mCataInfo.get(mCataWheel.getCurrentItem()).getId();
               initCountryInfo(mCataInfo.get(mCataWheel.getCurrentItem()).getCountry_info());
                if (mCountryWheel.getCurrentItem() < mCataInfo.get(mCataWheel.getCurrentItem()).getCountry_info().size()) {
                // The country picked is the one the reloaded country wheel now shows.
                countryString = mCataInfo.get(mCataWheel.getCurrentItem()).getCountry_info().get(mCountryWheel.getCurrentItem()).getName();
                mTempCountryId = "" + mCataInfo.get(mCataWheel.getCurrentItem()).getCountry_info().get(mCountryWheel.getCurrentItem()).getId();
                }
            }
        });
        // Each opening resets the selection to the first type and its first country, which
        // requires the first type to have at least one country.
        mCataWheel.setVisibleItems(7);
        mCataWheel.setCurrentItem(0);
        cataString = mCataInfo.get(0).getName();
        Log.e("abc","catainfo---"+mCataInfo+"--------"+String.valueOf(mCataInfo.get(0))+"----------"+String.valueOf(mCataInfo.get(0).getCountry_info().get(0)));
        countryString = mCataInfo.get(0).getCountry_info().get(0).getName();
        mTempCataId = mCataInfo.get(0).getId();
        mTempCountryId = "" + mCataInfo.get(0).getCountry_info().get(0).getId();
        initCountryInfo(mCataInfo.get(0).getCountry_info());

        // Full width, content height and bottom gravity make the dialog a sheet along the bottom
        // edge.
        mSelectCountryDialog.setContentView(view);
        Window window = mSelectCountryDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.dialogAnimation);
        mSelectCountryDialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the temporary values are overwritten with the defaults
                // the next time the dialog opens.
                mSelectCountryDialog.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectCountryDialog.dismiss();
                // The label reads "type : country", for example "A : B", and the chosen ids become
                // the ones sent on commit.
                mTvCountry.setText(cataString+" : "+countryString);
                mCataId = mTempCataId;
                mCountryId = mTempCountryId;
            }
        });
    }

    /**
     * Binds a country list to the country wheel. The list is captured by the scroll listener below.
     */
    private void initCountryInfo(final List<OverseaModuleQuestionCountryData.Cata_info.Country_info> mCountryInfo) {

        // A new adapter and scroll listener are created on each call, and the listener reads from
        // the list passed in this call.
        CountryArrayWheelAdapter countryAdapter = new CountryArrayWheelAdapter(OverseaModuleQuestionActivity.this, mCountryInfo);
        countryAdapter.setTextColor(Color.BLACK);
        countryAdapter.setTextSize(16);
        mCountryWheel.setViewAdapter(countryAdapter);
        mCountryWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The index is checked against the captured list's size before reading, so an
                // index past its end changes nothing.
                if (mCountryWheel.getCurrentItem() < mCountryInfo.size()) {
                    countryString = mCountryInfo.get(mCountryWheel.getCurrentItem()).getName();
                    mTempCountryId = mCountryInfo.get(mCountryWheel.getCurrentItem()).getId()+"";
                }
            }
        });
        // The country wheel shows seven rows, the same as the type wheel.
        mCountryWheel.setVisibleItems(7);
    }

}
