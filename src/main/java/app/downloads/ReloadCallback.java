/*
 * FileListener that ignores the reported path and reloads the whole downloads list of the held
 * fragment.
 */
package app.downloads;

import app.web.callbacks.FileListener;

final class ReloadCallback implements FileListener {
    private final DownloadsFragment fragment;

    ReloadCallback(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String absolutePath) {
        fragment.reloadFiles();
    }
}
