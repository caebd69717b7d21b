/*
 * Shows the details advice layout and passes its banner container and native placeholder to
 * AdManager, banner first and native second, and handles no user input.
 */
package com.pelderio.live.video.call.random.chat.girls.Live_Vcall_Advice.Advice_activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelderio.live.video.call.random.chat.girls.R;

import unnamed.AdManager;

/**
 * Advice page on going live, opened by the fourth banner and the join-live text of the advice
 * main screen. It opens nothing further.
 */
public class Live_Vcall_Advice_DetailsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the two lookups below, because the ad calls get whatever
        // views these ids resolve to in advice_activity_details.
        setContentView(R.layout.advice_activity_details);
        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.banner_container), AdManager.bannerAd, AdManager.bannerAdKey);
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.native_adplaceholder), AdManager.nativeAd, AdManager.nativeAdKey);
    }
}
