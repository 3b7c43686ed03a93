/*
 * Checks where a launch leads. The splash goes to the first-launch screen until the "first_launch"
 * preference is false, and then to the main screen. Continue on the first-launch screen opens the
 * main screen. The screen left behind must be finishing.
 */
package com.garlatec.easyshare;

import static com.garlatec.easyshare.TestApp.app;
import static com.garlatec.easyshare.TestApp.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Takes the next queued started-activity intent, so calls must follow the order the activities
     * were started; with none queued it gets null and throws.
     */
    private static void assertStarted(Class<? extends Activity> expected) {
        assertEquals(expected.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashOpensFirstLaunchScreenOnlyOnFirstRun() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertStarted(FirstLaunchActivity.class);
        assertTrue(splash.isFinishing());

        // commit writes at once, so the next splash reads false.
        prefs().edit().putBoolean("first_launch", false).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertStarted(MainActivity.class);
    }

    @Test
    public void continueOpensMainScreen() {
        FirstLaunchActivity activity = Robolectric.buildActivity(FirstLaunchActivity.class).setup().get();
        activity.findViewById(R.id.continue_btn).performClick();
        assertStarted(MainActivity.class);
        assertTrue(activity.isFinishing());
    }
}
