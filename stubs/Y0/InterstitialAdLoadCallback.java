// Stand-in for Google's Mobile Ads SDK, which can't be had here: it serves no real ads.
package Y0;

import L0.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
