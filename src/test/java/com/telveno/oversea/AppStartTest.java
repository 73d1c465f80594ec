package com.telveno.oversea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageStartsTheApp() throws Exception {
        AppRunner app = new AppRunner().start();
        assertEquals("GuideUIActivity", app.current().getClass().getSimpleName());
        assertTrue(app.find("id/ll_point").isShown());
        ((ViewPager) app.find("id/vp_guide_bg")).setCurrentItem(4);
        app.settle();
        assertTrue(app.find("id/iv_start").isShown());
        app.click("id/iv_start");
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void laterLaunchShowsTheAdCountdownThenTheMainScreen() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putBoolean("firstlaunch", false).commit();
        AppRunner app = new AppRunner().start();
        assertEquals("AdActivity", app.current().getClass().getSimpleName());
        assertTrue(app.waitForText("3"));
        app.waitMs(3000);
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void versionCheckOffersTheServersNewerVersion() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        assertTrue(app.waitForText("发现新版本"));
        assertTrue(app.findByText("1.1") != null);
    }
}
