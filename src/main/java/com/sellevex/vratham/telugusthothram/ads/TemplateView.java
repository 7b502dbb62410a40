/*
 * TextView that shows a native ad by copying the ad's headline into its text; the two-argument
 * constructor lets layout XML inflate it.
 */
package com.sellevex.vratham.telugusthothram.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad's headline.
 */
public class TemplateView extends TextView {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setText(nativeAd.getHeadline());
    }
}
