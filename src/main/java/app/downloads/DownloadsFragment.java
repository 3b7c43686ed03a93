package app.downloads;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.AdUtils;
import app.files.FileListAdapter;
import app.web.callbacks.Marker;
import app.web.model.TypeEntry;
import app.web.setup.AppComponents;

import b.n.b.m;

import com.garlatec.easyshare.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists plain files from the "Easy Share" folder on external storage, oldest first, and reloads
 * whenever a "file_downloaded" broadcast arrives.
 */
public class DownloadsFragment extends m {

    public ImageView emptyView;
    public List<TypeEntry> files;
    public FileListAdapter adapter;
    public AppComponents downloadReceiver;

    /**
     * The adapter's Marker; the row listeners reach this fragment through it.
     */
    public static class DownloadsMarker implements Marker {
        public final DownloadsFragment fragment;

        public DownloadsMarker(DownloadsFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        // When g() is null the menu selection and title are left unchanged.
        if (g() == null)
            return;
        //mark the downloads item as selected
        AdUtils.homeMenuItem.setChecked(false);
        AdUtils.downloadsMenuItem.setChecked(true);
        g().setTitle(C(R.string.downloads));
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflated before the g() check so a view is always returned. Without g() the fields below
        // stay null.
        View downloadsView = inflater.inflate(R.layout.fragment_downloads, container, false);

        //return on activity null
        if (g() == null)
            return downloadsView;
        //files viewing section
        emptyView = downloadsView.findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);
        // The adapter holds this same list, so later reloads must clear and refill it, never
        // replace it.
        files = new ArrayList<>();

        RecyclerView downloads = downloadsView.findViewById(R.id.downloads_list);

        adapter = new FileListAdapter(g(), files, new DownloadsMarker(this));

        // vertical list
        downloads.setLayoutManager(new LinearLayoutManager(1, false));
        downloads.setAdapter(adapter);
        //create downloads receiver
        downloadReceiver = new AppComponents(g(),
                new ReloadCallback(this));

        //load files
        reloadFiles();
        return downloadsView;
    }

    @Override
    public void d0() {
        super.d0();
        try {
            // Pairs with the registration in c0. unregisterReceiver throws when the receiver is
            // not registered; that case is only logged.
            downloadReceiver.context.unregisterReceiver(downloadReceiver.receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void c0() {
        super.c0();
        IntentFilter filter = new IntentFilter();
        filter.addAction("file_downloaded");
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            downloadReceiver.context.registerReceiver(downloadReceiver.receiver, filter,
                    Context.RECEIVER_NOT_EXPORTED);
        else
            downloadReceiver.context.registerReceiver(downloadReceiver.receiver, filter);
        // d0 stops listening, so files that came while paused are picked up here.
        reloadFiles();
    }

    /**
     * Must run on the UI thread because it changes emptyView directly. The files are read on a
     * background thread and put in the list on the UI thread.
     */
    public final void reloadFiles() {
        // clear the list and add the names and paths of the files
        emptyView.setVisibility(View.GONE);
        files.clear();
        // The folder is created on first use. If that fails the method returns with an empty list,
        // and the empty view also stays hidden.
        File dir = new File(Environment.getExternalStorageDirectory(), "Easy Share");
        if (!dir.exists())
            dir.mkdir();

        if (!dir.exists())
            return;

        // load the list of files on a background thread
        new Thread(new LoadFilesTask(this, dir)).start();
    }
}
