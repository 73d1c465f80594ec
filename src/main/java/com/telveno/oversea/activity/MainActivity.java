/*
 * Hosts the app's main screen: four fragments in a view pager driven by an icon tab strip, a
 * right-hand filter drawer, and an in-app update flow. onCreate finds the views, builds the tabs,
 * picks the start tab from the intent, then starts an ad image download and a version check. A
 * newer version opens showUpdateDialog, then checkFile and openDownloadUrl enqueue the APK with
 * DownloadManager and keep its id in CacheUtils under DL_ID. A completion receiver calls
 * queryDownloadStatus and a content observer updates the progress dialog; both share
 * downloadManager, mQuery and that stored id. A finished download goes to installApk, which
 * installs only an APK whose package name and signatures match this app.
 */
package com.telveno.oversea.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.adapter.InformationDialogAdapter;
import com.telveno.oversea.adapter.OverseaModuleTabLayoutFragmentAdapter;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.CommonDialog;
import com.telveno.oversea.custom.NoScrollViewPager;
import com.telveno.oversea.data.AdBigImageData;
import com.telveno.oversea.data.DeviceInfo;
import com.telveno.oversea.data.OverseaModuleInformationNavListData;
import com.telveno.oversea.data.OverseaModuleServiceProjectData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.data.VersionData;
import com.telveno.oversea.fragment.OverseaModuleClassFragment;
import com.telveno.oversea.fragment.OverseaModuleHomeFragment;
import com.telveno.oversea.fragment.OverseaModuleInformationFragment;
import com.telveno.oversea.fragment.OverseaModuleMyServiceFragment;
import com.telveno.oversea.fragment.OverseaModuleScreenFragment;
import com.telveno.oversea.fragment.OverseaModuleServiceProjectFragment;
import com.telveno.oversea.manager.GenericDataManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.Net;
import com.telveno.oversea.network.RequestParameterFactory;
import com.telveno.oversea.parser.VersionDataParser;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.Preferences;
import com.telveno.oversea.utils.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Besides its own tabs, this activity receives the commit callback of the filter fragment it puts
 * in the right drawer.
 */
public class MainActivity extends BaseActivity implements OverseaModuleScreenFragment.OverseaModuleScreenFragmentCommitClickListener {
    private DrawerLayout mDrawerLayout;
    private NoScrollViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    /**
     * Order matters: index 0 to 3 must line up with the icons chosen by index in
     * initMagicIndicator and with the fixed tab count of 4.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private OverseaModuleTabLayoutFragmentAdapter overseaModuleTabLayoutFragmentAdapter;
    private CommonNavigator commonNavigator;
    /**
     * True only during the 3 second window after a first back press; a second press inside that
     * window finishes the activity.
     */
    private boolean isExit = false;
    private DownloadManager downloadManager;
    private long mLoadId;
    /**
     * Request code for the installer activity, matched in onActivityResult to spot a cancelled
     * install.
     */
    private static final int DOWNLOAD_REQUSTCODE = 1000;
    private DownloadChangeObserver downloadObserver;
    /**
     * Download provider rows observed by DownloadChangeObserver, with descendants included, so
     * progress changes reach the dialog.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
    /**
     * Created lazily and shared by queryDownloadStatus and the observer; each use resets its id
     * filter from the stored download id.
     */
    private DownloadManager.Query mQuery;
    private ProgressBar mProgressBar;
    private TextView mTvProgress;
    private BroadcastReceiver receiver;
    private Dialog mProgressDialog;
    /**
     * Set by checkFile from the last URL segment and read by installApk to find the downloaded
     * file.
     */
    private String mFileName;
    /**
     * 1 means a forced update: no cancel button, and a cancelled install shows the dialog again.
     * It changes only when the server reports a newer version.
     */
    private int mIsForce = 1;
    private VersionData mVersionData;
    private Dialog updatedialog;
    private CommonDialog mInformationDialog;
    private int mPosition;
    /**
     * CacheUtils key for the current DownloadManager id; 0 means none is stored.
     */
    public static final String DL_ID = "downloadId";

