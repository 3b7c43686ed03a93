package app.downloads;

import android.view.View;

final class UpdateEmptyViewTask implements Runnable {
    private final DownloadsFragment fragment;

    UpdateEmptyViewTask(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // run on UI thread
        fragment.adapter.notifyDataSetChanged();
        // Only ever shows the empty view; reloadFiles hides it before each load, so nothing is
        // hidden here.
        if (fragment.files.size() == 0)
            fragment.emptyView.setVisibility(View.VISIBLE);
    }
}
