/*
 * Checks the more-apps, exit and rate screens against the string arrays they are built from: the
 * grid's size and store links, the back press that asks before leaving, and where each answer of
 * the exit prompt leads. Each screen is opened fresh through Flow.open, and its started intents
 * are read from the Robolectric shadow.
 */
package com.pelderio.live.video.call.random.chat.girls.Live_Vcall_MoreApp;

import static com.pelderio.live.video.call.random.chat.girls.Flow.open;
import static com.pelderio.live.video.call.random.chat.girls.Flow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.live.video.call.random.chat.girls.Live_Vcall__StartActivity;
import com.pelderio.live.video.call.random.chat.girls.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Test
    public void moreAppsGridOpensStoreLinksAndStartKeepsItOnTheStack() {
        Live_Vcall_MoreAppActivity moreApps = open(Live_Vcall_MoreAppActivity.class);
        // Runs posted layout work so the grid has bound its rows; findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = moreApps.findViewById(R.id.grid_More_Apps);
        String[] links = moreApps.getResources().getStringArray(R.array.more_app_links);
        // The grid shows four apps to a row, and the adapter holds one entry per link in
        // more_app_links.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(links.length, grid.getAdapter().getItemCount());

        // Position 1, the second entry, must open links[1], which shows that a tap uses its own
        // row's link and not the first row's.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent store = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(links[1], store.getDataString());

        // Start opens the start screen but the grid stays open, so back from Start returns to it.
        moreApps.findViewById(R.id.llStart).performClick();
        started(moreApps, Live_Vcall__StartActivity.class);
        assertFalse(moreApps.isFinishing());
    }

    @Test
    public void backAsksBeforeExitAndEachAnswerLeadsOn() {
        Live_Vcall_MoreAppActivity moreApps = open(Live_Vcall_MoreAppActivity.class);
        // Back does not leave directly: it starts the exit prompt and finishes the grid.
        moreApps.onBackPressed();
        Intent exit = started(moreApps, Live_Vcall_ExitActivity.class);
        assertTrue(moreApps.isFinishing());

        // The same exit intent is replayed for each answer, because a prompt that has finished
        // cannot be clicked again.
        Live_Vcall_ExitActivity prompt = open(Live_Vcall_ExitActivity.class, exit);
        // The prompt lists one row per name in more_app_names.
        assertEquals(moreApps.getResources().getStringArray(R.array.more_app_names).length,
                prompt.appList.getAdapter().getItemCount());
        prompt.noButton.performClick();
        started(prompt, Live_Vcall__StartActivity.class);
        assertTrue(prompt.isFinishing());

        prompt = open(Live_Vcall_ExitActivity.class, exit);
        prompt.yesButton.performClick();
        started(prompt, Live_Vcall_RateActivity.class);
        assertTrue(prompt.isFinishing());

        prompt = open(Live_Vcall_ExitActivity.class, exit);
        // Back on the prompt counts as Yes and leads to the rate screen.
        prompt.onBackPressed();
        started(prompt, Live_Vcall_RateActivity.class);
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void rateOpensThisAppsStorePageAndExitCloses() {
        Live_Vcall_RateActivity rate = open(Live_Vcall_RateActivity.class);
        rate.findViewById(R.id.btnRate).performClick();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The URI is built from the running package name, so the expected value is built the same
        // way.
        assertEquals("market://details?id=" + rate.getPackageName(), store.getDataString());

        rate.findViewById(R.id.btnExit).performClick();
        // finishAffinity marks the rate screen as finishing.
        assertTrue(rate.isFinishing());
    }
}
