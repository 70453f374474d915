/*
 * Defines the content URIs of the browser's content provider, a root URI with bookmarks, history,
 * images and combined paths appended, and the set of column names whose values ValueEncryptor
 * encrypts.
 */
package app.core;

import android.content.ContentUris;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class BrowserContract {

    public final static Uri CONTENT_URI = Uri.parse("content://com.telteno.ms.elisa.yritystietoturva.browser.browserprovider");

    /**
     * Filled once in the static block and read by ValueEncryptor for both stored values and
     * selection arguments; the set itself stays mutable.
     */
    public static final Set<String> ENCRYPTED_COLUMNS;

    static {
        ENCRYPTED_COLUMNS = new HashSet<>();
        ENCRYPTED_COLUMNS.add("");
        ENCRYPTED_COLUMNS.add("");
        ENCRYPTED_COLUMNS.add("");
        ENCRYPTED_COLUMNS.add("");
        ENCRYPTED_COLUMNS.add("");
    }

    public static final class Bookmarks {

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BrowserContract.CONTENT_URI, "bookmarks");

        public final static Uri FOLDER_URI = Uri.withAppendedPath(CONTENT_URI, "folder");

        /**
         * Appends the id as a path segment, e.g. folderUri(5) gives the folder URI followed by
         * "/5".
         */
        public static Uri folderUri(long folderId) {
            return ContentUris.withAppendedId(FOLDER_URI, folderId);
        }
    }

    public static final class History {

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BrowserContract.CONTENT_URI, "history");

    }

    public static final class Images {

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BrowserContract.CONTENT_URI, "images");
    }

    public static final class Combined {

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BrowserContract.CONTENT_URI, "combined");

    }

}
