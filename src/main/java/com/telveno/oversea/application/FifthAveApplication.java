/*
 * Sets up the process once at start-up and keeps shared handles in static fields for the rest of
 * the app to use. onCreate initializes the permission, analytics, share and push SDKs, stores the
 * context and main-thread handles, creates the Volley request queue, configures ImageLoader, then
 * the config manager and, from its server host, the data manager. Finally it registers a receiver
 * that keeps a static login flag in sync with broadcasts. The static getters return null or -1
 * until onCreate has run.
 */
package com.telveno.oversea.application;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.manager.GlobalConfigManager;
import com.telveno.oversea.manager.NtalkerManger;
import com.telveno.oversea.utils.CacheUtils;
import com.karumi.dexter.Dexter;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class FifthAveApplication extends MultiDexApplication {
    public static final String DB_NAME = "fifthave.db";
    /**
     * This field, context and instance all hold the same Application object once onCreate has run.
     */
    public static Context applicationContext;// context对象
    // http请求队列
    public static RequestQueue mQueue;
    private static Context context;
    public static String versionurl = null;
    private static Dialog loadDialog;
    private static FifthAveApplication instance; // 实例对象
    private static Handler mMainThreadHandler = null;
    private static Looper mMainLooper = null;
    private static int mMainThreadId = -1;
    private static Thread mMainThread = null;
    /**
     * This flag is updated only by mUserStateBroadcast. isLogin() instead checks the cached token,
     * and the two can disagree.
     */
    private static boolean isLogined = false;
    static int enableDebug = 0;
    private static final String dbname = "fifthave.db";
    private String uid = "";
    private String pwd = "";
    private static int initSDK = 0;

    public static boolean isLogined() {
        return isLogined;
    }

    public static void setIsLogined(boolean isLogined) {
        FifthAveApplication.isLogined = isLogined;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Dexter.initialize(this);
        //初始化UMshare
        UMShareAPI.get(this);
        //调试时打开以便于查看日志
        MobclickAgent.setDebugMode(true);
        MobclickAgent.setCatchUncaughtExceptions(true);
        // 初始化友盟
        UMConfigure.init(this, null, null, 1, "");

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // The static context is assigned before initImageLoader(context) reads it. Moving this
        // assignment lower would pass null to ImageLoader.
        applicationContext = this;
        instance = this;
        context = this;
        // onCreate runs on the main thread, so these four lines capture that thread's id, Thread
        // object and Looper.
        mMainThreadId = android.os.Process.myTid();
        mMainThread = Thread.currentThread();
        // The no-argument Handler binds to the current thread's Looper, so posts to it run on the
        // main thread.
        mMainThreadHandler = new Handler();
        mMainLooper = getMainLooper();
        // http请求队列
        mQueue = Volley.newRequestQueue(this);
        // 初始化imageloader
        initImageLoader(context);
        //初始化配置
        GlobalConfigManager.initialize(this);
        // getInstance is called only after initialize. The server host it supplies must exist
        // before GenericDataManager is set up.
        GlobalConfigManager manager = GlobalConfigManager.getInstance();
        GenericDataManager.initialize(getApplicationContext(), manager.getServerHost());
        /*初始化Ntalker客服*/
        NtalkerManger.initNtalker(getApplicationContext());
        /*false为正式环境 true为沙箱*/
        NtalkerManger.initNtalkerDebug(false);
        // 注册获取登录状态的广播
        registerReceiver(mUserStateBroadcast, new IntentFilter("com.telveno.android.userchange"));
    }

    /**
     * 初始化图片加载器
     */
    public static void initImageLoader(Context context) {
        // The cast applies to maxMemory() before the division. With a 256 MB heap (268435456
        // bytes), the memory cache gets 33554432 bytes, which is 32 MB.
        int memorycacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
        // Decoded images are capped at 480x800 in memory and on disk. The loader uses three
        // threads below normal priority, served first in first out, and keeps only one size of
        // each image in memory. The disk cache holds at most 104857600 bytes (100 * 1024 * 1024)
        // or 500 files, with file names hashed by MD5.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                .diskCacheExtraOptions(480, 800, null).threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory().memoryCache(new LruMemoryCache(memorycacheSize))
                .diskCacheSize(100 * 1024 * 1024).diskCacheFileCount(500)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public static FifthAveApplication getInstance() {
        return instance;
    }

    /**
     * 获取主线程的ID
     *
     * @return 主线程的ID
     */
    public static int getMainThreadId() {
        return mMainThreadId;
    }

    /**
     * 获取主线程
     *
     * @return 主线程
     */
    public static Thread getMainThread() {
        return mMainThread;
    }

    /**
     * 获取全局Handler
     *
     * @return 全局Handler
     */
    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }

    /**
     * 获取主线程的Looper
     *
     * @return 主线程的Looper
     */
    public static Looper getMainThreadLooper() {
        return mMainLooper;
    }

    /**
     * 获取全局Context
     *
     * @return 全局Context
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 获取HTTP请求队列
     *
     * @return 请求队列
     */
    public static RequestQueue getHttpQueue() {
        return mQueue;
    }

    private BroadcastReceiver mUserStateBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the "userState" extra counts as logged out.
            boolean isLogin = intent.getBooleanExtra("userState", false);
            isLogined = isLogin;
        }
    };

    public static boolean isLogin() {
        // Logged in here means a non-empty "mtoken" is cached. A missing or empty token gives
        // false.
        String token = CacheUtils.getString(getContext(), "mtoken", null);
        return !TextUtils.isEmpty(token);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and returns it trimmed. trim also strips the
     * trailing NUL characters that cmdline contains. Any failure returns null, and the reader is
     * closed in every case.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
