/*
 * Robolectric tests of MainActivity's launch prompts and ad choices, driven by SharedPreferences
 * values set through TestApp.prefs. launch_count selects the upgrade dialog, the rate alert or the
 * "Device not supported" alert. promo selects which banners go into adContainer, ad_clicked gates
 * the AdMob banner, and an AppInfo file under adc3 is merged once. Each test sets preferences,
 * builds MainActivity, idles the main looper, and then reads the dialogs shown, the intents
 * started or the children of adContainer.
 */
package com.garlatec.easyshare;

import static com.garlatec.easyshare.TestApp.app;
import static com.garlatec.easyshare.TestApp.prefs;
import static com.garlatec.easyshare.TestApp.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.ads.util.AdUtils;
import app.ui.listeners.ActivityFailureListener;
import app.ui.listeners.AdClickTracker;

import com.facebook.ads.AdView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void grantStorage() {
        // Runs before every test, so MainActivity always finds the storage permission granted.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts MainActivity as launch number count. */
    private static MainActivity launch(int count) {
        // Stores count - 1 before starting. For example, launch(3) stores 2.
        prefs().edit().putInt("launch_count", count - 1).commit();
        return startMain();
    }

    private static String titleOfLatestAlert() {
        // Throws NullPointerException when no AlertDialog has been shown yet.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void launchCountPicksUpgradeOrRatePrompt() {
        launch(3);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.garlatec.easysharepro"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. So a market: link fails, and only the https link, which has
        // the registered browser, can start.
        shadowOf(app()).checkActivities(true);
        upgrade.findViewById(R.id.upgrade_btn).performClick();
        assertEquals(web.getData(), shadowOf(app()).getNextStartedActivity().getData());
        upgrade.findViewById(R.id.close_btn).performClick();
        assertFalse(upgrade.isShowing());
        // Turned off again, so later starts are recorded without any resolution.
        shadowOf(app()).checkActivities(false);

        // Launch five shows the rate alert. Its positive button starts the market: link only after
        // the looper runs the posted work.
        MainActivity fifth = launch(5);
        assertEquals("Rate Easy Share", titleOfLatestAlert());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + fifth.getPackageName(),
                shadowOf(app()).getNextStartedActivity().getDataString());

        // Launch fifteen shows both the upgrade dialog and the "Device not supported" alert.
        launch(15);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_btn));
        assertEquals("Device not supported", titleOfLatestAlert());
    }

    @Test
    public void neverRemindAndNoThanksSilenceThePrompts() {
        launch(3);
        // never_remind at launch three keeps the upgrade dialog away at launch six. The latest
        // dialog there is another one, without upgrade_btn.
        ShadowDialog.getLatestDialog().findViewById(R.id.never_remind_btn).performClick();
        launch(6);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_btn));

        launch(5);
        // The neutral button at launch five silences the rate alert, so launch ten shows only
        // "Device not supported".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        launch(10);
        assertEquals("Device not supported", titleOfLatestAlert());
    }

    /** The classes of the banners that the launch adds to ad_view_container, in order. */
    private static List<Class<?>> bannersOf(Intent intent) {
        // Only create runs before the listener is set. Banners added during create itself are not
        // seen, only those added when the looper idles.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).create().get();
        List<Class<?>> added = new ArrayList<>();
        activity.adContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child.getClass());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return added;
    }

    @Test
    public void promoLinkDecidesTheBanner() {
        // A link with source=promo gives only the AdView and stores promo as true.
        Intent promo = new Intent(app(), MainActivity.class).setData(Uri.parse("https://x.page.link/?source=promo"));
        assertEquals(List.of(AdView.class), bannersOf(promo));
        assertTrue(prefs().getBoolean("promo", false));

        prefs().edit().remove("promo").commit();
        Intent other = new Intent(app(), MainActivity.class).setData(Uri.parse("https://x.page.link/?source=web"));
        // Any other source gives c.d.b.a.a.h and then AdView, and stores promo as false.
        assertEquals(List.of(c.d.b.a.a.h.class, AdView.class), bannersOf(other));
        assertFalse(prefs().getBoolean("promo", true));

        // Built with no data. The anonymous FlagCallback does nothing in run, so only the failure
        // passed to b affects adContainer.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        new ActivityFailureListener(new MainActivity.FlagCallback(activity) {
            @Override
            public void run() {
            }
        }).b(new Exception("no link"));
        assertTrue(activity.adContainer.getChildAt(activity.adContainer.getChildCount() - 1) instanceof AdView);
    }

    @Test
    @Config(qualifiers = "w392dp-h851dp-xxhdpi")
    public void adMobBannerGetsAdaptiveSizeUnlessClickedToday() {
        prefs().edit().putBoolean("promo", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        c.d.b.a.a.f_2 size = ((c.d.b.a.a.j) activity.adContainer.getChildAt(0)).adSize;
        assertEquals(392, size.width);
        assertEquals(61, size.height);
        assertTrue(size.n);

        // After t, the banner is not allowed. Moving ad_clicked 25 hours back, past the 24-hour
        // limit, allows it again.
        new AdClickTracker(activity).t();
        assertFalse(AdUtils.isAdMobBannerAllowed(activity));
        prefs().edit().putLong("ad_clicked", System.currentTimeMillis() - 25 * 60 * 60 * 1000L).commit();
        assertTrue(AdUtils.isAdMobBannerAllowed(activity));
    }

    @Test
    public void adColonyMergesZoneIdsAndThrottlesRepeats() throws Exception {
        prefs().edit().putBoolean("first_launch", false).commit();
        File appInfo = new File(app().getFilesDir(), "adc3/AppInfo");
        appInfo.getParentFile().mkdirs();
        // AppInfo starts with the id placeholder and a single zone, A.
        Files.writeString(appInfo.toPath(), "{\"appId\":\"YOUR_ADCOLONY_APP_ID\",\"zoneIds\":[\"A\"]}");
        // One process runs every test: start as if AdColony were not configured yet.
        b.t.a_2.e = false;
        // Moves the main looper clock forward an hour before the first create.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        Robolectric.buildActivity(MainActivity.class).create();
        JSONObject info = new JSONObject(Files.readString(appInfo.toPath()));
        // The merge keeps A and appends the configured zone id, leaving appId unchanged.
        assertEquals("[\"A\",\"YOUR_ADCOLONY_ZONE_ID\"]", info.getJSONArray("zoneIds").toString());
        assertEquals("YOUR_ADCOLONY_APP_ID", info.getString("appId"));

        // A second create right after the first leaves a rewritten {} untouched, which this test
        // reads as the repeat being skipped.
        Files.writeString(appInfo.toPath(), "{}");
        b.t.a_2.e = false;
        Robolectric.buildActivity(MainActivity.class).create();
        assertEquals("{}", Files.readString(appInfo.toPath()));
    }

    @Test
    public void serverUrlsAreNeverEmptyAndPutLoopbackLast() {
        List<String> urls = AdUtils.getLocalServerUrls(8080);
        boolean loopbackSeen = false;
        for (String url : urls) {
            assertTrue(url.matches("http://[0-9.]+:8080"));
            boolean loopback = url.startsWith("http://127.");
            // Loopback is recognized by the 127. prefix. Once it has been seen, no other address
            // may follow it.
            assertTrue(loopback || !loopbackSeen);
            loopbackSeen |= loopback;
        }
        assertFalse(urls.isEmpty());
    }
}
