/*
 * Asks for confirmation before the file behind one list row is deleted. A click builds an alert
 * dialog titled with the file's name, where Cancel does nothing and Delete hands the fragment and
 * File to DeleteClickListener. This listener never touches the file system itself.
 */
package app.files;

import android.app.AlertDialog;
import android.view.View;

import app.web.callbacks.Marker;
import app.downloads.DeleteClickListener;
import app.downloads.DownloadsFragment;
import app.downloads.NoOpClickListener;
import app.web.model.TypeEntry;

import com.garlatec.easyshare.R;

import java.io.File;

public final class DeleteFileListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final TypeEntry entry;

    public DeleteFileListener(FileListAdapter fileListAdapter, TypeEntry typeEntry) {
        this.adapter = fileListAdapter;
        this.entry = typeEntry;
    }

    @Override
    public final void onClick(View view) {
        Marker marker = adapter.listener;
        String path = entry.path;
        // The cast assumes the adapter's marker is a DownloadsFragment.DownloadsMarker; any other
        // Marker throws ClassCastException here.
        DownloadsFragment fragment = ((DownloadsFragment.DownloadsMarker) marker).fragment;
        File file = new File(path);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.g());
        builder.setIcon(R.drawable.warning);
        builder.setTitle("Delete " + file.getName() + "?");
        builder.setMessage("This is permanent and cannot be undone.");
        builder.setNegativeButton("Cancel", NoOpClickListener.INSTANCE);
        builder.setPositiveButton("Delete", new DeleteClickListener(fragment, file));
        builder.show();
    }

}
