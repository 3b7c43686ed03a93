package app.downloads;

import app.web.model.TypeEntry;

import java.io.File;
import java.util.Arrays;

final class LoadFilesTask implements Runnable {
    private final DownloadsFragment fragment;
    private final File directory;

    LoadFilesTask(DownloadsFragment fragment, File directory) {
        this.fragment = fragment;
        this.directory = directory;
    }

    @Override
    public void run() {
        // run on a background thread
        File[] fileTree = directory.listFiles();
        // listFiles returns null when the directory cannot be listed; the list then stays empty.
        if (fileTree != null) {
            Arrays.sort(fileTree, LastModifiedComparator.INSTANCE);
            for (File f : fileTree) {
                // Subdirectories are skipped; only plain files are listed.
                if (f.isDirectory())
                    continue;
                fragment.files.add(new TypeEntry(f.getName(), f.getPath()));
            }
        }
        // The empty-view update is dropped when g() is null.
        if (fragment.g() != null)
            fragment.g().runOnUiThread(new UpdateEmptyViewTask(fragment));
    }
}
