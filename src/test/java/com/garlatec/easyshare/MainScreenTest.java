/*
 * Drives the main screen through its drawer, the back key and its start-up dialog. Each test
 * starts MainActivity through TestApp and uses until to run the main looper, because fragments and
 * dialogs appear only after posted work runs. Menu-item checks read the static items held by
 * AdUtils.
 */
package com.garlatec.easyshare;

import static com.garlatec.easyshare.TestApp.prefs;
import static com.garlatec.easyshare.TestApp.shown;
import static com.garlatec.easyshare.TestApp.startMain;
import static com.garlatec.easyshare.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ads.util.AdUtils;
import app.downloads.DownloadsFragment;
import app.downloads.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * A key-down back press, passed straight to onKeyDown instead of going through key dispatch.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void homeShowsWithToolbarDrawerAndVersion() {
        MainActivity activity = startMain();
        until(() -> shown(activity) instanceof HomeFragment);
        assertEquals("Easy Share", activity.toolbar.getTitle());
        assertTrue(AdUtils.homeMenuItem.isChecked());
        assertFalse(AdUtils.downloadsMenuItem.isChecked());
        assertEquals("Version 2.2.0", ((TextView) activity.findViewById(R.id.version_name)).getText());
        // The default is true, so this passes only if starting the main screen stored false.
        assertFalse(prefs().getBoolean("first_launch", true));

        View drawer = activity.findViewById(R.id.nav_view);
        assertFalse(drawer.isShown());
        assertNotNull(activity.toolbar.getNavigationIcon());
        // The toolbar's navigation button is reached as an ImageButton child, so every such child
        // is clicked; that should open the drawer and switch the description to the close text.
        for (int index = 0; index < activity.toolbar.getChildCount(); index++) {
            if (activity.toolbar.getChildAt(index) instanceof ImageButton)
                activity.toolbar.getChildAt(index).performClick();
        }
        assertTrue(drawer.isShown());
        assertEquals("Close navigation drawer", activity.toolbar.getNavigationContentDescription());
    }

    @Test
    public void drawerAndBackSwitchBetweenHomeAndDownloads() {
        MainActivity activity = startMain();
        until(() -> shown(activity) instanceof HomeFragment);
        // The callback set is live, so comparing its size before and after the round trip shows
        // that leaving and re-entering home leaves no extra network callback registered.
        Set<ConnectivityManager.NetworkCallback> networks =
                shadowOf(activity.getSystemService(ConnectivityManager.class)).getNetworkCallbacks();
        int listening = networks.size();
        activity.findViewById(R.id.downloads).performClick();
        until(() -> shown(activity) instanceof DownloadsFragment);
        assertEquals("Downloads", activity.getTitle());
        assertTrue(AdUtils.downloadsMenuItem.isChecked());
        assertFalse(activity.findViewById(R.id.nav_view).isShown());

        // On downloads, back returns false and brings home back; on home, back returns true and
        // finishes the activity.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        until(() -> shown(activity) instanceof HomeFragment);
        assertEquals(listening, networks.size());
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unsupportedDeviceDialogClosesTheApp() {
        MainActivity activity = startMain();
        // After a plain start, the latest dialog must be the not-supported warning; finishing
        // after its positive button may come through posted work, so until waits for it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Device not supported", shadowOf(dialog).getTitle());
        assertEquals(activity.getString(R.string.app_not_supported), shadowOf(dialog).getMessage());
        assertEquals(R.drawable.warning, shadowOf(dialog).getIconId());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(activity::isFinishing);
    }
}
