/*
 * Runs delete-related background tasks and reports to remote listeners. execute branches on the
 * task type code. A batch task reads rows from the store, announces their count through
 * onProgress, passes each row to handleRow and ends with onDone. A DeleteTask only drops store
 * entries for targets already gone, and a timed task sets a store flag. handleRow either opens the
 * system uninstall screen for a package row or deletes a file in up to three stages: File.delete,
 * then a persisted document-tree grant, then the MediaStore row. Every broadcast locks the
 * callback list.
 */
package app.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class MediaCleaner extends TaskWorker {

    /**
     * Number of rows or paths in the batch being run, set in execute just before the progress
     * broadcast.
     */
    public int totalCount;

    public AtomicLong idCounter = new AtomicLong(1);
    /**
     * Listeners for progress, per-path status and completion; when null every notification is
     * skipped. Each shown broadcast locks this list so begin/finish pairs from different threads
     * do not overlap.
     */
    private final RemoteCallbackList<DeleteStatusCallback> callbacks;
    public boolean broadcasting = false;

    public MediaCleaner(AccessibilityWatcher.ScanNotifier infectionHandler,
                        InfectionStore infectionListener,
                        RemoteCallbackList<DeleteStatusCallback> callbacks) {
        super(infectionHandler, decode(new char[]{}).intern(), infectionListener);
        this.callbacks = callbacks;
    }

    // ── Callback dispatch ────────────────────────────────────────────────────

    private void notifyStatus(int totalCount) {
        RemoteCallbackList<DeleteStatusCallback> list = this.callbacks;
        if (list == null) return;
        // RemoteCallbackList allows only one broadcast in progress at a time, so locking the list
        // keeps concurrent notifications from nesting.
        synchronized (list) {
            int n = list.beginBroadcast();
            // Counts down from the last item to index 0; a RemoteException from a dead listener is
            // dropped so the remaining listeners are still reached.
            while (n > 0) {
                n--;
                DeleteStatusCallback item = list.getBroadcastItem(n);
                try {
                    item.onProgress(totalCount);
                } catch (RemoteException ignored) {
                }
            }
            list.finishBroadcast();
        }
    }

    /**
     * Sends one path's outcome code through onFailed, success included: handleRow passes 1 when
     * the file is gone, 2 after launching uninstall, 3 when a document-tree entry was found but
     * removal failed, and 4 when no entry was found and removal failed.
     */
    private void notifyPath(String path, int status) {
        RemoteCallbackList<DeleteStatusCallback> list = this.callbacks;
        if (list == null) return;
        synchronized (list) {
            int n = list.beginBroadcast();
            while (n > 0) {
                n--;
                DeleteStatusCallback item = list.getBroadcastItem(n);
                try {
                    item.onFailed(path, status);
                } catch (RemoteException ignored) {
                }
            }
            list.finishBroadcast();
        }
    }

    // ── Core deletion primitives ─────────────────────────────────────────────

    /** Tries to remove the MediaStore entry for [path] via the content resolver. */
    private static boolean deleteMediaRow(Context context, String path) {
        // findMediaUri inserts a row for an unindexed path, so this may delete a row it has just
        // created.
        Uri uri = findMediaUri(context, path);
        if (uri != null) {
            try {
                ContentResolver resolver = context.getContentResolver();
                ContentValues fields = new ContentValues();
                // The row's media_type is rewritten to 1 before deleting; any Throwable from
                // update or delete gives false, and true needs delete to report at least one row.
                fields.put("media_type", 1);
                resolver.update(uri, fields, null, null);
                return resolver.delete(uri, null, null) > 0;
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    /** Returns true if [path] no longer exists as a file or package. */
    private static boolean isAbsent(String path, boolean isPackage) {
        // For packages the argument is a package name: getApplicationInfo succeeding means it is
        // still installed, so absence is reported only on NameNotFoundException.
        if (isPackage) {
            try {
                UltraLightScanner.appContext.getPackageManager().getApplicationInfo(path, 0);
                return false;
            } catch (PackageManager.NameNotFoundException ignored) {
                return true;
            }
        }
        return !new File(path).exists();
    }

    /** Looks up (or creates) the MediaStore Files URI for an absolute path. */
    private static Uri findMediaUri(Context context, String path) {
        Uri uri = null;
        ContentResolver resolver = context.getContentResolver();
        if (resolver != null) {
            String[] projection = new String[]{"", "_data"};
            Uri filesUri = MediaStore.Files.getContentUri("external");
            boolean done = false;
            // The selection matches _data exactly, so a differently spelled path to the same file,
            // e.g. with a doubled slash, finds no row and leads to an insert.
            Cursor cursor = resolver.query(filesUri, projection, "_data = ? ",
                    new String[]{path}, "");
            if (cursor != null) {
                try {
                    if (cursor.getCount() <= 0) {
                        // Entry not indexed yet — insert a row for the path and use its URI
                        ContentValues values = new ContentValues();
                        values.put("_data", path);
                        uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
                        done = true;
                    }
                    if (!done) {
                        // Only the first matching row is used; a long read from it becomes the id
                        // appended to the external Files URI.
                        cursor.moveToFirst();
                        path.equals(cursor.getString(cursor.getColumnIndex("_data")));
                        uri = MediaStore.Files.getContentUri(
                                "external", cursor.getLong(cursor.getColumnIndex("")));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return uri;
    }

    /**
     * Walks each persisted SAF tree grant down the path segments of [target] and returns
     * the deepest matching entry if it is not a directory.
     * Returns null if no persisted grant yields such an entry.
     */
    private static DocumentFile findVolumeEntry(Context context, File target) {
        // The root's length plus one separator is cut off the canonical target path, e.g. root
        // /storage/X and target /storage/X/a/b.txt give segments a and b.txt.
        String volumePath = StorageVolume.rootOfDevice(target).getPath();

        String[] targetSegments;
        try {
            targetSegments = target.getCanonicalPath()
                    .substring(volumePath.length() + 1)
                    .split("\\/");
        } catch (IOException ignored) {
            return null;
        }

        ContentResolver resolver = context.getContentResolver();

        // Grants are tried in the order the resolver returns them, and the first whose walk ends
        // on a non-directory is returned without checking the rest.
        for (UriPermission perm :
                resolver.getPersistedUriPermissions()) {
            String fullUrl = perm.getUri().toString();
            Uri grantUri = perm.getUri();

            DocumentFile root;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri tree = DocumentsContract.buildDocumentUriUsingTree(
                        grantUri, DocumentsContract.getTreeDocumentId(grantUri));
                root = DocumentFile.fromTreeUri(context, tree);
            } else {
                root = null;
            }

            String grantedVolumePath = fullUrl.substring(fullUrl.indexOf("") + 3);
            int depth = fullUrl.endsWith("") ? 0 : grantedVolumePath.split("\\/").length;

            DocumentFile walker = root;

            // Follow the target path from depth forward, by child entry name, as far as it matches
            while (depth < targetSegments.length) {
                String segment = targetSegments[depth];
                DocumentFile match = null;
                DocumentFile[] children = walker.listFiles();
                for (DocumentFile child : children) {
                    if (segment.equals(child.getName())) {
                        match = child;
                        break;
                    }
                }

                // A missing child ends the walk at the deepest entry reached so far
                if (match == null) break;
                match.getName();
                depth++;
                walker = match;
            }

            // A directory is not the target — try the next grant
            if (!walker.isDirectory()) {
                walker.getName();
                return walker;
            }
        }

        return null;
    }

    // ── Per-row dispatch ─────────────────────────────────────────────────────

    private void handleRow(Cursor cursor) {
        // Reads path, media type and package name from the current row; the caller must have
        // positioned the cursor on a row.
        String path = cursor.getString(cursor.getColumnIndex(""));
        int mediaType = cursor.getInt(cursor.getColumnIndex(""));
        boolean isPackage = (mediaType == 1) ? true : false;
        String packageName = cursor.getString(cursor.getColumnIndex(""));

        int status;

        if (isPackage) {
            // Uninstall is only requested: the system DELETE screen is started and status 2 sent
            // at once, without waiting for the result or touching the store.
            Uri uninstallUri = Uri.fromParts("package", packageName, null);
            Intent uninstallIntent = new Intent("android.intent.action.DELETE", uninstallUri);
            uninstallIntent.addFlags(1351090176);
            UltraLightScanner.appContext.startActivity(uninstallIntent);
            notifyPath(path, 2);
            return;
        }

        boolean deleted;
        File file = new File(path);

        // A path already gone counts as deleted, so its store entry is still removed below.
        if (file.exists()) {
            file.canWrite();
            try {
                deleted = file.delete();
                file.exists();
            } catch (SecurityException ignored) {
                // A SecurityException counts as an ordinary failure so the fallbacks below still
                // run.
                deleted = false;
            }
        } else {
            deleted = true;
        }

        // 3 remains when a document-tree entry is found; only a missing entry switches it to 4.
        status = 3;

        if (!deleted) {
            // Direct delete failed — try via SAF volume mapping
            DocumentFile volumeEntry = findVolumeEntry(UltraLightScanner.appContext, file);
            if (volumeEntry == null) {
                status = 4;
            } else {
                volumeEntry.getName();
                deleted = volumeEntry.delete();
            }
        }

        if (!deleted) {
            // SAF failed — try deleting the MediaStore row as a last resort
            deleteMediaRow(UltraLightScanner.appContext, file.getAbsolutePath());
            file.exists();
            // Success here is judged by the file being gone afterwards, not by deleteMediaRow's
            // return value.
            deleted = !file.exists();
        }

        if (deleted) {
            store.removePath(path);
            notifyPath(path, 1);
        } else {
            notifyPath(path, status);
        }
    }

    // ── TaskWorker overrides ─────────────────────────────────────────────────

    @Override
    protected final void onCancel() {
    }

    @Override
    protected final void onTaskStarted(BackgroundTask task) {
    }

    @Override
    protected final void onTaskFinished(BackgroundTask task) {
    }

    @Override
    protected final void execute(BackgroundTask task) {
        // Batch: recursive makes one store query over all items; otherwise each path is queried on
        // its own, and a path without a store row is skipped.
        if (task.getType() == 443312) {
            broadcasting = true;
            StringListTask batch = (StringListTask) task;
            if (batch.recursive) {
                Cursor cursor = store.queryRows(batch.items);
                // Progress announces the number of rows found, which may differ from the number of
                // items given.
                int count = cursor.getCount();
                totalCount = count;
                notifyStatus(count);
                if (cursor.moveToFirst()) {
                    do {
                        handleRow(cursor);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } else {
                // Here the announced count is the number of requested paths, including any later
                // skipped for lacking a row.
                int count2 = batch.items.size();
                totalCount = count2;
                notifyStatus(count2);
                List<String> paths = batch.items;
                Iterator<String> it;
                if (paths == null) {
                    it = null;
                } else {
                    it = paths.iterator();
                }
                while (it.hasNext()) {
                    String path = it.next();
                    Cursor cursor2 = store.queryRow(path);
                    if (cursor2.moveToFirst()) {
                        handleRow(cursor2);
                    }
                    cursor2.close();
                }
            }
            // onDone goes out under this worker's lock and the list's lock, after every row has
            // been handled.
            synchronized (this) {
                RemoteCallbackList<DeleteStatusCallback> list = this.callbacks;
                if (list != null) {
                    synchronized (list) {
                        int n2 = list.beginBroadcast();
                        while (n2 > 0) {
                            n2--;
                            DeleteStatusCallback item = list.getBroadcastItem(n2);
                            try {
                                item.onDone();
                            } catch (RemoteException ignored) {
                            }
                        }
                        list.finishBroadcast();
                    }
                }
            }
            broadcasting = false;
        }

        if (task.getType() == 443311) {
            // A DeleteTask removes nothing on disk: it only drops store entries, and only when
            // isAbsent confirms the file or package is already gone.
            DeleteTask deleteTask = (DeleteTask) task;
            String path2 = deleteTask.path;
            if (isAbsent(path2, deleteTask.isPackage)) {
                if (deleteTask.isPackage) {
                    store.removePackage(path2);
                } else if (deleteTask.recursive) {
                    store.removeTree(path2);
                } else {
                    store.removePath(path2);
                }
            }
            return;
        }

        if (task.getType() == 553311) {
            // The timeout and repeat values go straight to the store's setFlag.
            TimedTask timedTask = (TimedTask) task;
            store.setFlag(timedTask.timeout, timedTask.repeat);
        }
    }

    // ── String decoding ──────────────────────────────────────────────────────

    private static char keyFirst = '\u4b01';
    private static char keySecond = '\u0136';
    private static char keyThird = '\u1fa5';
    private static char keyFourth = '\u0d0a';

    // Decodes two chars at a time; the first decoded char holds the string length
    private static String decode(char[] encoded) {
        // An empty array (the thread name) decodes to an empty name.
        if (encoded.length == 0) return "";
        // Input length must be even because each step reads i and i + 1; the output array matches
        // the input's length.
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        for (int i = 0; i < encoded.length; i += 2) {
            pair[0] = encoded[i];
            pair[1] = encoded[i + 1];
            StringCipher.decode(pair, keyFirst, keySecond, keyThird, keyFourth);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        // Skips the length char itself, e.g. a decoded array whose first char is 3 yields the
        // three chars at positions 1 to 3.
        return new String(decoded, 1, decoded[0]);
    }
}
