/*
 * Acts as a hub: two click listeners each start one destination with an explicit intent and pass
 * no extras. The screen never finishes itself, so it stays on the back stack under either flow.
 */
package com.pelderio.live.video.call.random.chat.girls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelderio.live.video.call.random.chat.girls.Live_Vcall_Advice.Advice_activity.Live_Vcall_Advice_MainActivity;
import com.pelderio.live.video.call.random.chat.girls.RandomVideo.Live_Vcall_Activity_SelectAge;

/**
 * Start screen, opened by the more-apps Start button and the exit prompt's No. One button leads
 * into the random video call flow, the other into the advice section.
 */
public class Live_Vcall__StartActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.btnVideoCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed, so the age screen starts from its own defaults; it is the
                // head of the chain age, gender, rooms, countdown, call.
                startActivity(new Intent(Live_Vcall__StartActivity.this, Live_Vcall_Activity_SelectAge.class));
            }
        });
        findViewById(R.id.btnAdvice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the video button, this does not call finish, so back from the advice
                // section lands here again.
                startActivity(new Intent(Live_Vcall__StartActivity.this, Live_Vcall_Advice_MainActivity.class));
            }
        });
    }
}
