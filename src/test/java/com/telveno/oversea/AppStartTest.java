/*
 * Robolectric tests of app start: the guide on a first launch, the ad countdown on a later launch,
 * and the version check that downloads an update. Each test builds its own AppRunner, drives the
 * screens by view id or shown text, and checks the class of the current activity. The update test
 * reads the download id that the main screen stored in CacheUtils under MainActivity.DL_ID. It
 * then looks that request up in Robolectric's DownloadManager shadow. It marks the request failed
 * and broadcasts the completion, so it can check the retry, the dialog and the receiver's
 * lifetime.
 */
package com.telveno.oversea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;

import android.content.Context;
import android.content.Intent;

import com.telveno.oversea.activity.MainActivity;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.utils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageStartsTheApp() throws Exception {
        AppRunner app = new AppRunner().start();
        assertEquals("GuideUIActivity", app.current().getClass().getSimpleName());
        assertTrue(app.find("id/ll_point").isShown());
        // The pager is turned to index 4, and the start button is only asserted shown after that
        // page is reached.
        app.page("id/vp_guide_bg", 4);
        assertTrue(app.find("id/iv_start").isShown());
        app.click("id/iv_start");
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void laterLaunchShowsTheAdCountdownThenTheMainScreen() throws Exception {
        // Reaching the main screen once before relaunching makes the second start a later launch,
        // which is expected to open the ad screen instead of the guide.
        AppRunner app = new AppRunner().startToMain().relaunch();
        assertEquals("AdActivity", app.current().getClass().getSimpleName());
        assertTrue(app.waitForText("3"));
        // The countdown is seen at "3", so after 3000 ms of waiting the ad screen is expected to
        // have handed over to the main screen.
        app.waitMs(3000);
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void versionCheckOffersTheServersNewerVersionAndDownloadsIt() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        assertTrue(app.waitForText("发现新版本"));
        assertTrue(app.findByText("1.1") != null);
        app.click("立即更新");
        assertTrue(app.findByText("正在下载 0%") != null);
        DownloadManager downloads = (DownloadManager) app.current().getSystemService(Context.DOWNLOAD_SERVICE);
        // The default of 0 applies if nothing was stored, in which case the request lookup below
        // finds nothing and the test fails there.
        long id = CacheUtils.getLong(app.current(), MainActivity.DL_ID, 0);
        // Two shadowOf calls are needed: the first reaches the DownloadManager shadow to get the
        // request, and the second wraps that request so its URI can be read.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        assertEquals(FifthAveApplication.versionurl, request.getUri().toString());

        // a failed download starts again under the one progress dialog, and one receiver waits
        // for it until the main screen closes
        request.setStatus(DownloadManager.STATUS_FAILED);
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        app.current().sendBroadcast(complete);
        // Settling lets the queued broadcast reach the receiver before the stored id is read
        // again.
        app.settle();
        // A different stored id shows that the failure queued a new download request rather than
        // leaving the old one.
        assertTrue(id != CacheUtils.getLong(app.current(), MainActivity.DL_ID, 0));
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tv_version_update) != null).count());
        // Exactly one receiver for the completion action means the retry did not register a second
        // one.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(complete).size());
        app.current().finish();
        app.settle();
        // After the main screen finishes, no receiver remains for the completion action, so it was
        // unregistered with the screen.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(complete).size());
    }
}
