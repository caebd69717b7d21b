/*
 * Runs the same connecting flow as the other transition screen, but with its own layout and the
 * ALT banner ad ids. It fetches a JSON array of video entries from vid_url and counts down five
 * seconds. It then switches the cancel button into a start-call button that opens a random entry
 * in Live_Vcall_Activity_ChatPlayer. onCreate wires the steps in order: permission request, timer
 * view, listeners, fetch, countdown, ads. videoItems is filled asynchronously and read by
 * openChat. readyState, callPending and searchActive coordinate the timer, the delayed switch, the
 * back paths and the ad callback.
 */
package com.pelderio.live.video.call.random.chat.girls.RandomVideo;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelderio.live.video.call.random.chat.girls.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdManager;
import androidx.core.app.ActivityCompat;
import android.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.android.volley.toolbox.JsonArrayRequest;
import android.util.Log;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import unnamed.VideoItem;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

public class Live_Vcall_Activity_TransitionAlt extends Activity {
    public static final String TAG = Live_Vcall_Activity_TransitionAlt.class.getSimpleName();

    /**
     * Guards the ready switch: onFinish schedules it only while this is false and then sets it;
     * openChat and the back paths reset it.
     */
    public Boolean callPending;
    /**
     * Set as soon as loadVideos queues the request, regardless of the outcome; the back image and
     * onBackPressed clear it so the countdown end does nothing.
     */
    public Boolean searchActive;
    /**
     * Array length of the last response, taken before parsing, so it counts elements that were
     * skipped for lacking an image field.
     */
    public int videoCount;
    /**
     * Parsed entries, appended from the network callback and sampled at random by openChat.
     */
    public List<VideoItem> videoItems;
    public Boolean timerFinished;
    public ArrayList<String> urls;
    public TextView cancelButton;
    public TextView timerText;
    public ImageView centerImage;
    /**
     * Stays 0 until one second after the countdown ends, then becomes 1; the ad callback reads it
     * to decide between going back and opening the chat.
     */
    public int readyState;
    public TextView statusText;

    /**
     * Initial state: nothing pending, no search, readyState 0, so the cancel button leads back
     * until the countdown and delay complete.
     */
    public Live_Vcall_Activity_TransitionAlt() {
        callPending = false;
        searchActive = false;
        urls = new ArrayList<>();
        videoItems = new ArrayList<>();
        readyState = 0;
    }

    /**
     * Requests storage write and camera together under code 4 if either is missing, and returns
     * true only if both are already granted. The caller does not use the result, so the screen
     * continues behind the system dialog.
     */
    public final boolean checkPermissions() {
        int cameraResult;
        int storageResult;
        List<String> listPermissionsNeeded = new ArrayList<String>();

        cameraResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        storageResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (storageResult != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraResult != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(
                    this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 4);
            return false;
        }
        return true;
    }

