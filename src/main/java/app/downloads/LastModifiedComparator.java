package app.downloads;

import java.io.File;
import java.util.Comparator;

final class LastModifiedComparator implements Comparator {

    static final LastModifiedComparator INSTANCE = new LastModifiedComparator();

    private LastModifiedComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Sorts oldest first: a file modified at 100 comes before one modified at 200. Both
        // arguments must be File.
        return Long.compare(((File) o1).lastModified(), ((File) o2).lastModified());
    }
}
