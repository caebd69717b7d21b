/*
 * Shows an information screen of the advice section and leads on from it. onCreate sets the
 * layout, requests a screen ad, a banner and two native ads into their containers, then finds the
 * one tappable image and makes this activity its click listener. Tapping that image asks AdManager
 * to show an interstitial, and the next information screen starts from the completion callback.
 */
package com.pelderio.live.video.call.random.chat.girls.Live_Vcall_Advice.Advice_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelderio.live.video.call.random.chat.girls.R;

import unnamed.AdManager;

public class Live_Vcall_Advice_InformationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stays null until initViews runs, and is the only view this activity listens to.
     */
    public ImageView bannerSix;

    public void initViews() {
        bannerSix = findViewById(R.id.imgBannerSix);
    }

    public void bindListeners() {
        bannerSix.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only this image is registered, so no other id reaches this check. The Intent is built
        // inside onComplete, so the next screen opens after the interstitial step ends, not on the
        // tap itself.
        if (v.getId() == R.id.imgBannerSix) {
            AdManager.getInstance().showInterstitialAd(this, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    startActivity(new Intent(Live_Vcall_Advice_InformationActivity.this, Live_Vcall_Advice_InformationOneActivity.class));
                }
            });
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_activity_information);
        AdManager.getInstance().loadScreenAds(this, AdManager.informationScreenAd, AdManager.informationScreenAdKey);
        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.banner_container), AdManager.bannerAd, AdManager.bannerAdKey);
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.native_adplaceholder1), AdManager.nativeAd, AdManager.nativeAdKey);
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.native_adplaceholder2), AdManager.nativeAd, AdManager.nativeAdKey);
        // initViews must come before bindListeners, which dereferences the image and would throw a
        // NullPointerException if the field were still null.
        initViews();
        bindListeners();

    }


}
