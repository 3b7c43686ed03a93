/*
 * UI-thread step of a reload: replaces the fragment's shared list with the loaded entries, tells
 * the adapter, and shows the empty view only when nothing was loaded.
 */
package app.downloads;

import android.view.View;

import app.web.model.TypeEntry;

import java.util.List;

final class UpdateEmptyViewTask implements Runnable {
    private final DownloadsFragment fragment;
    private final List<TypeEntry> loaded;

    UpdateEmptyViewTask(DownloadsFragment fragment, List<TypeEntry> loaded) {
        this.fragment = fragment;
        this.loaded = loaded;
    }

    @Override
    public void run() {
        // run on UI thread
        fragment.files.clear();
        fragment.files.addAll(loaded);
        fragment.adapter.notifyDataSetChanged();
        // emptyView is never hidden here; reloadFiles already set it to GONE before the load
        // began.
        if (fragment.files.size() == 0)
            fragment.emptyView.setVisibility(View.VISIBLE);
    }
}
