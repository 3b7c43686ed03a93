/*
 * Tests FileTransferService and what it drives. When the storage permission is granted, the main
 * screen's switch starts and stops the service, and otherwise it asks for the permission. The
 * service's HTTP server on port 8080 stores a multipart upload and broadcasts "file_downloaded".
 * The home screen shows the server address and, for such a broadcast, a banner that opens the
 * file. Started services and activities come from the application's queues, one per read.
 */
package com.garlatec.easyshare;

import static com.garlatec.easyshare.TestApp.app;
import static com.garlatec.easyshare.TestApp.shown;
import static com.garlatec.easyshare.TestApp.startMain;
import static com.garlatec.easyshare.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.web.setup.AppComponents;

import com.garlatec.easyshare.service.FileTransferService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void switchRunsServiceWhenStorageIsPermitted() {
        // Granted before the start so the activity starts the service instead of asking.
        shadowOf(app()).grantPermissions(PERMISSION);
        MainActivity activity = startMain();
        assertEquals(FileTransferService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.serviceSwitch.isChecked());
        // The switch comes up on; one click turns it off, which must stop the same service.
        activity.serviceSwitch.performClick();
        assertEquals(FileTransferService.class.getName(),
                shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void switchAsksForPermissionAndShowsDenial() {
        MainActivity activity = startMain();
        // Without the grant, the start asks with request code 1; the test answers that request
        // directly with a denial.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(1, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(activity.serviceSwitch.isChecked());
        assertEquals("Permission denied.", ShadowToast.getTextOfLatestToast());
        // The toast has its own view: a LinearLayout with two children and the warning colour as
        // background.
        LinearLayout toast = (LinearLayout) ShadowToast.getLatestToast().getView();
        assertEquals(activity.getColor(R.color.warningColor), ((ColorDrawable) toast.getBackground()).getColor());
        assertEquals(2, toast.getChildCount());
    }

    @Test
    public void notificationOpensMainWithoutStartingOrAsking() {
        MainActivity activity = startMain(new Intent(app(), MainActivity.class).putExtra("from_notification", true));
        assertNull(shadowOf(app()).getNextStartedService());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    private static HttpURLConnection connect(String method) throws IOException {
        // The server listens on loopback; openConnection sends nothing until a stream or the
        // response code is read.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080/").openConnection();
        connection.setRequestMethod(method);
        return connection;
    }

    @Test
    public void serverStoresUploadsAndAnnouncesThem() throws Exception {
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, after which the
        // server must answer.
        ServiceController<FileTransferService> service =
                Robolectric.buildService(FileTransferService.class).create().startCommand(0, 1);
        // Unwraps the foreground notification's PendingIntent to the intent it would send; a tap
        // must carry from_notification, the case tested above.
        Intent tap = shadowOf(shadowOf(service.get()).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertTrue(tap.getBooleanExtra("from_notification", false));
        try {
            assertTrue(new String(connect("GET").getInputStream().readAllBytes()).contains("multipart/form-data"));

            HttpURLConnection upload = connect("POST");
            upload.setDoOutput(true);
            upload.setRequestProperty("Content-Type", "multipart/form-data; boundary=XYZ");
            try (OutputStream body = upload.getOutputStream()) {
                // One part named file, whose filename has a directory; XYZ matches the header's
                // boundary and the last line closes the body. The stored copy is expected directly
                // under Easy Share, so the directory is dropped.
                body.write(("--XYZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"dir/note.txt\"\r\n"
                        + "Content-Type: text/plain\r\n\r\nhello\r\n--XYZ--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, upload.getResponseCode());
        } finally {
            // In finally so the server stops even when an assertion fails; the checks below run
            // after the stop.
            service.destroy();
        }
        File stored = new File(Environment.getExternalStorageDirectory(), "Easy Share/note.txt");
        assertEquals("hello", Files.readString(stored.toPath()));
        Intent announced = shadowOf(app()).getBroadcastIntents().get(0);
        assertEquals("file_downloaded", announced.getAction());
        assertEquals(stored.getAbsolutePath(), announced.getStringExtra(AppComponents.EXTRA_PATH));
        // After destroy nothing listens on the port, so connecting fails with an IOException.
        assertThrows(IOException.class, () -> connect("GET").getResponseCode());
    }

    @Test
    public void homeShowsAddressAndBannerThatOpensTheFile() throws Exception {
        shadowOf(app()).grantPermissions(PERMISSION);
        MainActivity activity = startMain();
        until(() -> shown(activity) != null);
        TextView address = activity.findViewById(R.id.ip_address);
        String url = address.getText().toString();
        assertTrue(url.matches("http://[0-9.]+:8080"));
        // Cleared so the wait below passes only once the address is written again.
        address.setText("");
        Set<ConnectivityManager.NetworkCallback> networks =
                shadowOf(activity.getSystemService(ConnectivityManager.class)).getNetworkCallbacks();
        // Reports a lost network to every registered callback from another thread, since the
        // system calls them off the main thread; get waits for that, and the address must come
        // back through work posted to the main looper.
        Executors.newSingleThreadExecutor().submit(() -> networks.forEach(network -> network.onLost(null))).get();
        until(() -> url.contentEquals(address.getText()));
        View banner = activity.findViewById(R.id.notification_view);
        assertFalse(banner.isShown());

        // A one-byte file in the app's files directory; the broadcast below names it as if an
        // upload had stored it.
        File file = new File(app().getFilesDir(), "photo.jpg");
        Files.write(file.toPath(), new byte[]{1});
        app().sendBroadcast(new Intent("file_downloaded").setPackage(app().getPackageName())
                .putExtra(AppComponents.EXTRA_PATH, file.getAbsolutePath()));
        until(banner::isShown);
        assertEquals("Downloaded file photo.jpg", ((TextView) activity.findViewById(R.id.filename)).getText());

        banner.performClick();
        // The click must start a view intent on a content Uri under the app's provider authority,
        // with read permission granted so the viewer can open the file.
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.garlatec.easyshare.provider", open.getData().getAuthority());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        activity.findViewById(R.id.close).performClick();
        assertFalse(banner.isShown());
    }
}
