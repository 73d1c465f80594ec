/*
 * Maps a URL string to an in-app screen and starts that screen from the activity AppManager
 * reports as current. handlerUrlData parses the URL and picks a branch, mostly by substring tests
 * on the path and for a few pages by comparing the whole URL. The chosen branch calls one private
 * go* helper that builds an Intent, and the method returns false when no branch claims the URL.
 * The two *WebView entry points use that result to fall back to goWebDetail, and handlerUrl fixes
 * the extra argument to an empty title. Most helpers read an id from the third path segment, and
 * the extra argument acts as a page title when it is a String and as share data when it is a
 * SlidingData.
 */
package com.telveno.oversea.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.telveno.oversea.activity.AccountPasswordLoginActivity;
import com.telveno.oversea.activity.DetailActivity;
import com.telveno.oversea.activity.FastLoginActivity;
import com.telveno.oversea.activity.InformationDetailActivity;
import com.telveno.oversea.activity.MainActivity;
import com.telveno.oversea.activity.OverseaModuleClassDetailActivity;
import com.telveno.oversea.activity.OverseaModuleCountryDetailActivity;
import com.telveno.oversea.activity.OverseaModuleImmigrationServiceActivity;
import com.telveno.oversea.activity.OverseaModuleInforemationDetailActivity;
import com.telveno.oversea.activity.OverseaModuleInformationActivity;
import com.telveno.oversea.activity.OverseaModuleServiceProjectDetailActivity;
import com.telveno.oversea.activity.RegistActivity;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.data.SlidingData;
import com.telveno.oversea.globle.GlobleContants;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.ToastUtils;
import com.telveno.oversea.utils.UIUtils;

import java.util.List;

/**
 * 功能：处理客户端url跳转
 */
public class UrlManager {

    /**
     * The single shared instance, created lazily by getInstance; the class keeps no other fields,
     * so routing depends only on the arguments and the current activity.
     */
    private static UrlManager instance;

    private UrlManager() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UrlManager getInstance() {
        if (instance == null) {
            instance = new UrlManager();
        }
        return instance;
    }

