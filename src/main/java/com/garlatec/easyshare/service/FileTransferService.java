/*
 * onCreate starts the server, each start command posts the foreground notification again, and
 * onDestroy stops the server. NanoHTTPD calls serve on its own threads: POST goes to receiveFiles,
 * and any other method gets the form. Each uploaded file is copied into the folder, handed to the
 * media scanner, and announced only to this package with its path under AppComponents.EXTRA_PATH.
 */
package com.garlatec.easyshare.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import app.ads.util.AdUtils;
import app.web.setup.AppComponents;

import com.garlatec.easyshare.MainActivity;
import com.garlatec.easyshare.R;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

/**
 * Foreground service that runs the web server on port 8080: GET gives an upload form, a multipart
 * POST stores each file in the "Easy Share" folder and announces it with "file_downloaded".
 */
public class FileTransferService extends Service {
    public static final int PORT = 8080;
    /**
     * Id of the notification channel created on Android O and later.
     */
    private static final String CHANNEL_ID = "file_transfer";

    private NanoHTTPD server;

    @Override
    public void onCreate() {
        super.onCreate();
        server = new NanoHTTPD(PORT) {
            @Override
            public Response serve(IHTTPSession session) {
                if (session.getMethod() == Method.POST)
                    return receiveFiles(session);
                return newFixedLengthResponse("<html><body><form method=\"post\" enctype=\"multipart/form-data\">"
                        + "<input type=\"file\" name=\"file\"><input type=\"submit\" value=\"Send\">"
                        + "</form></body></html>");
            }
        };
        try {
            // The second argument false keeps the listener thread from being a daemon. A start
            // failure, such as a port in use, is only logged, and the service keeps running.
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        } catch (IOException e) {
            Log.e("FileTransferService", "Cannot start the server on port " + PORT, e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        Notification.Builder builder;
        // Channels exist from Android O on. Creating an existing channel again changes nothing, so
        // doing it on every start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.transfer_service), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else
            builder = new Notification.Builder(this);
        // Tapping the notification opens MainActivity with from_notification set to true.
        Intent open = new Intent(this, MainActivity.class).putExtra("from_notification", true);
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.transfer_running))
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
        // Called on every start command with id 1, so repeated starts update the same
        // notification.
        startForeground(1, builder.build());
        // START_STICKY asks the system to recreate the service after the process is killed.
        return START_STICKY;
    }

    private NanoHTTPD.Response receiveFiles(NanoHTTPD.IHTTPSession session) {
        Map<String, String> files = new HashMap<>();
        try {
            // parseBody maps each file field to a temporary path and puts the sender's file name
            // in the parameters under the same field name.
            session.parseBody(files);
            File dir = new File(Environment.getExternalStorageDirectory(), "Easy Share");
            // The result is ignored. mkdirs returns false when the folder already exists.
            dir.mkdirs();
            for (Map.Entry<String, String> upload : files.entrySet()) {
                // The temporary file is deleted after the response, so it is copied here.
                String name = new File(session.getParms().get(upload.getKey())).getName();
                // getName keeps only the last segment of the sent name, so "docs/a.pdf" becomes
                // "a.pdf". A file with that name already in the folder is replaced.
                File target = new File(dir, name);
                Files.copy(new File(upload.getValue()).toPath(), target.toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
                AdUtils.scanMediaFile(this, target.getAbsolutePath());
                // setPackage limits delivery to this app's own receivers.
                sendBroadcast(new Intent("file_downloaded").setPackage(getPackageName())
                        .putExtra(AppComponents.EXTRA_PATH, target.getAbsolutePath()));
            }
        } catch (IOException | NanoHTTPD.ResponseException e) {
            Log.e("FileTransferService", "Upload failed", e);
            // The first failure ends the loop with a 500 response. Files copied before it stay in
            // the folder.
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR,
                    NanoHTTPD.MIME_PLAINTEXT, "Upload failed");
        }
        // Counts the parsed file fields. For example, one field gives "Received 1 file(s)".
        return NanoHTTPD.newFixedLengthResponse("Received " + files.size() + " file(s)");
    }

    @Override
    public void onDestroy() {
        server.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
