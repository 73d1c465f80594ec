/*
 * Shows a web page passed in through Intent extras inside a progress-drawing WebView, with a title
 * bar, back, close and share buttons, and a no-network panel. onCreate reads the extras and wires
 * a WebViewClient and a WebChromeClient. It then calls initData, which checks connectivity, starts
 * a promote-data request keyed on the URL's third path segment, and loads the URL. Navigating to
 * certain site-root, brand or callback URLs finishes the activity. The static
 * GlobleContants.BACK_TO_MAIN flag is shared with other screens: while it is set, each exit path
 * opens MainActivity, and onDestroy clears it. Full-screen video is hosted in a separate
 * FrameLayout while the window switches to full-screen landscape.
 */
package com.telveno.oversea.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveno.oversea.R;
import com.telveno.oversea.base.BaseActivity;
import com.telveno.oversea.custom.ProgressWebView;
import com.telveno.oversea.data.ArticlePromoteData;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.globle.GlobleContants;
import com.telveno.oversea.manager.AppManager;
import com.telveno.oversea.manager.GlobalConfigManager;
import com.telveno.oversea.manager.UrlManager;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.Net;
import com.telveno.oversea.utils.LogUtils;
import com.telveno.oversea.utils.NetUtil;
import com.telveno.oversea.utils.ProgressBarUtil;
import com.telveno.oversea.utils.ShareUtils;

import java.util.List;

/**
 * 详情界面
 */
@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
public class DetailActivity extends BaseActivity implements OnClickListener {
    private ProgressWebView mWebView;
    private ImageView mIvBack;
    private ImageView mIvFinish;
    // 标题
    private TextView mTvTitle;
    private ImageView mIvShare;
    private String mTitle;
    private String mUrl;
    private String mContent;
    private String mShareUrlPicture;
    // Base used only to rebuild the share link for promote-article URLs in onClick.
    private String HOME = "http://m.shop.example";
    private RelativeLayout mLayoutNoConnection;
    private TextView mTvConnection;
    // Set as the result just before finishing on a brand URL, so the caller's onActivityResult can
    // tell this exit apart.
    public static final int RESULTCODE_BRAND = 1004;
    private ProgressWebView mPullToRefreshWebView;
    private LinearLayout mLlWebContent;
    private FrameLayout mFlFullScreenVideo;
    // Read once when the instance is created and used for the brand-URL comparison;
    // goArticlePromote reads the host again at call time.
    private String serverHost = GlobalConfigManager.getInstance()
            .getServerHost();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        mWebView = (ProgressWebView) findViewById(R.id.wv_detail);
        mIvBack = (ImageView) findViewById(R.id.simple_back);
        mIvFinish = (ImageView) findViewById(R.id.iv_finish);
        mTvTitle = (TextView) findViewById(R.id.simple_title);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mFlFullScreenVideo = (FrameLayout) findViewById(R.id.fl_fullscreen_video);
        mLlWebContent = (LinearLayout) findViewById(R.id.ll_detailweb_content);

        mWebView.setVisibility(View.VISIBLE);
        // Without a "title" extra the layout's own title text stays until a promote response may
        // supply one.
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        mShareUrlPicture = getIntent().getStringExtra(
                "shareurlPicture");
        // 分享需要的内容
        mContent = getIntent().getStringExtra("content");
        // 没有网络
        mLayoutNoConnection = (RelativeLayout) findViewById(R.id.layout_no_connection);
        // 重新连接
        mTvConnection = (TextView) findViewById(R.id.tv_connection);
        mTvConnection.setOnClickListener(this);
        // 判断标题书否为空
        if (mTitle != null) {
            mTvTitle.setText(mTitle);
        }

        boolean isRefresh = getIntent().getBooleanExtra("isRefresh", true);

