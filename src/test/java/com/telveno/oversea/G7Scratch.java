package com.telveno.oversea;

import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class G7Scratch {
    static void collect(View v, List<View> out) {
        if (v instanceof CommonPagerTitleView) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
    static android.support.v7.widget.RecyclerView home(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) v).getAdapter() instanceof com.telveno.oversea.adapter.OverseaModuleHomeAdapter) return (android.support.v7.widget.RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { android.support.v7.widget.RecyclerView r = home(((ViewGroup) v).getChildAt(i)); if (r != null) return r; }
        return null;
    }
    @Test
    public void run() throws Exception {
        AppRunner app = new AppRunner().startToMain();
        app.waitMs(1000);
        if (System.getProperty("login") != null) { app.server.find("users", "mobile_phone", "13800000000").put("mtoken", "g7-token"); com.telveno.oversea.utils.CacheUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "mtoken", "g7-token"); }
        List<View> tabs = new ArrayList<>();
        collect(app.current().getWindow().getDecorView(), tabs);
        app.click("id/iv_update_cancle");
        tabs.get(1).performClick();
        app.settle().waitMs(1500);
        System.out.println(app.describe());
        app.screenshot("/tmp/g7/s1.png");
        String steps = System.getProperty("steps", "");
        int n = 2;
        for (String step : steps.split(";")) {
            if (step.isEmpty()) continue;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("click:")) app.click(arg);
            else if (step.startsWith("type:")) app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            else if (step.equals("back")) app.back();
            else if (step.startsWith("popup:")) { android.widget.ListView l = (android.widget.ListView) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mlv_list); for (int i = 0; i < l.getCount(); i++) { if (((com.telveno.oversea.data.OverseaModuleServiceProjectData.Overseas_cata) l.getItemAtPosition(i)).getName().equals(arg)) l.performItemClick(null, i, i); } app.settle(); }
            else if (step.startsWith("scroll:")) { for (int i = 0; i < 30 && app.findByText(arg) == null; i++) { home(app.current().getWindow().getDecorView()).scrollBy(0, 200); app.settle(); } }
            else if (step.startsWith("wait")) app.waitMs(arg.isEmpty() ? 1500 : Long.parseLong(arg));
            System.out.println("== " + step + "\n" + app.describe());
            app.screenshot("/tmp/g7/s" + (n++) + ".png");
        }
    }
}
