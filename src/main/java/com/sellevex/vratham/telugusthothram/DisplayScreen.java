/*
 * Shows six preloaded slide images one at a time, with previous and next buttons and a
 * "current/total" counter. On creation it asks the application to show an interstitial and
 * requests a native ad for the template view. If the native request fails, it loads a banner ad
 * into the parent layout instead. currentSlide is the zero-based index shared by both button
 * handlers, and the images come from ApplicationClass's static bitmaps.
 */
package com.sellevex.vratham.telugusthothram;

import K1.BannerAdLoader;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import com.sellevex.vratham.telugusthothram.ads.TemplateView;

import k0.ImageTouchListener;

public class DisplayScreen extends Activity {

    /**
     * currentSlide starts at 0 by field default; slideCount is set to 6 in onCreate.
     */
    ImageView slideImage,previousButton,nextButton;
    int currentSlide,slideCount;
    TextView counterText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_layout);

        ((ApplicationClass)getApplication()).showInterstitialAd(this);

        // The template view is made visible only once a native ad arrives, so a failed request
        // leaves it as the layout defines it.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.AdMob_billboard_native_AdUnit))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        TemplateView adDetails = findViewById(R.id.adFullListView);
                        adDetails.setNativeAd(nativeAd);
                        adDetails.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Fall back to a banner ad when the native ad cannot be loaded
                        BannerAdLoader bannerAdLoader = new BannerAdLoader(DisplayScreen.this,DisplayScreen.this);
                        RelativeLayout adParent = findViewById(R.id.linearLayout);
                        bannerAdLoader.loadBannerAd(adParent);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());

        slideImage = findViewById(R.id.slideImage);
        previousButton = findViewById(R.id.prev_btn);
        nextButton = findViewById(R.id.next_btn);
        counterText = findViewById(R.id.tvCount);

        // The counter shows a one-based position: at start currentSlide is 0, so it reads "1/6".
        slideCount = 6;
        counterText.setText(currentSlide+1+"/"+slideCount);
        slideImage.setImageBitmap(ApplicationClass.slide1);
        slideImage.setOnTouchListener(new ImageTouchListener(getApplicationContext()));
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps the index at 0 or above, so a tap on the first slide does
                // nothing. Example: from index 3 it decrements to 2, shows slide3 and sets the
                // counter to "3/6".
                if(currentSlide > 0){
                    currentSlide--;
                    switch (currentSlide) {
                        case 0: slideImage.setImageBitmap(ApplicationClass.slide1);break;
                        case 1: slideImage.setImageBitmap(ApplicationClass.slide2);break;
                        case 2: slideImage.setImageBitmap(ApplicationClass.slide3);break;
                        case 3: slideImage.setImageBitmap(ApplicationClass.slide4);break;
                        case 4: slideImage.setImageBitmap(ApplicationClass.slide5);break;
                        case 5: slideImage.setImageBitmap(ApplicationClass.slide6);break;
                    }
                    counterText.setText(currentSlide+1+"/"+slideCount);
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound is slideCount - 1 = 5, so a tap on the last slide does nothing.
                // The switch maps only indexes 0 to 5 onto slide1 to slide6. Raising slideCount
                // above 6 without adding cases would move the counter forward but leave the image
                // unchanged.
                if(currentSlide < slideCount-1){
                    currentSlide++;
                    switch (currentSlide) {
                        case 0: slideImage.setImageBitmap(ApplicationClass.slide1);break;
                        case 1: slideImage.setImageBitmap(ApplicationClass.slide2);break;
                        case 2: slideImage.setImageBitmap(ApplicationClass.slide3);break;
                        case 3: slideImage.setImageBitmap(ApplicationClass.slide4);break;
                        case 4: slideImage.setImageBitmap(ApplicationClass.slide5);break;
                        case 5: slideImage.setImageBitmap(ApplicationClass.slide6);break;
                    }
                    counterText.setText(currentSlide+1+"/"+slideCount);
                }
            }
        });
    }
}
