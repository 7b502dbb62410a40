// Stand-in for Google's Mobile Ads SDK, which can't be had here: it serves no real ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** A loaded native ad's headline names its ad unit. */
public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Unlike the SDK, which fetches ads over the network, this answers with a NativeAd headlined
     * by its ad unit id.
     */
    public void loadAd(AdRequest request) {
        MobileAds.load(builder.context,
                () -> builder.nativeAdListener.onNativeAdLoaded(new NativeAd("Test ad " + builder.adUnitId)),
                builder.adListener::onAdFailedToLoad);
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
