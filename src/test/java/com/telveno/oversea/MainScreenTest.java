package com.telveno.oversea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telveno.oversea.activity.MainActivity;
import com.telveno.oversea.utils.Preferences;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The main screen: its tab bar, the home tab, the class tab, pull to refresh and the filter drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabBarSwitchesPagesAndBackTwiceLeaves() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        // the update offer of the version check is optional: its cancel closes it
        see(app, "发现新版本");
        app.click("id/iv_update_cancle");
        assertTrue(app.findByText("发现新版本") == null);
        // the big ad on now is kept for the ad screen of the next start
        assertEquals("移民政策解读", Preferences.getInstance(app.current()).getString("big_ad_name"));

        tab(app, 2);
        see(app, "美国投资移民全流程解析");
        tab(app, 1);
        see(app, "出国专家");

        app.back();
        assertEquals("再次点击退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(app.current().isFinishing());
        app.back();
        assertTrue(app.current() == null || !"MainActivity".equals(activity(app)));

        // the answers to a main screen that closes before they come are dropped
        app.relaunch();
        synchronized (app.server) {
            app.click("id/rl_ad_jump");
            app.back();
            app.back();
        }
        app.waitMs(1000);
    }

    @Test
    public void classTabRefreshesAndLoadsMore() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        tab(app, 2);
        see(app, "美国投资移民全流程解析");
        // 4 a page: the next page comes when the list is scrolled to its end, until there is none
        RecyclerView list = (RecyclerView) ancestor(app.find("美国投资移民全流程解析"), RecyclerView.class);
        list.scrollBy(0, 100000);
        app.waitMs(500);
        list.scrollBy(0, 100000);
        see(app, "移民税务规划入门");
        see(app, "所有数据已加载完毕");

        // a class the server adds shows after a pull down
        JSONObject added = new JSONObject(true);
        added.put("id", 8);
        added.put("title", "新开课程: 希腊购房移民");
        added.put("periods_num", "第7期");
        added.put("status", 1);
        app.server.list("classes").add(0, added);
        list.scrollToPosition(0);
        app.settle();
        app.pull("id/rv_recycler");
        see(app, "新开课程: 希腊购房移民");
    }

    @Test
    public void classBannerLinkKeepsTheOneMainScreenOnTheClassTab() throws Exception {
        AppRunner app = withoutUpdateOffer();
        MainActivity main = (MainActivity) app.current();
        tab(app, 2);
        see(app, "美国投资移民全流程解析");
        app.click("id/iv_image#1");
        assertSame(main, app.current());
        assertEquals(2, ((ViewPager) app.find("id/view_pager")).getCurrentItem());
        assertTrue(app.findByText("发现新版本") == null);
    }

    @Test
    public void countryListButtonTakesTheTabItsLinkNames() throws Exception {
        AppRunner app = withoutUpdateOffer();
        MainActivity main = (MainActivity) app.current();
        tab(app, 1);
        see(app, "出国专家");
        // the fourth button of the home tab's top row: 国家列表, link overseaservice/countrylist
        app.click("id/iv_image#4");
        assertSame(main, app.current());
        assertEquals(2, ((ViewPager) app.find("id/view_pager")).getCurrentItem());
    }

    @Test
    public void classOpensItsDetail() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        tab(app, 2);
        see(app, "美国投资移民全流程解析");
        app.click("美国投资移民全流程解析");
        assertEquals("OverseaModuleClassDetailActivity", activity(app));
        see(app, "李明, 十年美国投资移民顾问经验");
        assertEquals("第一讲: 项目选择\r\n第二讲: 资金来源", ((TextView) app.find("id/tv_playback")).getText().toString());
        app.click("id/iv_back");
        assertEquals("MainActivity", activity(app));
    }

    @Test
    public void informationChannelsPopUpPicksAChannel() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        see(app, "海外置业");
        app.click("id/rl_setting");
        see(app, "全部频道");
        app.click("海外置业");
        assertTrue(app.findByText("全部频道") == null);
        View page = ancestor(app.find("id/rl_setting"), CoordinatorLayout.class);
        assertEquals(3, ((ViewPager) page.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void homeItemsOpenTheirScreens() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        tab(app, 1);
        see(app, "十五年美国移民实务经验，经手投资移民案例逾千件。");
        RecyclerView list = (RecyclerView) ancestor(app.find("出国专家"), RecyclerView.class);
        app.click("十五年美国移民实务经验，经手投资移民案例逾千件。");
        assertEquals("OverseaModuleExpertDetailActivity", activity(app));
        app.back();
        list.scrollToPosition(3);
        app.settle();
        app.click("加拿大");
        assertEquals("OverseaModuleCountryDetailActivity", activity(app));
        app.back();
        // a category of the nav row brings its section up
        list.scrollToPosition(5);
        app.settle();
        app.click("留学");
        assertTrue(onScreen(app.find("Study Abroad")));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle();
        app.click("葡萄牙黄金居留获批案例");
        assertEquals("OverseaModuleInforemationDetailActivity", activity(app));
    }

    @Test
    public void filterDrawerHandsItsChoiceBackToTheProjectList() throws Exception {
        AppRunner app = allImmigrationProjects();
        assertEquals("OverseaModuleServiceProjectActivity", activity(app));
        see(app, "美国EB-5投资移民");
        app.click("id/iv_screen");
        // another service type: its sub-categories come from the server
        app.click("留学");
        see(app, "本科留学");
        app.click("本科留学").click("确定");
        see(app, "美国本科留学申请");
        assertTrue(app.findByText("美国EB-5投资移民") == null);
    }

    @Test
    public void filterDrawerSendsNoCategoryOfAnotherServiceType() throws Exception {
        AppRunner app = allImmigrationProjects();
        see(app, "美国EB-5投资移民");
        app.click("id/iv_screen");
        // a category of 留学, then another service type, confirmed with no category of its own
        app.click("留学");
        see(app, "本科留学");
        app.click("本科留学").click("海外置业");
        see(app, "海外房产");
        app.click("确定");
        see(app, "英国伦敦公寓");
        assertTrue(app.findByText("美国本科留学申请") == null);
    }

    /** From the start through the home tab's 移民 section to the list of all its projects. */
    static AppRunner allImmigrationProjects() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        tab(app, 1);
        see(app, "出国专家");
        RecyclerView list = (RecyclerView) ancestor(app.find("出国专家"), RecyclerView.class);
        list.scrollToPosition(5);
        app.settle();
        app.click("移民").click("更多 >");
        see(app, "全部项目 >");
        app.click("全部项目 >");
        return app;
    }

    /** Starts the app to the main screen and closes the version check's update offer. */
    static AppRunner withoutUpdateOffer() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        see(app, "发现新版本");
        app.click("id/iv_update_cancle");
        return app;
    }

    /** Waits until the text shows; failing, tells what does. */
    static void see(AppRunner app, String text) {
        assertTrue("no " + text + " on\n" + app.describe(), app.waitForText(text));
    }

    static String activity(AppRunner app) {
        return app.current().getClass().getSimpleName();
    }

    static boolean onScreen(View v) {
        return v.getGlobalVisibleRect(new Rect());
    }

    /** Clicks the tab of the bottom bar at index (0 information, 1 home, 2 class, 3 my service). */
    static void tab(AppRunner app, int index) {
        app.click("id/iv_image#" + (index - 4)).frames();
    }

    /** The nearest view around v of the given class (the pages hold lists of the same ids). */
    static View ancestor(View v, Class<?> cls) {
        while (!cls.isInstance(v)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
