/*
 * Advances the main looper in steps until SplashActivity starts another screen. It then builds
 * that screen from the recorded intent, lets it settle, and prints the texts of its visible views
 * depth-first.
 */
package com.jalrolio.solaragent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrolio.solaragent.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a device would: the application from the manifest, then SplashActivity and its delayed
 * hand-over; prints the screen reached. Uses the in-process stand-in server unless -Dapi.host is given.
 * Run: mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        // With no api.host property the test server is started, and starting it sets api.host to
        // its own URL.
        if (System.getProperty("api.host") == null) {
            System.out.println("stand-in server: " + TestServer.start().url());
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Advances the main looper 100 ms at a time, up to 200 steps (20 seconds of looper time),
        // until the splash screen has started another activity. The short real sleep gives work on
        // other threads time to finish between steps.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(5);
        }
        if (next == null) {
            throw new AssertionError("SplashActivity handed over to no screen");
        }
        // The screen is built from the recorded intent so it receives the same extras; Robolectric
        // does not start it on its own.
        Activity reached = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("activity reached: " + reached.getClass().getSimpleName());
        print(reached.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is hidden or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            // Edit fields print their hint in brackets, then the typed text, even when empty.
            // Other text views print only when they show something.
            System.out.println("  [" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
