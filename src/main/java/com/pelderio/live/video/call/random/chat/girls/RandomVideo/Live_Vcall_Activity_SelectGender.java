/*
 * Collects a nickname and a gender tap, then moves on to the room list. The gender buttons only
 * swap their images, and the name is only checked for being empty, so neither value is stored or
 * passed on. Next shows a toast for an empty name or a missing network connection. Otherwise it
 * shows an interstitial and, once the ad is dismissed, opens the room screen and finishes this
 * one.
 */
package com.pelderio.live.video.call.random.chat.girls.RandomVideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelderio.live.video.call.random.chat.girls.R;

import unnamed.AdManager;
import unnamed.NetworkUtil;

public class Live_Vcall_Activity_SelectGender extends Activity {
    public EditText nameInput;
    public ImageView male,female,backButton;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.live_vcall_randomvideo_activity_selectgender);

        backButton=findViewById(R.id.imageView3);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Routes through onBackPressed, so the arrow and the system back key take the same
               // path.
               Live_Vcall_Activity_SelectGender.this.onBackPressed();
            }
        });

        nameInput=findViewById(R.id.nickname);



        male=findViewById(R.id.male);

        // The listener uses female, which is assigned just below. That works because a click can
        // only arrive after onCreate returns.
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                male.setImageResource(R.drawable.male_selected);
                female.setImageResource(R.drawable.female);
            }
        });

        female=findViewById(R.id.female);
        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                female.setImageResource(R.drawable.female_selected);
                male.setImageResource(R.drawable.male);
            }
        });





        ImageView nextButton=findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected; the text is not trimmed, so a name
                // made of spaces passes.
                if (nameInput.getText().toString().equals(""))
                {

                    Toast.makeText(Live_Vcall_Activity_SelectGender.this,"Please enter your name",Toast.LENGTH_SHORT).show();
                }
                else {
                    // Connectivity is checked before the ad is shown, so a user without a
                    // connection stays on this screen and sees a toast.
                    if (!NetworkUtil.isConnected(Live_Vcall_Activity_SelectGender.this) ) {
                        Toast.makeText(Live_Vcall_Activity_SelectGender.this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();


                    } else {
                        AdManager.getInstance().showInterstitial(Live_Vcall_Activity_SelectGender.this, new AdManager.AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                startActivity(new Intent(Live_Vcall_Activity_SelectGender.this, Live_Vcall_Activity_Room.class));
                                finish();
                            }
                        });
                    }
                }

            }
        });

        // Loads the gender ad placement; the interstitial shown on next uses AdManager's default
        // unit, since none is passed.
        AdManager.getInstance().loadAd(this, AdManager.placementGender, AdManager.adUnitGender);
        AdManager.getInstance().showNativeAd(this, findViewById(R.id.native_adplaceholder), AdManager.nativePlacement, AdManager.nativeUnit);
    }


}
