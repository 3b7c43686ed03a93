package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for AndroidX's FileProvider: content://AUTHORITY/ABSOLUTE_PATH Uris for files, served
 * read-only to the apps that are granted them.
 */
public class FileProvider extends ContentProvider {

    /** Content Uris under one authority. */
    public static final class Paths {
        private final String authority;

        Paths(String authority) {
            this.authority = authority;
        }

        /**
         * The path is the absolute file path, unlike AndroidX, which maps it through the roots in
         * the provider's path XML.
         */
        public Uri b(File file) {
            return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
        }
    }

    /** Throws IllegalArgumentException when no provider of this app has that authority. */
    public static Paths a(Context context, String authority) {
        if (context.getPackageManager().resolveContentProvider(authority, 0) == null)
            throw new IllegalArgumentException("No provider with authority " + authority);
        return new Paths(authority);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Ignores the mode and always opens read-only, unlike AndroidX, which honours it.
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only");
    }
}
