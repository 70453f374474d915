package app.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.telteno.ufo.Infection;
import com.telteno.ufo.contentprovider.ScanContentProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stores scan tasks, infections and scan items and notifies content observers of changes.
 */
public class ScanDatabase implements InfectionStore {

    /**
     * Column order is c2, c8, c3, so callers of queryBySource and queryExcluding read the cursor
     * by these positions.
     */
    private static final String[] PROJECTION = new String[]{"c2", "c8", "c3"};
    private static volatile ScanDatabase instance;
    public final Uri tasksUri;
    public final JobDatabase database;
    private final Uri infectionsUri;
    private final Uri scanItemsUri;
    private final ContentResolver resolver;
    private long maxRows = 10000;

    private ScanDatabase(Context context, JobDatabase database) {
        this.database = database;
        tasksUri = ScanContentProvider.getTasksUri(context);
        infectionsUri = ScanContentProvider.getInfectionsUri(context);
        scanItemsUri = ScanContentProvider.getScanItemsUri(context);
        resolver = context.getContentResolver();
        removeUninstalled(context);
    }

    private static String withSlash(String key) {
        if (key == null) return "";
        return !key.endsWith("/") ? key + "/" : key;
    }

    /**
     * Only runs on Android O and later. For each unseen package infection (c6 = 0, c8 = 1) whose
     * package is no longer installed, it marks the row seen, clears c7 and deletes that package's
     * scan items.
     */
    private void removeUninstalled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("c6");
        sb.append(" = 0 AND ");
        sb.append("c8");
        sb.append("= 1");
        Cursor cs = database.query("t2", new String[]{"_id", "c3"}, sb.toString(), null, null);
        if (cs != null) {
            ContentValues cv = new ContentValues();
            cv.put("c6", 1);
            cv.put("c7", 0);
            // The builder is reused for the per-row "_id=?" selection once the query string has
            // been consumed.
            sb.setLength(0);
            sb.append("_id");
            sb.append("=?");
            PackageManager pm = context.getPackageManager();
            while (cs.moveToNext()) {
                try {
                    pm.getPackageInfo(cs.getString(1), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // package is gone: mark its infection as seen
                    JobDatabase db = database;
                    String value = sb.toString();
                    String[] whereArgs = new String[]{cs.getString(0)};
                    int count = db.update("t2", cv, value, whereArgs);
                    // Notification and item deletion happen only when the update actually changed
                    // the row.
                    if (count > 0) {
                        long id = cs.getLong(0);
                        notifyUri(infectionsUri, id);
                        deleteItemsForPackage(cs.getString(1));
                    }
                }
            }
            cs.close();
        }
    }

    /**
     * Rows are deleted one at a time so each deletion notifies its own item URI.
     */
    private void deleteItemsForPackage(String path) {
        Cursor cs = null;
        try {
            JobDatabase db = database;
            String[] projection = new String[]{"_id"};
            String selection = "cad1= ?";
            String[] selectionArgs = new String[]{path};
            cs = db.query("t3", projection, selection, selectionArgs, null);
            if (cs != null) {
                while (cs.moveToNext()) {
                    long id = cs.getLong(0);
                    int count = database.delete("t3", "_id = ?", new String[]{String.valueOf(id)});
                    if (count > 0) notifyUri(scanItemsUri, id);
                }
            }
        } finally {
            if (cs != null) cs.close();
        }
    }

    /**
     * Only the first t3 row with this source is notified, even when several share it.
     */
    private void notifyBySource(String source) {
        Cursor cs = null;
        try {
            JobDatabase db = database;
            String[] projection = new String[]{"_id"};
            String selection = "cad2 = ?";
            String[] selectionArgs = new String[]{source};
            cs = db.query("t3", projection, selection, selectionArgs, null);

            if (cs != null && cs.moveToFirst()) {
                long id = cs.getLong(0);
                notifyUri(scanItemsUri, id);
            }
        } finally {
            if (cs != null) cs.close();
        }
    }

