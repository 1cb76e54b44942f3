/*
 * Runs the launch path by hand in Robolectric and gives tests a polling wait for background work.
 * Const's static flags are reset first because they outlive each test within one process.
 */
package com.ixtevik.bikefans;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtevik.model.Const;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the app as the launcher does, and waits for its worker threads. */
public class AppLauncher {

    /** Splash, then the MainActivity that its handler opens; the process-wide flags start anew. */
    public static MainActivity start() {
        Const.isRecord = false;
        Const.isFirstPosition = true;
        Const.isTrack = false;
        Const.isFirst = true;
        Const.isCalculate = false;
        Const.isSetData = false;
        Const.isUserLogin = false;
        Const.nickname = null;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Three seconds of looper time covers the splash's 2000 ms delay, so the splash's next
        // started intent is the one for MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = Robolectric
                .buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds of real time in nanoseconds, because worker threads run
        // outside the paused looper. Each round idles the looper so that whatever they posted
        // runs, then sleeps 20 ms.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
