/*
 * Plays a remote video from the URL in the launching intent's "Random" extra in a full player
 * view, with a small preview of the device camera in its own box. onCreate builds the bandwidth
 * tracker and data source factory, calls initPlayer, opens a camera and wires the buttons. The
 * player listener, the disconnect button and the report dialog each release the player, finish,
 * and start the alternate transition screen. The camera is shared state: onPause releases it and
 * nulls cam, onResume reopens the one named by useFrontCamera, and the switch button flips between
 * front and back through openCamera. A 4-second timer shows an error dialog if playback has not
 * become ready.
 */
package com.pelderio.live.video.call.random.chat.girls.RandomVideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelderio.live.video.call.random.chat.girls.R;
import com.pelderio.live.video.call.random.chat.girls.RandomVideo.utils.CameraSurfaceHolder;

import android.app.AlertDialog;
import unnamed.BandwidthListener;
import unnamed.BandwidthTracker;
import unnamed.ExtractorProvider;
import unnamed.MediaDataSourceFactory;
import unnamed.MediaTimeline;
import unnamed.PlaybackError;
import unnamed.PlaybackSettings;
import unnamed.PlayerEvents;
import unnamed.PlayerFactory;
import unnamed.PlayerInstance;
import unnamed.TrackSelectionFactory;
import unnamed.TrackSelections;
import unnamed.UriMediaSource;
import unnamed.Utils;

public class Live_Vcall_Activity_ChatPlayer extends Activity {
    public PlayerView playerView;
    public String videoUrl;
    public Camera cam;
    public LinearLayout previewContainer;
    public CameraSurfaceHolder cameraSurface;
    public ImageView micButton, reportButton, hideSelfButton, showSelfButton, disconnectButton, speakerButton;
    public Context context;

    /**
     * Volume read from the player just before the speaker is muted and written back on unmute.
     * Because speakerMuted starts false, it is always set before it is read.
     */
    public float savedVolume;

    public Boolean micMuted = false;
    public Boolean speakerMuted = false;
    /**
     * True when the front camera is open. findFrontCameraId and findBackCameraId update it as a
     * side effect when they find a match, and openCamera and onResume read it.
     */
    public boolean useFrontCamera = true;

    public PlayerInstance player;
    public LinearLayout progressLayout;
    public TrackSelectionFactory trackSelectionFactory;
    public MediaDataSourceFactory mediaDataSourceFactory;

    public boolean playWhenReady;
    public boolean connectionAttempted;
    /**
     * Set true once the player reports the ready state; the delayed error check in onCreate reads
     * it.
     */
    public boolean isPlaybackReady = false;

    /**
     * Sizes the preview box to 30% of the screen width with a 2:3 width-to-height shape. The
     * integer division halves the width first, so a 720-pixel screen gives width 216 and height
     * 108 * 3 = 324, and an odd width drops a pixel: 217 also gives 324.
     */
    public final void resizePreview() {
        ViewGroup.LayoutParams params = previewContainer.getLayoutParams();
        int newWidth = (int) (0.3 * getResources().getDisplayMetrics().widthPixels);
        params.height = (newWidth / 2) * 3;
        params.width = newWidth;
        previewContainer.setLayoutParams(params);
    }

