// Stand-in for Google's Mobile Ads SDK, which can't be had here: it serves no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A loaded banner is a plain grey box of its AdSize; before that it takes no room. */
public class AdView extends View {
    private AdSize adSize;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        MobileAds.load(getContext(), () -> {
            loaded = true;
            setBackgroundColor(Color.LTGRAY);
            requestLayout();
        }, error -> { });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float scale = loaded ? getResources().getDisplayMetrics().density : 0;
        setMeasuredDimension(Math.round(adSize.width * scale), Math.round(adSize.height * scale));
    }
}
