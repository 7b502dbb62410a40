/*
 * Checks app start-up under Robolectric. The application must be ApplicationClass. The launcher
 * activity named in the manifest must fill ApplicationClass's six static slide bitmaps through
 * AsyncTask work, then start HomeScreen and finish. Separately, HomeScreen's button must start
 * DisplayScreen.
 */
package com.sellevex.vratham.telugusthothram;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as Android does: the manifest's application, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherDecodesSixSlidesThenOpensHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof ApplicationClass);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // AsyncTask work goes to a paused executor, so nothing runs in the background until the
        // test calls runAll.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);

        // The class comes from the launch intent rather than being named here, so the test follows
        // whatever activity the manifest declares as the launcher.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        background.runAll();
        // runAll does the background work, and idling the main looper then delivers the results
        // and callbacks posted back to it.
        shadowOf(getMainLooper()).idle();

        Set<String> sizes = new HashSet<>();
        for (Bitmap slide : new Bitmap[] {ApplicationClass.slide1, ApplicationClass.slide2, ApplicationClass.slide3,
                ApplicationClass.slide4, ApplicationClass.slide5, ApplicationClass.slide6}) {
            // Each slide is reduced to its size and top-left pixel. Six distinct keys show six
            // different images; a null slide would throw here.
            sizes.add(slide.getWidth() + "x" + slide.getHeight() + " " + slide.getPixel(0, 0));
        }
        assertEquals(6, sizes.size());
        assertEquals(HomeScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeScreenButtonOpensDisplayScreen() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.findViewById(R.id.openButton).performClick();
        assertEquals(DisplayScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
