/*
 * Full-screen page that shows other apps in a four-column grid, along with a start button and ads.
 * onCreate removes the title and status bar and sets the layout. setupViews then finds the views,
 * prepares a loading dialog, fills the grid from AdManager's app list, wires the start button and
 * finally calls loadAds. The start button goes through an interstitial before opening the start
 * screen. The back key instead opens the exit prompt and finishes this page.
 */
package com.pelderio.live.video.call.random.chat.girls.Live_Vcall_MoreApp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.live.video.call.random.chat.girls.Live_Vcall__StartActivity;
import com.pelderio.live.video.call.random.chat.girls.R;

import unnamed.AdManager;
import unnamed.MoreAppGridAdapter;

public class Live_Vcall_MoreAppActivity extends Activity {

    public LinearLayout startLayout;
    public RecyclerView moreAppsGrid;
    public Dialog loadingDialog;

    @SuppressLint("ResourceType")
    public final void setupViews() {
        startLayout = findViewById(R.id.llStart);
        moreAppsGrid = findViewById(R.id.grid_More_Apps);

        // The dialog is not cancelable, so back presses and outside touches do not dismiss it. Its
        // window background is made transparent so that only the dialog layout shows.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Four columns per row. The adapter receives the same getMoreApps list that the exit
        // screen uses.
        moreAppsGrid.setLayoutManager(new GridLayoutManager(this, 4));
        MoreAppGridAdapter appListAdapter = new MoreAppGridAdapter(this, AdManager.getInstance().getMoreApps(this));
        moreAppsGrid.setAdapter(appListAdapter);

        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This page is not finished here, so it stays on the back stack under the start
                // screen.
                AdManager.getInstance().showInterstitialAd(Live_Vcall_MoreAppActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Live_Vcall_MoreAppActivity.this, Live_Vcall__StartActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Called last so the views above are already found. Like the findViewById calls inside
        // loadAds, it depends on setContentView having run first.
        loadAds();
    }

    public final void loadAds() {
        AdManager.getInstance().loadScreenAds(this, AdManager.moreAppScreenAd, AdManager.moreAppScreenAdKey);
        // The banner uses the more-app loader and key, while the ad unit field is the shared
        // bannerAd.
        AdManager.getInstance().loadMoreAppBannerAd(this, findViewById(R.id.banner_container), AdManager.bannerAd, AdManager.moreAppBannerAdKey);
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.native_adplaceholder), AdManager.moreAppNativeAd, AdManager.moreAppNativeAdKey);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(Live_Vcall_MoreAppActivity.this, Live_Vcall_ExitActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.as_activity_more_app);
        setupViews();
    }
}
