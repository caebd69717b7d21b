/*
 * Second information screen, built the same way as the first. onCreate loads a screen ad keyed for
 * this page, the shared banner and one native ad, then wires the single image. A tap on that image
 * goes through an AdManager interstitial, and its completion callback opens the third information
 * screen.
 */
package com.pelderio.live.video.call.random.chat.girls.Live_Vcall_Advice.Advice_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelderio.live.video.call.random.chat.girls.R;

import unnamed.AdManager;

public class Live_Vcall_Advice_InformationOneActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView bannerEight;

    public void initViews() {
        bannerEight = findViewById(R.id.imgBannerEight);
    }

    public void bindListeners() {
        bannerEight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The third screen starts only in onComplete, so navigation waits for the interstitial
        // step to finish.
        if (v.getId() == R.id.imgBannerEight) {
            AdManager.getInstance().showInterstitialAd(this, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    startActivity(new Intent(Live_Vcall_Advice_InformationOneActivity.this, Live_Vcall_Advice_InformationTwoActivity.class));
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_activity_information_one);
        AdManager.getInstance().loadScreenAds(this, AdManager.informationOneScreenAd, AdManager.informationOneScreenAdKey);
        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.banner_container), AdManager.bannerAd, AdManager.bannerAdKey);
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.native_adplaceholder), AdManager.nativeAd, AdManager.nativeAdKey);
        // Order matters here. setContentView above makes the image findable, and initViews must
        // fill the field before bindListeners uses it.
        initViews();
        bindListeners();

    }

}
