/*
 * Both the screens and the server's records are checked: likes, collections, share logs and
 * points, and the local search history in InformationDao. logIn() adds user 9040 to the server's
 * users and puts the same token in the app's cache. This ties the app's requests to that user.
 * mine() then picks that user's record out of any server list and fails the test if there is more
 * than one. scrollToEnd() and tapSlide() settle after acting, so the loads they start can run
 * before the next wait.
 */
package com.telveno.oversea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.telveno.oversea.db.InformationDao;
import com.telveno.oversea.utils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The information tab and what it leads to: channels and paging, article detail with likes and
 * collections, sharing, the oversea advice list and detail, the web detail and the search.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /** Logs a user of the server in by giving the app its token, as a login does. */
    private static JSONObject logIn(AppRunner app) {
        JSONObject user = new JSONObject();
        user.put("id", 9040);
        user.put("username", "reader");
        user.put("mtoken", "token-reader");
        app.server.list("users").add(user);
        // The token is the link between app and server: the same value sits in the server's user
        // record and in the app's cache.
        CacheUtils.putString(RuntimeEnvironment.getApplication(), "mtoken", "token-reader");
        return user;
    }

    /** The reader's one record in a list of the server. */
    private static JSONObject mine(AppRunner app, String list) {
        JSONObject found = null;
        for (Object o : app.server.list(list)) {
            // getString() gives the string form even when user_id is stored as a number, so the
            // comparison with "9040" matches either.
            if ("9040".equals(((JSONObject) o).getString("user_id"))) {
                // A second matching record fails the test here, so a like or collection recorded
                // twice is caught.
                assertNull(found);
                found = (JSONObject) o;
            }
        }
        // Returns null when the user has no record, which is what the waitFor checks poll until a
        // record appears.
        return found;
    }

    /** Scrolls the list to its end, as a user's swipe does; the tab loads the next page there. */
    private static void scrollToEnd(AppRunner app) {
        ((RecyclerView) app.find("id/rv_recycler")).scrollBy(0, 100000);
        // Settling lets the next-page request started by the scroll finish and bind.
        app.settle();
    }

    /** Taps the picture of the slide whose title is shown. */
    private static void tapSlide(AppRunner app, String title) {
        ((View) app.find(title).getParent()).findViewById(R.id.iv_image).performClick();
        // The image's click handler is what opens the slide, so the image is clicked instead of
        // the title.
        app.settle();
    }

    @Test
    public void informationTabPagesTheRecommendPageAndSwitchesChannels() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        assertTrue(app.waitForText("移民政策"));
        assertTrue(app.waitForText("英国留学申请时间线"));
        scrollToEnd(app);
        // After the first scroll only the second page is loaded; the third-page title must still
        // be absent, and it only appears after the next scroll.
        assertTrue(app.waitForText("澳洲商业创新移民的条件"));
        assertNull(app.findByText("马耳他永居项目办理流程"));
        scrollToEnd(app);
        assertTrue(app.waitForText("马耳他永居项目办理流程"));

        // Switching the channel replaces the list with that channel's articles.
        app.click("海外留学");
        assertTrue(app.waitForText("新加坡留学的费用清单"));
    }

    @Test
    public void articleDetailLikesAndCollectsForTheLoggedInReader() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        logIn(app);
        assertTrue(app.waitForText("英国留学申请时间线"));
        app.click("英国留学申请时间线");
        assertTrue(app.waitForText("从选校到签证的每一步。"));
        // The like count starts at 44 and is expected to become 45 after the like.
        assertTrue(app.findByText("44") != null);

        app.click("id/rl_fabulous");
        assertTrue(app.waitForText("45"));
        app.click("id/iv_collection");
        assertTrue(app.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        // Both lists must hold exactly one record of this user for article 7.
        assertEquals(7, mine(app, "article_likes").getIntValue("article_id"));
        assertEquals(7, mine(app, "article_collects").getIntValue("article_id"));
    }

    @Test
    public void sharingAnArticleLogsTheChannelAndGivesPoints() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        logIn(app);
        assertTrue(app.waitForText("英国留学申请时间线"));
        app.click("英国留学申请时间线");
        assertTrue(app.waitForText("资讯详情"));
        app.click("id/iv_share");
        app.click("微信");
        // Sharing reaches the server after the dialog closes, so the test polls until the user's
        // points record exists.
        assertTrue(app.waitFor(() -> mine(app, "share_points") != null));
        JSONObject log = app.server.list("share_logs").getJSONObject(0);
        // The share log records the channel as "1" for the WeChat entry that was tapped.
        assertEquals("1", log.getString("channel"));
        assertEquals("http://m.shop.example/information/detail/7", log.getString("share_url"));
        // That one share is expected to give 10 points.
        assertEquals(10, mine(app, "share_points").getIntValue("points"));
    }

    @Test
    public void sharingAnAdviceArticleAfterACourseGivesPoints() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        logIn(app);
        MainScreenTest.tab(app, 2);
        assertTrue(app.waitForText("美国投资移民全流程解析"));
        app.click("美国投资移民全流程解析");
        // The first share is made from an advice article, and the test then leaves it without
        // asserting anything.
        app.click("id/tv_share").click("id/rl_we_chat").click("id/iv_back");
        MainScreenTest.tab(app, 0);
        assertTrue(app.waitForText("移民成功案例"));
        tapSlide(app, "移民成功案例");
        assertTrue(app.waitForText("葡萄牙黄金居留获批案例"));
        app.click("葡萄牙黄金居留获批案例");
        app.click("id/iv_weixin");
        // Points are only awaited after the second share, from the article opened through the
        // slide.
        assertTrue(app.waitFor(() -> mine(app, "share_points") != null));
    }

    @Test
    public void adviceListOpensAnArticleWhoseLikeTheServerKeeps() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        logIn(app);
        assertTrue(app.waitForText("移民成功案例"));
        tapSlide(app, "移民成功案例");
        assertEquals("OverseaModuleInformationActivity", app.current().getClass().getSimpleName());
        JSONObject first = null;
        for (Object o : app.server.list("ovs_articles")) {
            if (((JSONObject) o).getIntValue("type") == 1) {
                first = (JSONObject) o;
                break;
            }
        }
        assertTrue(app.waitForText(first.getString("title")));
        app.click(first.getString("title"));
        assertTrue(app.waitForText("资讯详情"));
        app.click("id/rl_praise");
        // The count shown must be one above the server's stored value; for example, liked 12 must
        // show "13".
        assertTrue(app.waitForText(String.valueOf(first.getIntValue("liked") + 1)));
        app.click("id/iv_collection");
        assertTrue(app.waitFor(() -> mine(app, "ovs_article_collects") != null));
        assertEquals(first.getIntValue("id"), mine(app, "ovs_article_likes").getIntValue("article_id"));
        assertEquals(first.getIntValue("id"), mine(app, "ovs_article_collects").getIntValue("article_id"));
    }

    @Test
    public void promoteSlideOpensTheWebDetailTitledByTheServer() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        assertTrue(app.waitForText("限时专场"));
        tapSlide(app, "限时专场");
        assertEquals("DetailActivity", app.current().getClass().getSimpleName());
        // The title shown comes from the server's data for the slide, not from the slide's own
        // text.
        assertTrue(app.waitForText("春季移民专场"));
    }

    @Test
    public void searchFindsByHotWordAndKeepsAHistoryThatCanBeCleared() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        // "EB-5" showing is taken as the sign that the tab has loaded before the search box is
        // used.
        assertTrue(app.waitForText("EB-5"));
        app.click("id/auto_tv");
        assertEquals("InformationSearchActivity", app.current().getClass().getSimpleName());
        assertTrue(app.waitForText("加拿大"));
        // Tapping a hot word runs the search; the results must include that country's article and
        // leave out another country's article.
        app.click("加拿大");
        assertTrue(app.waitForText("加拿大联邦技术移民打分规则"));
        assertTrue(app.findByText("美国EB-5投资移民新政全解读") == null);

        // Clearing the search text brings the history panel back.
        app.type("id/et_search", "");
        assertTrue(app.find("id/ll_history_search").isShown());
        // The hot word that was tapped is the first entry stored in the local history database.
        assertEquals("加拿大", new InformationDao(RuntimeEnvironment.getApplication()).queryAll().get(0));
        app.click("id/iv_histroy_search_clear");
        assertFalse(app.findById("ll_history_search") != null);
        // After clearing, the history view is gone and the database holds no entries.
        assertTrue(new InformationDao(RuntimeEnvironment.getApplication()).queryAll().isEmpty());
    }
}
