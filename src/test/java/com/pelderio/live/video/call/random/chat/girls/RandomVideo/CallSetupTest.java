/*
 * Walks the set-up screens that come before a call: the one-time age notice kept in the "save"
 * preferences, the age and gender screens, the name and network checks, and the four rooms, each
 * of which leads to the countdown. Toasts and dialogs are read back from Robolectric shadows.
 */
package com.pelderio.live.video.call.random.chat.girls.RandomVideo;

import static com.pelderio.live.video.call.random.chat.girls.Flow.open;
import static com.pelderio.live.video.call.random.chat.girls.Flow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelderio.live.video.call.random.chat.girls.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Age, gender and nickname, and the rooms: the steps before the countdown. */
@RunWith(RobolectricTestRunner.class)
public class CallSetupTest {

    @Test
    public void ageNoticeShowsUntilOkIsPressed() {
        Live_Vcall_Activity_SelectAge age = open(Live_Vcall_Activity_SelectAge.class);
        assertTrue(age.dialog.isShowing());
        // Cancel only hides the notice; isfirst stays true, so the next open below shows the
        // notice again.
        age.dialog.findViewById(R.id.cancel).performClick();
        assertFalse(age.dialog.isShowing());

        age = open(Live_Vcall_Activity_SelectAge.class);
        assertTrue(age.dialog.isShowing());
        age.dialog.findViewById(R.id.ok).performClick();
        assertFalse(age.dialog.isShowing());
        // Ok writes isfirst as false; the read uses true as the default when the key is missing.
        assertFalse(age.getSharedPreferences("save", Context.MODE_PRIVATE).getBoolean("isfirst", true));

        // Preferences persist within the test, so the next open must create no dialog, and the
        // latest dialog is still the one shown before.
        Dialog shown = ShadowDialog.getLatestDialog();
        age = open(Live_Vcall_Activity_SelectAge.class);
        assertEquals(shown, ShadowDialog.getLatestDialog());

        // Next goes on to gender and closes the age screen, so back from gender does not return to
        // it.
        age.findViewById(R.id.next).performClick();
        started(age, Live_Vcall_Activity_SelectGender.class);
        assertTrue(age.isFinishing());
        age = open(Live_Vcall_Activity_SelectAge.class);
        age.backButton.performClick();
        assertTrue(age.isFinishing());
    }

    @Test
    public void roomsNeedANicknameAndANetwork() {
        Live_Vcall_Activity_SelectGender gender = open(Live_Vcall_Activity_SelectGender.class);
        // With the name field empty, the name toast appears first and nothing starts.
        gender.findViewById(R.id.next).performClick();
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) gender.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes NetworkUtil.isConnected false even with a name entered; the
        // toast text must match the app's string character for character.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        gender.nameInput.setText("Sam");
        gender.findViewById(R.id.next).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());

        // Restoring the saved network lets the same click go through to the rooms.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        gender.findViewById(R.id.next).performClick();
        started(gender, Live_Vcall_Activity_Room.class);
        assertTrue(gender.isFinishing());
    }

    @Test
    public void tappingAGenderSwapsTheImages() {
        Live_Vcall_Activity_SelectGender gender = open(Live_Vcall_Activity_SelectGender.class);
        gender.male.performClick();
        // getCreatedFromResId tells which drawable each image shows; picking one gender resets the
        // other to its plain image.
        assertEquals(R.drawable.male_selected, shadowOf(gender.male.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.female, shadowOf(gender.female.getDrawable()).getCreatedFromResId());
        gender.female.performClick();
        assertEquals(R.drawable.male, shadowOf(gender.male.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.female_selected, shadowOf(gender.female.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void everyRoomShowsTheLoadingDialogThenOpensTheCountdown() {
        for (int room : new int[] {R.id.room1, R.id.room2, R.id.room3, R.id.room4}) {
            Live_Vcall_Activity_Room rooms = open(Live_Vcall_Activity_Room.class);
            rooms.findViewById(room).performClick();
            // The loading dialog is the last one shown, and it is already dismissed by the time
            // the countdown starts.
            assertEquals(rooms.loadingDialog, ShadowDialog.getLatestDialog());
            assertFalse(rooms.loadingDialog.isShowing());
            started(rooms, Live_Vcall_Activity_Transition.class);
            assertTrue(rooms.isFinishing());
        }
    }
}
