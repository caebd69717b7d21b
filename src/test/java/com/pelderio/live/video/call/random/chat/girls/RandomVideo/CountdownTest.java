/*
 * Drives both countdown screens against a real local HTTP server built from the files of a
 * temporary folder. It covers a served list, an empty list, a failed fetch, and a fetch that fails
 * after the screen has been left. The fetch runs in the background, so the tests wait on it with
 * real sleeps or Flow.idleUntil, while the 5 s countdown is moved on with the Robolectric clock.
 */
package com.pelderio.live.video.call.random.chat.girls.RandomVideo;

import static com.pelderio.live.video.call.random.chat.girls.Flow.idleUntil;
import static com.pelderio.live.video.call.random.chat.girls.Flow.open;
import static com.pelderio.live.video.call.random.chat.girls.Flow.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.pelderio.live.video.call.random.chat.girls.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import videolist.VideoListServer;

/** The countdown screens: the fetch of the video list at vid_url, the 5 s countdown and the start button. */
@RunWith(RobolectricTestRunner.class)
public class CountdownTest {
    @Rule
    public TemporaryFolder videos = new TemporaryFolder();
    /**
     * Stopped after each test with no delay so the fixed port is free for the next test; it stays
     * null when a test serves nothing.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The files are created empty; the tests only check the names that come back in the video
     * URLs.
     */
    private void serve(String... names) throws Exception {
        for (String name : names) {
            videos.newFile(name);
        }
        server = VideoListServer.start(videos.getRoot(), VideoListServer.PORT);
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Shared ending for failed or empty fetches: it checks the error text, then presses Ok, which
     * leads back to the rooms.
     */
    private static void confirmErrorOpensRoom(Activity countdown) {
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error in fetching users from server. Please try other rooms", shadowOf(error).getMessage());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started(countdown, Live_Vcall_Activity_Room.class);
    }

    @Test
    public void countdownThenStartOpensTheCallWithAServedVideo() throws Exception {
        serve("one.mp4", "two.mp4");
        for (Class<? extends Activity> screen : Arrays.asList(Live_Vcall_Activity_Transition.class, Live_Vcall_Activity_TransitionAlt.class)) {
            Activity countdown = open(screen);
            // Read by reflection because each screen class declares its own public videoItems
            // field; the list object is kept and watched as it fills.
            List<?> items = (List<?>) screen.getField("videoItems").get(countdown);
            // Waits for both served files before running the countdown, so the start below has
            // entries to choose from.
            idleUntil(() -> items.size() == 2);
            TextView timer = countdown.findViewById(R.id.timer_txt);
            TextView button = countdown.findViewById(R.id.btncancel);
            // After 5 s the timer shows 00:00 but the button still reads Cancel; it changes to
            // Start Video Call one second later.
            idleFor(5);
            assertEquals("00:00", timer.getText().toString());
            assertEquals("Cancel", button.getText().toString());
            idleFor(1);
            assertEquals("Start Video Call", button.getText().toString());

            button.performClick();
            String video = started(countdown, Live_Vcall_Activity_ChatPlayer.class).getStringExtra("Random");
            // Either file may be chosen, so the check accepts both names.
            assertTrue(video, video.matches("http://127\\.0\\.0\\.1:8765/files/(one|two)\\.mp4"));
        }
    }

    @Test
    public void bothPermissionsAreAskedForAndRefusingBothSendsToSettings() {
        Live_Vcall_Activity_Transition countdown = open(Live_Vcall_Activity_Transition.class);
        ShadowActivity.PermissionsRequest request = shadowOf(countdown).getLastRequestedPermission();
        // A single request asks for both permissions with request code 4; the result is then fed
        // back by hand as two denials.
        assertEquals(4, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, request.requestedPermissions);
        countdown.onRequestPermissionsResult(4, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        countdown.finish(); // its fetch may fail after this test; a finishing screen shows no error then
    }

    @Test
    public void pressingEarlyOrBackReturnsToTheRooms() {
        Live_Vcall_Activity_Transition countdown = open(Live_Vcall_Activity_Transition.class);
        // Pressed before the countdown ends, the button cancels and returns to the rooms.
        countdown.cancelButton.performClick();
        started(countdown, Live_Vcall_Activity_Room.class);
        assertTrue(countdown.isFinishing());

        countdown = open(Live_Vcall_Activity_Transition.class);
        // The back image acts the same as an early cancel.
        countdown.findViewById(R.id.imageView3).performClick();
        started(countdown, Live_Vcall_Activity_Room.class);
        assertTrue(countdown.isFinishing());
    }

    @Test
    public void failedFetchShowsTheErrorWhoseOkOpensTheRooms() throws Exception {
        Live_Vcall_Activity_Transition countdown = open(Live_Vcall_Activity_Transition.class);
        // No server is started here, so the fetch fails and the error dialog appears once its
        // result reaches the main thread.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        confirmErrorOpensRoom(countdown);
    }

    @Test
    public void fetchFailingAfterBackShowsNoError() throws Exception {
        try (ServerSocket unanswered = new ServerSocket(VideoListServer.PORT)) { // closing it fails both fetches
            for (Class<? extends Activity> screen : Arrays.asList(Live_Vcall_Activity_Transition.class, Live_Vcall_Activity_TransitionAlt.class)) {
                // Back is pressed at once, so both screens are already finishing when their
                // fetches fail.
                open(screen).findViewById(R.id.imageView3).performClick();
            }
        }
        Thread.sleep(500); // time for both fetches to fail
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void emptyListShowsTheErrorWhenStartIsPressed() throws Exception {
        // Starts the server over an empty folder, so the list comes back with no entries.
        serve();
        Live_Vcall_Activity_Transition countdown = open(Live_Vcall_Activity_Transition.class);
        Thread.sleep(500); // time for the empty list to come back
        // The countdown passes without any dialog, because an empty list is reported only when
        // start is pressed.
        idleFor(6);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // After the countdown this same button starts the call, and with no entries it shows the
        // fetch error instead.
        countdown.cancelButton.performClick();
        confirmErrorOpensRoom(countdown);
    }
}
