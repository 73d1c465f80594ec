/*
 * Picks the first screen at launch: the guide when the cached first-launch flag is true or unset,
 * otherwise the ad screen. It then finishes, so Back does not return here.
 */
package com.telveno.oversea.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.globle.GlobleContants;
import com.telveno.oversea.utils.CacheUtils;

/**
 * 启动页：第一次启动进入引导页，之后进入广告页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean firstLaunch = CacheUtils.getBoolean(this, GlobleContants.FIRSTLAUNCH, true);
        startActivity(new Intent(this, firstLaunch ? GuideUIActivity.class : AdActivity.class));
        finish();
    }
}
