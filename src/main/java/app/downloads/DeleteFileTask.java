/*
 * Deletes one file off the UI thread, then passes whether the delete succeeded to DeleteResultTask
 * through the activity's runOnUiThread.
 */
package app.downloads;

import android.app.Activity;

import java.io.File;

final class DeleteFileTask implements Runnable {
    private final DownloadsFragment fragment;
    private final File file;

    DeleteFileTask(DownloadsFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void run() {
        // run on a background thread
        Activity activity = fragment.g();
        // When g() is null the file is not deleted and no result task runs.
        if (activity != null) {
            boolean deleted = file.delete();
            activity.runOnUiThread(new DeleteResultTask(fragment, deleted, file));
        }
    }
}
