/*
 * Shows the age screen with a next button that leads through an interstitial ad to the gender
 * screen, a back button, and a one-time notice dialog. The notice appears each time the screen is
 * created until its OK button stores isfirst=false in the "save" preferences. Cancel only closes
 * the notice, so it shows again next time. onCreate also loads the age ad placement and shows
 * banner and native ads.
 */
package com.pelderio.live.video.call.random.chat.girls.RandomVideo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelderio.live.video.call.random.chat.girls.R;

import unnamed.AdManager;
import android.app.AlertDialog;

public class Live_Vcall_Activity_SelectAge extends AppCompatActivity {
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Name of the preferences file that holds the first-run flag.
     */
    public String prefsName = "save";
    /**
     * Assigned at the end of showFirstRunDialog, after the button listeners are built. The
     * listeners read it only on a click, and by then it has been set.
     */
    public AlertDialog dialog;

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.live_vcall_randomvideo_activity_selectage);

        ImageView nextButton=findViewById(R.id.next);
        backButton=findViewById(R.id.imageView3);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gender screen opens only from the ad's dismiss callback, and this screen
                // finishes so that back does not return to it.
                AdManager.getInstance().showInterstitial(Live_Vcall_Activity_SelectAge.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        startActivity(new Intent(Live_Vcall_Activity_SelectAge.this, Live_Vcall_Activity_SelectGender.class));
                        finish();
                    }
                });
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViews();
        // prefs must be set before showFirstRunDialog runs, because that dialog's OK listener
        // edits it. A missing key reads as true, so the notice shows on a fresh install.
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        boolean isFirstRun = prefs.getBoolean("isfirst", true);
        if (isFirstRun) {
            showFirstRunDialog();
        }

        AdManager.getInstance().loadAd(this, AdManager.placementAge, AdManager.adUnitAge);
        AdManager.getInstance().showBanner(this, findViewById(R.id.banner_container), AdManager.bannerPlacement, AdManager.bannerUnit);
        AdManager.getInstance().showNativeAd(this, findViewById(R.id.native_adplaceholder), AdManager.nativePlacement, AdManager.nativeUnit);
    }
    @Override
    public void onResume() {
        super.onResume();

    }



    public void initViews() {

    }

    /**
     * Inflates the custom notice layout into an AlertDialog and keeps the dialog in a field, so
     * that the layout's own buttons can dismiss it.
     */
    public void showFirstRunDialog() {


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Live_Vcall_Activity_SelectAge.this);
        LayoutInflater layoutInflater = LayoutInflater.from(Live_Vcall_Activity_SelectAge.this);

        final View promptView = layoutInflater.inflate(R.layout.live_vcall_randomvideo_cls_delete_dialog,
                findViewById(android.R.id.content), false);
        alertDialogBuilder.setView(promptView);
        Button cancelButton = promptView.findViewById(R.id.cancel);
        Button ok = promptView.findViewById(R.id.ok);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("isfirst", false);
                // commit writes synchronously, so the flag is stored before the dialog closes.
                prefsEditor.commit();
                dialog.dismiss();

            }
        });

        dialog = alertDialogBuilder.create();
        dialog.show();
    }

}
