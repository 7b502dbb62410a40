// Stand-in for Google's Mobile Ads SDK, which can't be had here: it serves no real ads.
package com.google.android.gms.ads;

/** Only made and handed on; the project reads nothing from it. */
public class AdError {
    public AdError(int code, String message) {
    }
}
