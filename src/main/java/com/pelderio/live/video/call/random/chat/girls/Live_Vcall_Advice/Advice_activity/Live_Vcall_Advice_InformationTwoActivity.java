/*
 * Last page of the information chain. It has no clickable views, only a banner and a native ad,
 * and it hands resume handling to a ResumeHandler bound to this activity.
 */
package com.pelderio.live.video.call.random.chat.girls.Live_Vcall_Advice.Advice_activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelderio.live.video.call.random.chat.girls.R;

import unnamed.AdManager;
import unnamed.ResumeHandler;

public class Live_Vcall_Advice_InformationTwoActivity extends AppCompatActivity {

    public ResumeHandler adLoader;

    public void initViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_activity_information_two);
        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.banner_container), AdManager.bannerAd, AdManager.bannerAdKey);
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.native_adplaceholder), AdManager.nativeAd, AdManager.nativeAdKey);
        initViews();
        // Created here because onCreate always runs before onResume, so the field is set by the
        // time handleResume is first called.
        adLoader = new ResumeHandler(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first display right after
        // onCreate.
        adLoader.handleResume();
    }
}
