package com.telveno.oversea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telveno.oversea.activity.OverseaModuleExpertListActivity;
import com.telveno.oversea.activity.OverseaModuleQuestionListActivity;
import com.telveno.oversea.utils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpertTest {

    /** Logs the seeded user in: the server knows the token, the app keeps it. */
    private static JSONObject logIn(AppRunner app) {
        JSONObject user = app.server.find("users", "mobile_phone", "13800000000");
        user.put("mtoken", "expert-test-token");
        CacheUtils.putString(RuntimeEnvironment.getApplication(), "mtoken", "expert-test-token");
        return user;
    }

    private static String activity(AppRunner app) {
        return app.current().getClass().getSimpleName();
    }

    @Test
    public void expertListOpensTheExpertsDetail() throws Exception {
        AppRunner app = new AppRunner().start();
        app.launch(new Intent(app.current(), OverseaModuleExpertListActivity.class));
        assertTrue(app.waitForText("李嘉欣"));
        app.click("李嘉欣");
        assertEquals("OverseaModuleExpertDetailActivity", activity(app));
        assertTrue(app.waitForText("加拿大持牌移民顾问"));
        app.click("id/tv_service").click("id/tv_phone");
        assertTrue(app.findByText("400-800-8888") != null);
    }

    @Test
    public void bookingAnExpertNeedsEveryFieldAndTheSmsCode() throws Exception {
        AppRunner app = new AppRunner().start();
        JSONObject user = logIn(app);
        app.launch(new Intent(app.current(), OverseaModuleExpertListActivity.class));
        assertTrue(app.waitForText("王立新"));
        app.click("王立新");
        assertTrue(app.waitForText("资深美国移民顾问"));
        app.click("id/tv_appointment");
        app.type("id/et_name", "张三").type("id/et_phone", "13800000000").click("id/tv_code");
        assertTrue(app.waitForText("重新获取"));
        String code = app.server.find("phone_codes", "mobile_phone", "13800000000").getString("code");
        app.type("id/et_code", code);
        // no time picked yet: the commit button stays off
        app.click("id/tv_commit").waitMs(300);
        assertEquals("OverseaModuleExpertAppointmentActivity", activity(app));
        app.click("id/rl_time").click("id/tv_commit");
        assertTrue(app.findByText("周末 9:00-13:00") != null);
        app.click("id/tv_commit").waitMs(500);
        assertEquals("OverseaModuleExpertDetailActivity", activity(app));
        JSONArray appointments = app.server.list("appointments");
        JSONObject booked = appointments.getJSONObject(appointments.size() - 1);
        assertEquals(user.get("id"), booked.get("user_id"));
        assertEquals("预约专家：王立新", booked.getString("project_title"));
        assertEquals("张三", booked.getString("name"));
    }

    @Test
    public void askingAQuestionStoresItForTheUser() throws Exception {
        AppRunner app = new AppRunner().start();
        JSONObject user = logIn(app);
        app.launch(new Intent(app.current(), OverseaModuleQuestionListActivity.class));
        assertTrue(app.waitForText("EB-5"));
        app.click("我要提问");
        assertEquals("OverseaModuleQuestionActivity", activity(app));
        app.waitMs(500);
        app.click("id/rl_layout_country").click("id/tv_commit");
        assertTrue(app.findByText("投资移民 : 美国") != null);
        app.type("id/et_content", "美国投资移民需要排期吗？").click("id/tv_commit").waitMs(500);
        assertEquals("OverseaModuleQuestionListActivity", activity(app));
        JSONObject asked = app.server.find("questions", "question", "美国投资移民需要排期吗？");
        assertNotNull(asked);
        assertEquals(user.get("id"), asked.get("user_id"));
        assertEquals("1", asked.getString("cata_id"));
        assertEquals("1", asked.getString("country_id"));
    }

    @Test
    public void filteringTheQuestionListShowsOnlyThatTypeAndCountry() throws Exception {
        AppRunner app = new AppRunner().start();
        app.launch(new Intent(app.current(), OverseaModuleQuestionListActivity.class));
        assertTrue(app.waitForText("EB-5"));
        app.click("id/ll_screen");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView left = (ListView) popup.getContentView().findViewById(R.id.mlv_list_left);
        left.performItemClick(null, 2, 2);   // 技术移民
        app.waitMs(500);
        ListView right = (ListView) popup.getContentView().findViewById(R.id.mlv_list_right);
        assertEquals(3, right.getCount());   // 全部国家, 加拿大, 澳大利亚
        right.performItemClick(null, 1, 1);  // 加拿大
        popup.getContentView().findViewById(R.id.tv_commit).performClick();
        assertTrue(app.waitForText("技术移民 : "));
        assertTrue(app.findByText("加拿大快速通道") != null);
        assertTrue(app.findByText("EB-5") == null);
    }

    @Test
    public void aQuestionRowOpensItsAnswer() throws Exception {
        AppRunner app = new AppRunner().start();
        app.launch(new Intent(app.current(), OverseaModuleQuestionListActivity.class));
        assertTrue(app.waitForText("美国读研"));
        app.click("美国读研需要准备哪些考试？");
        assertEquals("OverseaModuleInteractionAnswerDetailActivity", activity(app));
        assertTrue(app.waitForText("回复于2024-03-04 11:30"));
        assertTrue(app.findByText("GRE或GMAT") != null);
    }
}