    /**
     * Returns the index of the first front-facing camera, or -1 when there is none. On a match it
     * also sets useFrontCamera to true; with no match the flag keeps its old value.
     */
    public final int findFrontCameraId() {
        int cameraId = -1;
        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                useFrontCamera = true;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Same scan for the back-facing camera: returns its index or -1, and sets useFrontCamera to
     * false only on a match.
     */
    public final int findBackCameraId() {
        int cameraId = -1;
        // Search for the back facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                useFrontCamera = false;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Builds the player and starts preparing the video. trackSelectionFactory,
     * mediaDataSourceFactory, playWhenReady and videoUrl must already be set, which is why
     * onCreate assigns them first. Only the state-change callback does any work.
     */
    public final void initPlayer() {
        playerView = findViewById(R.id.video_view);
        playerView.requestFocus();

        player = PlayerFactory.create(this, new DefaultTrackSelector(trackSelectionFactory));
        playerView.setPlayer(player);
        player.setPlayWhenReady(playWhenReady);
        player.addListener(new PlayerEvents.PlayerEventListener() {
            @Override
            public void onTimelineChanged(MediaTimeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelections trackSelections) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                Log.i("1212", String.valueOf(playbackState));

                // 4: playback ended, 3: ready to play
                if (playbackState == 4) {
                    // The next screen is started before the player is stopped and released and the
                    // activity finishes, so the player's resources are freed as this screen goes
                    // away.
                    startActivity(new Intent(Live_Vcall_Activity_ChatPlayer.this, Live_Vcall_Activity_TransitionAlt.class));
                    player.stopPlayback();
                    player.release();
                    finish();

                } else if (playbackState == 3) {

                    // Marks playback ready for the delayed error check and hides the loading
                    // overlay shown in onCreate.
                    isPlaybackReady = true;
                    progressLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackSettings playbackParameters) {

            }

            @Override
            public void onPlayerError(PlaybackError error) {

            }

            @Override
            public void onSeekProcessed() {
            }
        });
        // The URL from the intent is read through the data source factory built in onCreate, which
        // shares the bandwidth tracker with the track selector.
        UriMediaSource videoSource = new UriMediaSource(Uri.parse(videoUrl), mediaDataSourceFactory, new ExtractorProvider(),
                null, null);
        player.prepare(videoSource);

    }


    /**
     * Stops the preview, drops the preview callback and frees the camera, then nulls cam so that
     * onResume knows to reopen it. When cam is already null it does nothing.
     */
    public void releaseCamera() {
        if (cam != null) {
            cam.stopPreview();
            cam.setPreviewCallback(null);
            cam.release();
            cam = null;


        }
    }

    /**
     * Opens the camera opposite the current one. When useFrontCamera is true it looks up the back
     * camera, and that lookup flips the flag to false; the reverse holds too. If the other camera
     * is not found, cam stays null, as the switch handler left it after releaseCamera, and the
     * flag is unchanged.
     */
    public void openCamera()
    {
        if (useFrontCamera) {

            int cameraId = findBackCameraId();
            if (cameraId >= 0) {
                cam = Camera.open(cameraId);
                // Uses the same 90-degree display rotation as onCreate and onResume, so switching
                // cameras keeps the preview turned the same way.
                cam.setDisplayOrientation(90);

                // The new camera goes into the existing preview surface, so the container's child
                // view is kept.
                cameraSurface.setCamera(cam);
            }
        }
        else {
            int cameraId = findFrontCameraId();
            if (cameraId >= 0) {
                cam = Camera.open(cameraId);
                cam.setDisplayOrientation(90);

                cameraSurface.setCamera(cam);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. Stopping and releasing the player
        // here keeps audio from going on while the activity closes.
        super.onBackPressed();
        player.stopPlayback();
        player.release();
        finish();
    }

    /**
     * The order matters: the factories are built before initPlayer, the camera is opened before
     * the surface that wraps it, and each button's view is found before its listener is set.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_vcall_randomvideo_activity_chatplayer);
        progressLayout = findViewById(R.id.main_progress);

        connectionAttempted = false;
        context = this;
        videoUrl = getIntent().getStringExtra("Random");

        // One BandwidthTracker instance serves as the track selection factory and, through the
        // cast, as the data source factory's bandwidth listener. The cast requires that class to
        // implement BandwidthListener.
        trackSelectionFactory = new BandwidthTracker();
        mediaDataSourceFactory =
                new MediaDataSourceFactory(
                        /* context= */ this,
                        Utils.getUserAgent(this, "mediaPlayerSample"),
                        (BandwidthListener) trackSelectionFactory);

        playWhenReady = true;


        initPlayer();

        // The front camera when there is one, else the back one; the find methods set the flag.
        int cameraId = findFrontCameraId();
        cam = Camera.open(cameraId >= 0 ? cameraId : findBackCameraId());
        cam.setDisplayOrientation(90);
        previewContainer = findViewById(R.id.cPreview);
        resizePreview();
        // The surface starts with the camera opened here; openCamera and onResume later pass new
        // cameras into this same surface with setCamera.
        cameraSurface = new CameraSurfaceHolder(context, cam);
        previewContainer.addView(cameraSurface);

        ImageView switchCameraButton = findViewById(R.id.swipe);
        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching needs a second camera. On a single-camera device the tap does nothing,
                // and the current camera stays open.
                if (Camera.getNumberOfCameras() > 1) {
                    releaseCamera();
                    openCamera();
                }
            }
        });
        cam.startPreview();

        try {
            // The loading overlay stays visible until the player listener hides it on the ready
            // state.
            progressLayout.setVisibility(View.VISIBLE);
            Log.i("144", "pro");
        } catch (Exception e) {
            e.printStackTrace();
        }


