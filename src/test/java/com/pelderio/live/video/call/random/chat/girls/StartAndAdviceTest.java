/*
 * Robolectric tests that walk the start screen and the advice pages by clicking views. Each test
 * gets a live activity from Flow.open, and tap pairs one click with one call to Flow.started.
 * Several taps can hit the same screen object in turn because under Robolectric a started activity
 * does not replace the screen that started it. The last test also runs a page through pause and
 * resume.
 */
package com.pelderio.live.video.call.random.chat.girls;

import static com.pelderio.live.video.call.random.chat.girls.Flow.open;
import static com.pelderio.live.video.call.random.chat.girls.Flow.started;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pelderio.live.video.call.random.chat.girls.Live_Vcall_Advice.Advice_activity.Live_Vcall_Advice_AdviceActivity;
import com.pelderio.live.video.call.random.chat.girls.Live_Vcall_Advice.Advice_activity.Live_Vcall_Advice_AdviceInformationActivity;
import com.pelderio.live.video.call.random.chat.girls.Live_Vcall_Advice.Advice_activity.Live_Vcall_Advice_DetailsActivity;
import com.pelderio.live.video.call.random.chat.girls.Live_Vcall_Advice.Advice_activity.Live_Vcall_Advice_InformationActivity;
import com.pelderio.live.video.call.random.chat.girls.Live_Vcall_Advice.Advice_activity.Live_Vcall_Advice_InformationOneActivity;
import com.pelderio.live.video.call.random.chat.girls.Live_Vcall_Advice.Advice_activity.Live_Vcall_Advice_InformationTwoActivity;
import com.pelderio.live.video.call.random.chat.girls.Live_Vcall_Advice.Advice_activity.Live_Vcall_Advice_MainActivity;
import com.pelderio.live.video.call.random.chat.girls.RandomVideo.Live_Vcall_Activity_SelectAge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAndAdviceTest {

    /**
     * Finds the view by id and clicks it, so an id missing from the screen's layout fails with a
     * NullPointerException before Flow.started is reached with the screen and the expected class.
     */
    private static void tap(Activity screen, int id, Class<? extends Activity> expected) {
        screen.findViewById(id).performClick();
        started(screen, expected);
    }

    @Test
    public void startScreenLeadsToTheCallFlowAndTheAdvice() {
        Live_Vcall__StartActivity start = open(Live_Vcall__StartActivity.class);
        tap(start, R.id.btnVideoCall, Live_Vcall_Activity_SelectAge.class);
        tap(start, R.id.btnAdvice, Live_Vcall_Advice_MainActivity.class);
    }

    @Test
    public void adviceMainBannersAndBlinkingTextsOpenTheirPages() {
        Live_Vcall_Advice_MainActivity main = open(Live_Vcall_Advice_MainActivity.class);
        // Both join texts must already carry an animation as soon as the screen is open, which is
        // how the test sees that they blink.
        assertNotNull(main.joinLiveText.getAnimation());
        assertNotNull(main.joinVideoText.getAnimation());
        tap(main, R.id.imgBannerOne, Live_Vcall_Advice_AdviceActivity.class);
        // Two views can lead to one page: the join-video text goes where the first banner goes,
        // and the join-live text on the last line goes where the fourth banner goes.
        tap(main, R.id.txtJoinVideo, Live_Vcall_Advice_AdviceActivity.class);
        tap(main, R.id.imgBannerTwo, Live_Vcall_Advice_AdviceInformationActivity.class);
        tap(main, R.id.imgBannerThree, Live_Vcall_Advice_InformationActivity.class);
        tap(main, R.id.imgBannerFour, Live_Vcall_Advice_DetailsActivity.class);
        tap(main, R.id.txtJoinLive, Live_Vcall_Advice_DetailsActivity.class);
    }

    @Test
    public void informationChainEndsOnAPageThatSurvivesPauseAndResume() {
        // Each link of the chain opens its page fresh rather than following the intent the
        // previous click started, so every page is checked on its own.
        tap(open(Live_Vcall_Advice_InformationActivity.class), R.id.imgBannerSix, Live_Vcall_Advice_InformationOneActivity.class);
        tap(open(Live_Vcall_Advice_InformationOneActivity.class), R.id.imgBannerEight, Live_Vcall_Advice_InformationTwoActivity.class);
        Live_Vcall_Advice_InformationTwoActivity last =
                Robolectric.buildActivity(Live_Vcall_Advice_InformationTwoActivity.class).setup().pause().resume().get();
        assertNull(shadowOf(last).getNextStartedActivity());
    }
}
