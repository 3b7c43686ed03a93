/*
 * Robolectric tests of DownloadsFragment in MainActivity, on real files in the external "Easy
 * Share" folder. They cover list order, the empty view, reloads on the file_downloaded broadcast,
 * receiver registration across pause and resume, delete confirmation, and opening a file. received
 * creates files with set modification times, and openDownloads starts the activity and clicks the
 * Downloads drawer entry. TestApp.until waits for the fragment and its rows to settle. rows is the
 * first child of downloads_list, holding one row view per file.
 */
package com.garlatec.easyshare;

import static com.garlatec.easyshare.TestApp.app;
import static com.garlatec.easyshare.TestApp.mainController;
import static com.garlatec.easyshare.TestApp.shown;
import static com.garlatec.easyshare.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.downloads.DownloadsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewGroup rows;

    /**
     * Creates an empty file in the folder the upload service writes to. Only the modification time
     * set here orders the list.
     */
    private File received(String name, long modified) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "Easy Share");
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    private void openDownloads() {
        // Granted before the start, so the activity does not stop at a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = mainController(new Intent(app(), MainActivity.class));
        activity = controller.get();
        // Waits for a first fragment before the Downloads entry is clicked.
        until(() -> shown(activity) != null);
        activity.findViewById(R.id.downloads).performClick();
        until(() -> shown(activity) instanceof DownloadsFragment);
        rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.downloads_list)).getChildAt(0);
    }

    private String name(int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.file_name)).getText().toString();
    }

    @Test
    public void listsPlainFilesOldestFirstAndReloadsOnDownload() throws IOException {
        // newer is created first but has the later time, so older.txt leading the list shows that
        // order follows modification time. The folder created next to the files must not appear.
        File newer = received("newer.txt", 2_000_000L);
        File older = received("older.txt", 1_000_000L);
        new File(newer.getParentFile(), "folder").mkdir();
        openDownloads();
        until(() -> rows.getChildCount() == 2);
        assertEquals("older.txt", name(0));
        assertEquals("newer.txt", name(1));
        assertFalse(activity.findViewById(R.id.empty_view).isShown());

        // The files are deleted before the broadcast, which has no path extra. The list reloads
        // from the folder, finds nothing, and shows the empty view.
        newer.delete();
        older.delete();
        app().sendBroadcast(new Intent("file_downloaded").setPackage(app().getPackageName()));
        until(() -> activity.findViewById(R.id.empty_view).isShown());
        assertEquals(0, rows.getChildCount());
    }

    private long receivers() {
        // Counts registered receivers whose filter includes file_downloaded.
        return shadowOf(app()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.intentFilter.hasAction("file_downloaded")).count();
    }

    @Test
    public void listensOnlyWhileShownAndListsEachFileOnce() throws Exception {
        // Creates twenty files with times 1,000,000 through 1,000,019.
        for (int index = 0; index < 20; index++)
            received("file" + index + ".txt", 1_000_000L + index);
        openDownloads();
        // Pausing unregisters the receiver. late.txt is added while paused, and resume registers
        // one receiver and reloads. Its time of 3,000,000 is the latest, so it lands at index 20.
        controller.pause();
        assertEquals(0, receivers());
        received("late.txt", 3_000_000L);
        controller.resume();
        assertEquals(1, receivers());
        until(() -> rows.getChildCount() == 21 && "late.txt".equals(name(20)));

        // Two broadcasts back to back. The sleep lets background loading finish before the last
        // idle, and 21 entries afterwards show the reloads replace the list rather than add to it.
        app().sendBroadcast(new Intent("file_downloaded").setPackage(app().getPackageName()));
        app().sendBroadcast(new Intent("file_downloaded").setPackage(app().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(21, ((DownloadsFragment) shown(activity)).files.size());
        assertEquals(21, rows.getChildCount());
    }

    @Test
    public void deleteAsksAndRemovesOnlyOnDelete() throws IOException {
        File file = received("report.pdf", 1_000_000L);
        openDownloads();
        until(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.clear).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete report.pdf?", shadowOf(dialog).getTitle());
        // The negative button only closes the dialog and leaves the file on disk.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(file.exists());

        rows.getChildAt(0).findViewById(R.id.clear).performClick();
        // The positive button deletes the file, shows a toast, and passes the path to the media
        // scanner.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> rows.getChildCount() == 0 && "File deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(file.exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
    }

    @Test
    public void rowOpensTheFileOrSaysItCannot() throws IOException {
        received("song.mp3", 1_000_000L);
        openDownloads();
        until(() -> rows.getChildCount() == 1);
        // A row click starts ACTION_VIEW with a content Uri from the app's provider authority.
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.garlatec.easyshare.provider", open.getData().getAuthority());

        // With checkActivities on, nothing resolves the view intent, so the fragment shows its
        // "Cannot open the file." toast.
        shadowOf(app()).checkActivities(true);
        rows.getChildAt(0).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot open the file."));
    }
}
