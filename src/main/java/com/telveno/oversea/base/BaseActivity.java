/*
 * Keeps each activity built on it in AppManager's list from creation until destruction, adding it
 * after the framework's onCreate and removing it before the framework's onDestroy.
 */
package com.telveno.oversea.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.telveno.oversea.manager.AppManager;

/**
 * 所有界面的基类：在 AppManager 的界面栈中登记自己
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
