/*
 * Shows a connecting screen that fetches a JSON array of video entries from the vid_url string and
 * runs a five-second countdown. It then turns the cancel button into a start-call button that
 * opens one randomly chosen entry in Live_Vcall_Activity_ChatPlayer. onCreate wires things in a
 * fixed order: permission request, timer view lookup, click listeners, the Volley fetch, the
 * countdown, then ad loading. The fetch callback fills videoItems while the countdown runs, and
 * openChat reads it later. The flags readyState, callPending and searchActive are shared between
 * the timer, the delayed UI switch, both back paths and the button's ad callback.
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

public class Live_Vcall_Activity_Transition extends Activity {
    public static final String TAG = Live_Vcall_Activity_Transition.class.getSimpleName();

    /**
     * Set when the countdown has finished and scheduled the ready switch; onFinish schedules only
     * while this is false, and openChat and the back paths clear it again.
     */
    public Boolean callPending;
    /**
     * True from the moment loadVideos queues its request, not from when data arrives; both back
     * paths clear it, which stops onFinish from switching to the ready state.
     */
    public Boolean searchActive;
    /**
     * Length of the last response array, counted before parsing, so it can be larger than the
     * number of entries actually added when some elements lack an image field.
     */
    public int videoCount;
    /**
     * Entries parsed from the server response, appended on the network callback and read by
     * openChat for the random pick.
     */
    public List<VideoItem> videoItems;
    public Boolean timerFinished;
    public ArrayList<String> urls;
    public TextView cancelButton;
    public TextView timerText;
    public ImageView centerImage;
    /**
     * 0 until one second after the countdown ends, then 1; the button's ad callback reads it to
     * choose between going back (0) and opening the chat (1).
     */
    public int readyState;
    public TextView statusText;

    /**
     * Starts with no call pending, no search running and readyState 0, so the cancel button acts
     * as a back button until the countdown completes.
     */
    public Live_Vcall_Activity_Transition() {
        callPending = false;
        searchActive = false;
        urls = new ArrayList<>();
        videoItems = new ArrayList<>();
        readyState = 0;
    }

    /**
     * Collects whichever of storage write and camera are not yet granted and requests them
     * together under code 4, which onRequestPermissionsResult matches. Returns true only when both
     * are already granted; onCreate ignores the result, so setup continues while the system dialog
     * is shown.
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
     * Builds a new Volley queue, marks the search active and queues one request for a JSON array.
     * Results arrive later on the callbacks, so videoItems may still be empty when this returns.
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
                                // After the dialog is acknowledged, a failed fetch sends the user
                                // to the room list and closes this screen; after back, nothing.
                                Log.d(TAG, "Error: " + error.getMessage());
                                // Skips the dialog when the activity is already finishing, for
                                // example after a back path or after openChat has left.
                                if (isFinishing()) {
                                    return;
                                }
                                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(Live_Vcall_Activity_Transition.this);
                                alertBuilder.setMessage("Error in fetching users from server. Please try other rooms");
                                alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        startActivity(new Intent(Live_Vcall_Activity_Transition.this, Live_Vcall_Activity_Room.class));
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
     * Must run after setContentView, because the countdown writes into this view on every tick and
     * at the end.
     */
    public final void initTimerView() {
        timerText = findViewById(R.id.timer_txt);
    }

    /**
     * Reached only from the button's ad callback once readyState is 1. With entries present it
     * picks one uniformly with nextInt (3 entries give index 0, 1 or 2), passes its image string
     * as the Random extra and finishes this screen. With none it shows the same dialog as a failed
     * fetch.
     */
    public void openChat() {
        if (videoItems.size() > 0) {
            int index = new Random().nextInt(videoItems.size());
            callPending = false;
            String videoUrl = videoItems.get(index).getImage();

            Intent chatIntent = new Intent(Live_Vcall_Activity_Transition.this, Live_Vcall_Activity_ChatPlayer.class);
            chatIntent.putExtra("Random", videoUrl);
            startActivity(chatIntent);
            finish();
        } else {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(Live_Vcall_Activity_Transition.this);
            alertBuilder.setMessage("Error in fetching users from server. Please try other rooms");
            alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                    startActivity(new Intent(Live_Vcall_Activity_Transition.this, Live_Vcall_Activity_Room.class));
                    finish();
                }
            });
            alertBuilder.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 is answered, by setting RESULT_OK with an empty intent; other
        // codes go to the superclass alone.
        if (requestCode == 100) {
            setResult(RESULT_OK, new Intent());
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, then the room list is started. Clearing both flags keeps a
        // countdown that is still running from scheduling the ready switch.
        super.onBackPressed();
        searchActive = callPending = false;
        startActivity(new Intent(Live_Vcall_Activity_Transition.this, Live_Vcall_Activity_Room.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_vcall_randomvideo_activity_transition);

        cancelButton = findViewById(R.id.btncancel);
        centerImage = findViewById(R.id.centerImage);
        statusText = findViewById(R.id.text);

        // Plays the connecting animation from the raw resource in the center image until the ready
        // switch hides it.
        Glide.with(this)
                .load(R.raw.connecting)
                .into(centerImage);
        checkPermissions();
        initTimerView();

        // The back image clears the flags itself before delegating, so a later onFinish sees
        // searchActive false and does nothing.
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

                                AdManager.getInstance().showInterstitial(Live_Vcall_Activity_Transition.this, new AdManager.AdCallback() {
                                    @Override
                                    public void onAdDismissed() {

                                        // readyState is read when the ad is dismissed, not when
                                        // the button is tapped. A tap during the countdown whose
                                        // ad closes after the switch therefore opens the chat.
                                        if(readyState == 0) {
                                            onBackPressed();
                                        } else {

                                            openChat();
                                        }
                                    }
                                }, AdManager.INTERSTITIAL_ID);

                            }
                        });

        // Queued before the countdown starts; openChat cannot be reached until the five-second
        // countdown plus the one-second delay have passed.
        loadVideos();
        // Timer Code Here
        new CountDownTimer(5000, 1000) {

            @Override
            public void onFinish() {
                timerFinished = true;
                timerText.setText("00:00");

                // Switches to the ready state at most once: callPending blocks a second switch,
                // and searchActive is false after either back path.
                if (callPending == false && searchActive == true) {

                    callPending = true;


                    final Handler handler = new Handler();
                    // The visible switch happens one second after the timer ends, so readyState
                    // becomes 1 about six seconds after onCreate. The handler is created on the UI
                    // thread, so the runnable runs there too.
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
                // Shows whole seconds left by integer division; for example, 3999 ms left shows 3.
                timerText.setText("" + millisUntilFinished / 1000);
            }
        }.start();

        // Banner and native ads are requested last; the native ad is placed into the
        // native_adplaceholder view.
        AdManager.getInstance().loadAd(this , AdManager.TOP_AD_ID , AdManager.TOP_AD_PLACEMENT);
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
                // A toast appears only when the live check finds both camera and storage still
                // denied. With only one denied, for example camera refused and storage granted,
                // nothing is shown.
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
