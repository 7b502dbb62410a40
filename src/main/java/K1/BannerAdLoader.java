package K1;

import L0.AdRequest;
import L0.AdSize;
import L0.AdView;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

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
        parent.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
