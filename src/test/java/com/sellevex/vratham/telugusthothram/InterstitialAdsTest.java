/*
 * Drives ApplicationClass's two interstitial slots while the main looper runs only when told. Each
 * posted ad answer therefore happens only when the test idles the looper or runs one task. Between
 * steps, the firstAdLoading and secondAdLoading flags show which slot the app is loading at that
 * moment.
 */
package com.sellevex.vratham.telugusthothram;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** ApplicationClass's two interstitial slots, as started with the app. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    private final ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(getMainLooper());

    @Test
    public void showsTheFirstSlotThenTheSecondAndReloadsDismissedAds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Idling delivers the initial loads, so both slots hold an ad before the first show.
        looper.idle();
        app.showInterstitialAd(activity);
        assertFalse(app.firstAdLoading);
        // The one queued task is the dismissal of the first ad, after which the first slot is
        // expected to be loading again.
        looper.runOneTask();
        assertTrue(app.firstAdLoading);

        app.showInterstitialAd(activity);
        assertFalse(app.secondAdLoading);
        // Idling delivers the first slot's reload and the second ad's dismissal, and the reload
        // that follows it, so both flags end false.
        looper.idle();
        assertFalse(app.firstAdLoading || app.secondAdLoading);
        app.showInterstitialAd(activity);
        assertFalse(app.firstAdLoading);
    }

    @Test
    public void failedLoadsEmptyTheSlotsAndShowLoadsTheFirstIdleSlot() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        looper.idle();
        // Both start-up loads fail without a network, so neither slot is left loading.
        assertFalse(app.firstAdLoading || app.secondAdLoading);

        app.showInterstitialAd(activity);
        // With nothing to show, a call is expected to start a load in the first idle slot. The
        // next call goes to the second slot, because the first is busy.
        assertTrue(app.firstAdLoading);
        assertFalse(app.secondAdLoading);
        app.showInterstitialAd(activity);
        assertTrue(app.secondAdLoading);
    }

    @Test
    public void aSecondShowOfTheSameAdFailsAndEmptiesItsSlot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        looper.idle();
        app.showInterstitialAd(activity);
        app.showInterstitialAd(activity);
        // Two tasks wait, in show order. The first is the dismissal, which starts a reload; the
        // second is the failure from showing the same ad again, which is expected to clear that
        // flag.
        looper.runOneTask();
        assertTrue(app.firstAdLoading);
        looper.runOneTask();
        assertFalse(app.firstAdLoading);
    }
}
