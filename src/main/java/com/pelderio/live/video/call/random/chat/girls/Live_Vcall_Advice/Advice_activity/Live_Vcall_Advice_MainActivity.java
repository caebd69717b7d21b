/*
 * Hub screen of the advice section. onCreate loads a screen ad, a banner and two native ads, then
 * finds four banner images and two blinking text links and sends all six taps through one onClick.
 * Every tap goes through showInterstitialAdWithKey with the same advice interstitial key, and the
 * target screen starts only from that call's completion callback. Several views share a
 * destination: the live link and the fourth banner open the details screen, and the first banner
 * and the video link open the advice screen.
 */
package com.pelderio.live.video.call.random.chat.girls.Live_Vcall_Advice.Advice_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelderio.live.video.call.random.chat.girls.R;

import unnamed.AdManager;

public class Live_Vcall_Advice_MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each of these views registers this activity as its listener, and its id picks the
     * destination in onClick.
     */
    public ImageView bannerOne, bannerTwo, bannerThree, bannerFour;
    public TextView joinLiveText, joinVideoText;

    public void initViews() {
        bannerOne = findViewById(R.id.imgBannerOne);
        bannerTwo = findViewById(R.id.imgBannerTwo);
        bannerThree = findViewById(R.id.imgBannerThree);
        bannerFour = findViewById(R.id.imgBannerFour);
        joinLiveText = findViewById(R.id.txtJoinLive);
        joinVideoText = findViewById(R.id.txtJoinVideo);

        // One Animation instance is loaded and started on both texts, so the two links blink in
        // step.
        Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        joinLiveText.startAnimation(blinkAnimation);
        joinVideoText.startAnimation(blinkAnimation);
    }

    public void bindListeners() {
        bannerOne.setOnClickListener(this);
        bannerTwo.setOnClickListener(this);
        bannerThree.setOnClickListener(this);
        bannerFour.setOnClickListener(this);
        joinLiveText.setOnClickListener(this);
        joinVideoText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id not listed matches no case, so that tap does nothing.
        switch (v.getId()) {
            // There is no break between these two labels, so the live text and the fourth banner
            // share one branch and both open the details screen.
            case R.id.txtJoinLive:
            case R.id.imgBannerFour:
                AdManager.getInstance().showInterstitialAdWithKey(this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Live_Vcall_Advice_MainActivity.this, Live_Vcall_Advice_DetailsActivity.class);
                        startActivity(intent);
                    }
                }, AdManager.adviceInterstitialAdKey);
                break;
            // The first banner and the video text further down lead to the same advice screen
            // through separate, identical branches.
            case R.id.imgBannerOne:
                AdManager.getInstance().showInterstitialAdWithKey(this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Live_Vcall_Advice_MainActivity.this, Live_Vcall_Advice_AdviceActivity.class);
                        startActivity(intent);
                    }
                }, AdManager.adviceInterstitialAdKey);
                break;
            case R.id.txtJoinVideo:
                AdManager.getInstance().showInterstitialAdWithKey(this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Live_Vcall_Advice_MainActivity.this, Live_Vcall_Advice_AdviceActivity.class);
                        startActivity(intent);
                    }
                }, AdManager.adviceInterstitialAdKey);
                break;
            // The third banner opens the first page of the information chain, which continues on
            // to its one and two pages.
            case R.id.imgBannerThree:
                AdManager.getInstance().showInterstitialAdWithKey(this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Live_Vcall_Advice_MainActivity.this, Live_Vcall_Advice_InformationActivity.class);
                        startActivity(intent);
                    }
                }, AdManager.adviceInterstitialAdKey);
                break;
            // The second banner opens a separate advice information screen, not the numbered
            // information chain.
            case R.id.imgBannerTwo:
                AdManager.getInstance().showInterstitialAdWithKey(this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Live_Vcall_Advice_MainActivity.this, Live_Vcall_Advice_AdviceInformationActivity.class);
                        startActivity(intent);
                    }
                }, AdManager.adviceInterstitialAdKey);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_activity_main);
        AdManager.getInstance().loadScreenAds(this, AdManager.adviceMainScreenAd, AdManager.adviceMainScreenAdKey);
        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.banner_container), AdManager.bannerAd, AdManager.bannerAdKey);
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.native_adplaceholder1), AdManager.nativeAd, AdManager.nativeAdKey);
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.native_adplaceholder2), AdManager.nativeAd, AdManager.nativeAdKey);
        // Runs after setContentView so that findViewById can resolve the views. bindListeners
        // relies on the fields that initViews fills.
        initViews();
        bindListeners();

    }
}
