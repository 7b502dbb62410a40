/*
 * Keeps two interstitial ads preloaded for the whole app and shows whichever one is ready.
 * onCreate initializes the Mobile Ads SDK, builds a load callback and a show callback for each of
 * the two slots, then starts loading both slots from the same ad unit. Each slot's ad field and
 * loading flag are shared between its callbacks and showInterstitialAd. A loaded ad is stored and
 * given its slot's show callback. Dismissal clears the slot and reloads it, and a failure clears
 * it without retrying. The static slide bitmaps are filled by Splash and read by DisplayScreen.
 */
package com.sellevex.vratham.telugusthothram;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ApplicationClass extends Application {
    /**
     * A slot is null until its load callback succeeds, and becomes null again after dismissal or a
     * failed show.
     */
    private InterstitialAd interstitialAd;
    private InterstitialAd secondInterstitialAd;

    InterstitialAdLoadCallback adLoadCallback;
    FullScreenContentCallback adShowCallback;
    InterstitialAdLoadCallback secondAdLoadCallback;
    FullScreenContentCallback secondAdShowCallback;

    /**
     * Each flag is true while a load for that slot is outstanding; showInterstitialAd checks it so
     * it does not start a second load for the same slot.
     */
    boolean firstAdLoading = false;
    boolean secondAdLoading = false;
    /**
     * Decoded slide images shared across activities. Each stays null until the loading task sets
     * it, and also if its decoding fails.
     */
    public static Bitmap slide1;
    public static Bitmap slide2;
    public static Bitmap slide3;
    public static Bitmap slide4;
    public static Bitmap slide5;
    public static Bitmap slide6;
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // On a load failure the slot stays empty and nothing retries here. Clearing the flag lets
        // the next showInterstitialAd call start a new load.
        adLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
                firstAdLoading = false;
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
                // Attaching this slot's show callback here ties the dismissal and failure handling
                // to the first slot.
                interstitialAd.setFullScreenContentCallback(adShowCallback);
                firstAdLoading = false;
            }
        };

        adShowCallback = new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                interstitialAd = null;
                firstAdLoading = false;
            }

            // Starting a reload right after dismissal lets the slot be filled again for a later
            // show call.
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                InterstitialAd.load(getApplicationContext(),getString(R.string.AdMob_interstitial_AdUnit),new AdRequest.Builder().build(),adLoadCallback);
                firstAdLoading = true;
            }


        };

        // The first load starts only after both first-slot callbacks exist, because onAdLoaded
        // attaches the adShowCallback field.
        InterstitialAd.load(getApplicationContext(),getString(R.string.AdMob_interstitial_AdUnit),new AdRequest.Builder().build(),adLoadCallback);
        firstAdLoading = true;

        secondAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                secondInterstitialAd = null;
                secondAdLoading = false;
            }


            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                super.onAdLoaded(loadedAd);
                secondInterstitialAd = loadedAd;
                secondInterstitialAd.setFullScreenContentCallback(secondAdShowCallback);
                secondAdLoading = false;
            }
        };

        secondAdShowCallback = new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                secondInterstitialAd = null;
                secondAdLoading = false;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                secondInterstitialAd = null;
                InterstitialAd.load(getApplicationContext(), getString(R.string.AdMob_interstitial_AdUnit), new AdRequest.Builder().build(), secondAdLoadCallback);
                secondAdLoading = true;
            }


        };
        // The second slot loads from the same ad unit as the first, so two ads can be ready at
        // once.
        InterstitialAd.load(getApplicationContext(), getString(R.string.AdMob_interstitial_AdUnit), new AdRequest.Builder().build(), secondAdLoadCallback);
        secondAdLoading = true;

    }

    /**
     * Shows the first slot if it is ready, otherwise the second. If neither is ready, it starts at
     * most one load, trying the first slot before the second, and shows nothing on this call.
     * Example: both slots are empty, the first is loading and the second is idle, so the call
     * starts a second-slot load. If both are already loading, the call does nothing.
     */
    public void showInterstitialAd(Activity activity){
        if(interstitialAd!=null){
            interstitialAd.show(activity);
            return;
        }
        if(secondInterstitialAd!=null){
            secondInterstitialAd.show(activity);
            return;
        }
        if(!firstAdLoading){
            InterstitialAd.load(getApplicationContext(),getString(R.string.AdMob_interstitial_AdUnit),new AdRequest.Builder().build(),adLoadCallback);
            firstAdLoading = true;
            return;
        }
        if(!secondAdLoading){
            InterstitialAd.load(getApplicationContext(),getString(R.string.AdMob_interstitial_AdUnit),new AdRequest.Builder().build(),secondAdLoadCallback);
            secondAdLoading = true;
            return;
        }
    }
}
