/*
 * Keeps one static stack of live activities, shared across the process whether or not a caller
 * goes through the singleton. Entries are pushed by addActivity and removed by removeActivity; the
 * other methods find, finish or return entries by exact class.
 */
package com.telveno.oversea.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 界面栈：BaseActivity 创建时加入，销毁时移除
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<Activity>();
    private static AppManager instance;

    /**
     * Creates the instance on the first call; the stack itself is static and exists before any
     * instance does.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈顶的界面，没有时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy so that removals from the stack during the loop do not disturb the
        // iteration.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            // Class.equals matches the exact class only, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭 cls 之上的所有界面
     */
    public void finishLastActivitys(Class<?> cls) {
        // Walks from the top down; for example, with a stack A, B, C and cls A, it finishes C,
        // then B, and stops at A. If cls is absent, every activity is finished.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                break;
            }
            activity.finish();
        }
    }

    /**
     * Scans from the bottom of the stack, so the oldest matching activity is returned, or null
     * when none matches.
     */
    public static Activity getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }
}