    /**
     * Lazy singleton. Only the first caller's context builds the database and URIs, and later
     * contexts are ignored. Creating the instance runs removeUninstalled once per process.
     */
    public static ScanDatabase getInstance(Context context) {
        synchronized (ScanDatabase.class) {
            if (instance == null) {
                JobDatabase jobs = new JobDatabase(context);
                instance = new ScanDatabase(context, jobs);
            }
            return instance;
        }
    }

    /**
     * Ids are appended verbatim rather than bound, so each entry must be a numeric string such as
     * those from unseenIds. For example, ["4","9"] gives " AND _id IN ( 4,9 ) ".
     */
    private static void appendIdFilter(List<String> pending, StringBuilder args) {
        if (pending != null) {
            if (!pending.isEmpty()) {
                args.append(" AND ");
                args.append("_id");
                args.append(" IN ( ");
                args.append(TextUtils.join(",", pending));
                args.append(" ) ");
            }
        }
    }

    /**
     * An id of 0 or below notifies the base URI, which covers the whole collection. For example,
     * id 7 notifies ".../7".
     */
    public final void notifyUri(Uri uri, long id) {
        if (resolver != null) {
            Uri target = id > 0 ? Uri.withAppendedPath(uri, String.valueOf(id)) : uri;
            resolver.notifyChange(target, null);
        }
    }

    /**
     * Updates the t3 row keyed by cad1. Exactly one hit notifies by source. No hit inserts a new
     * row with cad8 = 0. More than one hit neither inserts nor notifies.
     */
    @Override
    public final void record(String key, String source, String message, long timestamp, boolean isPackage, boolean done, boolean ok, boolean scanned) {
        ContentValues cv = new ContentValues();
        cv.put("cad2", source);
        cv.put("cad3", message);
        cv.put("cad5", timestamp);
        cv.put("cad6", isPackage);
        cv.put("cad7", done);
        cv.put("cad9", ok);
        cv.put("cad10", System.currentTimeMillis());
        cv.put("cad12", scanned);
        JobDatabase db = database;
        int count = db.update("t3", cv, "cad1 = ?", new String[]{key});

        if (count == 1) {
            notifyBySource(source);
        } else if (count == 0) {
            cv.put("cad1", key);
            cv.put("cad8", 0);
            long id = db.insert("t3", cv);
            // Links the new item's cad4 to the _id of an unseen package infection (c6 = 0, c8 = 1)
            // whose c3 equals the item's cad1. When no such infection exists, the EXISTS guard
            // leaves cad4 untouched.
            if (id > 0) {
                String join = "t2" + "." + "_id";
                String inner = "SELECT " + join
                        + " FROM " + "t2" + ", " + "t3"
                        + " WHERE " + "t2" + "."
                        + "c3" + " = " + "t3" + "."
                        + "cad1" + " AND " + "t2" + "."
                        + "c6" + " = 0 AND " + "c8" + " = 1 AND "
                        + "t3" + "."
                        + "_id" + " = " + id + " ";

                StringBuilder builder = new StringBuilder();
                builder.append("UPDATE ").append("t3")
                        .append(" set ").append("cad4")
                        .append(" = ( " + inner + ") ").append(" WHERE EXISTS ( SELECT * from ")
                        .append("t2").append(" , ")
                        .append("t3").append(" WHERE ")
                        .append("t2").append(".")
                        .append("c3").append(" = ")
                        .append("t3").append(".")
                        .append("cad1").append(" AND ")
                        .append("t2").append(".")
                        .append("c6").append(" = 0 AND ")
                        .append("c8").append(" = 1 AND ")
                        .append("t3").append(".")
                        .append("_id").append(" = ").append(id).append(" ) ");

                // A failed link is ignored, so the inserted row stays and observers are still
                // notified.
                try {
                    db.execSql(builder.toString());
                } catch (SQLiteException e) {
                }
                notifyUri(scanItemsUri, id);
            }

        }
    }