        micButton = findViewById(R.id.unmute);
        reportButton = findViewById(R.id.block);
        hideSelfButton = findViewById(R.id.visible);
        showSelfButton = findViewById(R.id.unvisible);
        disconnectButton = findViewById(R.id.disconect);
        speakerButton = findViewById(R.id.speaker);





        // Hide and show remove and re-add the same preview surface, and swap which of the two
        // buttons is visible. Only one can be tapped at a time, so the surface is never added
        // while it is still attached, which would throw.
        hideSelfButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                    previewContainer.removeView(cameraSurface);
                    showSelfButton.setVisibility(View.VISIBLE);
                    hideSelfButton.setVisibility(View.GONE);

                }


        });

        showSelfButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                    previewContainer.addView(cameraSurface);
                    hideSelfButton.setVisibility(View.VISIBLE);
                    showSelfButton.setVisibility(View.GONE);

            }

        });


        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (micMuted) {
                    micMuted = false;
                    micButton.setImageResource(R.drawable.micon);

                } else {
                    micMuted = true;
                    micButton.setImageResource(R.drawable.micoff);
                }
            }
        });
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Playback stops as soon as the report dialog opens. Both answers then release the
                // player, finish, and open the alternate transition screen; Yes also shows a
                // toast.
                if (player != null) {
                    player.stopPlayback();
                }

                new AlertDialog.Builder(Live_Vcall_Activity_ChatPlayer.this)
                        .setIcon(R.drawable.report_ckl)
                        .setTitle("Report")
                        .setMessage("Report this user?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @SuppressLint("WrongConstant")
                            public void onClick(DialogInterface dialog, int whichButton) {

                                Toast.makeText(getApplicationContext(), "Feedback Submitted", Toast.LENGTH_LONG).show();
                                if (player != null) {
                                    player.release();
                                }
                                finish();
                                startActivity(new Intent(Live_Vcall_Activity_ChatPlayer.this, Live_Vcall_Activity_TransitionAlt.class));

                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (player != null) {
                                    player.release();
                                }
                                finish();
                                startActivity(new Intent(Live_Vcall_Activity_ChatPlayer.this, Live_Vcall_Activity_TransitionAlt.class));

                            }
                        }).show();
            }
        });
        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The player is stopped and released and the activity finished only when a player
                // exists; the transition screen is started either way.
                if (player != null) {
                    player.stopPlayback();
                    player.release();
                    finish();
                }
                startActivity(new Intent(Live_Vcall_Activity_ChatPlayer.this, Live_Vcall_Activity_TransitionAlt.class));
            }
        });


        // Muting saves the current volume and sets the volume to 0; unmuting restores the saved
        // value. For example, 1.0 is saved, the volume becomes 0, and the next tap sets it back to
        // 1.0.
        speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speakerMuted) {
                    speakerMuted = false;
                    player.setVolume(savedVolume);

                    speakerButton.setImageResource(R.drawable.speaker);

                } else {
                    savedVolume = player.getVolume();

                    speakerMuted = true;
                    player.setVolume(0);

                    speakerButton.setImageResource(R.drawable.silent);
                }
            }
        });


        // Runs once, 4000 ms after onCreate. isFinishing stops the dialog from being shown on an
        // activity that is already closing, for example after playback ended or the user
        // disconnected.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the player is still not ready after the delay, report a connection error
                if (!isFinishing() && !isPlaybackReady && !connectionAttempted) {

                    new AlertDialog.Builder(Live_Vcall_Activity_ChatPlayer.this)
                            .setMessage("Error connecting to user. Try again?")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    player.release();
                                    finish();
                                }
                            })
                            .show();


                }
            }
        }, 4000);


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause releases the camera and sets cam to null, so the camera in use (useFrontCamera)
        // is opened again here only after a pause.
        if (cam == null) {
            // useFrontCamera still names the camera that was open before the pause, and the lookup
            // sets the flag again on a match.
            cam = Camera.open(useFrontCamera ? findFrontCameraId() : findBackCameraId());
            cam.setDisplayOrientation(90);
            cameraSurface.setCamera(cam);
            Log.d("nu", "null");
        } else {
            Log.d("nu", "no null");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Frees the camera whenever the activity leaves the foreground, so onResume starts from
        // cam == null.
        releaseCamera();

    }
}
