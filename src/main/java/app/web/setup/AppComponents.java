/*
 * The receiver forwards the path extra of every intent it gets and checks no action. Only the
 * filter it is registered with limits it to file_downloaded. The context field just keeps the
 * context for whoever registers or unregisters it.
 */
package app.web.setup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.web.callbacks.FileListener;

/**
 * Receiver for the "file_downloaded" broadcast that hands the received file's absolute path to
 * the listener. The caller registers receiver on context.
 */
public class AppComponents {
    /**
     * Key shared with FileTransferService, which puts the stored file's path under it.
     */
    public static final String EXTRA_PATH = "path";

    public final Context context;
    public final BroadcastReceiver receiver;

    public AppComponents(Context context, final FileListener listener) {
        this.context = context;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without this extra passes null to the listener.
                listener.accept(intent.getStringExtra(EXTRA_PATH));
            }
        };
    }
}
