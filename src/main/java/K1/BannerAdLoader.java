/*
 * Builds a banner-sized AdView for the given activity, gives it the banner ad unit id from the
 * app's string resources, attaches it to the caller's layout and then requests an ad for it.
 */
package K1;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.sellevex.vratham.telugusthothram.R;

/**
 * Puts a banner ad into a parent layout and loads it.
 */
public class BannerAdLoader {
    private final Context context;
    private final Activity activity;

    public BannerAdLoader(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void loadBannerAd(RelativeLayout parent) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(context.getString(R.string.AdMob_banner_AdUnit));
        // The view joins the layout before the request goes out, so an ad that arrives later shows
        // where it was placed.
        parent.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