    /**
     * 判断url并跳转到原生界面，包括从webView跳转到原生界面方法
     *
     * @param htmlUrl
     */
    public boolean handlerUrlData(String htmlUrl, Object obj) {
        // Starts as true, so only the explicit fall-through branches report false; a null htmlUrl
        // skips every test and returns true without opening anything, which also keeps
        // handlerUrlDataWebView from falling back to a web page for it.
        boolean isHandle = true;
        if (htmlUrl != null) {
            // Uri.parse does not validate its input; text without a scheme, such as "foo/bar",
            // gives a null host, which becomes "" so the host-less branches below decide the
            // result.
            Uri uri = Uri.parse(htmlUrl);
            String host = uri.getHost();
            if (host == null) {
                host = "";
            }
            if (!"".equals(host)) {
                // The path tests below use contains rather than equality, so a fragment matches
                // wherever it occurs in the path, and query text never takes part.
                String path = uri.getPath();
                if (path == null) {
                    path = "";
                }
                // Branches are tried top to bottom and the first match wins, so order matters:
                // "/overseaservice/..." paths also contain "/overseas" and would reach the
                // web-page branch further down if the overseaservice tests did not come first.
                if (path.contains("/promote/special")) {//特卖专场
                    goPromoteSpecial(htmlUrl, obj);
                    // The flag is set after goPromoteSpecial returns, whether or not that helper
                    // started a page; it opens nothing when obj is neither a SlidingData nor a
                    // String.
                    GlobleContants.SPECIAL = true;
                } else if (path.contains("overseaservice" + "/" + "index")) {//出境页 index
                    // Opens the main screen without a position extra, unlike the country list and
                    // project list branches below.
                    Intent intent = new Intent(AppManager.getAppManager()
                            .currentActivity(), MainActivity.class);
                    AppManager.getAppManager().currentActivity()
                            .startActivity(intent);
                } else if (path.contains("oversea" + "/" + "advice")) {//在线咨询 index
                    // This branch ignores both the URL and obj and opens a chat window instead of
                    // an activity.
                    goServiceXiaoNeng();
                } else if (path.contains("overseaservice/catadetail")) {//移民项目大类定制方案到详情
                    // The segment after "catadetail" becomes cata_id, so
                    // "/overseaservice/catadetail/12" gives "12".
                    goOverseaModuleServiceProject(htmlUrl, obj);
                } else if (path.contains("overseaservice" + "/" + "catadetail")) {//移民项目大类定制方案到详情
                    goOverseaModuleServiceProject(htmlUrl, obj);
                } else if (path.contains("overseaservice" + "/" + "catadetail")) {//移民项目大类定制方案到详情
                    goOverseaModuleServiceProject(htmlUrl, obj);
                } else if (path.contains("overseaservice" + "/" + "catadetail")) {//移民项目大类定制方案到详情
                    goOverseaModuleServiceProject(htmlUrl, obj);
                } else if (path.contains("overseaservice" + "/" + "countrylist")) {//国家列表
                    Intent intent = new Intent(AppManager.getAppManager().currentActivity(), MainActivity.class);
                    // MainActivity receives position 2 for the country list and 1 for the project
                    // list, both as ints.
                    intent.putExtra("position", 2);
                    AppManager.getAppManager().currentActivity().startActivity(intent);
                } else if (path.contains("overseaservice" + "/" + "countrydetail")) {//国家详情
                    goOverseaModuleCountryDetail(htmlUrl, obj);
                } else if (path.contains("overseaservice" + "/" + "projectlist")) {//项目列表
                    Intent intent = new Intent(AppManager.getAppManager().currentActivity(), MainActivity.class);
                    intent.putExtra("position", 1);
                    AppManager.getAppManager().currentActivity().startActivity(intent);
                } else if (path.contains("overseaservice" + "/" + "projectdetail")) {//项目详情
                    // Project ids must parse as int, while the country, article and category ids
                    // are passed on as raw strings.
                    goOverseaModuleServiceProjectDetail(htmlUrl, obj);
                } else if (path.contains("overseaservice" + "/" + "articledetail")) {//资讯详情
                    goOverseaModuleInformationDetail(htmlUrl, obj);
                } else if (path.contains("overseaservice" + "/" + "articlelist")) {//文章列表
                    goOverseaModuleInformationList(htmlUrl, obj);
                } else if (path.contains("/help")) { //海外购新手指南
                    goWebDetail(htmlUrl, obj, false);
                } else if (path.contains("/user/login")) {//登录
                    // No URL data reaches the login screen; a cached preference decides which
                    // login activity opens.
                    goUserLogin();
                } else if (path.contains("/user/register/phone")) {//免费注册页
                    // The longer "/user/register/phone" fragment is tested before
                    // "/user/register", and both lead to the same registration screen.
                    goUserRegister();
                } else if (path.contains("/user/register")) {//注册
                    goUserRegister();
                } else if (path.contains("/girl")) {//热门品味女
                    goWebDetail(htmlUrl, "", true);
                } else if (path.contains("/man")) {//热门品味男
                    goWebDetail(htmlUrl, "", true);
                } else if (path.contains("/overseas")) {//海外购1
                    goWebDetail(htmlUrl, "", true);
                } else if (path.contains("/promote/index")) {//海外购2 专场首页
                    goWebDetail(htmlUrl, "", true);
                } else if ((htmlUrl.equals("http://hui.shop-one.example/")) || (htmlUrl.equals("http://hui.shop-one.example"))) {
                    //海外购3 特卖专场
                    if (obj instanceof String) {
                        // The whole URL is compared as text, so the forms with and without a
                        // trailing slash are listed separately and any query or extra path misses
                        // this branch; a non-String obj still reports true without opening a page.
                        goWebDetail(htmlUrl, (String) obj, true);
                    }
                } else if (path.contains("/rpcoversea/popular")) {//热门服饰
                    // obj is passed through, so these two pages open only when the caller supplies
                    // a String title.
                    goWebDetail(htmlUrl, obj, true);
                } else if (path.contains("/rpcoversea/trend")) {//潮童时装
                    goWebDetail(htmlUrl, obj, true);
                } else if (path.contains("/information/detail")) {//资讯详情
                    // Articles matched here open InformationDetailActivity with an int id, while
                    // "overseaservice/articledetail" above opens a different screen with a String
                    // id.
                    goInformationDetail(htmlUrl, obj, true);
                } else if (path.contains("/information/channel")) {//资讯分类
                    goInformationChannel(htmlUrl, obj, true);
                } else if (path.contains("classroom/list")) {//实战营课程列表
                    // Ignores the URL beyond this match and switches MainActivity to position 2.
                    goInformationClassList(htmlUrl, obj, true);
                } else if (path.contains("classroom/detail")) {//实战营课程详情
                    goInformationClassDetail(htmlUrl, obj, true);
                } else if ((htmlUrl.equals("http://m.shop-one.example")) || (htmlUrl.equals("http://m.shop-one.example/"))
                        || (htmlUrl.equals("http://www.shop-one.example/"))
                        || (htmlUrl.equals("http://iosv200.restful.shop-one.example"))
                        || (htmlUrl.equals("http://iosv200.restful.shop-one.example/"))
                        || (htmlUrl.equals("http://www.shop-one.example")) || (htmlUrl.equals("http://m.shop-two.example"))
                        || (htmlUrl.equals("http://www.shop-two.example"))
                        || (htmlUrl.equals("http://www.shop-one.example/"))
                        || (htmlUrl.equals("http://dmobile.shop-one-cn.example/"))) {
                    // Reached only by exact whole-URL equality against a fixed list of site roots,
                    // so any path after a root misses this branch.
                    goHome(htmlUrl);
                } else {
                    // A URL that has a host but fits no branch reports false, which lets the
                    // *WebView entry points open it as a web page.
                    isHandle = false;
                }
            } else if ((htmlUrl.contains("js2android://")) || (htmlUrl.contains("com.telveno.android"))) {
                // A host-less string carrying either marker reports true and starts nothing here,
                // so callers do not open it as a web page.
                return isHandle;
            } else {
                // Any other host-less string, including an empty one, reports false.
                isHandle = false;
            }
        }
        return isHandle;
    }

