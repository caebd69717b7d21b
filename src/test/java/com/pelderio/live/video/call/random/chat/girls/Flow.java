/*
 * Robolectric helpers shared by the flow tests: open runs a screen through its whole start-up,
 * started asserts which screen was launched next, and idleUntil polls until background work has
 * landed on the main thread.
 */
package com.pelderio.live.video.call.random.chat.girls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Opens screens as the app joins them and checks where they lead. */
public class Flow {

    public static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start, postCreate, resume and visible, so listeners set in onCreate
        // are live when get returns.
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent that from started last, after checking that it opens the expected screen. */
    public static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Comparing class names keeps a missing start from throwing; the assertion then fails with
        // null as the actual value.
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Runs the main looper, with real time passing for background work, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Waits at most 200 rounds of 25 ms, about 5 s of real time, and after each round runs
        // whatever the background work posted to the main looper.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