    /**
     * The order is needed: views must be found before initData, and mPosition must be read before
     * initData applies it as the first tab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Tab index from the launching intent, 0 (the first tab) when absent.
        mPosition = getIntent().getIntExtra("position", 0);
        initResoureceId();
        initListener();
        initData();
        downLoadAdImage();
        updateVersion();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // singleTask: an intent that brings this screen forward picks the tab only when it names
        // one; the logins' return sets the tab first and names none.
        if (intent.hasExtra("position")) {
            setCurrentPosition(intent.getIntExtra("position", 0));
        }
    }

    private void initResoureceId() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locked closed, so users can't swipe the drawer open; it opens only through
        // showDrawerLayout, which calls openDrawer in code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mViewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
    }

    private void initListener() {

    }

    private void initData() {
        // The indicator is bound to the pager here, before the adapter is set. initFragmentList
        // must fill the list before the adapter is built from it.
        initMagicIndicator();
        initFragmentList();
        overseaModuleTabLayoutFragmentAdapter = new OverseaModuleTabLayoutFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(overseaModuleTabLayoutFragmentAdapter);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs never rebuilds a
        // fragment.
        mViewPager.setOffscreenPageLimit(4);
        // The pager was found in initResoureceId; the stored start position moves it to the
        // requested tab.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(mPosition);
        }
    }

    private void initFragmentList() {
        // Fills the list only when empty, so a second call can't add duplicate pages.
        if (mFragmentList == null || mFragmentList.size() == 0) {
            mFragmentList.add(OverseaModuleInformationFragment.newInstance());
            mFragmentList.add(OverseaModuleHomeFragment.newInstance());
            mFragmentList.add(OverseaModuleClassFragment.newInstance());
            mFragmentList.add(OverseaModuleMyServiceFragment.newInstance());
        }
    }

    private void initMagicIndicator() {
        // The navigator is reused if one exists; its adapter is replaced on every call.
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(this);
        }
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed count that must equal the number of fragments added in initFragmentList.
                return 4;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(MainActivity.this);
                commonPagerTitleView.setContentView(R.layout.oversea_module_tab_layout);
                final ImageView titleImage = (ImageView) commonPagerTitleView.findViewById(R.id.iv_image);
                // Each tab starts with its normal icon; the listener below swaps in the selected
                // icon for the same index.
                switch (index) {
                    case 0:
                        titleImage.setImageResource(R.mipmap.oversea_module_information_normal);
                        break;
                    case 1:
                        titleImage.setImageResource(R.mipmap.oversea_module_service_project_normal);
                        break;
                    case 2:
                        titleImage.setImageResource(R.mipmap.oversea_module_class_normal);
                        break;
                    case 3:
                        titleImage.setImageResource(R.mipmap.oversea_module_my_service_normal);
                        break;
                }
                // The indicator reports selection changes while pages scroll, so the icons follow
                // swipes as well as clicks.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        switch (index) {
                            case 0:
                                titleImage.setImageResource(R.mipmap.oversea_module_information_select);
                                break;
                            case 1:
                                titleImage.setImageResource(R.mipmap.oversea_module_service_project_select);
                                break;
                            case 2:
                                titleImage.setImageResource(R.mipmap.oversea_module_class_select);
                                break;
                            case 3:
                                titleImage.setImageResource(R.mipmap.oversea_module_my_service_select);
                                break;
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        switch (index) {
                            case 0:
                                titleImage.setImageResource(R.mipmap.oversea_module_information_normal);
                                break;
                            case 1:
                                titleImage.setImageResource(R.mipmap.oversea_module_service_project_normal);
                                break;
                            case 2:
                                titleImage.setImageResource(R.mipmap.oversea_module_class_normal);
                                break;
                            case 3:
                                titleImage.setImageResource(R.mipmap.oversea_module_my_service_normal);
                                break;
                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a tab moves the pager; the pager then reports the new selection
                        // back to the indicator through ViewPagerHelper.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.parseColor("#000000"));
                // Zero line height hides the underline, so the selected tab shows only through its
                // icon.
                linePagerIndicator.setLineHeight(0.0f);
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Each call puts a new filter fragment built from the given filter data and ids into the right
     * drawer, makes this activity its commit listener, then opens the drawer.
     */
    public void showDrawerLayout(List<OverseaModuleServiceProjectData.Filter_data> mFilterData, int country_id, int parent_id, int cata_id) {
        OverseaModuleScreenFragment overseaModuleScreenFragment = OverseaModuleScreenFragment.newInstance(mFilterData, country_id, parent_id, cata_id);
        getSupportFragmentManager().beginTransaction().replace(
                R.id.right_drawer, overseaModuleScreenFragment).commit();
        overseaModuleScreenFragment.setOnOverseaModuleScreenFragmentCommitClickListener(this);
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Back closes the open drawer first. Otherwise the first press shows a toast and arms isExit
     * for 3000 ms; for example presses at 0 s and 2 s finish the activity, while presses at 0 s
     * and 4 s only show the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mDrawerLayout.closeDrawers();
            } else {
                if (!isExit) {
                    isExit = true;
                    ToastUtil.show(this, "再次点击退出程序");
                    // The handler posts on the main thread and clears isExit 3000 ms later,
                    // closing the exit window.
                    new Handler() {
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            isExit = false;
                        }
                    }.sendEmptyMessageDelayed(0, 3000);
                } else {
                    finish();
                    return false;
                }
            }
            // The key is consumed in both the drawer and first-press cases, so the default back
            // handling doesn't run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void OverseaModuleScreenFragmentCommitClick(int countryId, int parentId, int cataId) {
        mDrawerLayout.closeDrawers();
        Fragment currentFragment = overseaModuleTabLayoutFragmentAdapter.getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof OverseaModuleServiceProjectFragment) {
            ((OverseaModuleServiceProjectFragment) currentFragment).refreshData(countryId, parentId, cataId);
        }
    }

    /**
     * Entry point for other screens to switch tabs; the null check covers calls made before the
     * pager is found.
     */
    public void setCurrentPosition(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }

    /**
     * 下载广告图
     */
    private void downLoadAdImage() {
        // A success with no ad data deletes the saved ad folder on external storage. With data,
        // the link and name go to preferences and the image is fetched on a new thread. Request
        // errors are ignored.
        Net.getBigAdImage(new IRequestCallback() {
            @Override
            public void onRequestStart(int requestId) {

            }

            @Override
            public void onRequestSuccess(int requestId, int statusCode, final Result<?> result) {
                final AdBigImageData adBigImageData = (AdBigImageData) result.getData();
                final File file;
                if (adBigImageData == null) {
                    file = new File(Environment.getExternalStorageDirectory().getPath() + "/AdImage");
                    if (file != null) {
                        deleteFile(file);
                    }
                } else {
                    //保存数据到本地
                    Preferences.getInstance(MainActivity.this).putString("big_ad_link", adBigImageData.getAd_link());
                    Preferences.getInstance(MainActivity.this).putString("big_ad_name", adBigImageData.getAd_name());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                DisplayMetrics mDisplayMetrics = new DisplayMetrics();
                                // Real metrics include the system bars, so the ratio uses the
                                // whole display size.
                                getWindowManager().getDefaultDisplay().getRealMetrics(mDisplayMetrics);
                                int mScreenWidth = mDisplayMetrics.widthPixels;
                                int mScreenHeight = mDisplayMetrics.heightPixels;
                                //设置样式并获取图片
                                URL mURL;
                                // The double cast avoids integer division. A 1080 by 2160 screen
                                // gives 2.0 and takes the long image; a 1080 by 1920 screen gives
                                // about 1.78 and takes the exact one.
                                if ((double) mScreenHeight / mScreenWidth > 1.8) {
                                    mURL = new URL(adBigImageData.getAd_code_long());
                                } else {
                                    mURL = new URL(adBigImageData.getAd_code_exact());
                                }
                                HttpURLConnection mHttpURLConnection = (HttpURLConnection) mURL.openConnection();
                                // Only the connect timeout is set, at 6000 ms; reading the body
                                // has no timeout set.
                                mHttpURLConnection.setConnectTimeout(6000); // 设置超时时间
                                mHttpURLConnection.setDoInput(true);
                                mHttpURLConnection.setUseCaches(false); // 不缓存
                                //使用InputStream流的方式来保存图片
                                InputStream in = mHttpURLConnection.getInputStream();
                                Bitmap bitmap = BitmapFactory.decodeStream(in);
                                // The image is decoded, then written again through SavaImage, not
                                // saved as the raw downloaded bytes.
                                SavaImage(bitmap, Environment.getExternalStorageDirectory().getPath() + "/AdImage");
                                in.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }

            }

            @Override
            public void onRequestError(int requestId, Throwable error) {

            }
        });
    }

    /**
     * 保存图片
     */
    public void SavaImage(Bitmap bitmap, String path) {
        // mkdir creates only the last folder, so the parent path must already exist. The image is
        // always written to the same file name inside the folder, replacing the previous one.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(path + "/5luxBigAd.png");
            // The bytes are JPEG at quality 100; an exception inside the try, such as a null
            // bitmap, is printed and nothing is written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文件夹和文件夹里面的文件
     */
    public void deleteFile(File file) {
        // Deletes depth first: a folder's children go before the folder itself, since a non-empty
        // folder can't be deleted. A path that doesn't exist is left alone.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    private void updateVersion() {
        GenericDataManager mDataManager = GenericDataManager.getInstance();
        RequestParams mParams = RequestParameterFactory.getInstance().getVersion();
        // GET request for the latest version, parsed by VersionDataParser. Errors are ignored, and
        // so is any result code other than "ok".
        mDataManager.dataRequestNew(0, "get", "http://api.shop.example", "sys/ovslatestversion", mParams, new VersionDataParser(), new IRequestCallback() {
            @Override
            public void onRequestStart(int requestId) {

            }

            @Override
            public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
                if ("ok".equals(result.getResult_code())) {
                    mVersionData = (VersionData) result.getData();
                    if (mVersionData != null) {
                        // version_num is parsed as an integer, so a non-numeric value throws here.
                        // For example, installed code 25 and server "26" show the dialog, while
                        // "25" shows nothing.
                        int newVersionCode = Integer.valueOf(mVersionData.getVersion_num());
                        if (DeviceInfo.getVersionCode() < newVersionCode) {
                            // The force flag is taken only when an update is offered, before the
                            // dialog reads it.
                            mIsForce = mVersionData.getIs_force();
                            String mUpdateVersion = mVersionData.getVersion();
                            String mUpdateDesc = mVersionData.getDesc();
                            showUpdateDialog(mUpdateVersion, mUpdateDesc);
                        }
                    }
                }
            }

            @Override
            public void onRequestError(int requestId, Throwable error) {

            }
        });
    }

    /**
     * Shows the update dialog; a forced update hides the cancel button.
     */
    private void showUpdateDialog(String version, String desc) {
        // A new dialog each time; the field is kept so the cancel listener can dismiss it.
        updatedialog = new Dialog(this, R.style.loading_dialog);
        updatedialog.setCanceledOnTouchOutside(false);
        updatedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = View.inflate(this, R.layout.dialog_version_update_new, null);
        TextView mTvVersionName = (TextView) view.findViewById(R.id.tv_version_name);
        ImageView mIvUpdateCancel = (ImageView) view.findViewById(R.id.iv_update_cancle);
        TextView mTvVersionContent = (TextView) view.findViewById(R.id.tv_version_content);
        TextView mTvUpdateNow = (TextView) view.findViewById(R.id.tv_update_now);
        mTvVersionName.setText(version);
        mTvVersionContent.setText(desc);
        updatedialog.setContentView(view);
        // With a forced update the only way out is the update button, since outside touches don't
        // close the dialog.
        if (mIsForce == 1) {
            mIvUpdateCancel.setVisibility(View.GONE);
        } else {
            mIvUpdateCancel.setVisibility(View.VISIBLE);
            mIvUpdateCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updatedialog.dismiss();
                }
            });
        }

        mTvUpdateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is stored on the application class so that queryDownloadStatus and
                // installApk can restart the download later. A null URL just closes the dialog.
                FifthAveApplication.versionurl = mVersionData.getUrl();
                if (FifthAveApplication.versionurl != null) {
                    updatedialog.dismiss();
                    checkFile(MainActivity.this, FifthAveApplication.versionurl);
                } else {
                    updatedialog.dismiss();
                }
            }
        });
        updatedialog.show();
    }

    /**
     * Removes any earlier download of the APK and starts a fresh one.
     */
    private void checkFile(Context context, String url) {
        // The last path segment becomes the file name; for example ".../apk/app-v2.apk" gives
        // "app-v2.apk".
        String[] name = url.split("/");
        String fileName = name[name.length - 1].trim();
        mFileName = fileName;
        String sdstate = Environment.getExternalStorageState();
        // Nothing happens, not even a progress dialog, unless external storage is mounted.
        if ("mounted".equals(sdstate)) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // This path must match the destination set in openDownloadUrl and the path rebuilt in
            // installApk: external storage root, then the public Downloads directory, then the
            // file name.
            File f = new File("" + Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + mFileName);
            if (f.exists()) {
                f.delete();
            }
            // Drops the earlier DownloadManager entry and clears the stored id, so openDownloadUrl
            // then takes its enqueue branch and starts a new download.
            downloadManager.remove(CacheUtils.getLong(this, DL_ID, 0));
            CacheUtils.removeLong(this, DL_ID);
            showProcessDialog();
            openDownloadUrl(context, url, fileName);
        }
    }

    /**
     * Shows the non-cancelable download progress dialog.
     */
    private void showProcessDialog() {
        // A restart after a failed or paused download replaces the dialog shown before.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = new Dialog(this, R.style.loading_dialog);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = View.inflate(this, R.layout.dialog_version_progress, null);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_version_update);
        mTvProgress = (TextView) view.findViewById(R.id.tv_version_update);
        // Opens a download page in the browser as another way to get the update while the dialog
        // stays up.
        View goBrower = view.findViewById(R.id.tv_go_brower);
        goBrower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                String url = "http://m.shop.example/download";
                intent.setData(Uri.parse(url));
                MainActivity.this.startActivity(intent);
            }
        });
        // Returning true consumes every key, back included, so the user can't close the progress
        // dialog.
        mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                return true;
            }
        });
        mProgressDialog.setContentView(view);
        mProgressDialog.show();
    }

    public void openDownloadUrl(Context context, String url, String fileName) {
        Uri resource = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        // Wi-Fi or mobile data is allowed, but not while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The MIME type is looked up from the URL's file extension.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        request.setMimeType(mimeString);
        request.setShowRunningNotification(true);
        request.setVisibleInDownloadsUi(true);
        // Must match the path that checkFile deletes and installApk opens.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setTitle("示例商城");
        //将id存入
        if (CacheUtils.getLong(this, DL_ID, 0) == 0) {
            mLoadId = downloadManager.enqueue(request);
            CacheUtils.putLong(this, DL_ID, mLoadId);
        } else {
            queryDownloadStatus();
        }
        // The receiver and the observer are registered once, on the first call, and released in
        // onDestroy.
        if (receiver == null) {
            // The completion broadcast can come for any download; queryDownloadStatus filters by
            // the stored id.
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent mIntent) {
                    queryDownloadStatus();
                }
            };
            registerReceiver(receiver, new IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        // Observe download progress to update the dialog
        if (downloadObserver == null) {
            // The Handler is made on the main thread, so onChange runs there and can update the
            // dialog's views.
            downloadObserver = new DownloadChangeObserver(
                    new Handler());

            getContentResolver().registerContentObserver(CONTENT_URI, true, downloadObserver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields stay null unless openDownloadUrl ran, so only what was registered is
        // released.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    /**
     * downloadManager is set only in checkFile, so before any update download this does nothing.
     */
    private void queryDownloadStatus() {
        if (downloadManager != null) {
            if (mQuery == null) {
                mQuery = new DownloadManager.Query();
            }
            mQuery.setFilterById(CacheUtils.getLong(this, DL_ID, 0));
            Cursor c = downloadManager.query(mQuery);
            // No row for the stored id, for example after it was removed, leaves everything as is.
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    // Pending and running need no action; the observer shows progress.
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        break;
                    case DownloadManager.STATUS_PAUSED:
                        // Paused, failed and unknown states all restart from scratch through
                        // checkFile: file deleted, entry removed, new progress dialog, new
                        // enqueue.
                        checkFile(this, FifthAveApplication.versionurl);
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        try {
                            // The progress dialog closes before the install; any exception is
                            // printed, and the download stays where it is.
                            mProgressDialog.dismiss();
                            installApk();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case DownloadManager.STATUS_FAILED:
                        checkFile(this, FifthAveApplication.versionurl);
                        break;
                    default:
                        //重新下载
                        checkFile(this, FifthAveApplication.versionurl);
                        break;
                }
            }
            c.close();
        }
    }

    protected void installApk() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Same path as the download destination, rebuilt from mFileName.
        File f = new File("" + Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + mFileName);
        if (f.exists()) {
            // An APK whose package name or signatures differ from this app is deleted and not
            // installed, with no message; the progress dialog is already closed.
            if (!isSignedLikeThisApp(f)) {
                f.delete();
                return;
            }
            intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
            // Started for a result so that a cancelled install can show a forced update again.
            startActivityForResult(intent, DOWNLOAD_REQUSTCODE);
        } else {
            // A missing file, for example removed by the user, starts the download again.
            checkFile(this, FifthAveApplication.versionurl);
        }
    }

    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            // Reads the package name and signatures from the APK file; null means it could not be
            // parsed.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same signatures in the same order; for example the same
            // package signed with another key returns false.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * If the installation is cancelled on a forced update, the update dialog is shown again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled install for this request code matters, and only a forced update shows
        // the dialog again; a cancelled optional update ends the flow.
        if (requestCode == DOWNLOAD_REQUSTCODE && resultCode == RESULT_CANCELED) {
            if (mVersionData != null) {
                if (mIsForce == 1) {
                    String mVersion = mVersionData.getVersion();
                    String mDesc = mVersionData.getDesc();
                    showUpdateDialog(mVersion, mDesc);
                }
            }
        }
    }

    /**
     * Updates the progress dialog while the APK downloads.
     */
    class DownloadChangeObserver extends ContentObserver {

        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Shares mQuery with queryDownloadStatus; the filter is set again each time so both
            // read the current stored id.
            if (mQuery == null) {
                mQuery = new DownloadManager.Query();
            }

            mQuery.setFilterById(CacheUtils.getLong(MainActivity.this, DL_ID, 0));
            // downloadManager is set in checkFile before the observer is registered.
            Cursor c = downloadManager.query(mQuery);

            while (c.moveToNext()) {
                int mDownload_so_far = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int mDownload_all = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Scaled to 0 to 99, so bytes alone never show 100. The long cast prevents
                // overflow: 30,000,000 bytes times 99 passes the int limit. For example 5,000,000
                // of 20,000,000 bytes gives 24, shown as "24 %".
                int mProgress = (int) ((long) mDownload_so_far * 99 / mDownload_all);
                // A value of 0 leaves the bar and text as they are.
                if (mProgress > 0) {
                    mProgressBar.setProgress(mProgress);
                    mTvProgress.setText(String.valueOf(mProgress) + " %");
                }
            }
            c.close();
        }

    }

    public void showInformationDialog(List<OverseaModuleInformationNavListData> mNavList) {
        // One dialog is created and reused; each call gives it a newly inflated view and a new
        // adapter for the given list.
        if (mInformationDialog == null) {
            mInformationDialog = new CommonDialog(this);
        }
        View view = View.inflate(this, R.layout.oversea_module_information_pop_window, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        GridView mgv_view = (GridView) view.findViewById(R.id.mgv_view);
        InformationDialogAdapter mInformationDialogAdapter = new InformationDialogAdapter(this, mNavList);
        mgv_view.setAdapter(mInformationDialogAdapter);
        //点击取消按钮
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInformationDialog.dismiss();
            }
        });
        //点击按钮
        mgv_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A chosen grid position is passed on only when the information page is current;
                // the dialog closes either way.
                Fragment currentFragment = overseaModuleTabLayoutFragmentAdapter.getCurrentFragment();
                if (currentFragment != null && currentFragment instanceof OverseaModuleInformationFragment) {
                    ((OverseaModuleInformationFragment) currentFragment).setCurrentPosition(position);
                }
                mInformationDialog.dismiss();
            }
        });
        Window window = mInformationDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full-height window, set before the content view and show.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;//设置高度
        window.setAttributes(params);
        mInformationDialog.setContentView(view);
        mInformationDialog.show();
    }

    public void goInformationChannel(String id) {
        // Forwards the channel id only when the information page is current; on any other tab the
        // call does nothing.
        Fragment currentFragment = overseaModuleTabLayoutFragmentAdapter.getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof OverseaModuleInformationFragment) {
            ((OverseaModuleInformationFragment) currentFragment).setCurrentChannel(id);
        }
    }
}