    /**
     * 资讯课程详情
     *
     * @param htmlUrl
     * @param obj
     * @param isRefresh
     */
    private void goInformationClassDetail(String htmlUrl, Object obj, boolean isRefresh) {
        // Takes the third path segment as the id. For example, "/classroom/detail/37" gives
        // segments ["classroom","detail","37"] and id 37. A non-numeric segment opens nothing.
        // With fewer than three segments nothing opens either, yet
        // handlerUrlData still returns true.
        if (htmlUrl != null) {
            Uri uri = Uri.parse(htmlUrl);
            if (uri != null) {
                List<String> paths = uri.getPathSegments();
                if (paths != null && paths.size() >= 3) {
                    String id = paths.get(2);
                    int class_id;
                    try {
                        class_id = Integer.parseInt(id);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Started through UIUtils.startActivity, unlike the handlerUrlData branches
                    // that call startActivity on the current activity directly.
                    Intent intent = new Intent(AppManager.getAppManager().currentActivity(), OverseaModuleClassDetailActivity.class);
                    intent.putExtra("id", class_id);
                    UIUtils.startActivity(intent);
                }
            }
        }
    }

    /**
     * 资讯课程列表
     *
     * @param htmlUrl
     * @param obj
     * @param isRefresh
     */
    private void goInformationClassList(String htmlUrl, Object obj, boolean isRefresh) {
        // Starts MainActivity, then fetches it from AppManager and switches it to position 2; the
        // cast is applied to whatever AppManager returns, so this depends on AppManager already
        // holding a MainActivity at that point.
        Intent intent = new Intent(AppManager.getAppManager().currentActivity(), MainActivity.class);
        UIUtils.startActivity(intent);
        Activity activity = AppManager.getActivity(MainActivity.class);
        ((MainActivity) activity).setCurrentPosition(2);
    }

    /**
     * Reads the channel id from the third segment without converting it, so
     * "/information/channel/7" gives "7", then starts MainActivity and hands the id to the
     * MainActivity held by AppManager; shorter paths open nothing.
     */
    private void goInformationChannel(String htmlUrl, Object obj, boolean isRefresh) {
        if (htmlUrl != null) {
            Uri uri = Uri.parse(htmlUrl);
            if (uri != null) {
                List<String> paths = uri.getPathSegments();
                if (paths != null && paths.size() >= 3) {
                    String channel_id = paths.get(2);
                    Intent intent = new Intent(AppManager.getAppManager().currentActivity(), MainActivity.class);
                    intent.putExtra("position", "0");
                    UIUtils.startActivity(intent);
                    Activity activity = AppManager.getActivity(MainActivity.class);
                    ((MainActivity) activity).goInformationChannel(channel_id);
                }
            }
        }
    }

    /**
     * 资讯详情
     *
     * @param htmlUrl
     * @param obj
     * @param isRefresh
     */
    private void goInformationDetail(String htmlUrl, Object obj,
                                     boolean isRefresh) {
        // Same segment rule as goInformationClassDetail. "/information/detail/512" opens article
        // 512, and a non-numeric id opens nothing.
        if (htmlUrl != null) {
            Uri uri = Uri.parse(htmlUrl);
            if (uri != null) {
                List<String> paths = uri.getPathSegments();
                if (paths != null && paths.size() >= 3) {
                    String article_id = paths.get(2);
                    int id;
                    try {
                        id = Integer.parseInt(article_id);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    Intent intent = new Intent(AppManager.getAppManager().currentActivity(), InformationDetailActivity.class);
                    intent.putExtra("id", id);
                    UIUtils.startActivity(intent);
                }
            }
        }
    }

    /**
     * 首页
     *
     * @param htmlUrl
     */
    private void goHome(String htmlUrl) {
        // Navigation is left entirely to AppManager.finishLastActivitys with MainActivity as its
        // argument, whichever listed root URL matched.
        AppManager.getAppManager().finishLastActivitys(
                MainActivity.class);
    }

    /**
     * 海外出境文章列表
     *
     * @param htmlUrl 文章列表Url
     * @param obj     title
     */
    private void goOverseaModuleInformationList(String htmlUrl, Object obj) {
        // The third segment is sent unchanged as the "type" extra, so
        // "/overseaservice/articlelist/5" gives "5"; shorter paths open nothing.
        if (htmlUrl != null) {
            Uri uri = Uri.parse(htmlUrl);
            if (uri != null) {
                List<String> paths = uri.getPathSegments();
                if (paths != null && paths.size() >= 3) {
                    String type = paths.get(2);
                    Intent intent = new Intent(AppManager.getAppManager().currentActivity(), OverseaModuleInformationActivity.class);
                    intent.putExtra("type", type);
                    UIUtils.startActivity(intent);
                }
            }
        }
    }

    /**
     * 海外出境文章详情
     *
     * @param htmlUrl 文章详情Url
     * @param obj     title
     */
    private void goOverseaModuleInformationDetail(String htmlUrl, Object obj) {
        // Unlike goInformationDetail, the id stays a String under "article_id" and is not checked
        // for digits, so "/overseaservice/articledetail/abc" still opens the screen with "abc".
        if (htmlUrl != null) {
            Uri uri = Uri.parse(htmlUrl);
            if (uri != null) {
                List<String> paths = uri.getPathSegments();
                if (paths != null && paths.size() >= 3) {
                    String article_id = paths.get(2);
                    Intent intent = new Intent(AppManager.getAppManager().currentActivity(), OverseaModuleInforemationDetailActivity.class);
                    intent.putExtra("article_id", article_id);
                    UIUtils.startActivity(intent);
                }
            }
        }
    }

    /**
     * 海外出境项目详情
     *
     * @param htmlUrl 项目详情Url
     * @param obj     title
     */
    private void goOverseaModuleServiceProjectDetail(String htmlUrl, Object obj) {
        // "/overseaservice/projectdetail/88" opens project 88 under the int extra "project_id",
        // while a segment such as "88a" fails parseInt and opens nothing.
        if (htmlUrl != null) {
            Uri uri = Uri.parse(htmlUrl);
            if (uri != null) {
                List<String> paths = uri.getPathSegments();
                if (paths != null && paths.size() >= 3) {
                    String project_id = paths.get(2);
                    int id;
                    try {
                        id = Integer.parseInt(project_id);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    Intent intent = new Intent(AppManager.getAppManager().currentActivity(), OverseaModuleServiceProjectDetailActivity.class);
                    intent.putExtra("project_id", id);
                    UIUtils.startActivity(intent);
                }
            }
        }
    }

    /**
     * 海外出境国家详情
     *
     * @param htmlUrl 国家详情Url
     * @param obj     title
     */
    private void goOverseaModuleCountryDetail(String htmlUrl, Object obj) {
        // The country id is sent as the String extra "c_id" without parsing, and shorter paths
        // open nothing.
        if (htmlUrl != null) {
            Uri uri = Uri.parse(htmlUrl);
            if (uri != null) {
                List<String> paths = uri.getPathSegments();
                if (paths != null && paths.size() >= 3) {
                    String c_id = paths.get(2);
                    Intent intent = new Intent(AppManager.getAppManager().currentActivity(), OverseaModuleCountryDetailActivity.class);
                    intent.putExtra("c_id", c_id);
                    UIUtils.startActivity(intent);
                }
            }
        }
    }

    /**
     * 海外出境项目列表
     *
     * @param htmlUrl 项目列表Url
     * @param obj     title
     */
    private void goOverseaModuleServiceProject(String htmlUrl, Object obj) {
        if (htmlUrl != null) {
            Uri uri = Uri.parse(htmlUrl);
            if (uri != null) {
                List<String> paths = uri.getPathSegments();
                if (paths != null && paths.size() >= 3) {
                    String cata_id = paths.get(2);
                    Intent intent = new Intent(AppManager.getAppManager().currentActivity(), OverseaModuleImmigrationServiceActivity.class);
                    intent.putExtra("cata_id", cata_id);
                    // A non-String obj, such as a SlidingData, gives no title.
                    // handlerUrl passes "", which gives an empty title.
                    intent.putExtra("tv_title_cn", obj instanceof String ? (String) obj : null);
                    UIUtils.startActivity(intent);
                }
            }
        }
    }

    /**
     * 小能客服
     */
    private void goServiceXiaoNeng() {
        ChatParamsBody chatparams = new ChatParamsBody();
        chatparams.itemparams.clicktoshow_type = 0;
        // startChat returns a status code; any value other than 0 is treated as a failure and
        // reported by a toast on the current activity.
        int showChatResult = Ntalker.getInstance().startChat(AppManager
                .getAppManager().currentActivity(), "YOUR_XIAONENG_SETTING_ID",
                null, null, null, chatparams);
        // 异常情况处理
        if (showChatResult != 0) {
            ToastUtils.showToast(AppManager.getAppManager()
                            .currentActivity(),
                    "打开聊窗失败,请重新打开");

        }
    }

    /**
     * 判断url并跳转到原生界面，包括从webView跳转到原生界面方法
     *
     * @param htmlUrl
     */
    public Boolean handlerUrl(String htmlUrl) {
        // Passes "" as obj, so goWebDetail and the sale-page branch open with an empty title, and
        // goPromoteSpecial takes its String path without a share picture.
        return handlerUrlData(htmlUrl, "");
    }

    /**
     * 判断url并跳转到原生界面，无法跳转时跳到webView界面 从webView跳转的方法
     *
     * @param htmlUrl
     */
    public void handlerUrlDataWebView(String htmlUrl, Object obj) {
        // Falls back to a web page only when no native route claims the URL; the fallback still
        // needs obj to be a String, so a SlidingData with an unmatched URL opens nothing.
        if (!(handlerUrlData(htmlUrl, obj))) {
            goWebDetail(htmlUrl, obj, true);
        }
    }

    /**
     * 判断url并跳转到原生界面，无法跳转时跳到webView界面 从webView跳转的方法
     *
     * @param htmlUrl
     */
    public void handlerUrlWebView(String htmlUrl) {
        // Unboxes the Boolean from handlerUrl; the fallback always receives a String title, so an
        // unmatched non-empty URL always opens DetailActivity.
        if (!(handlerUrl(htmlUrl))) {
            goWebDetail(htmlUrl, "", true);
        }
    }

    /**
     * 用户注册
     */
    private void goUserRegister() {
        Intent intent = new Intent();
        intent.setClass(AppManager.getAppManager().currentActivity(),
                RegistActivity.class);
        AppManager.getAppManager().currentActivity().startActivity(intent);
    }

    /**
     * 用户登录
     */
    private void goUserLogin() {
        Intent intent = new Intent();
        // Fast login is the default, because the cached "is_fast_login" flag reads as true unless
        // false was stored.
        if (CacheUtils.getBoolean(FifthAveApplication.getContext(), "is_fast_login", true)) {
            intent.setClass(AppManager.getAppManager().currentActivity(), FastLoginActivity.class);
        } else {
            intent.setClass(AppManager.getAppManager()
                    .currentActivity(), AccountPasswordLoginActivity.class);
        }
        AppManager.getAppManager().currentActivity()
                .startActivity(intent);
    }

    /**
     * 跳转到webView浏览界面（h5不处理） 跳转到DetailActivity
     *
     * @param htmlUrl
     * @param obj
     * @param isRefresh
     */
    private void goWebDetail(String htmlUrl, Object obj, boolean isRefresh) {
        // A null or empty URL opens nothing; otherwise the page starts only when obj is a String,
        // which becomes the "title" extra.
        if (htmlUrl != null && !"".equals(htmlUrl)) {
            Intent intent = new Intent(AppManager.getAppManager()
                    .currentActivity(), DetailActivity.class);
            intent.putExtra("isRefresh", isRefresh);
            // 只有标题为String时才跳转
            if (obj instanceof String) {
                intent.putExtra("title", (String) obj);
                intent.putExtra("url", htmlUrl);
                AppManager.getAppManager().currentActivity()
                        .startActivity(intent);

            }
        }
    }

    /**
     * 特卖专场跳转
     *
     * @param htmlUrl 特卖专场的url
     * @param obj     分享需要的分享图片和主题词
     */
    private void goPromoteSpecial(String htmlUrl, Object obj) {
        // A SlidingData supplies the title and share picture and starts with request code 1, so
        // the current activity gets a result under that code; a String title starts without a
        // result or a picture; any other obj opens nothing.
        if (obj instanceof SlidingData) {

            SlidingData data = (SlidingData) obj;
            Intent intent = new Intent(AppManager.getAppManager()
                    .currentActivity(), DetailActivity.class);
            intent.putExtra("title", data.getSlide_title());
            intent.putExtra("shareurlPicture", data.getSilde_original());
            intent.putExtra("isshowshare", true);
            intent.putExtra("url", htmlUrl);
            AppManager.getAppManager().currentActivity().startActivityForResult(intent, 1);
        } else if (obj instanceof String) {

            Intent intent = new Intent(AppManager.getAppManager().currentActivity(), DetailActivity.class);
            intent.putExtra("title", (String) obj);
            intent.putExtra("isshowshare", true);
            intent.putExtra("url", htmlUrl);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        }

    }
}
