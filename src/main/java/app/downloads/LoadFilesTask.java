package app.downloads;

import android.app.Activity;

import app.web.model.TypeEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class LoadFilesTask implements Runnable {
    private final DownloadsFragment fragment;
    private final File directory;

    LoadFilesTask(DownloadsFragment fragment, File directory) {
        this.fragment = fragment;
        this.directory = directory;
    }

    @Override
    public void run() {
        // run on a background thread; the shared list is only refilled on the UI thread
        List<TypeEntry> loaded = new ArrayList<>();
        File[] fileTree = directory.listFiles();
        // listFiles returns null when the directory cannot be listed; the list then stays empty.
        if (fileTree != null) {
            Arrays.sort(fileTree, LastModifiedComparator.INSTANCE);
            for (File f : fileTree) {
                // Subdirectories are skipped; only plain files are listed.
                if (f.isDirectory())
                    continue;
                loaded.add(new TypeEntry(f.getName(), f.getPath()));
            }
        }
        // The list and empty-view update is dropped when g() is null.
        Activity activity = fragment.g();
        if (activity != null)
            activity.runOnUiThread(new UpdateEmptyViewTask(fragment, loaded));
    }
}