    /**
     * Creates a fresh Volley queue per call, sets searchActive and queues a single array request.
     * The listener fills videoItems later, not before this returns.
     */
    public final void loadVideos() {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        urls.clear();
        searchActive = true;
        // Creating volley request obj
        JsonArrayRequest videoReq =
                new JsonArrayRequest(
                        getString(R.string.vid_url),
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                videoCount = response.length();

                                // looping through json and adding to the video items
                                for (int i = 0; i < response.length(); i++) {
                                    try {
                                        JSONObject movieObj = response.getJSONObject(i);
                                        VideoItem item = new VideoItem();
                                        item.setImage(movieObj.getString("image"));
                                        videoItems.add(item);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a request failure while this screen is open, the dialog's
                                // OK leads to the room list and finishes this screen.
                                Log.d(TAG, "Error: " + error.getMessage());
                                // No dialog is built once the activity is finishing, such as after
                                // back or after openChat; only the log line remains.
                                if (isFinishing()) {
                                    return;
                                }
                                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(Live_Vcall_Activity_TransitionAlt.this);
                                alertBuilder.setMessage("Error in fetching users from server. Please try other rooms");
                                alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        startActivity(new Intent(Live_Vcall_Activity_TransitionAlt.this, Live_Vcall_Activity_Room.class));
                                        finish();
                                    }
                                });
                                alertBuilder.show();
                            }
                        });

        // Adding request to request queue
        queue.add(videoReq);
    }

    /**
     * Has to follow setContentView, since every tick and the finish write into this view.
     */
    public final void initTimerView() {
        timerText = findViewById(R.id.timer_txt);
    }

    /**
     * Only the ad callback calls this, and only when readyState is 1. With entries it chooses an
     * index with nextInt (for 4 entries, 0 to 3), sends that image string as the Random extra and
     * finishes. With none it shows the fetch error dialog.
     */
    public void openChat() {
        if (videoItems.size() > 0) {
            int index = new Random().nextInt(videoItems.size());
            callPending = false;
            String videoUrl = videoItems.get(index).getImage();

            Intent chatIntent = new Intent(Live_Vcall_Activity_TransitionAlt.this, Live_Vcall_Activity_ChatPlayer.class);
            chatIntent.putExtra("Random", videoUrl);
            startActivity(chatIntent);
            finish();
        } else {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(Live_Vcall_Activity_TransitionAlt.this);
            alertBuilder.setMessage("Error in fetching users from server. Please try other rooms");
            alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                    startActivity(new Intent(Live_Vcall_Activity_TransitionAlt.this, Live_Vcall_Activity_Room.class));
                    finish();
                }
            });
            alertBuilder.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Answers request code 100 alone, by setting RESULT_OK with an empty intent.
        if (requestCode == 100) {
            setResult(RESULT_OK, new Intent());
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity and the room list is opened after it. Clearing the flags
        // keeps a running countdown from switching this finishing screen to the ready state.
        super.onBackPressed();
        searchActive = callPending = false;
        startActivity(new Intent(Live_Vcall_Activity_TransitionAlt.this, Live_Vcall_Activity_Room.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_vcall_randomvideo_activity_transitionalt);

        cancelButton = findViewById(R.id.btncancel);
        centerImage = findViewById(R.id.centerImage);
        statusText = findViewById(R.id.text);

        // Loads the connecting animation into the center image; the ready switch later hides it.
        Glide.with(this)
                .load(R.raw.connecting)
                .into(centerImage);
        checkPermissions();
        initTimerView();

        // Clears the flags before delegating, so onFinish will not schedule the ready switch after
        // the user has left.
        ImageView back = findViewById(R.id.imageView3);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPending = false;
                timerFinished = false;
                searchActive = false;
                onBackPressed();
            }
        });

        cancelButton
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Go back or open the chat once the interstitial ad callback fires

                                AdManager.getInstance().showInterstitial(Live_Vcall_Activity_TransitionAlt.this, new AdManager.AdCallback() {
                                    @Override
                                    public void onAdDismissed() {

                                        // readyState is checked when the ad closes, so the outcome
                                        // follows the state at dismissal rather than at the tap.
                                        if(readyState == 0) {
                                            onBackPressed();
                                        } else {

                                            openChat();
                                        }
                                    }
                                }, AdManager.INTERSTITIAL_ID);

                            }
                        });

        // The request goes out before the countdown starts, giving it at least six seconds before
        // the start-call button can be used.
        loadVideos();
        // Timer Code Here
        new CountDownTimer(5000, 1000) {

            @Override
            public void onFinish() {
                timerFinished = true;
                timerText.setText("00:00");

                // Both conditions must hold: no switch already scheduled, and no back path taken
                // since loadVideos.
                if (callPending == false && searchActive == true) {

                    callPending = true;


                    final Handler handler = new Handler();
                    // Posted one second after the countdown ends, so the button changes about six
                    // seconds after onCreate. The handler belongs to the UI thread, so the view
                    // updates run there.
                    handler.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    readyState = 1;
                                    cancelButton.setText("Start Video Call");
                                    cancelButton.setBackgroundResource(R.drawable.blue);
                                    centerImage.setVisibility(View.GONE);
                                    statusText.setText("Video Call Connected Click to Start Video Call");
                                }
                            },
                            1000);
                }

            }

            @Override
            public void onTick(long millisUntilFinished) {
                timerFinished = false;
                // Whole seconds left by integer division, e.g. 2500 ms left displays 2.
                timerText.setText("" + millisUntilFinished / 1000);
            }
        }.start();

        // Uses the ALT banner ids; the native ad is placed into native_adplaceholder.
        AdManager.getInstance().loadAd(this , AdManager.ALT_AD_ID , AdManager.ALT_AD_PLACEMENT);
        AdManager.getInstance().loadNativeAd(this ,  findViewById(R.id.native_adplaceholder), AdManager.NATIVE_AD_ID , AdManager.NATIVE_AD_PLACEMENT); // Loading Native Ad
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permission[], int[] grantResults) {
        if (requestCode == 4) {
            Map<String, Integer> perms = new HashMap<String, Integer>();
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            if (grantResults.length > 0) {
                for (int i = 0; i < permission.length; i++) {
                    perms.put(permission[i], grantResults[i]);
                }
                // The toast needs both permissions still denied by the live check; a single
                // denial, e.g. storage refused with camera granted, shows nothing.
                if (perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(
                            this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
