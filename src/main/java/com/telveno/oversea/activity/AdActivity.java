/*
 * Shows a full-screen splash ad read from a fixed image file on external storage and counts down
 * before opening MainActivity. A Timer ticks on a background thread and posts each UI update
 * through runOnUiThread. Tapping skip opens MainActivity at once. Tapping the image passes the
 * stored link to UrlManager, sets BACK_TO_MAIN and closes without starting MainActivity. onDestroy
 * cancels the timer so no late tick opens the main page.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.globle.GlobleContants;
import com.telveno.oversea.manager.UrlManager;
import com.telveno.oversea.utils.Preferences;
import com.telveno.oversea.utils.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动大图广告页，倒计时结束或点击《跳过》后进入主页面
 */
public class AdActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvAdBackground;// ImageView组件：大广告背景图
    private TextView mTvAdJump;// TextView组件：倒计时《跳过》字样
    private RelativeLayout mRlAdJump;
    /**
     * Countdown trace: at 500 ms the label shows 3 and flag becomes 2, at 1500 ms it shows 2, and
     * at 2500 ms it shows 1 and flag becomes 0. The timer then stops and MainActivity opens, so
     * the label never shows 0.
     */
    private int flag = 3;// 跳转倒计时变量：初始值为3
    private Timer timer;
    private String mUrl;
    private String mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.activity_ad, null);
        // Navigation is hidden only on devices that have a navigation bar; otherwise the plain
        // layout is used.
        boolean hasNav = UIUtils.checkDeviceHasNavigationBar(this);
        if (hasNav) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(view);
        initResourceId();
        initData();
        initView();
        // The timer starts last because each tick writes to mTvAdJump, which initResourceId must
        // have found first.
        initTimer();
    }

    /************************************************************************************************************************************************************/
    /*************************************************************布局加载***************************************************************************************/
    /************************************************************************************************************************************************************/
    /**
     * 
    * @Title: initTimer
    * @Description: TODO(定时器)
    * @param 
    * @return void
     */
    private void initTimer() {
        // 定时器
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    
                    @Override
                    public void run() {
                        mTvAdJump.setText(flag + "");
                        flag--;
                        if (flag == 0) {// 若跳转时间倒计时为0
                            timer.cancel();// 取消定时器
                            startActivity(new Intent(AdActivity.this, MainActivity.class));// 启动主页面，即：跳过
                            finish();
                        }
                    }
                });
            }
        }, 500, 1000);
    }

    private void initData() {
        // The ad link and name come from Preferences; onClick picks a UrlManager call by which of
        // them are null.
        mUrl = Preferences.getInstance(this).getString("big_ad_link");
        mData = Preferences.getInstance(this).getString("big_ad_name");
    }

    /**
     * 
    * @Title: initView
    * @Description: TODO(初始化mIvAdBackground广告)
    * @param 
    * @return void
     */
    private void initView() {
        // 大图广告的显示：ImageLoader
        String url = "file:///" + Environment.getExternalStorageDirectory().getPath() + "/AdImage/5luxBigAd.png";
        ImageLoader.getInstance().displayImage(url, mIvAdBackground);
    }

    /**
     * 
    * @Title: initResourceId
    * @Description: TODO(初始化广告背景、《跳过》及其点击事件)
    * @param 
    * @return void
    * @throws
     */
    private void initResourceId() {
        // 广告背景
        mIvAdBackground = (ImageView)findViewById(R.id.iv_ad_background);
        mTvAdJump = (TextView)findViewById(R.id.tv_ad_jump);
        mRlAdJump = (RelativeLayout)findViewById(R.id.rl_ad_jump);
        mRlAdJump.setOnClickListener(this);
        mIvAdBackground.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ad_background:// 广告图片监听
                // With a link but no name, the link goes to handlerUrl. With both, they go to
                // handlerUrlDataWebView. With no link, nothing is opened, but BACK_TO_MAIN is
                // still set and the screen closes.
                if (mUrl != null && mData == null) {
                    UrlManager.getInstance().handlerUrl(mUrl);
                } else if (mUrl != null && mData != null) {
                    if (mUrl != null) {
                        UrlManager.getInstance().handlerUrlDataWebView(mUrl, mData);
                    }
                }
                GlobleContants.BACK_TO_MAIN = true;
                finish();
                break;
            // This case has no break, but it is the last case, so nothing follows it.
            case R.id.rl_ad_jump:// 跳过按钮监听
                startActivity(new Intent(AdActivity.this, MainActivity.class));
                finish();
        }
    }
    /************************************************************************************************************************************************************/
    /**********************************************************生命周期*****************************************************************************************/
    /************************************************************************************************************************************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops pending ticks after a click has already closed the screen, so the
        // countdown cannot start MainActivity a second time.
        timer.cancel();
    }
}
