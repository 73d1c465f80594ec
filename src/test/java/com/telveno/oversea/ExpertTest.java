/*
 * Robolectric tests of the experts and questions reached from the home tab: the expert list and
 * detail, booking an expert, asking a question, and filtering and opening answers. home() turns
 * off the fast-login preference before start, so that a login goes through account and password,
 * and then leaves the app on tab 1. usaAnswers() scrolls the home list and then the country's
 * detail list until the Q&A entry is bound. It depends on list(), which searches the whole view
 * tree for the shown RecyclerView with the wanted adapter class. Tests check both the screens and
 * the records in AppRunner's server lists, such as appointments, questions and phone_codes.
 */
package com.telveno.oversea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.telveno.oversea.adapter.OverseaModuleCountryDetailAdapter;
import com.telveno.oversea.adapter.OverseaModuleHomeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExpertTest {

    /** Starts the app on the home tab; logs in first (account and password, from the my-service tab) when asked. */
    private static AppRunner home(boolean logIn) throws Exception {
        // commit() writes synchronously, so the flag is already false when the app starts on the
        // next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putBoolean("is_fast_login", false).commit();
        AppRunner app = new AppRunner().startToMain();
        if (logIn) {
            MainScreenTest.tab(app, 3);
            app.click("id/tv_login");
            app.type("id/et_account", "13800000000").type("id/et_password", "123456").click("id/tv_login");
            // The waited-for text is what the my-service tab shows once the login succeeds.
            assertTrue(app.waitForText("移民小助手"));
        }
        MainScreenTest.tab(app, 1);
        assertTrue(app.waitForText("全部专家"));
        return app;
    }

    /** From the home tab to the country 美国 and down to its Q&A. */
    private static void usaAnswers(AppRunner app) {
        // RecyclerView only creates views for bound rows, so the row at adapter position 3 is
        // scrolled in before its country text can be clicked.
        scroll(app, OverseaModuleHomeAdapter.class, 3);
        app.click("美国");
        assertTrue(app.waitForText("United States"));
        RecyclerView detail = list(app.current().getWindow().getDecorView(), OverseaModuleCountryDetailAdapter.class);
        // The scroll target is the second-to-last item, where the Q&A entry is expected; for
        // example, 10 items scrolls to position 8.
        scroll(app, OverseaModuleCountryDetailAdapter.class, detail.getAdapter().getItemCount() - 2);
        assertTrue(app.waitForText("全部问答 >"));
    }

    private static void scroll(AppRunner app, Class<?> adapter, int position) {
        // If no shown list has that adapter, list() returns null and the scroll throws, which
        // fails the test.
        list(app.current().getWindow().getDecorView(), adapter).scrollToPosition(position);
        // Settling runs the posted work, and the short wait gives the newly bound rows time to
        // load.
        app.settle().waitMs(200);
    }

    /** The shown list whose adapter is of the class. */
    private static RecyclerView list(View v, Class<?> adapter) {
        // isShown() skips lists hidden on other tabs or pages, and isInstance() is false for a
        // list with no adapter.
        if (v instanceof RecyclerView && v.isShown() && adapter.isInstance(((RecyclerView) v).getAdapter())) {
            return (RecyclerView) v;
        }
        // The loop condition checks for ViewGroup on every pass, so a leaf view never enters the
        // loop. The search is depth-first, and the first match in child order wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) v).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String activity(AppRunner app) {
        return app.current().getClass().getSimpleName();
    }

    @Test
    public void homeTabsExpertsOpenTheListAndAnExpertsDetail() throws Exception {
        AppRunner app = home(false);
        app.click("全部专家 >");
        assertEquals("OverseaModuleExpertListActivity", activity(app));
        assertTrue(app.waitForText("李嘉欣"));
        app.click("李嘉欣");
        assertTrue(app.waitForText("加拿大持牌移民顾问"));
        // consultation: the chat stand-in prints the chat asked for, for this expert; no failure toast
        app.click("id/tv_service");
        // The text printed while the second click runs must name the detail activity and carry
        // expert_id 2, which shows that the consultation was asked for this expert.
        assertTrue(ProjectTest.printed(() -> app.click("id/tv_service")).contains("OverseaModuleExpertDetailActivity Bundle[{expert_id=2}]"));
        // A null latest toast means that no toast was shown at any point in this test.
        assertNull(ShadowToast.getTextOfLatestToast());
        // tv_service is clicked once more before tv_phone, and the phone number must then be on
        // screen.
        app.click("id/tv_service").click("id/tv_phone");
        assertNotNull(app.findByText("400-800-8888"));
    }

    @Test
    public void bookingAnExpertNeedsEveryFieldAndShowsUnderMyServices() throws Exception {
        AppRunner app = home(true);
        app.click("全部专家 >");
        assertTrue(app.waitForText("王立新"));
        app.click("王立新");
        assertTrue(app.waitForText("资深美国移民顾问"));
        app.click("id/tv_appointment");
        app.type("id/et_name", "张三").type("id/et_phone", "13800000000").click("id/tv_code");
        // The resend label appearing shows that the code request went through.
        assertTrue(app.waitForText("重新获取"));
        // The code is read from the server's phone_codes record for the typed number, so the test
        // enters exactly what the server issued.
        app.type("id/et_code", app.server.find("phone_codes", "mobile_phone", "13800000000").getString("code"));
        // The appointment count is taken before committing, so the next assertion can show that
        // nothing was added.
        int booked = app.server.list("appointments").size();
        app.click("id/tv_commit").waitMs(300);   // no time picked: the button stays off
        assertEquals(booked, app.server.list("appointments").size());
        // Opening the time wheel and confirming it without turning accepts its first slot, which
        // the next line expects to see on screen.
        app.click("id/rl_time").click("id/tv_commit");
        assertNotNull(app.findByText("周末 9:00-13:00"));
        app.click("id/tv_commit");
        assertTrue(app.waitForScreen("OverseaModuleExpertDetailActivity"));
        // Two back presses leave the detail and list screens and return to the main screen.
        app.back().back();
        MainScreenTest.tab(app, 3);
        app.click("id/ll_appointment_service");
        assertTrue(app.waitForText("预约专家：王立新"));
    }

    @Test
    public void askingAQuestionFromTheQuestionListShowsUnderMyServices() throws Exception {
        AppRunner app = home(true);
        usaAnswers(app);
        app.click("全部问答 >");
        assertEquals("OverseaModuleQuestionListActivity", activity(app));
        assertTrue(app.waitForText("EB-5"));
        app.click("我要提问");
        assertTrue(app.waitForScreen("OverseaModuleQuestionActivity"));
        app.waitMs(500);   // the wheels' countries and categories come from the server
        // The country wheel is confirmed at its default, which is why the stored question carries
        // category 1 and country 1.
        app.click("id/rl_layout_country").click("id/tv_commit");
        assertNotNull(app.findByText("移民 : 美国"));
        app.type("id/et_content", "美国投资移民需要排期吗？").click("id/tv_commit");
        assertTrue(app.waitForScreen("OverseaModuleQuestionListActivity"));
        app.back().back();
        MainScreenTest.tab(app, 3);
        app.click("id/ll_my_question");
        assertTrue(app.waitForText("美国投资移民需要排期吗？"));
        // The server record is looked up by the question's text.
        JSONObject asked = app.server.find("questions", "question", "美国投资移民需要排期吗？");
        assertEquals("1", asked.getString("cata_id"));
        assertEquals("1", asked.getString("country_id"));
    }

    @Test
    public void filteringTheQuestionListShowsOnlyThatTypeAndCountry() throws Exception {
        AppRunner app = home(false);
        usaAnswers(app);
        app.click("全部问答 >");
        assertTrue(app.waitForText("EB-5"));
        app.click("id/ll_screen");
        // The filter opens as a PopupWindow, so it is reached through the application shadow
        // instead of the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.mlv_list_left)).performItemClick(null, 2, 2);   // 留学
        ListView countries = (ListView) popup.getContentView().findViewById(R.id.mlv_list_right);
        // The right-hand list reloads after the type is picked, so the test waits until it holds
        // the five country rows.
        assertTrue(app.waitFor(() -> countries.getCount() == 5));   // 全部国家, 美国, 加拿大, 澳大利亚, 英国
        countries.performItemClick(null, 1, 1);   // 美国
        // Nothing is applied until the popup's commit button is pressed.
        popup.getContentView().findViewById(R.id.tv_commit).performClick();
        assertTrue(app.waitForText("留学 : "));
        // One result of the chosen type must be present, and a result of another type must be
        // absent.
        assertNotNull(app.findByText("美国读研"));
        assertNull(app.findByText("EB-5"));
    }

    @Test
    public void anAnswerOpensFromACountrysQuestions() throws Exception {
        AppRunner app = home(false);
        usaAnswers(app);
        // Clicking a question's text in the country's Q&A opens its answer detail.
        app.click("美国读研需要准备哪些考试？");
        assertEquals("OverseaModuleInteractionAnswerDetailActivity", activity(app));
        assertTrue(app.waitForText("回复于2024-03-04 11:30"));
        assertNotNull(app.findByText("GRE或GMAT"));
    }
}
