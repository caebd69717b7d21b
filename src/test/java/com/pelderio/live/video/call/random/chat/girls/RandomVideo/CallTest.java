/*
 * Opens the call screen with a video URL in the "Random" extra and checks its timing and controls
 * against Robolectric's media player and camera shadows. Before each test two cameras are
 * registered, back as id 0 and front as id 1, along with two videos of 10 s each: one is ready
 * after 0.5 s and the other after 6 s. Time is moved on with idleFor, which runs every main-looper
 * task due within the given span, so prepare, timeout and completion events fire in clock order.
 */
package com.pelderio.live.video.call.random.chat.girls.RandomVideo;

import static com.pelderio.live.video.call.random.chat.girls.Flow.open;
import static com.pelderio.live.video.call.random.chat.girls.Flow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.pelderio.live.video.call.random.chat.girls.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The call screen: the video beside the camera preview, and its controls. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * The loopback URLs are never fetched; ShadowMediaPlayer answers from the media info
     * registered for each data source.
     */
    private static final String VIDEO = "http://127.0.0.1:8765/files/one.mp4";
    private static final String SLOW_VIDEO = "http://127.0.0.1:8765/files/slow.mp4";

    @Before
    public void twoCamerasAndTwoVideos() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // MediaInfo takes the duration and then the preparation delay, so this video is 10000 ms
        // long and is prepared after 500 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(10000, 500));
        // Preparing takes 6000 ms, longer than the screen's 4 s wait, so this video triggers the
        // connection error.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SLOW_VIDEO), new ShadowMediaPlayer.MediaInfo(10000, 6000));
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static Live_Vcall_Activity_ChatPlayer call(String video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Live_Vcall_Activity_ChatPlayer.class);
        // The screen reads its video URL from this extra.
        return open(Live_Vcall_Activity_ChatPlayer.class, intent.putExtra("Random", video));
    }

    private static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void videoPlaysWhenReadyAndItsEndOpensTheNextCountdown() {
        Live_Vcall_Activity_ChatPlayer call = call(VIDEO);
        // The progress layout stays visible until the player reports that it is prepared.
        assertEquals(View.VISIBLE, call.progressLayout.getVisibility());
        idleFor(500);
        assertEquals(View.GONE, call.progressLayout.getVisibility());
        // At 4500 ms the video was already ready at the 4 s check, so no error dialog appears.
        idleFor(4000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Playback began at 500 ms, so the 10000 ms video ends at 10500 ms, which is exactly the
        // 500 + 4000 + 6000 ms idled, and completion starts the next countdown.
        idleFor(6000);
        started(call, Live_Vcall_Activity_TransitionAlt.class);
        assertTrue(call.isFinishing());
    }

    @Test
    public void videoNotReadyAfterFourSecondsShowsTheConnectionErrorWhoseOkReleasesThePlayer() {
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Captures the shadow of the player the screen creates, so its state can be checked after
        // the screen has gone.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        Live_Vcall_Activity_ChatPlayer call = call(SLOW_VIDEO);
        // At 4000 ms the player is still preparing, 2000 ms short of its 6000 ms delay.
        idleFor(4000);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error connecting to user. Try again?", shadowOf(error).getMessage());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.isFinishing());
        // END is the state after release, so Ok both closes the screen and frees the player.
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
    }

    @Test
    public void aSingleBackCameraIsOpenedAtStartAndAfterAPause() {
        // Leaves only the back camera registered, so the screen has no front camera to open.
        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Live_Vcall_Activity_ChatPlayer.class);
        ActivityController<Live_Vcall_Activity_ChatPlayer> call =
                Robolectric.buildActivity(Live_Vcall_Activity_ChatPlayer.class, intent.putExtra("Random", VIDEO)).setup();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // After a pause and a resume the last opened camera is still id 0, and the preview view
        // holds the same Camera object as the screen's cam field.
        call.pause().resume();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertSame(call.get().cam, call.get().cameraSurface.camera);
    }

    @Test
    public void previewBoxAndEachControlActOnTheCall() {
        Live_Vcall_Activity_ChatPlayer call = call(VIDEO);
        ViewGroup.LayoutParams box = call.previewContainer.getLayoutParams();
        // The box is 30 percent of the screen width, truncated by the int cast, and its height is
        // width / 2 * 3 in integer steps, so a width of 97 gives 48 * 3 = 144, not 145.5.
        assertEquals((int) (0.3 * call.getResources().getDisplayMetrics().widthPixels), box.width);
        assertEquals(box.width / 2 * 3, box.height);
        assertSame(call.previewContainer, call.cameraSurface.getParent());

        // After the swap the back camera, id 0, is the last one opened, and its preview is running
        // and bound to the screen's cam.
        call.findViewById(R.id.swipe).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertSame(call.cam, call.cameraSurface.camera);
        assertTrue(shadowOf(call.cam).isPreviewing());

        // Hiding removes the preview view from its parent, and showing adds it back to the same
        // container.
        call.hideSelfButton.performClick();
        assertNull(call.cameraSurface.getParent());
        call.showSelfButton.performClick();
        assertSame(call.previewContainer, call.cameraSurface.getParent());

        // Each tap flips the mic icon between micoff and micon.
        call.micButton.performClick();
        assertEquals(R.drawable.micoff, shadowOf(call.micButton.getDrawable()).getCreatedFromResId());
        call.micButton.performClick();
        assertEquals(R.drawable.micon, shadowOf(call.micButton.getDrawable()).getCreatedFromResId());

        // Muting sets the volume to 0, and unmuting restores the level set before muting, here
        // 0.4, rather than a fixed full volume.
        call.player.setVolume(0.4f);
        call.speakerButton.performClick();
        assertEquals(0f, call.player.getVolume(), 0f);
        assertEquals(R.drawable.silent, shadowOf(call.speakerButton.getDrawable()).getCreatedFromResId());
        call.speakerButton.performClick();
        assertEquals(0.4f, call.player.getVolume(), 0f);
    }

    @Test
    public void reportAndDisconnectOpenTheNextCountdown() {
        Live_Vcall_Activity_ChatPlayer call = call(VIDEO);
        call.reportButton.performClick();
        // The positive answer of the report dialog gives a feedback toast and then the next
        // countdown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Feedback Submitted", ShadowToast.getTextOfLatestToast());
        started(call, Live_Vcall_Activity_TransitionAlt.class);

        call = call(VIDEO);
        call.reportButton.performClick();
        // The negative answer skips the toast but still moves on and closes the call.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started(call, Live_Vcall_Activity_TransitionAlt.class);
        assertTrue(call.isFinishing());

        call = call(VIDEO);
        // Disconnect goes straight to the next countdown with no dialog.
        call.disconnectButton.performClick();
        started(call, Live_Vcall_Activity_TransitionAlt.class);
        assertTrue(call.isFinishing());
    }
}