    @Override
    public final Cursor queryBySource(String path) {
        JobDatabase db = database;
        String[] projection = PROJECTION;
        StringBuilder sb = new StringBuilder();
        sb.append("( ");
        sb.append("c2");
        sb.append(" =? OR ");
        sb.append("c3");
        sb.append(" =? ");
        sb.append(") AND ");
        sb.append("c6");
        sb.append(" = 0");
        String selection = sb.toString();
        String[] selectionArgs = new String[]{path, path};

        return db.query("t2", projection, selection, selectionArgs, null);
    }

    @Override
    public final int markAllSeen(String node) {
        // Uses excluded = -1, exact-or-below path matching and no id filter.
        return markSeenExcept(node, -1, false, null);
    }

    @Override
    public final void setStatus(String path, int status) {
        ContentValues cv = new ContentValues();
        cv.put("cad8", status);
        cv.put("cad10", System.currentTimeMillis());
        int count = database.update("t3", cv, "cad2 = ?", new String[]{path});
        if (count > 0) notifyBySource(path);
    }

    /**
     * True only when c7 is exactly 1. A missing row counts as not flagged.
     */
    @Override
    public final boolean isFlagged(long id) {
        long flag = 0;
        String path = Long.toString(id);
        JobDatabase db = database;
        String[] projection = new String[]{"c7"};
        String selection = "_id = ?";
        String[] selectionArgs = new String[]{path};
        Cursor cs = db.query("t2", projection, selection, selectionArgs, null);
        if (cs != null) {
            if (cs.moveToFirst()) {
                flag = cs.getLong(0);
            }
            cs.close();
        }
        return (flag == 1);
    }

    @Override
    public final int markSeenByName(String name) {
        int updated = 0;
        if (name != null) {
            ContentValues cv = new ContentValues();
            cv.put("c6", 1);
            cv.put("c7", 0);
            String selection = "c2 = ? ";
            String[] selectionArgs = new String[]{name};
            JobDatabase db = database;
            updated = db.update("t2", cv, selection, selectionArgs);
            if (updated > 0) {
                notifyUri(infectionsUri, -1);
            }
        }
        return updated;
    }

    /**
     * Never returns an empty list. With no unseen rows it returns the single entry "-1", which
     * updateTask treats as "nothing to update".
     */
    @Override
    public final List<String> unseenIds() {
        StringBuilder selection = new StringBuilder();
        selection.append("c6");
        selection.append("=0");
        JobDatabase db = database;
        String selector = selection.toString();
        Cursor cs = db.query("t2", new String[]{"_id"}, selector, null, null);
        List<String> ids = new ArrayList<String>();
        if (cs != null) {
            while (cs.moveToNext()) {
                ids.add(String.valueOf(cs.getLong(0)));
            }
            cs.close();
        }
        if (ids.isEmpty()) {
            ids.add("-1");
        }
        return ids;
    }

    @Override
    public final void removeOlderThan(long timestamp) {
        // Compared against cad10, which record and setStatus set to System.currentTimeMillis(), so
        // timestamp is in milliseconds.
        int count = database.delete("t3", "cad10 < ? ", new String[]{String.valueOf(timestamp)});
        if (count > 0) notifyUri(scanItemsUri, -1);
    }

    @Override
    public final void saveTask(BackgroundTask task) {
        // Anything that is not a ScanTask is silently ignored.
        if (!(task instanceof ScanTask)) return;
        ScanTask scan = (ScanTask) task;
        ContentValues cv = new ContentValues();
        int typeId = TypeRegistry.ids.register(scan);
        cv.put("c2", typeId);
        cv.put("c3", scan.getSourcePath());
        cv.put("c5", scan.errorCode);
        cv.put("c6", scan.scannedFiles);
        cv.put("c7", scan.detections);
        cv.put("c8", scan.getTimestamp());
        if (scan.getType() == 1) {
            SinglePackageSource psd = (SinglePackageSource) scan;
            cv.put("c9", psd.packageName);
        }
        // c11 is written only for typeId 1 and c12 only for typeId 2.
        if (typeId == 1) {
            cv.put("c11", scan.startedAt);
        } else if (typeId == 2) {
            cv.put("c12", scan.finishedAt);
        }

        JobDatabase db = database;
        // Only updates. A task with no existing row is not saved, and observers are notified only
        // for a single-row hit.
        int count = db.update("t1", cv, "_id = " + scan.id, null);
        if (count == 1) notifyUri(tasksUri, scan.id);
    }

