/*
 * Base class for the Robolectric tests. Before each test it saves the default time zone and resets
 * static flags and contexts on FangChenMiDialog, MainActivity and MainActivityWebkit, so one
 * test's state does not reach the next; after each test it restores the zone. Its helpers set
 * local time by swapping the default TimeZone, drive the main looper, poll for started activities,
 * and turn System.exit into an exception whose status is returned to the caller.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** What the tests share: static state reset, the local clock, exit trapping, waiting for a start. */
public abstract class AppTestSupport {
    private TimeZone defaultZone;

    @Before
    public void resetStatics() {
        defaultZone = TimeZone.getDefault();
        FangChenMiDialog.checkOnc = true;
        MainActivity.iconFlag = true;
        MainActivityWebkit.iconFlag = true;
        // Both static contexts are cleared so that no activity from an earlier test is reached
        // through them.
        MainActivity.context = MainActivityWebkit.context = null;
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(defaultZone);
    }

    /** Makes the local time that the code reads hour:minute (and 30 s), today. */
    static void setLocalTime(int hour, int minute) {
        long day = TimeUnit.DAYS.toMillis(1);
        long target = TimeUnit.MINUTES.toMillis(hour * 60 + minute) + 30_000;
        // target is the wanted time as milliseconds into the day, 30 s past the minute, so the
        // clock stays in that minute for up to 30 s of test time. now % day is the UTC time of
        // day, and the floorMod difference lies in [0, day). Example: at 10:00 UTC with target
        // 12:00:30 the offset is +2 h 0 min 30 s.
        long offset = Math.floorMod(target - System.currentTimeMillis() % day, day);
        // Folds the offset into (-12 h, +12 h]. Example: at 10:00 UTC with target 22:00:30 the raw
        // offset of 12 h 0 min 30 s becomes -11 h 59 min 30 s, which still reads 22:00:30 locally.
        if (offset > day / 2) offset -= day;
        // Only the default zone changes, not the clock. Local times computed through the default
        // zone, for example by Calendar or SimpleDateFormat, shift by the offset until restoreZone
        // runs.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Test"));
    }

    static void idleFor(long duration, TimeUnit unit) {
        // Advances the main looper's clock by the duration and runs every task, delayed ones
        // included, that comes due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(duration, unit);
    }

    /** The next activity started, waiting for a background thread to start it. */
    static Intent nextStarted() throws InterruptedException {
        // Polls up to 50 times with 100 ms sleeps, about 5 s in all. Each round drains the main
        // looper so that work posted from a background thread runs, then takes the next recorded
        // start, which removes it from the record.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(100);
        }
        // fail throws AssertionError, so the return below only satisfies the compiler.
        fail("no activity started");
        return null;
    }

    static void assertStarts(Class<?> expected) throws InterruptedException {
        Intent intent = nextStarted();
        assertNotNull(intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /**
     * Extends SecurityException, the type checkExit may throw. That lets it unwind out of
     * System.exit without ending the JVM.
     */
    private static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    /** Runs the action and returns the status it passed to System.exit, failing if it did not exit. */
    static int exitStatusOf(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        // Both checkPermission overrides allow everything, so only exit is intercepted.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            action.run();
            // Runs work the action posted to the main thread, because the exit may happen there
            // rather than inside run().
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable thrown) {
            // Walks the cause chain because the ExitCalled may arrive wrapped by the code between
            // System.exit and here.
            for (Throwable cause = thrown; cause != null; cause = cause.getCause()) {
                if (cause instanceof ExitCalled) return ((ExitCalled) cause).status;
            }
            // Any other throwable is rethrown as is. Precise rethrow allows this without a throws
            // clause, since the try body throws only unchecked exceptions.
            throw thrown;
        } finally {
            // The previous manager comes back in every case, including the early return above.
            System.setSecurityManager(previous);
        }
        // Reached only when the action and the idle finished without calling System.exit.
        fail("System.exit was not called");
        return -1;
    }
}
