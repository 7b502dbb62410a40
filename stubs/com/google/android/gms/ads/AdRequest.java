// Stand-in for Google's Mobile Ads SDK, which can't be had here: it serves no real ads.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
