/*
 * Drives the app under Robolectric from launch into the project, service, country, fund and
 * booking screens. Each test then checks both what the screen shows and what `app.server` keeps.
 * Every test builds its own `AppRunner`, and most begin with `home()`, which starts the app,
 * closes the update offer, opens the home tab and scrolls its list until a given text shows.
 * `logIn` must run after the runner exists, because it edits the server's user row and writes the
 * same token into the app cache. `printed` and `collectOf` read output and server rows that the
 * app's clicks produce.
 */
package com.telveno.oversea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telveno.oversea.utils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    /** Logs the seeded user in: the server knows the token, the app keeps it. */
    private static JSONObject logIn(AppRunner app) {
        // The user is looked up by the seeded phone number, and the same token string goes to both
        // sides. Any request that carries the cached `mtoken` then resolves to this user's id,
        // which `collectOf` and the booking check compare against.
        JSONObject user = app.server.find("users", "mobile_phone", "13800000000");
        user.put("mtoken", "project-test-token");
        // Written through the application context rather than the current activity, and after
        // startup, so it takes effect from the next request on.
        CacheUtils.putString(RuntimeEnvironment.getApplication(), "mtoken", "project-test-token");
        return user;
    }

    /**
     * Returns the simple class name that the asserts compare with screen names; it throws
     * `NullPointerException` if no activity is current.
     */
    private static String activity(AppRunner app) {
        return app.current().getClass().getSimpleName();
    }

    /** From the start to the home tab, its list scrolled until the text shows. */
    private static AppRunner home(String text) throws Exception {
        // The version check's offer is closed first, so later text lookups and clicks reach the
        // home tab rather than the offer.
        AppRunner app = MainScreenTest.withoutUpdateOffer();
        MainScreenTest.tab(app, 1);
        MainScreenTest.see(app, "出国专家");
        RecyclerView list = (RecyclerView) MainScreenTest.ancestor(app.find("出国专家"), RecyclerView.class);
        // At most 30 steps of 200 px, so up to 6000 px, stopping as soon as the text is found.
        // `settle` after each step lets newly bound rows appear; if the text never shows, `see`
        // below fails and prints the screen.
        for (int i = 0; i < 30 && app.findByText(text) == null; i++) {
            list.scrollBy(0, 200);
            app.settle();
        }
        MainScreenTest.see(app, text);
        return app;
    }

    /** From the start to the home tab's 移民 section, then into its service screen. */
    private static AppRunner immigrationService() throws Exception {
        // `热门项目` only appears once the service screen has loaded, so the wait confirms that the
        // click opened it.
        AppRunner app = home("Immigration");
        app.click("Immigration");
        assertTrue(app.waitForText("热门项目"));
        return app;
    }

    /** What the app prints (the chat stand-in's line) while it runs. */
    static String printed(Runnable run) {
        // The real `System.out` is kept so it can be put back. The buffer's stream flushes on each
        // println, so nothing is lost before `toString`.
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            run.run();
        } finally {
            System.setOut(stdout);
        }
        return out.toString();
    }

    /**
     * Scans `project_collects` linearly and returns the row for this user and project, or `null`
     * if there is none; the tests use `null` to mean uncollected.
     */
    private static JSONObject collectOf(AppRunner app, JSONObject user, int projectId) {
        for (Object o : app.server.list("project_collects")) {
            JSONObject c = (JSONObject) o;
            // `user_id` is compared with `equals`, so it must hold the same boxed type as the
            // user's `id`. A row without `user_id` would throw here.
            if (c.get("user_id").equals(user.get("id")) && c.getIntValue("project_id") == projectId) {
                return c;
            }
        }
        return null;
    }

    /**
     * Tapping the title bar opens the project list. Picking `留学` from the title's drop-down must
     * replace the projects, not add to them, and must rename the title.
     */
    @Test
    public void projectListChangesWithTheCategoryPickedInTheTitle() throws Exception {
        AppRunner app = immigrationService();
        assertEquals("OverseaModuleImmigrationServiceActivity", activity(app));
        app.click("id/rl_layout_title");
        assertEquals("OverseaModuleServiceProjectActivity", activity(app));
        assertTrue(app.waitForText("葡萄牙黄金居留"));

        // the title's drop-down: another category
        app.click("id/tv_title").click("留学");
        assertTrue(app.waitForText("英国硕士申请"));
        assertNull(app.findByText("葡萄牙黄金居留"));
        assertTrue(app.findByText("美国本科留学申请") != null);
        assertEquals("留学", ((android.widget.TextView) app.find("id/tv_title")).getText().toString());
    }

    /**
     * The same collect button both adds and removes. Each tap is confirmed by its toast and by the
     * presence or absence of the server row for project 1.
     */
    @Test
    public void projectDetailCollectsAndUncollectsForTheUser() throws Exception {
        AppRunner app = home("Immigration");
        JSONObject user = logIn(app);
        app.click("Immigration");
        assertTrue(app.waitForText("美国EB-5投资移民"));
        app.click("美国EB-5投资移民");
        assertEquals("OverseaModuleServiceProjectDetailActivity", activity(app));
        assertTrue(app.waitForText("90万美元"));
        assertTrue(app.findByText("无语言要求") != null);

        app.click("id/iv_collection_normal");
        // `waitFor` polls because the toast only follows the server's answer.
        assertTrue(app.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(collectOf(app, user, 1));
        app.click("id/iv_collection_normal");
        assertTrue(app.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(collectOf(app, user, 1));

        // consultation: the chat stand-in prints the chat asked for, for this project; no failure toast
        app.click("id/tv_free_consulting");
        // Only the service click is captured. The printed line must name the detail screen and
        // carry `project_id=1` in its bundle.
        assertTrue(printed(() -> app.click("id/tv_service")).contains("OverseaModuleServiceProjectDetailActivity Bundle[{project_id=1}]"));
        // The latest toast is still the uncollect one, which proves the consultation raised no
        // toast of its own.
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    /**
     * After a country is picked, its policy news shows at once. Its cases only show after
     * switching to the `资讯·案例` tab.
     */
    @Test
    public void immigrationServiceShowsEachCountrysProjectsPolicyAndCases() throws Exception {
        AppRunner app = immigrationService();
        app.click("美国");
        assertTrue(app.waitForText("美国EB-5新政解读"));
        assertNull(app.findByText("王先生一家EB-5移民成功案例"));
        app.click("资讯·案例");
        assertTrue(app.waitForText("王先生一家EB-5移民成功案例"));
    }

    /**
     * Enters through the home tab's study section, so both the question list and the ask form are
     * scoped to `留学`, with no immigration items such as EB-5.
     */
    @Test
    public void studyAbroadsQuestionsAndAskingAreAboutStudy() throws Exception {
        AppRunner app = home("Study Abroad");
        logIn(app);
        app.click("Study Abroad");
        assertTrue(app.waitForText("热门项目"));
        app.click("互动问答").click("全部问答 >");
        assertTrue(app.waitForText("英国硕士毕业后可以留下工作吗？"));
        assertNotNull(app.findByText("留学 : "));
        assertNull(app.findByText("EB-5"));
        app.back().click("我要提问");
        assertTrue(app.waitForScreen("OverseaModuleQuestionActivity"));
        app.waitMs(500);   // the service types come from the server
        // Choosing a country and committing leaves the line `留学 : 美国`, which shows that the form
        // kept the section's service type.
        app.click("id/rl_layout_country").click("id/tv_commit");
        assertNotNull(app.findByText("留学 : 美国"));
    }

    /**
     * An off-shelf project shows a recommendation prompt. A recommended row opens that project's
     * own detail, with `6-12个月` in place of EB-5's `90万美元`, and its information list scrolls to a
     * case.
     */
    @Test
    public void offShelfProjectRecommendsOthersEachWithItsOwnDetail() throws Exception {
        AppRunner app = immigrationService();
        app.click("澳大利亚").click("澳大利亚132商业天才移民");
        assertTrue(app.waitForText("该项目已下架，看看为您推荐的项目 ▲"));
        app.click("加拿大联邦技术移民");   // a row of the recommend pop-up
        assertTrue(app.waitForText("6-12个月"));
        assertNull(app.findByText("90万美元"));
        app.scroll("id/rv_recycler_information");
        assertNotNull(app.findByText("审理快，半年左右获批"));
    }

    /**
     * No `logIn` here, so no token is cached. The fund's investor terms still show, but `登录查看`
     * leads to the fast login screen.
     */
    @Test
    public void fundProjectAsksALoggedOutUserToLogInUnderItsAgreement() throws Exception {
        AppRunner app = home("英国伦敦地产基金");
        app.click("英国伦敦地产基金");
        assertTrue(app.waitForText("合格投资者认定"));
        assertNotNull(app.findByText("金融资产不低于300万元"));
        assertNotNull(app.findByText("10万美元"));
        app.click("登录查看");
        assertEquals("FastLoginActivity", activity(app));
    }

    /**
     * The like count goes from 236 to 237 on the first tap and back on the second. The store must
     * start with no `country_likes` rows for the size checks to hold.
     */
    @Test
    public void countryListOpensTheDetailWhoseLikeTheServerKeeps() throws Exception {
        AppRunner app = home("全部国家 >");
        logIn(app);
        app.click("全部国家 >");
        assertEquals("OverseaModuleCountryAreaActivity", activity(app));
        assertTrue(app.waitForText("United Kingdom"));
        app.click("美国");
        assertEquals("OverseaModuleCountryDetailActivity", activity(app));
        assertTrue(app.waitForText("United States"));
        assertTrue(app.findByText("236") != null);

        app.click("id/rl_praise");
        assertTrue(app.waitForText("237"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, app.server.list("country_likes").size());
        app.click("id/rl_praise");
        assertTrue(app.waitForText("236"));
        assertTrue(app.server.list("country_likes").isEmpty());
    }

    /**
     * A booking needs a phone code, a time and a name. Only the last commit, with all three filled
     * in, adds an appointment row tied to the user and the project.
     */
    @Test
    public void bookingAProjectNeedsANameAndShowsUnderMyServices() throws Exception {
        AppRunner app = home("Immigration");
        JSONObject user = logIn(app);
        app.click("Immigration");
        assertTrue(app.waitForText("美国EB-5投资移民"));
        app.click("美国EB-5投资移民");
        assertTrue(app.waitForText("立即预约"));
        app.click("id/tv_appointment");
        assertEquals("OverseaModuleAppointmentActivity", activity(app));

        app.type("id/et_phone", "13800000000").click("id/tv_code");
        assertTrue(app.waitForText("重新获取"));
        // The code is read from the row the server recorded for this phone, so the test needs no
        // fixed code.
        app.type("id/et_code", app.server.find("phone_codes", "mobile_phone", "13800000000").getString("code"));
        app.click("id/rl_time").click("id/tv_commit");
        // The message is `describe()`, computed before the check, so a failure shows the whole
        // screen.
        assertTrue(app.describe(), app.findByText("10:00-12:00") != null);
        // no name: the commit button does nothing
        int before = app.server.list("appointments").size();
        // The 300 ms pause gives any request that was sent time to reach the server before the row
        // count is compared.
        app.click("id/tv_commit").waitMs(300);
        assertEquals("OverseaModuleAppointmentActivity", activity(app));
        assertEquals(before, app.server.list("appointments").size());

        app.type("id/et_name", "王五").click("id/tv_commit");
        assertTrue(app.waitForScreen("OverseaModuleServiceProjectDetailActivity"));
        JSONArray appointments = app.server.list("appointments");
        assertEquals(before + 1, appointments.size());
        // The new row is read at index `before`, the end of the list, since the server appends.
        JSONObject booked = appointments.getJSONObject(before);
        assertEquals(user.get("id"), booked.get("user_id"));
        assertEquals("王五", booked.getString("name"));
        assertEquals("美国EB-5投资移民", booked.getString("project_title"));

        // my services list it, not yet answered
        app.back().back();
        assertEquals("MainActivity", activity(app));
        MainScreenTest.tab(app, 3);
        app.click("预约服务");
        MainScreenTest.see(app, "待回复");
    }
}
