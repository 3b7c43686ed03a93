/*
 * Every MainActivity start first registers an external storage directory and then runs setup,
 * which takes the activity to resumed and visible. Tests then read the fragment in the container
 * and wait with until, whose timeout fails the test through assertTrue.
 */
package com.garlatec.easyshare;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.function.BooleanSupplier;

/** What the tests share: the app, its preferences and MainActivity started as the system does. */
final class TestApp {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    static ActivityController<MainActivity> mainController(Intent intent) {
        // Done before setup so the activity already sees an external directory when it is created.
        ShadowEnvironment.addExternalDir("sdcard0");
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static MainActivity startMain(Intent intent) {
        return mainController(intent).get();
    }

    static MainActivity startMain() {
        return startMain(new Intent(app(), MainActivity.class));
    }

    static Fragment shown(MainActivity activity) {
        // Null until a fragment has been committed and run in the container.
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container_view);
    }

    /** Runs the main looper until the condition holds; background threads post to it. */
    static void until(BooleanSupplier condition) {
        // The condition is tested before each wait, so one that is already true returns at once;
        // at most 200 waits of 20 ms, about 4 seconds, pass before the final check.
        for (int tries = 0; tries < 200 && !condition.getAsBoolean(); tries++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
