package com.telveno.oversea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app from its launcher with the stub server and runs the steps of -Dsteps, separated
 * by ';' (README says how):
 *   click:id/NAME  click:id/NAME#N  click:TEXT  type:id/NAME=TEXT  type:id/NAME=@code:PHONE
 *   page:id/NAME=N  scroll:id/NAME  pull:id/NAME  wheel:id/NAME=N  back  relaunch  wait  wait:MS
 *   waitfor:TEXT  shot:FILE.png
 * After each step the screen comes to rest, and it prints the current activity and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        AppRunner app = new AppRunner().start();
        System.out.println("== start\n" + app.describe());
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            try {
                run(app, step);
            } catch (AssertionError e) {
                // a step that can't be done ends the run, showing why and the screen
                System.out.println("== " + step + " failed: " + e.getMessage());
                return;
            }
            System.out.println("== " + step + "\n" + app.frames().describe());
        }
    }

    private static void run(AppRunner app, String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("click:")) {
            app.click(arg);
        } else if (step.startsWith("type:")) {
            String text = arg.substring(arg.indexOf('=') + 1);
            app.type(arg.substring(0, arg.indexOf('=')), text.startsWith("@code:") ? app.codeSentTo(text.substring(6)) : text);
        } else if (step.startsWith("page:")) {
            app.page(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
        } else if (step.startsWith("scroll:")) {
            app.scroll(arg);
        } else if (step.startsWith("pull:")) {
            app.pull(arg);
        } else if (step.startsWith("wheel:")) {
            app.wheel(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
        } else if (step.equals("relaunch")) {
            app.relaunch();
        } else if (step.equals("back")) {
            app.back();
        } else if (step.startsWith("waitfor:")) {
            if (!app.waitFor(() -> app.findByText(arg) != null || arg.equals(ShadowToast.getTextOfLatestToast()))) {
                throw new AssertionError("never showed: " + arg);
            }
        } else if (step.startsWith("wait")) {
            app.waitMs(arg.isEmpty() ? 1500 : Long.parseLong(arg));
        } else if (step.startsWith("shot:")) {
            app.screenshot(arg);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }
}
