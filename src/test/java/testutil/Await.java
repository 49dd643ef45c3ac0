/*
 * Polls a condition between runs of the Robolectric main looper, sleeping 10 ms of real time per
 * round so that background threads can post their results. until never moves the looper clock;
 * untilAdvancing moves it 10 ms a round.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits for work that runs on background threads (OkHttp, Room, ExoPlayer's playback thread): drives
 * the main looper until the condition holds, within a bound that a slow, shared machine still meets.
 * The caller asserts afterwards, so a condition that never holds fails there with its own message.
 */
public final class Await {
    private static final long BOUND_MILLIS = 60_000;

    private Await() {
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        wait(condition, Duration.ZERO);
    }

    /**
     * As until, but each round also moves the looper clock on by 10 ms, so that work a background
     * looper (ExoPlayer's playback thread) has scheduled for later becomes due.
     */
    public static void untilAdvancing(BooleanSupplier condition) throws InterruptedException {
        wait(condition, Duration.ofMillis(10));
    }

    /**
     * When the 60 s bound runs out the method returns without throwing, and the caller's assertion
     * then reports the failure.
     */
    private static void wait(BooleanSupplier condition, Duration step) throws InterruptedException {
        long end = System.currentTimeMillis() + BOUND_MILLIS;
        while (System.currentTimeMillis() < end) {
            // With a zero step, idleFor runs only the tasks already due and leaves the clock where
            // it is.
            shadowOf(Looper.getMainLooper()).idleFor(step);
            if (condition.getAsBoolean()) return;
            // The real-time sleep gives background threads the chance to finish and post to the
            // main looper before the next round.
            Thread.sleep(10);
        }
    }
}
