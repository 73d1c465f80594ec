package com.telveno.oversea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.telveno.oversea.data.DeviceInfo;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Accounts, from the my-service tab: password and SMS-code login, register, finding the password
 * back, changing it, binding a third-party account and logging out. These tests use the server's
 * user 13900000000 (13800000000 is left to the other groups' tests).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String PHONE = "13900000000";

    /** The app on the my-service tab, logged out. */
    private static AppRunner myServiceTab(boolean fastLogin) throws Exception {
        CacheUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_fast_login", fastLogin);
        AppRunner app = new AppRunner().startToMain();
        app.server.find("users", "mobile_phone", PHONE).put("password", "654321");
        app.page("id/view_pager", 4);
        return app;
    }

    /** The app on the my-service tab, logged in as PHONE through the password login. */
    private static AppRunner loggedIn() throws Exception {
        AppRunner app = myServiceTab(false);
        app.click("id/tv_login");
        app.type("id/et_account", PHONE).type("id/et_password", "654321").click("id/tv_login");
        assertTrue(app.waitForText("账号测试用户"));
        return app;
    }

    private static String name(AppRunner app) {
        return app.current().getClass().getSimpleName();
    }

    private static String token() {
        return CacheUtils.getString(RuntimeEnvironment.getApplication(), "mtoken", "");
    }

    private static JSONObject user(AppRunner app, String phone) {
        return app.server.find("users", "mobile_phone", phone);
    }

    /** The SMS code the server "sent" (it keeps it, as no SMS goes out). */
    private static String sms(AppRunner app, String phone) {
        return app.server.find("sms_codes", "mobile_phone", phone).getString("code");
    }

    /** The picture code the server gave this device (the screen asks for it as it opens). */
    private static String picture(AppRunner app) {
        String did = DeviceInfo.getDeviceId();
        for (int i = 0; i < 100 && app.server.find("pic_codes", "did", did == null ? "" : did) == null; i++) {
            app.waitMs(50);
        }
        app.waitMs(500);   // and the answer reaches the screen
        return app.server.find("pic_codes", "did", did == null ? "" : did).getString("code");
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenLogsIn() throws Exception {
        AppRunner app = myServiceTab(false);
        app.click("id/tv_login");
        assertEquals("AccountPasswordLoginActivity", name(app));
        app.type("id/et_account", PHONE).type("id/et_password", "000000").click("id/tv_login");
        assertTrue(app.waitForToast("账号或密码错误"));
        assertEquals("AccountPasswordLoginActivity", name(app));
        app.type("id/et_password", "654321").click("id/tv_login");
        assertTrue(app.waitForText("账号测试用户"));
        assertEquals(user(app, PHONE).getString("mtoken"), token());
        // the token's cookie, decoded by the app
        assertTrue(CacheUtils.getString(RuntimeEnvironment.getApplication(), "cookies", "").startsWith("PHPSESSID="));
    }

    @Test
    public void fastLoginBySmsCode() throws Exception {
        AppRunner app = myServiceTab(true);
        app.click("id/tv_login");
        assertEquals("FastLoginActivity", name(app));
        app.type("id/et_phone_number", PHONE).click("id/tv_login");
        assertTrue(app.waitForText("重新获取"));
        app.type("id/et_number_code", sms(app, PHONE)).click("id/tv_login");
        assertTrue(app.waitForText("账号测试用户"));
        assertEquals(user(app, PHONE).getString("mtoken"), token());
    }

    @Test
    public void registerThenTheNewUserIsLoggedIn() throws Exception {
        AppRunner app = myServiceTab(true);
        app.click("id/tv_regist");
        app.type("id/et_phone_number", "13700000001").click("id/tv_timer");
        assertTrue(app.waitForText("重新获取"));
        app.type("id/et_number_code", sms(app, "13700000001")).click("id/tv_regist");
        assertTrue(app.waitForScreen("RegistSetPasswrodActivity"));
        app.type("id/et_password", "qwerty").click("id/tv_commit");
        assertTrue(app.waitForText("137****0001"));
        JSONObject user = user(app, "13700000001");
        assertEquals("qwerty", user.getString("password"));
        assertEquals(user.getString("mtoken"), token());
        // the new user's coupons, kept for the new-user dialog
        assertEquals(2, DialogUtils.couponInfoList.size());
    }

    @Test
    public void findBackByPhoneThenLogInWithTheNewPassword() throws Exception {
        AppRunner app = myServiceTab(false);
        app.server.list("pic_codes").clear();
        app.click("id/tv_login").click("id/tv_forget_password");
        app.type("id/et_account", PHONE).type("id/et_image_code", picture(app)).click("id/tv_commit");
        assertTrue(app.waitForScreen("FindBackPasswordByPhoneActivity"));
        app.click("id/tv_timer");
        assertTrue(app.waitForText("重新获取"));
        app.type("id/et_number_code", sms(app, PHONE)).click("id/tv_commit");
        assertTrue(app.waitForScreen("SetPasswrodActivity"));
        app.type("id/new_password", "newpass1").type("id/et_check_new_password", "newpass1").click("id/tv_commit");
        assertTrue(app.waitForScreen("AccountPasswordLoginActivity"));
        app.type("id/et_password", "newpass1").click("id/tv_login");
        assertTrue(app.waitForText("账号测试用户"));
    }

    @Test
    public void findBackByEmailRefusesAWrongPictureCodeThenSendsTheMail() throws Exception {
        AppRunner app = myServiceTab(false);
        app.server.list("pic_codes").clear();
        app.click("id/tv_login").click("id/tv_forget_password");
        picture(app);
        app.type("id/et_account", "reset@example.com").type("id/et_image_code", "x").click("id/tv_commit");
        assertEquals("验证码有误请重新输入", ShadowToast.getTextOfLatestToast());
        app.type("id/et_image_code", picture(app)).click("id/tv_commit");
        assertTrue(app.waitForText("邮件已发送"));
        assertNotNull(app.server.find("password_mails", "email", "reset@example.com"));
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() throws Exception {
        AppRunner app = loggedIn();
        app.click("id/tv_user_name").click("修改密码");
        app.type("id/et_old_password", "111111").type("id/et_new_password_account_setting", "abcdef")
                .type("id/et_repassword__account_setting", "abcdef").click("确认修改");
        assertTrue(app.waitForToast("原密码错误"));
        app.type("id/et_old_password", "654321").click("确认修改");
        assertTrue(app.waitForToast("新的密码设置成功，请重新登录"));
        assertEquals("abcdef", user(app, PHONE).getString("password"));
    }

    @Test
    public void weixinSignInBindsAPhoneFirstThenLogsInDirectly() throws Exception {
        AppRunner app = myServiceTab(true);
        app.click("id/tv_login").click("id/rl_wx");
        assertTrue(app.waitForScreen("ThirdPartyBindActivity"));
        app.type("id/et_number_bind", "13600000000").click("id/tv_get_code_bind");
        assertTrue(app.waitForText("验证码发送成功"));
        app.click("确定");
        app.type("id/et_input_code_bind", sms(app, "13600000000")).click("id/tv_commit_bind");
        assertTrue(app.waitForText("绑定成功"));
        app.click("id/tv_bind_commit");
        assertTrue(app.waitForText("136****0000"));
        assertEquals(user(app, "13600000000").getString("mtoken"), token());
        // logged out, the same sign-in logs straight in
        app.click("id/iv_setting").click("id/tv_logout").click("id/tv_order_logout_sure");
        assertTrue(app.waitFor(() -> app.findById("tv_login") != null));
        app.click("id/tv_login").click("id/rl_wx");
        assertTrue(app.waitForText("136****0000"));
        assertEquals(user(app, "13600000000").getString("mtoken"), token());
    }

    @Test
    public void logOutFromTheSettings() throws Exception {
        AppRunner app = loggedIn();
        app.click("id/iv_setting").click("id/tv_logout").click("id/tv_order_logout_sure");
        assertTrue(app.waitForToast("退出登录成功"));
        assertEquals("", token());
        assertEquals("", user(app, PHONE).getString("mtoken"));
    }
}
