/*
 * Shows four room entries that all lead to the same place. Tapping any of them shows a
 * non-cancellable progress dialog, then startTransition dismisses it and shows an interstitial ad.
 * Once the ad is dismissed, it opens the transition screen and finishes. onCreate also asks
 * AdManager to load the room placement and to show a banner and a native ad.
 */
package com.pelderio.live.video.call.random.chat.girls.RandomVideo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelderio.live.video.call.random.chat.girls.R;

import unnamed.AdManager;

public class Live_Vcall_Activity_Room extends AppCompatActivity {

    public ImageView backButton;
    /**
     * Created anew on each room tap. startTransition dismisses whichever instance was assigned
     * last, so this field must be set before that call.
     */
    public ProgressDialog loadingDialog;

    /**
     * Needs loadingDialog to have been created first, as every room listener does. The dialog is
     * dismissed before the ad appears, and the next screen opens only from the ad's dismiss
     * callback.
     */
    public void startTransition() {
        loadingDialog.dismiss();
        AdManager.getInstance().showInterstitialWithId(this, new AdManager.AdCallback() {
            @Override
            public void onAdDismissed() {
                startActivity(new Intent(Live_Vcall_Activity_Room.this, Live_Vcall_Activity_Transition.class));
                finish();
            }
        }, AdManager.interstitialUnit);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_vcall_randomvideo_activity_room);
        backButton=findViewById(R.id.imageView3);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RelativeLayout room1=findViewById(R.id.room1);
        room1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All four rooms run the same steps and reach the same screen, and which room was
                // tapped is not passed on.
                loadingDialog = new ProgressDialog(Live_Vcall_Activity_Room.this);
                loadingDialog.setMessage("Loading Connecting....");
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                startTransition();
            }
        });

        RelativeLayout room2=findViewById(R.id.room2);
        room2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog = new ProgressDialog(Live_Vcall_Activity_Room.this);
                loadingDialog.setMessage("Loading Connecting....");
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                startTransition();
            }
        });

        RelativeLayout room3=findViewById(R.id.room3);
        room3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog = new ProgressDialog(Live_Vcall_Activity_Room.this);
                loadingDialog.setMessage("Loading Connecting....");
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                startTransition();
            }
        });

        RelativeLayout room4=findViewById(R.id.room4);
        room4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                loadingDialog = new ProgressDialog(Live_Vcall_Activity_Room.this);
                loadingDialog.setMessage("Loading Connecting....");
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                startTransition();
            }
        });
        // These requests use the room placement, while startTransition passes interstitialUnit
        // explicitly for the ad it shows.
        AdManager.getInstance().loadAd(this, AdManager.placementRoom, AdManager.adUnitRoom);
        AdManager.getInstance().showBanner(this, findViewById(R.id.banner_container), AdManager.bannerPlacement, AdManager.bannerUnit);
        AdManager.getInstance().showNativeAd(this, findViewById(R.id.native_adplaceholder), AdManager.nativePlacement, AdManager.nativeUnit);
    }
}