    @Override
    public final int setFlag(long id, boolean flag) {
        ContentValues cv = new ContentValues();
        cv.put("c7", flag ? 1 : 0);
        int count = database.update("t2", cv, "_id = ? ", new String[]{String.valueOf(id)});
        if (count > 0) notifyUri(infectionsUri, id);
        return count;
    }

    /**
     * Scan items for the package are deleted even when no infection row was updated.
     */
    @Override
    public final int markSeenByPackage(String name) {
        int count = 0;
        if (name != null) {
            ContentValues cv = new ContentValues();
            cv.put("c6", 1);
            cv.put("c7", 0);
            StringBuilder where = new StringBuilder();
            where.append("c3");
            where.append(" = ? AND ");
            where.append("c8");
            where.append("= 1");
            String selection = where.toString();
            String[] selectionArgs = new String[]{name};
            JobDatabase db = database;
            count = db.update("t2", cv, selection, selectionArgs);
            if (count > 0) notifyUri(infectionsUri, -1);
            deleteItemsForPackage(name);
        }
        return count;
    }

    /**
     * Each escaped value is wrapped in double quotes and excluded from both c2 and c3. Only unseen
     * rows (c6 = 0) are returned.
     */
    @Override
    public final Cursor queryExcluding(List<String> included) {
        StringBuilder args = new StringBuilder();
        args.append("c6");
        args.append(" = 0");

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        if (included != null && included.size() > 0) {
            Collection<String> clauses = new ArrayList<String>(included.size());
            for (String inc : included) {
                clauses.add(database.escaper.escape(inc));
            }
            args.append(" AND ( ");
            args.append("c2");
            args.append(" NOT IN (\"");
            args.append(TextUtils.join("\",\"", clauses));
            args.append("\" ) AND ");
            args.append("c3");
            args.append(" NOT IN (\"");
            args.append(TextUtils.join("\",\"", clauses));
            args.append("\" ))");
        }
        JobDatabase db = database;
        String[] projection = PROJECTION;
        String selectors = args.toString();
        return db.query("t2", projection, selectors, null, null);
    }

    /**
     * Rows are chosen in Java, not SQL: c2 must equal path or start with path plus "/". A path of
     * "/sdcard" therefore matches "/sdcard/a" but not "/sdcard2". Rows whose c1 equals excluded
     * are skipped. With prefixed set, only rows with c8 = 0 are considered.
     */
    private int markSeenExcept(String path, long excluded, boolean prefixed, List<String> pending) {
        String withslash = withSlash(path);
        String op = " AND ";

        ContentValues cv = new ContentValues();
        cv.put("c6", 1);
        cv.put("c7", 0);

        StringBuilder where = new StringBuilder();
        Collection<String> bundle = new ArrayList<String>();
        where.append("c1");
        where.append("<> ? ");
        bundle.add(excluded + "");

        // A null or empty pending list adds no _id restriction, so every row passing the other
        // filters can be marked.
        appendIdFilter(pending, where);

        if (prefixed) {
            where.append(op);
            where.append("c8");
            where.append(" = 0 ");
        }
        String query = where.toString();
        String[] selectionArgs = bundle.toArray(new String[bundle.size()]);

        int count = 0;
        JobDatabase db = database;
        String[] projection = new String[]{"_id", "c2"};
        String selection = query;
        Cursor cs = null;

        try {
            cs = db.query("t2", projection, selection, selectionArgs, null);
            if (cs != null) {
                StringBuilder ids = new StringBuilder();
                while (cs.moveToNext()) {
                    String source = cs.getString(1);
                    if (source.equals(path) || source.startsWith(withslash)) {
                        if (ids.length() > 0) ids.append(", ");
                        ids.append(cs.getString(0));
                    }
                }
                String value = "_id IN ( " + ids + ")";
                count = database.update("t2", cv, value, null);
            }
        } finally {
            if (cs != null) cs.close();
        }
        if (count > 0) {
            notifyUri(infectionsUri, -1);
        }
        return count;
    }

