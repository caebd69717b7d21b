/*
 * Wires two buttons on a plain Activity. One sends an ACTION_VIEW intent with a store URI built at
 * run time, and the other ends the app's task stack. Nothing is kept between clicks, and Rate does
 * not finish the screen, so it stays open while the store is shown.
 */
package com.pelderio.live.video.call.random.chat.girls.Live_Vcall_MoreApp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pelderio.live.video.call.random.chat.girls.R;

/**
 * Rate screen, opened by the exit prompt's Yes and back. Rate opens this app's store page, Exit
 * closes the app.
 */
public class Live_Vcall_RateActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);

        findViewById(R.id.btnRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        });
        findViewById(R.id.btnExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this screen and every activity below it in the task that
                // shares its affinity, so the whole stack closes, not just this page.
                finishAffinity();
            }
        });
    }
}
