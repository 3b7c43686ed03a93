/*
 * Opens the file behind a list row in another app. The click reaches the fragment through the
 * adapter's Marker and returns early when fragment.g() is null. It then turns the entry's path
 * into a Uri through the FileProvider calls and passes an ACTION_VIEW intent to fragment.v0. If
 * IllegalArgumentException or ActivityNotFoundException is thrown, the stack trace is printed and
 * a long message containing the path is shown instead.
 */
package app.files;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.web.callbacks.Marker;
import app.downloads.DownloadsFragment;
import app.web.model.TypeEntry;

import java.io.File;

public final class OpenFileListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final TypeEntry entry;

    public OpenFileListener(FileListAdapter fileListAdapter, TypeEntry typeEntry) {
        this.adapter = fileListAdapter;
        this.entry = typeEntry;
    }

    @Override
    public final void onClick(View view) {
        String path = entry.path;
        Marker marker = adapter.listener;
        DownloadsFragment fragment = ((DownloadsFragment.DownloadsMarker) marker).fragment;
        if (fragment.g() == null) {
            return;
        }
        File file = new File(path);
        try {
            Uri uri = FileProvider.a(fragment.g(), "com.garlatec.easyshare.provider").b(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Without this flag the receiving app could not read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(uri);
            fragment.v0(intent);
            return;
        }
        catch (IllegalArgumentException | ActivityNotFoundException exception) {
            exception.printStackTrace();
            d.a.a.a_2.b(fragment.g(), "Cannot open the file.\nFile saved in" + path, Toast.LENGTH_LONG).show();
            return;
        }
    }

}