    @Override
    public final long saveInfection(Infection input, long time) {
        boolean insert = true;
        long existingId = -1;
        int existingKind = 1;

        Cursor cs = null;
        try {
            if (input.enabled) {
                String op = " AND ";
                StringBuilder sb = new StringBuilder();
                sb.append("c3");
                sb.append("= ?");
                sb.append(op);
                sb.append("c8");
                sb.append("= 1");

                String selector = sb.toString();
                cs = database.query("t2", null, selector, new String[]{input.details}, null);
            } else {
                String selection = "c2=?";
                String[] selectionArgs = new String[]{input.location};
                JobDatabase db = database;
                cs = db.query("t2", null, selection, selectionArgs, null);
            }
        } catch (SQLiteException e) {
            e.getMessage();
        }
        if (cs != null) {
            if (cs.moveToFirst()) {
                existingId = cs.getLong(cs.getColumnIndex("_id"));
                existingKind = cs.getInt(cs.getColumnIndex("c5"));
            }
            cs.close();
        }

        ContentValues cv = new ContentValues();
        cv.put("c1", time);
        cv.put("c2", input.location);
        cv.put("c3", input.details);
        cv.put("c4", input.name);
        cv.put("c5", input.kind);
        // Saving always makes the infection unseen again. c7 is not written, so an existing flag
        // survives an update.
        cv.put("c6", 0);
        cv.put("c8", input.enabled ? 1 : 0);
        long rowId = -1;
        if (existingId >= 0) {
            if (existingKind != input.kind) {
                database.delete("t2", "_id=?", new String[]{existingId + ""});
            } else if (database.update("t2", cv, "_id=?", new String[]{existingId + ""}) != 1) {
                rowId = -1;
                insert = false;
            } else {
                rowId = existingId;
                insert = false;
            }
        } else {
            insert = true;
        }

        if (insert) {
            rowId = database.insert("t2", cv);
        }

        // Flagged infections get no change notification, and their scan items are not linked
        // through cad4.
        if (rowId != -1) {
            // notify only when the infection is not flagged
            if (!isFlagged(rowId)) {
                notifyUri(infectionsUri, rowId);
                if (input.enabled) {
                    String id = input.location;
                    cv.clear();
                    cv.put("cad4", rowId);
                    cv.put("cad10", System.currentTimeMillis());
                    JobDatabase db = database;
                    int count = db.update("t3", cv, "cad2 = ?", new String[]{id});

                    if (count > 0) {
                        notifyBySource(id);
                    }
                }


            }
        }
        return rowId;
    }

