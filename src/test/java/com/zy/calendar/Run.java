package com.zy.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zy.calendar.page.HomeActivity;
import com.zy.calendar.page.SplashActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import manager.AppManager;

/** Runs the app as its host does: the launcher's start, the activities it asks for, the main looper. */
public final class Run {
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    }

    /** Idles the main looper until the condition holds (network answers come from other threads). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** Launches the app with consent stored and follows the splash to Home. */
    public static HomeActivity home() {
        AppManager.onPrivacyAgreed();
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeActivity.class);
    }

    /** Starts the activity that `from` asked for, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
