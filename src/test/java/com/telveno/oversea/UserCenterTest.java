/*
 * Exercises the my-service tab and the user centre from a fresh launch. `myServiceTab` first sets
 * `is_fast_login` to false in the `config` preferences and only then starts the app, so the tab's
 * login buttons open the account-and-password screen. `loggedIn` fills that form and waits for the
 * user's nickname. The address, booking, collection, order, about-us and feedback tests then act
 * on screens and check rows in `app.server`, sometimes after adding, removing or editing store
 * entries beforehand. The about-us test also marks a download as failed through Robolectric's
 * `DownloadManager` shadow and sends the completion broadcast.
 */
package com.telveno.oversea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telveno.oversea.activity.MainActivity;
import com.telveno.oversea.utils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The my-service tab and the user centre, from the app's start, logged in as the seeded user. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    /** Starts the app on the my-service tab, logged out. */
    private AppRunner myServiceTab() throws Exception {
        // log in with account and password (the login screen the tab opens by this setting)
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putBoolean("is_fast_login", false).commit();
        AppRunner app = new AppRunner().startToMain();
        // Here the update offer is optional: it is only closed when the wait finds it, unlike
        // `withoutUpdateOffer`, which fails if the offer is absent.
        if (app.waitForText("发现新版本")) {
            app.click("id/iv_update_cancle");
        }
        MainScreenTest.tab(app, 3);
        return app;
    }

    /** Starts the app on the my-service tab and logs in from it as 13800000000. */
    private AppRunner loggedIn() throws Exception {
        return loggedIn("13800000000", "移民小助手");
    }

    /**
     * The account may be a phone number or an email, and the password is 123456 for both. Seeing
     * the nickname is the only proof of login that this helper checks.
     */
    private AppRunner loggedIn(String account, String nickname) throws Exception {
        AppRunner app = myServiceTab();
        // On the tab, `tv_login` opens the login screen. The second click on the same id, in the
        // login form, submits it.
        app.click("id/tv_login");
        app.type("id/et_account", account);
        app.type("id/et_password", "123456");
        app.click("id/tv_login");
        assertTrue(app.waitForText(nickname));
        return app;
    }

    /** Logs in and opens the address list from the account settings. */
    private AppRunner addressList() throws Exception {
        // Tapping the user name opens the account settings. `建国路1号` is the seeded user's existing
        // address.
        AppRunner app = loggedIn();
        app.click("id/tv_user_name");
        app.click("收货地址管理");
        assertTrue(app.waitForText("建国路1号"));
        return app;
    }

    private static String name(AppRunner app) {
        return app.current().getClass().getSimpleName();
    }

    /**
     * While logged out, the service phone number and the no-login panel show. The booking entry
     * sends the user to the account-password login, because `myServiceTab` set `is_fast_login` to
     * false.
     */
    @Test
    public void myServiceTabOffersLoginThenShowsTheUser() throws Exception {
        AppRunner app = myServiceTab();
        assertTrue(app.waitForText("400-800-8888"));
        assertTrue(app.find("id/ll_no_login").isShown());
        app.click("id/ll_appointment_service");
        assertEquals("AccountPasswordLoginActivity", name(app));
        app.back();
        app.click("id/tv_login");
        app.type("id/et_account", "13800000000");
        app.type("id/et_password", "123456");
        app.click("id/tv_login");
        assertTrue(app.waitForText("移民小助手"));
    }

    @Test
    public void accountSettingsShowTheUsersBindings() throws Exception {
        AppRunner app = loggedIn();
        app.click("id/tv_user_name");
        assertEquals("AccountSettingActivity", name(app));
        assertTrue(app.waitForText("demo@example.com"));
        app.click("绑定邮箱");
        assertEquals("UserEmailActivity", name(app));
        assertTrue(app.waitForText("demo@example.com"));
    }

    /**
     * The email-only user binds a phone number, and the settings then show the new number.
     */
    @Test
    public void aUserWithoutAPhoneBindsOneFromTheSettings() throws Exception {
        AppRunner app = loggedIn("mail@example.com", "邮箱用户");
        app.click("id/tv_user_name");
        assertTrue(app.waitForText("mail@example.com"));
        app.click("id/rl_mobile");
        assertEquals("UserBindMobileActivity", name(app));
        app.type("id/et_user_bindNumber", "13700000003").click("id/tv_verification_code");
        // The code row only exists after the app's request reaches the server, so the test waits
        // for the row before reading its code.
        assertTrue(app.waitFor(() -> app.server.find("sms_codes", "mobile_phone", "13700000003") != null));
        String code = app.server.find("sms_codes", "mobile_phone", "13700000003").getString("code");
        app.type("id/et_verification_bindNumber", code).click("id/tv_bind_usernumber");
        assertTrue(app.waitForScreen("AccountSettingActivity"));
        assertTrue(app.waitForText("13700000003"));
    }

    @Test
    public void anAddedAddressShowsInTheList() throws Exception {
        AppRunner app = addressList();
        app.click("新增地址");
        assertEquals("EditAddressActivity", name(app));
        app.type("id/et_receiver_address_change", "李四");
        app.type("id/et_phone_address_change", "13911112222");
        app.type("id/et_detail_address_change", "世纪大道8号");
        // The region picker is confirmed without turning a wheel. The postcode `100010` and the
        // list line `东城区-世纪大道8号` come from that region.
        app.click("id/rl_select_address");
        app.click("确定");
        assertTrue(app.waitForText("100010"));
        app.click("保存");
        assertTrue(app.waitForText("东城区-世纪大道8号"));
        assertEquals("AddressManagerActivity", name(app));
        assertTrue(app.findByText("李四") != null);
    }

    /**
     * The province wheel is moved and then the picker is cancelled, so saving must keep the stored
     * district `110105`.
     */
    @Test
    public void aCancelledRegionChangeIsNotSaved() throws Exception {
        AppRunner app = addressList();
        app.click("建国路1号");
        app.click("id/rl_select_address");
        app.wheel("id/id_province", 2);
        app.click("取消");
        app.click("保存");
        assertTrue(app.waitForScreen("AddressManagerActivity"));
        assertEquals("110105", app.server.find("addresses", "address_id", "1").getString("receiver_district"));
    }

    @Test
    public void myServicesListTheUsersBookingsWithTheirDetails() throws Exception {
        AppRunner app = loggedIn();
        // ten newer bookings fill the first page; the oldest comes with the next, once
        JSONArray appointments = app.server.list("appointments");
        // Clones of the first appointment get ids 911 to 920 (for example, i = 1 gives 911) and
        // titles ending in 1 to 10, appended after the original.
        for (int i = 1; i <= 10; i++) {
            JSONObject more = (JSONObject) appointments.getJSONObject(0).clone();
            more.put("id", 910 + i);
            more.put("project_title", "加拿大联邦技术移民" + i);
            appointments.add(more);
        }
        app.click("id/ll_appointment_service");
        assertEquals("OverseaModuleMyServiceActivity", name(app));
        assertTrue(app.waitForText("加拿大联邦技术移民10"));
        RecyclerView list = (RecyclerView) MainScreenTest.ancestor(app.find("加拿大联邦技术移民10"), RecyclerView.class);
        // The list is scrolled to the end twice with a pause between, so the next page can arrive
        // and then be brought into view.
        list.scrollBy(0, 100000);
        app.waitMs(500);
        list.scrollBy(0, 100000);
        assertTrue(app.waitForText("美国EB-5投资移民"));
        // 10 rows plus the single older one makes 11, so the second page was added once, not
        // twice.
        assertEquals(11, list.getAdapter().getItemCount());
        app.click("美国EB-5投资移民");
        assertEquals("OverseaModuleAppointmentDetailActivity", name(app));
        assertTrue(app.waitForText("YY202403010901"));
        app.back();
        // The assessment tab lists a pending item, and its assessed tab opens the detail screen.
        app.click("评估服务");
        assertTrue(app.waitForText("待评估"));
        app.click("已评估");
        assertEquals("OverseaModuleAssessmentDetailActivity", name(app));
        assertTrue(app.waitForText("30-35岁"));
    }

    /**
     * `管理` enters select mode. Deleting the selected item removes collect row 902 from the store,
     * and `清空` then empties the list down to its placeholder text.
     */
    @Test
    public void collectionsDeleteChosenItemsAndClearAll() throws Exception {
        AppRunner app = loggedIn();
        app.click("我的收藏");
        assertTrue(app.waitForText("加拿大联邦技术移民"));
        app.click("管理");
        app.click("id/iv_select");
        app.click("id/tv_delete");
        app.click("id/tv_sure");
        assertTrue(app.waitForToast("删除成功"));
        assertNull(app.server.find("project_collects", "id", "902"));
        app.click("管理");
        app.click("清空");
        app.click("id/tv_sure");
        assertTrue(app.waitForText("您还没有收藏过项目"));
    }

    @Test
    public void ordersListTheUsersOrdersWithTheirDetails() throws Exception {
        AppRunner app = loggedIn();
        app.click("我的订单");
        assertTrue(app.waitForText("葡萄牙黄金居留基金"));
        app.click("美国EB-5投资移民基金");
        assertEquals("OverseaModuleOrderDetailActivity", name(app));
        assertTrue(app.waitForText("2024-01-15"));
    }

    @Test
    public void aboutUsOpensTheServersPagesAndRestartsAFailedUpdate() throws Exception {
        AppRunner app = myServiceTab();
        // without the server's about data its rows open nothing
        JSONObject about = (JSONObject) app.server.store.remove("about_us");
        app.click("id/iv_setting").click("id/rl_about_us");
        app.waitMs(500);
        // With no about data, neither row opens a screen, so the about screen stays current.
        app.click("id/rl_service_protocol").click("id/rl_sina_info");
        assertEquals("AboutUsActivity", name(app));
        app.back();

        // the Weibo row needs the Weibo address alone
        about.remove("service_url");
        app.server.store.put("about_us", about);
        app.click("id/rl_about_us");
        TextView weibo = (TextView) app.find("id/tv_sina_name");
        // The hint is polled because the about data arrives asynchronously. `contentEquals`
        // compares it as a `CharSequence`.
        assertTrue(app.waitFor(() -> "@示例海外服务".contentEquals(weibo.getHint())));
        app.click("id/rl_sina_info");
        // Opening the Weibo row must pass only the Weibo address as the `url` extra, even though
        // `service_url` is absent.
        assertEquals("http://m.shop.example/weibo", app.current().getIntent().getStringExtra("url"));
        app.back();

        // a failed update download starts again under the one progress dialog
        app.click("id/rl_version_updata").click("立即更新");
        DownloadManager downloads = (DownloadManager) app.current().getSystemService(Context.DOWNLOAD_SERVICE);
        // `DL_ID` holds the id of the queued download; 0 is returned when none is cached.
        long id = CacheUtils.getLong(app.current(), MainActivity.DL_ID, 0);
        // Marks that request as failed in Robolectric's `DownloadManager` shadow, so the app's
        // completion handler sees a failure.
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        // The broadcast carries only the action, with no download id extra.
        app.current().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        app.settle();
        // A new cached id means another download was queued after the failure.
        assertTrue(id != CacheUtils.getLong(app.current(), MainActivity.DL_ID, 0));
        // Counts only dialogs that are showing and hold the update view, so a second progress
        // dialog stacked on the first would make the count 2.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tv_version_update) != null).count());
    }

    /**
     * Feedback needs both a type and content. With content alone, submitting stores nothing; after
     * picking `功能建议`, the row stores the typed text as `msg_content`.
     */
    @Test
    public void feedbackIsSentOnlyWithTypeAndContent() throws Exception {
        AppRunner app = myServiceTab();
        app.click("id/iv_setting");
        app.click("意见反馈");
        assertTrue(app.waitForText("功能建议"));
        app.type("id/et_content", "希望增加更多国家");
        app.click("提交");
        // Checked right after the click with no wait, so this assertion relies on no request
        // having been sent.
        assertTrue(app.server.list("feedbacks").isEmpty());
        app.click("功能建议");
        app.click("提交");
        assertTrue(app.waitForToast("感谢您的反馈"));
        JSONObject sent = app.server.list("feedbacks").getJSONObject(0);
        assertEquals("希望增加更多国家", sent.getString("msg_content"));
    }
}