        mIvBack.setOnClickListener(this);
        mIvFinish.setOnClickListener(this);
        // 设置WebViewClient
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {

                    LogUtils.d("Url_webview", url);
                    // Matching is exact string equality, so each trailing-slash variant is listed
                    // separately, and a root URL with a query string or fragment will not match.
                    if (url.equals("http://m.shop.example/")
                            || url.equals("http://www.shop.example")
                            || url.equals("http://iosv200.restful.shop.example")
                            || url.equals("http://iosv200.restful.shop.example/")
                            || url.equals("http://www.shop.example/")
                            || url.equals("http://www.shop.example")) {

                        // With BACK_TO_MAIN set, MainActivity is started before this screen
                        // closes; otherwise AppManager finishes the DetailActivity instance
                        // without opening anything.
                        if (GlobleContants.BACK_TO_MAIN) {

                            startActivity(new Intent(DetailActivity.this,
                                    MainActivity.class));
                            finish();
                        } else {
                            //默认的
                            AppManager.getAppManager().finishActivity(
                                    DetailActivity.class);
                        }
                    } else if (url.equals(serverHost + "/brand") || url.equals("http://www.shop.example/brand")) {
                        // setResult must come before finishing, or the caller receives the default
                        // result instead of RESULTCODE_BRAND.
                        setResult(RESULTCODE_BRAND);
                        AppManager.getAppManager().finishActivity(
                                DetailActivity.class);
                    } else if (url.contains("fiveluxuubee/creditbackurl")) {
                        AppManager.getAppManager().finishActivity(
                                DetailActivity.class);
                    } else if (url.contains("fiveluxuubee/repaybackurl")) {
                        AppManager.getAppManager().finishActivity(
                                DetailActivity.class);
                    }
                }
                // The finishing branches above do not return, so every URL still reaches
                // UrlManager. When it reports the URL as handled, the WebView skips loading it;
                // otherwise the default WebViewClient behaviour decides.
                if (UrlManager.getInstance().handlerUrl(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Paired with hide calls in onPageFinished, onStop, onDestroy and the request
                // callbacks, so the global progress indicator is not left showing.
                ProgressBarUtil.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ProgressBarUtil.hide();
                boolean share = getIntent().getBooleanExtra("isshowshare", false);

                if (share) {
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            // 退出全屏视频
            @Override
            public void onHideCustomView() {
                // Reverses onShowCustomView step by step: removes the video view, hides the
                // container, drops both window flags and returns to portrait.
                mFlFullScreenVideo.removeAllViews();
                mFlFullScreenVideo.setVisibility(View.GONE);
                // 清除全屏
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // Clearing only this bit leaves the window's other flags as they were.
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();
            }

            // 进入全屏视频
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The view the WebView supplies for full-screen playback is placed in the overlay
                // container rather than inside the page layout.
                mFlFullScreenVideo.addView(view);
                mFlFullScreenVideo.setVisibility(View.VISIBLE);
                //设置全屏
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attrs);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden rather than drawn full; every other value just updates
                // the bar.
                if (newProgress == 100) {
                    mWebView.hideProgress();
                } else {
                    mWebView.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mIvShare.setOnClickListener(this);
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private boolean checkNetwork() {
        boolean has_network = false;
        if (!NetUtil.hasNetwork(DetailActivity.this)) {
            mWebView.setVisibility(View.GONE);
            mLayoutNoConnection.setVisibility(View.VISIBLE);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            mLayoutNoConnection.setVisibility(View.GONE);
            has_network = true;
        }
        return has_network;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initData() {
        // When offline, no settings are applied and nothing loads; tapping tv_connection calls
        // initData again to retry.
        if (checkNetwork()) {
            // The request is asynchronous, so the page below loads the original mUrl. The response
            // only updates the title and the fields later used for sharing.
            goArticlePromote(mUrl);

            // 设置初始化
            mWebView.getSettings().setLayoutAlgorithm(
                    WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //自适应屏幕
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            //不使用缓存
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            // With no "url" extra nothing is loaded, and goArticlePromote has already returned
            // without a request.
            if (mUrl != null) {
                mWebView.loadUrl(mUrl);
                ProgressBarUtil.show();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share:// 分享
                // The global SPECIAL flag is cleared whenever sharing is tapped.
                if (GlobleContants.SPECIAL) {
                    GlobleContants.SPECIAL = false;
                }

                // For promote-article URLs, the share link is rebuilt on HOME from the last
                // "/"-separated piece. For example, ".../article/promote/42" gives HOME +
                // "/article/promote/42". split drops a trailing empty piece, so a trailing slash
                // still yields 42, but a query string stays attached to the id.
                if(mUrl != null && mUrl.contains("article/promote")){
                    String[] segments = mUrl.split("/");
                    String id = segments[segments.length - 1];
                    String plainUrl = HOME + "/article/promote/" + id;
                    ShareUtils.getInstance().showShareDialog(DetailActivity.this, mTitle, mContent, mShareUrlPicture,
                            plainUrl);
                }else{
                    ShareUtils.getInstance().showShareDialog(DetailActivity.this, mTitle, mContent, mShareUrlPicture, mUrl);
                }
                break;
            case R.id.tv_connection:// 请重新连接
                initData();
                break;
            // With BACK_TO_MAIN set this goes to MainActivity; otherwise it steps back through the
            // WebView history and closes only when none is left.
            case R.id.simple_back:
                if (GlobleContants.BACK_TO_MAIN) {
                    startActivity(new Intent(DetailActivity.this,
                            MainActivity.class));
                    finish();

                } else {

                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }
                }

                break;

            // Unlike the back button, closing ignores WebView history.
            case R.id.iv_finish:
                if (GlobleContants.BACK_TO_MAIN) {
                    startActivity(new Intent(DetailActivity.this,
                            MainActivity.class));
                    finish();
                } else {
                    finish();
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        ProgressBarUtil.hide();
        // The page is reloaded every time the activity stops, for example when another activity
        // covers it or the app goes to the background.
        mWebView.reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProgressBarUtil.hide();
        // Resetting the shared flag means the next DetailActivity starts with plain back behaviour
        // unless a caller sets it again.
        GlobleContants.BACK_TO_MAIN = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Takes the third path segment (index 2) as the article id. For example, the path
    // /a/promote/123 gives "123". A path with fewer than three segments sends no request.
    private void goArticlePromote(String url) {
        if (url == null) {
            return;
        }
        Uri articlePromote = Uri.parse(url);
        if (articlePromote != null) {
            List<String> pathSegments = articlePromote.getPathSegments();
            if (pathSegments != null && pathSegments.size() >= 3) {
                String id = pathSegments.get(2);

                String plainUrl = GlobalConfigManager.getInstance().getServerHost() + "/rpchome/promote/" + id;

                Net.getArticlePromote(id, new IRequestCallback() {
                    @Override
                    public void onRequestStart(int requestCode) {
                        ProgressBarUtil.show();
                    }

                    @Override
                    public void onRequestSuccess(int requestCode, int statusCode, Result<?> result) {
                        ProgressBarUtil.hide();
                        // Only an "ok" result code updates the fields; any other code, like an
                        // error, just hides the progress indicator.
                        if("ok".equals(result.getResult_code())){
                            ArticlePromoteData data = (ArticlePromoteData) result.getData();
                            if(data != null){
                                // A title passed in the Intent wins over the response's title, but
                                // the view is refreshed either way.
                                if(TextUtils.isEmpty(mTitle)){
                                    mTitle = data.getSpec_title();
                                }
                                mTvTitle.setText(mTitle);
                                // Overwriting mUrl changes what share links to and what a later
                                // reconnect through tv_connection loads.
                                mUrl = data.getSpec_url();
                                mShareUrlPicture = data.getThumb();
                                mContent = data.getContent();
                            }
                        }
                    }

                    @Override
                    public void onRequestError(int requestCode, Throwable e) {
                        ProgressBarUtil.hide();
                    }
                });
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back mirrors the back button. When the WebView has no history, the key falls
        // through to the default handling, as do all other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GlobleContants.BACK_TO_MAIN) {
                startActivity(new Intent(DetailActivity.this,
                        MainActivity.class));
                finish();
                return true;
            }
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
