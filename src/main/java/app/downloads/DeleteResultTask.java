/*
 * Runs on the UI thread with a delete's outcome: on success it reloads the downloads list, shows a
 * short toast and hands the path to AdUtils.scanMediaFile; on failure it shows only a short
 * failure toast.
 */
package app.downloads;

import android.widget.Toast;

import app.ads.util.AdUtils;

import com.garlatec.easyshare.R;

import java.io.File;

final class DeleteResultTask implements Runnable {
    private final DownloadsFragment fragment;
    private final boolean deleted;
    private final File file;

    DeleteResultTask(DownloadsFragment fragment, boolean deleted, File file) {
        this.fragment = fragment;
        this.deleted = deleted;
        this.file = file;
    }

    @Override
    public void run() {
        //updates the view
        if (deleted) {
            // reloadFiles changes emptyView directly, which is why this task is posted to the UI
            // thread.
            fragment.reloadFiles();
            d.a.a.a_2.a(fragment.g(), "File deleted",
                    b.b.d.a.a_2.b(fragment.g(), R.drawable.ic_check_white_24dp),
                    b.i.c.a_2.b(fragment.g(), R.color.successColor), b.i.c.a_2.b(fragment.g(), R.color.defaultTextColor),
                    Toast.LENGTH_SHORT, true, true).show();
            // The held File still gives the deleted file's path after the delete.
            AdUtils.scanMediaFile(fragment.g(), file.getAbsolutePath());
        } else
            d.a.a.a_2.b(fragment.g(), "Failed to delete file", Toast.LENGTH_SHORT).show();
    }
}
