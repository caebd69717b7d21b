/*
 * Inflates a fixed advice layout, then asks AdManager.getInstance() to fill two slots in it, a
 * banner container and a native placeholder, using AdManager's static ad fields.
 */
package com.pelderio.live.video.call.random.chat.girls.Live_Vcall_Advice.Advice_activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelderio.live.video.call.random.chat.girls.R;

import unnamed.AdManager;

/**
 * Advice page opened by the first banner and the join-video text of the advice main screen.
 * It opens nothing further.
 */
public class Live_Vcall_Advice_AdviceActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_activity_advice);
        // Both loads must come after setContentView, because the containers exist only once the
        // layout has been inflated.
        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.banner_container), AdManager.bannerAd, AdManager.bannerAdKey);
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.native_adplaceholder), AdManager.nativeAd, AdManager.nativeAdKey);
    }
}