    @Override
    public final long insertEvent(int mode, String source, boolean complete, boolean success) {
        // When t1 holds maxRows (10000) rows or more, the oldest maxRows / 10 = 1000 rows by _id
        // are pruned before the new row is inserted.
        long count = database.count("t1");
        if (count >= maxRows) {
            long finTimeStamp = 10;
            long reduceBy = maxRows / finTimeStamp;

            StringBuilder queryAfile = new StringBuilder();
            queryAfile.append("SELECT ");
            queryAfile.append("_id");
            queryAfile.append(" from ");
            queryAfile.append("t1");
            queryAfile.append(" ORDER BY ");
            queryAfile.append("_id");
            queryAfile.append(" ASC LIMIT ");
            queryAfile.append(reduceBy);
            String op = " WHERE ";

            StringBuilder resetAFile = new StringBuilder();
            resetAFile.append("DELETE from ");
            resetAFile.append("t2");
            resetAFile.append(op);
            resetAFile.append("c6");
            resetAFile.append(" = 1 AND ");
            resetAFile.append("c1");
            resetAFile.append(" IN (");
            resetAFile.append(queryAfile);
            resetAFile.append(")");

            StringBuilder clearAFile = new StringBuilder();
            clearAFile.append("DELETE from ");
            clearAFile.append("t1");
            clearAFile.append(op);
            clearAFile.append("_id");
            clearAFile.append(" IN (");
            clearAFile.append(queryAfile);
            clearAFile.append(")");

            try {
                // Must run before the t1 delete: both statements re-run the same subquery on t1,
                // and once those rows are gone it would return the next 1000 ids. It removes only
                // seen t2 rows (c6 = 1) whose c1 matches a pruned id.
                database.execSql(resetAFile.toString());
                database.execSql(clearAFile.toString());
            } catch (SQLException e) {
                e.getMessage();
            }

        }
        ContentValues cv = new ContentValues();
        cv.put("c1", mode);
        cv.put("c2", 0);
        cv.put("c3", source);
        cv.put("c4", complete);
        cv.put("c10", success ? 1 : 0);
        JobDatabase db = database;
        long id = db.insert("t1", cv);
        if (id != -1) notifyUri(tasksUri, id);
        return id;
    }

    @Override
    public final void updateTask(ScanTask task) {
        // Only task types 0 and 101 are handled. A null pending list is replaced by an empty one
        // and the method returns, so null, empty and ["-1"] all change nothing.
        if (task.errorCode != 0 && task.errorCode != 101)
            return;
        if (task.pending == null) {
            task.pending = new ArrayList<String>();
        }
        List<String> pending = task.pending;
        if (pending == null || pending.isEmpty()) {
            return;
        } else if (pending.size() == 1 && pending.get(0).equals("-1")) {
            return;
        }
        String op = " AND ";
        int action = task.getType();
        String path = task.getSourcePath();
        long excluded = task.id;
        boolean prefixed = false;

        ContentValues cv = new ContentValues();
        cv.put("c6", 1);
        cv.put("c7", 0);

        // Rows whose c1 equals the task id are never marked. The bound argument list must stay in
        // step with the "?" placeholders added below.
        StringBuilder clause = new StringBuilder("c1<> ? ");
        ArrayList<String> bundle = new ArrayList<String>();
        bundle.add(excluded + "");
        appendIdFilter(pending, clause);

        String withslash = withSlash(path);

        // Action 1 marks one package's infections. Actions 3 and 6 mark all package infections.
        // Action 2 marks the path and everything under it. Action 4 marks only non-package rows
        // under the directory. Actions 5, 7 and 8 add no filter beyond pending ids. Any other
        // action changes nothing.
        switch (action) {
            case 1: {
                // Action 1 assumes the task is a SinglePackageSource; any other type throws
                // ClassCastException here.
                SinglePackageSource psd = (SinglePackageSource) task;
                clause.append(op);
                clause.append("c8");
                clause.append(" = 1 AND ");
                clause.append("c3");
                clause.append(" = ? ");
                bundle.add(psd.packageName);
            }
            break;
            case 3:
            case 6: {
                clause.append(op);
                clause.append("c8");
                clause.append(" = 1 ");
            }
            break;
            case 2: {
                if (task.pending == null) {
                    task.pending = new ArrayList<String>();
                }
                markSeenExcept(path, excluded, false, task.pending);
                return;
            }
            case 4: {
                if (task.pending == null) {
                    task.pending = new ArrayList<String>();
                }
                prefixed = true;
                // withslash already ends in "/", so markSeenExcept leaves it unchanged. An
                // exact-match row must therefore also end in "/".
                markSeenExcept(withslash, excluded, prefixed, task.pending);
                return;
            }
            case 5:
            case 7:
            case 8:
                break;
            default: {
                clause = null;
                bundle = null;
                break;
            }
        }

        if (clause != null) {
            String query = clause.toString();
            String[] selectionArgs = bundle.toArray(new String[bundle.size()]);
            int count = database.update("t2", cv, query, selectionArgs);
            if (count > 0) notifyUri(infectionsUri, -1);
        }
    }
}
