package app.downloads;

import java.io.File;
import java.util.Comparator;

final class LastModifiedComparator implements Comparator<File> {

    static final LastModifiedComparator INSTANCE = new LastModifiedComparator();

    private LastModifiedComparator() {
    }

    @Override
    public int compare(File o1, File o2) {
        // Sorts oldest first: a file modified at 100 comes before one modified at 200.
        return Long.compare(o1.lastModified(), o2.lastModified());
    }
}
