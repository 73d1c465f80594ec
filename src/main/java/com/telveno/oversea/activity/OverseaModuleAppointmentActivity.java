/*
 * Collects an appointment request for a project (name, phone, SMS verification code, free-text
 * note and a visit slot) and posts it. Four text watchers and the time-picker confirm button set
 * the isHas* flags and call checkIsCanCommit, which alone sets isCanCommit and the commit button
 * colour; onClick submits only while that flag is true. The verification-code request and the
 * commit share the same callbacks and are told apart by the request id constants. isSendVerifyCode
 * blocks repeat code requests until a reply fails or the 60-second countdown ends, and a layout
 * listener moves the bottom spacer when the visible window shrinks.
 */
package com.telveno.oversea.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.ArrayWheelAdapter;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.OnWheelScrollListener;
import com.telveno.oversea.custom.WheelView;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 立即预约的界面
 */
public class OverseaModuleAppointmentActivity extends BaseActivity implements View.OnClickListener, ShoppingRequestCallBack {

    /**
     * Request ids passed to shoppingDataRequestNew and handed back to onRequestSuccess and
     * onRequestError, which switch on them to tell the verification-code reply from the commit
     * reply, so the two values must stay distinct.
     */
    private static final int SEND_VERIFY_CODE_OVERSEA_MODULE_APPOINTMENT = 0;
    private static final int SEND_OVERSEA_MODULE_APPOINTMENT_COMMIT = 1;
    private RelativeLayout mRootView;
    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtCode;
    private TextView mTvCode;
    private EditText mEtContent;
    private TextView mTvLimmit;
    private RelativeLayout mRlTime;
    private TextView mTvTime;
    private TextView mTvCommit;
    private ImageView mIvBack;
    private boolean isSendVerifyCode = false;//是否已经点击过获取验证码
    private View mViewBottom;
    private boolean isCanCommit = false;//是否可以提交信息
    private boolean isHasName = false;//是否存在用户的名字
    private boolean isHasPhone = false;//是否存在用户的手机号
    private boolean isHasCheckCode = false;//是否存在用户的验证码
    private boolean isHasTime = false;//是否存在用户的时间
    private Dialog mSelectTimeDialog;
    private LinearLayout mLlLayout;
    private String dateString;//日期
    private String timeString;//时间
    /**
     * Filled once at startup by getWeekdays with the next seven days, starting tomorrow; the date
     * wheel shows these strings and the chosen one goes unchanged into mTvTime.
     */
    private String[] dateArray = new String[7];
    /**
     * Six fixed two-hour slots for the time wheel; the chosen slot is appended after the chosen
     * date with a space, and sendCommitRequest sends that combined text as the appointment time.
     */
    private String[] timeArray = new String[]{"10:00-12:00", "12:00-14:00", "14:00-16:00", "16:00-18:00", "18:00-20:00", "20:00-22:00"};
    private int mProjectId;//项目id
    /**
     * Kept only so onDestroy can cancel the countdown; startTimer replaces it each time a code
     * request returns "ok".
     */
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oversea_module_appointment);
        // Falls back to 0 when the launching intent has no project_id; the value is sent as a
        // string with the commit.
        mProjectId = getIntent().getIntExtra("project_id", 0);//项目id
        // Views must be bound before initListener attaches click handlers to them, and initData
        // must fill dateArray before the time dialog can be opened.
        initResoureceId();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to mTvCode after the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化控件
     */
    private void initResoureceId() {
        mRootView = (RelativeLayout) findViewById(R.id.root_view);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtCode = (EditText) findViewById(R.id.et_code);
        mTvCode = (TextView) findViewById(R.id.tv_code);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mTvLimmit = (TextView) findViewById(R.id.tv_limmit);
        mRlTime = (RelativeLayout) findViewById(R.id.rl_time);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvCommit = (TextView) findViewById(R.id.tv_commit);
        mViewBottom = findViewById(R.id.view_bottom);

        // Starting counter text; the note watcher later rewrites it as length + "/500", without
        // the spaces used here.
        mTvLimmit.setText("0 / 500");

        //编辑框监听
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text counts; the formats of the phone and the code are not checked
                // here, only whether something is there.
                if (s.length() > 0) {
                    isHasName = true;
                } else {
                    isHasName = false;
                }
                // Runs on every edit, so the commit button colour follows each keystroke.
                checkIsCanCommit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //编辑框监听
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Presence only; the phone format is checked by isMobileNO when a code is
                // requested, not when commit is enabled.
                if (s.length() > 0) {
                    isHasPhone = true;
                } else {
                    isHasPhone = false;
                }
                checkIsCanCommit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //编辑框监听
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    isHasCheckCode = true;
                } else {
                    isHasCheckCode = false;
                }
                checkIsCanCommit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //编辑框监听
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the note's characters only; the note is not one of the flags in
                // checkIsCanCommit, so it never affects whether commit is allowed.
                mTvLimmit.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //键盘监听
        mRootView.getViewTreeObserver()
                .
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs on every layout pass and compares the visible window frame with the
                        // root view height to decide how to place the bottom spacer.
                        Rect r = new Rect();
                        mRootView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = mRootView.getRootView().getHeight();
                        // Example: a root height of 1920 with r.bottom at 1920 gives 0, at most
                        // 145, so the margin goes to 0. If something covers the lower window and
                        // r.bottom drops to 1100, the difference is 820, so the other branch runs.
                        int heightDifference = screenHeight - r.bottom;
                        boolean visible = heightDifference <= 145;
                        if (visible) {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mViewBottom.getLayoutParams();
                            // Only a changed margin is set: setting it again lays out again, which
                            // calls this listener again, without end.
                            if (lp.bottomMargin != 0) {
                            lp.
                                    setMargins(0
                                            , 0
                                            , 0
                                            , 0);
                            mViewBottom.setLayoutParams(lp);
                            }

                        } else {
                            // Here the spacer gets a bottom margin of half the display height,
                            // recomputed on each pass; as in the branch above, it is set only when
                            // it differs, to avoid the layout loop.
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mViewBottom.getLayoutParams();
                            if (lp.bottomMargin != getWindowManager().getDefaultDisplay().getHeight() / 2) {
                            lp.
                                    setMargins(0
                                            , 0
                                            , 0
                                            , getWindowManager().getDefaultDisplay().getHeight() / 2);
                            mViewBottom.setLayoutParams(lp);
                            }
                        }
                    }
                });
    }

    /**
     * 添加单击事件的监听器
     */
    private void initListener() {
        // All four clickable views go to the single onClick switch below, keyed by view id.
        mIvBack.setOnClickListener(this);
        mTvCode.setOnClickListener(this);
        mRlTime.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        getWeekdays();
    }

    //发送验证码请求
    private void sendVerifyCode() {

        //请求参数
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        // Sends the trimmed phone with an empty second argument; the reply comes back with
        // SEND_VERIFY_CODE_OVERSEA_MODULE_APPOINTMENT, and both callbacks hide the progress bar
        // shown above.
        RequestParams mParams = RequestParameterFactory.getInstance().getSendVerifyCodeOverseaModuleAppointmentParam(mEtPhone.getText().toString().trim(), "");

        //发送请求
        mDataManager.shoppingDataRequestNew(SEND_VERIFY_CODE_OVERSEA_MODULE_APPOINTMENT, "post", "https://api.shop.example", "user/getphonecode", mParams, this);
    }

    //点击提交按钮
    private void sendCommitRequest() {
        //请求参数
        ProgressBarUtil.show();
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        // Every field is read from the views at click time; the time is the exact text in mTvTime
        // (date, space, slot), and the note may be empty.
        RequestParams mParams = RequestParameterFactory.getInstance().getModuleAppointmentCommmitParam(
                mEtName.getText().toString().trim()
                , "" + mProjectId
                , mEtPhone.getText().toString().trim()
                , mEtCode.getText().toString().trim()
                , mEtContent.getText().toString().trim()
                , mTvTime.getText().toString().trim());

        //发送请求
        mDataManager.shoppingDataRequestNew(SEND_OVERSEA_MODULE_APPOINTMENT_COMMIT, "post", "https://api.shop.example", "ovsproject/add_appoint", mParams, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit://点击提交
                // Clicks while the gate is closed are ignored without a message; the grey
                // background set by checkIsCanCommit is the only sign.
                if (isCanCommit) {//如果可以提交
                    sendCommitRequest();
                }
                break;
            case R.id.tv_code://点击获取验证码
                // A valid number also clears any red border from an earlier failure; an invalid
                // one shows a toast and turns the border red without sending anything.
                if (isMobileNO(mEtPhone.getText().toString().trim())) {
                    mEtPhone.setBackgroundResource(R.drawable.textview_border_gray_1px_no_radios);
                    // The flag is set before the request goes out, so taps during the request or
                    // the countdown do nothing; it is cleared on a non-ok reply, a JSON error, a
                    // request error or when the timer finishes.
                    if (!isSendVerifyCode) {
                        isSendVerifyCode = true;
                        sendVerifyCode();
                    }
                } else {
                    ToastUtil.show(this, "请输入正确的手机号");
                    mEtPhone.setBackgroundResource(R.drawable.textview_border_red_1px_no_radios);
                }
                break;

            case R.id.rl_time:
                showSelectTimeDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestStart(int requestId) {
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, String data) {
        // Hides the progress bar for both request ids before parsing.
        ProgressBarUtil.hide();
        JSONObject jsonObject;
        switch (requestId) {
            case SEND_VERIFY_CODE_OVERSEA_MODULE_APPOINTMENT://发送验证码的接口
                try {
                    jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    // Only an "ok" result starts the 60-second countdown; any other code lets the
                    // button send again at once.
                    if ("ok".equals(result_code)) {
                        startTimer();
                    } else {
                        isSendVerifyCode = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isSendVerifyCode = false;
                }
                break;
            case SEND_OVERSEA_MODULE_APPOINTMENT_COMMIT://发送提交预约
                try {
                    jsonObject = new JSONObject(data);
                    String result_code = jsonObject.getString("result_code");
                    final String result_msg = jsonObject.getString("result_msg");
                    // On success the server message is shown and the activity closes; otherwise
                    // the same message is shown and, if it exactly matches one of two known texts,
                    // the matching field gets a red border.
                    if ("ok".equals(result_code)) {
                        ToastUtil.show(this, result_msg);
                        finish();
                    } else {
                        ToastUtil.show(this, result_msg);
                        if ("手机验证码不正确".equals(result_msg)) {
                            mEtCode.setBackgroundResource(R.drawable.textview_border_red_1px_no_radios);
                        } else if ("手机号格式不正确".equals(result_msg)) {
                            mEtPhone.setBackgroundResource(R.drawable.textview_border_red_1px_no_radios);
                        }
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed is only logged; the form stays open and the
                    // commit gate is unchanged.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, Throwable error) {
        ProgressBarUtil.hide();
        //验证码请求失败时允许重新获取
        if (requestId == SEND_VERIFY_CODE_OVERSEA_MODULE_APPOINTMENT) {
            // Only the code request needs this reset; a failed commit leaves isCanCommit as it
            // was, so the user can tap commit again.
            isSendVerifyCode = false;
        }
    }

    /**
     * 启动定时器
     */
    private void startTimer() {
        // 60 000 ms total with 1 000 ms ticks; millisUntilFinished / 1000 truncates, so 59 999 ms
        // left shows 59 and the label counts down in whole seconds.
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // Clearing the flag here is what lets the code button send again once the
                // countdown ends.
                isSendVerifyCode = false;
                mTvCode.setText("重新获取");
            }
        };
        timer.start();
        // Replaces any earlier reference, and onDestroy cancels only the timer held here.
        mTimer = timer;
    }

    /**
     * 展示选择时间的对话框
     */
    private void showSelectTimeDialog() {
        // A new content view and new adapters are built on every open, while the Dialog object is
        // created once and reused.
        View view = View.inflate(this, R.layout.item_oversea_module_appointment_dailog_set_arrive_time, null);

        if (mSelectTimeDialog == null) {
            mSelectTimeDialog = new Dialog(OverseaModuleAppointmentActivity.this,
                    R.style.StyleBotoomoutDialog);
        }

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_commit = (TextView) view.findViewById(R.id.tv_commit);
        final WheelView date = (WheelView) view.findViewById(R.id.arrive_date);
        final WheelView time = (WheelView) view.findViewById(R.id.arrive_time);

        ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<>(this, dateArray);
        arrayWheelAdapter.setTextColor(Color.BLACK);
        arrayWheelAdapter.setTextSize(16);
        date.setViewAdapter(arrayWheelAdapter);
        date.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                dateString = dateArray[date.getCurrentItem()];
            }
        });
        // Both wheels are set to show seven rows; the time wheel has six entries.
        date.setVisibleItems(7);
        date.setCurrentItem(0);

        ArrayWheelAdapter<String> arrayWheelAdapter2 = new ArrayWheelAdapter<>(this, timeArray);
        arrayWheelAdapter2.setTextColor(Color.BLACK);
        arrayWheelAdapter2.setTextSize(16);
        time.setViewAdapter(arrayWheelAdapter2);
        time.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                timeString = timeArray[time.getCurrentItem()];
            }
        });
        time.setVisibleItems(7);
        time.setCurrentItem(0);

        // The wheels reset to item 0 on each open, and the scroll listeners update these strings
        // only after a scroll finishes, so confirming without scrolling picks tomorrow and the
        // first slot.
        dateString = dateArray[0];
        timeString = timeArray[0];

        mSelectTimeDialog.setContentView(view);
        Window window = mSelectTimeDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // Full width, content height, anchored to the bottom of the screen, with the given enter
        // and exit animation style.
        window.setWindowAnimations(R.style.dialogAnimation);
        mSelectTimeDialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectTimeDialog.dismiss();
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectTimeDialog.dismiss();
                // Once a time is confirmed, isHasTime stays true; nothing resets it, so cancelling
                // a later dialog keeps the earlier choice.
                mTvTime.setText(dateString + " " + timeString);
                isHasTime = true;
                checkIsCanCommit();
            }
        });
    }

    /**
     * 获取未来一周
     */
    private void getWeekdays() {
        Calendar calendar = Calendar.getInstance();
        // calendar.add runs before formatting, so index 0 is tomorrow and index 6 is seven days
        // ahead; Calendar rolls over months and years, so one day after the last day of a month is
        // the first of the next.
        for (int i = 0; i < 7; i++) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            calendar.add(Calendar.DATE, 1);
            Date date = calendar.getTime();
            String strTime = dateFormat.format(date);
            dateArray[i] = strTime;
        }
    }

    /**
     * 检查是否可以提交
     */
    private void checkIsCanCommit() {
        // All four presence flags are required and the note is optional; the button turns blue
        // when the gate opens and grey when it closes.
        if (isHasName && isHasPhone && isHasCheckCode && isHasTime) {
            isCanCommit = true;
            mTvCommit.setBackgroundColor(Color.parseColor("#33a0ff"));
        } else {
            isCanCommit = false;
            mTvCommit.setBackgroundColor(Color.parseColor("#cccccc"));
        }
    }

    /**
     * 判断输入的手机号是否正确
     */
    private boolean isMobileNO(String mobiles) {
        // matches() requires the whole string to fit the pattern, so only strings of exactly 11
        // digits pass; 12 digits, spaces or a leading + fail.
        String telRegex = "[1][34578]\\d{9}";//"[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // Null or empty input is rejected before the pattern is tried.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

}
