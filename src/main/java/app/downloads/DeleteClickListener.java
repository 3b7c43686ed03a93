/*
 * Dialog button handler that starts a new background thread running DeleteFileTask for the held
 * file.
 */
package app.downloads;

import android.content.DialogInterface;

import java.io.File;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    private final DownloadsFragment fragment;
    private final File file;

    public DeleteClickListener(DownloadsFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // delete on a background thread
        new Thread(new DeleteFileTask(fragment, file)).start();
    }
}
