/*
 * Orders files by last-modified time, oldest first, so that a sorted list starts with the files to
 * trim.
 */
package app.core;

import java.io.File;
import java.util.Comparator;

final class LastModifiedComparator implements Comparator<File> {
    @Override
    public int compare(File first, File second) {
        Long v1 = first.lastModified();
        Long v2 = second.lastModified();
        return v1.compareTo(v2);
    }
}
