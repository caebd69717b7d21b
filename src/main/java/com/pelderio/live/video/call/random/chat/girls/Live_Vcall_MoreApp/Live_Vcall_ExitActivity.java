/*
 * Exit prompt shown as a full-screen window with no title, above a vertical list of other apps
 * supplied by AdManager. The No button returns to the start screen, while Yes and the back key
 * both open the rate screen. Each path finishes this activity, so it is not left on the back
 * stack.
 */
package com.pelderio.live.video.call.random.chat.girls.Live_Vcall_MoreApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.live.video.call.random.chat.girls.Live_Vcall__StartActivity;
import com.pelderio.live.video.call.random.chat.girls.R;

import unnamed.AdManager;
import unnamed.ExitAppListAdapter;

public class Live_Vcall_ExitActivity extends Activity {
	public RecyclerView appList;
	public TextView noButton, yesButton;

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, Live_Vcall_RateActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, because requesting them after
		// the content is added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.as_activity_exit);

		noButton = findViewById(R.id.btnNo);
		// Returns to the start screen. finish removes the exit prompt, so pressing back from there
		// does not land on it again.
		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentExit = new Intent(Live_Vcall_ExitActivity.this, Live_Vcall__StartActivity.class);
				startActivity(intentExit);
				finish();
			}
		});
		// Yes does exactly what the back key above does.
		yesButton = findViewById(R.id.btnYes);
		yesButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent rate = new Intent(Live_Vcall_ExitActivity.this, Live_Vcall_RateActivity.class);
				startActivity(rate);
				finish();
			}
		});

		appList = findViewById(R.id.rv_app);
		appList.setLayoutManager(new LinearLayoutManager(this));
		// The adapter is built from the app list AdManager returns for this context and is shown
		// through a vertical LinearLayoutManager.
		ExitAppListAdapter appListAdapter = new ExitAppListAdapter(this, AdManager.getInstance().getMoreApps(this));
		appList.setAdapter(appListAdapter);
	}

}
