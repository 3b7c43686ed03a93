/*
 * Binds a list of TypeEntry items to rows of the file_item layout in a RecyclerView. Each bound
 * row gets an OpenFileListener on the whole row and a DeleteFileListener on its delete button.
 * Both listeners hold this adapter so they can reach its shared Marker. The list field refers to
 * the caller's list, so the row count follows whatever that list holds at each call.
 */
package app.files;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.web.callbacks.Marker;
import app.web.model.TypeEntry;

import com.garlatec.easyshare.R;

import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<TypeEntry> items;
    /**
     * Both click listeners cast this to DownloadsFragment.DownloadsMarker, so it must be of that
     * type.
     */
    public final Marker listener;

    public FileListAdapter(Context context, List<TypeEntry> list, Marker marker) {
        this.context = context;
        this.items = list;
        this.listener = marker;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.file_item, viewGroup, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder)holder;
        TypeEntry entry = this.items.get(position);
        // When the name or path is null the name is not set, so a recycled row keeps the text
        // it last showed.
        if (entry.name != null && entry.path != null) {
            fileViewHolder.nameView.setText(entry.name);
        }
        // New listeners are set on every bind, so a recycled holder never keeps the click target
        // of its previous entry.
        fileViewHolder.itemView.setOnClickListener(new OpenFileListener(this, entry));
        fileViewHolder.deleteButton.setOnClickListener(new DeleteFileListener(this, entry));
    }

    public static class FileViewHolder
    extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView nameView;
        public ImageButton deleteButton;

        public FileViewHolder(View view) {
            super(view);
            this.itemView = view;
            // Both ids must exist in file_item; otherwise findViewById returns null and binding
            // fails.
            this.nameView = view.findViewById(R.id.file_name);
            this.deleteButton = view.findViewById(R.id.clear);
        }
    }

}
