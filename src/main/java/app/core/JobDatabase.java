/*
 * Keeps an SQLite database of three tables, t1, t2 and t3, in which chosen text columns are
 * written through cipher's encrypt and read back through its decrypt. Construction first checks
 * that every stored value in those columns can be decrypted, and drops and recreates all three
 * tables if any cannot. Each data method locks on the instance and opens the one shared database
 * handle on first use. insert and update encrypt the listed columns in a copy of the caller's
 * values, and query decrypts them into an in-memory cursor. onUpgrade moves rows from older tables
 * into the current layout.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.Settings;

import androidx.appcompat.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public final class JobDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "jobs";
    /**
     * Raising this makes onUpgrade run once for databases created under a lower number.
     */
    private static final int DATABASE_VERSION = 13;
    private static final String t1 = "t1";
    private static final String t2 = "t2";
    private static final String t3 = "t3";
    /**
     * Built from the device's ANDROID_ID and the package name in the constructor. Stored values
     * that it cannot decrypt make tablesExist fail, which empties every table.
     */
    final AesCipher cipher;
    /**
     * Shared handle, null until the first operation opens it through getWritableDatabase; every
     * access to it is made while holding the instance lock.
     */
    private SQLiteDatabase database;
    /**
     * Maps each table name to the columns whose values go through cipher. The "combined" entry is
     * the union of the t2 and t3 sets, and query uses it for any table name that has no entry.
     * Names are stored in lower case because query lowercases column names before looking them up.
     */
    private final HashMap<String, HashSet<String>> tableColumns;
    /**
     * Writes a value as it is stored in an encrypted column, for a clause that quotes it.
     */
    final ValueEscaper escaper = new ValueEscaper();

    final class ValueEscaper {
        final String escape(final String value) {
            // Each double quote in the encrypted text is doubled, so the result can sit inside a
            // double-quoted SQL literal without ending it early.
            return cipher.encrypt(value).replace("\"", "\"\"");
        }
    }

    JobDatabase(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        database = null;
        final String packageName = context.getPackageName();

        final String androidId = Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        cipher = new AesCipher(androidId, packageName);
        // The map is filled here, before tablesExist runs, because scanTable reads it to choose
        // which columns to check.
        tableColumns = new HashMap(3);
        tableColumns.put(t1, new HashSet(2));
        tableColumns.get(t1).add("c3");
        tableColumns.get(t1).add("c9");

        tableColumns.put(t2, new HashSet(3));
        tableColumns.get(t2).add("c2");
        tableColumns.get(t2).add("c3");
        tableColumns.get(t2).add("c4");

        tableColumns.put(t3, new HashSet(3));
        tableColumns.get(t3).add("cad1");
        tableColumns.get(t3).add("cad2");
        tableColumns.get(t3).add("cad3");

        tableColumns.put("combined", new HashSet(6));
        tableColumns.get("combined").add("c2");
        tableColumns.get("combined").add("c3");
        tableColumns.get("combined").add("c4");
        tableColumns.get("combined").add("cad1");
        tableColumns.get("combined").add("cad2");
        tableColumns.get("combined").add("cad3");

        // A missing table and a value that fails to decrypt both make this false, and both lead to
        // the same drop and recreate, so every row in t1, t2 and t3 is lost.
        if (!tablesExist()) {
            synchronized (this) {
                if (database == null) {
                    database = getWritableDatabase();
                }
                database.execSQL("DROP TABLE IF EXISTS " + t1);
                database.execSQL("DROP TABLE IF EXISTS " + t2);
                database.execSQL("DROP TABLE IF EXISTS " + t3);
                // The tables are dropped first because createT1Table and createT2Table use a plain
                // create table, which would fail if the table were still there.
                onCreate(database);
            }
        }
    }

    /**
     * Checks t1, then t2, then t3, and stops at the first table that fails. The lock keeps other
     * threads off the shared handle while the scan runs.
     */
    private boolean tablesExist() {
        synchronized (this) {
            final boolean v1 = scanTable(t1);
            if (!v1) {
                return false;
            }
            final boolean v2 = scanTable(t2);
            if (!v2) {
                return false;
            }
            final boolean v3 = scanTable(t3);
            return v3;
        }
    }

    /**
     * This has no if not exists clause, so it is only called on a new database or after the table
     * has been dropped.
     */
    private static void createT1Table(final SQLiteDatabase database) {
        database.execSQL(new StringBuilder().append("create table ")
                .append(t1).append("(").append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("c1").append(" INTEGER NOT NULL, ")
                .append("c2").append(" INTEGER NOT NULL, ")
                .append("c3").append(" TEXT, ")
                .append("c5").append(" INTEGER, ")
                .append("c6").append(" INTEGER, ")
                .append("c7").append(" INTEGER, ")
                .append("c8").append(" INTEGER, ")
                .append("c9").append(" TEXT, ")
                .append("c4").append(" INTEGER, ")
                .append("c10").append(" INTEGER DEFAULT 0, ")
                .append("c11").append(" INTEGER,")
                .append("c12").append(" INTEGER );")
                .toString());
    }

    /**
     * The if not exists clause lets onUpgrade call this more than once. For example, an upgrade
     * from 11 to 13 calls it in the version-11 branch and again in the below-13 branch, and the
     * second call does nothing.
     */
    private static void createT3Table(final SQLiteDatabase database) {
        database.execSQL(new StringBuilder().append("create table if not exists ")
                .append(t3).append(" ( ").append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("cad1").append(" TEXT ,")
                .append("cad2").append(" TEXT ,")
                .append("cad3").append(" TEXT ,")
                .append("cad4").append(" INTEGER DEFAULT 0 ,")
                .append("cad5").append(" INTEGER DEFAULT 0 ,")
                .append("cad6").append(" INTEGER DEFAULT 0 ,")
                .append("cad7").append(" INTEGER DEFAULT 0 ,")
                .append("cad8").append(" INTEGER NOT NULL ,")
                .append("cad9").append(" INTEGER DEFAULT 0 ,")
                .append("cad10").append(" INTEGER ,")
                .append("cad11").append(" INTEGER ,")
                .append("cad12").append(" INTEGER DEFAULT 0);").toString());
    }

    private static void createT2Table(final SQLiteDatabase database) {
        database.execSQL(new StringBuilder().append("create table ")
                .append(t2).append("(").append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("c1").append(" INTEGER NOT NULL, ")
                .append("c2").append(" TEXT NOT NULL UNIQUE ON CONFLICT REPLACE, ")
                .append("c4").append(" TEXT NOT NULL, ")
                .append("c5").append(" INTEGER NOT NULL, ")
                .append("c3").append(" TEXT, ")
                .append("c6").append(" INTEGER DEFAULT 0,")
                .append("c7").append(" INTEGER DEFAULT 0,")
                .append("c8").append(" INTEGER DEFAULT 0);").toString());
    }

    // Decrypts every distinct stored value of the encrypted columns; any failure marks the table as unreadable.
    private boolean scanTable(final String tableName) {
        // A table with no encrypted columns has nothing to check and passes.
        if (!tableColumns.containsKey(tableName)) {
            return true;
        }
        if (database == null) {
            database = getWritableDatabase();
        }
        Cursor c = null;
        try {
            for (final String columnName : tableColumns.get(tableName)) {
                final String queryUniqueCount = "SELECT " + " COUNT" + "(DISTINCT( "
                        + columnName + " )) as dist_count from " + tableName + " where " + columnName + " is not null";
                // If the table does not exist, this query throws, and the catch below turns that
                // into false.
                c = database.rawQuery(queryUniqueCount, null);

                int count = 0;
                if (c != null) {
                    if (c.moveToFirst()) {
                        count = c.getInt(c.getColumnIndex("dist_count"));
                    }
                    c.close();
                }
                if (count == 0) {
                    continue;
                }
                // Up to 500 distinct values are read in one query. Any larger set is read in _id
                // windows so that no single cursor holds them all.
                if (count <= 500) {
                    final String query = "SELECT distinct (" + columnName + " ) from " + tableName + " where " + columnName + " is not null";
                    c = database.rawQuery(query, null);
                    if (c != null) {
                        while (c.moveToNext()) {
                            // The decrypted value is discarded. Only whether decrypt throws
                            // matters here.
                            cipher.decrypt(c.getString(0));
                        }
                        c.close();
                    }
                    continue;
                }
                final String idRangeQuery = "SELECT MIN(_id) as min_id, MAX(_id) as max_id FROM ( SELECT _id from " + tableName + " where " +
                        columnName + " IS NOT NULL )";
                c = database.rawQuery(idRangeQuery, null);

                int minId = 0;
                int maxId = 0;
                if (c != null) {
                    if (c.moveToFirst()) {
                        minId = c.getInt(c.getColumnIndex("min_id"));
                        maxId = c.getInt(c.getColumnIndex("max_id"));
                    }
                    c.close();
                }
                final int BATCH_SIZE = 500;
                final String batchQuery = "SELECT DISTINCT " + columnName + " from "
                        + tableName + " where " + "_id" + " >= ? AND " + columnName + " IS NOT NULL ORDER BY " + "_id" + " LIMIT " + BATCH_SIZE;
                // Each window takes up to 500 rows from currentId upward, and the start then moves
                // forward by 500. For example, with minId 1 and maxId 1200, the windows start at
                // 1, 501 and 1001. When _id values have gaps, windows can overlap, which only
                // means some values are decrypted twice.
                int currentId = minId;

                while (currentId <= maxId) {
                    c = database.rawQuery(batchQuery, new String[]{Integer.toString(currentId)});

                    if (c != null) {
                        c.getCount();

                        while (c.moveToNext()) {
                            cipher.decrypt(c.getString(0));
                        }
                        c.close();
                    }
                    currentId += BATCH_SIZE;
                }
            }

            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    final long insert(final String tableName, final ContentValues values) {
        synchronized (this) {
            if (database == null) {
                database = getWritableDatabase();
            }
            try {
                final HashSet<String> encryptedColumns = tableColumns.get(tableName);
                // The copy keeps the caller's ContentValues as plaintext. Only keys present in the
                // input are replaced with their encrypted form.
                final ContentValues values2  = new ContentValues(values);
                if (encryptedColumns != null) {
                    for (final String encrypColumn : encryptedColumns) {
                        if (values.containsKey(encrypColumn)) {
                            values2.put(encrypColumn,
                                    cipher.encrypt(values.getAsString(encrypColumn)));
                        }
                    }
                }

                // A failed insert returns -1, either from SQLiteDatabase.insert itself or from the
                // catch below.
                return database.insert(tableName, null, values2);
            } catch (SQLiteException ignored) {
                ignored.getMessage();
                return -1;
            }
        }
    }

    /**
     * The statement goes to SQLite exactly as given, and errors are swallowed. Any literal
     * compared with an encrypted column has to be in stored form already, as escaper produces.
     */
    final void execSql(final String stmt) {
        execRaw(stmt);
    }

    final void execRaw(final String stmt) {
        synchronized (this) {
            if (database == null) {
                database = getWritableDatabase();
            }
            try {
                database.execSQL(stmt);
            } catch (SQLiteException ignored) {
            }
        }

    }


    @Override
    public final SQLiteDatabase getWritableDatabase() {
        // Opening is retried while retryBackoff allows another attempt. After that, the last
        // SQLiteException is rethrown to the caller.
        final RetryBackoff retryBackoff = new RetryBackoff(new int[]{250, 350});
        while (true) {
            try {
                return super.getWritableDatabase();
            } catch (SQLiteException e) {
                if (!retryBackoff.shouldRetry()) {
                    throw e;
                }
            }
        }
    }


    @Override
    public final void onCreate(final SQLiteDatabase database) {
        createT1Table(database);
        createT2Table(database);
        createT3Table(database);
    }


    @Override
    public final void onOpen(final SQLiteDatabase database) {
        // WAL is turned off on every open, so the database stays in rollback-journal mode.
        database.disableWriteAheadLogging();
        super.onOpen(database);
    }

    public final int update(final String tableName, final ContentValues values, final String whereClause, final String[] whereArgs) {
        synchronized (this) {
            if (database == null) {
                database = getWritableDatabase();
            }
            try {
                String[] whereArgs2 = null;
                // Bound arguments are rewritten by R.if_.read, using cipher and this table's
                // column set, only when both a clause and arguments are given. Otherwise null is
                // bound.
                if (whereClause != null && whereArgs != null) {
                    whereArgs2 = R.if_.read(cipher, tableColumns.get(tableName), whereClause, whereArgs);
                }

                final HashSet<String> encryptedColumns = tableColumns.get(tableName);
                final ContentValues values2 = new ContentValues(values);
                if (encryptedColumns != null) {
                    for (final String encrypColumn : encryptedColumns) {
                        if (values.containsKey(encrypColumn)) {
                            values2.put(encrypColumn,
                                    cipher.encrypt(values.getAsString(encrypColumn)));
                        }
                    }
                }

                // Returns the number of rows changed, or -1 when SQLite throws.
                return database.update(tableName, values2, whereClause, whereArgs2);
            } catch (SQLiteException ignored) {
                ignored.getMessage();
                return -1;
            }
        }
    }

    final int delete(final String tableName, final String whereClause, final String[] whereArgs) {
        synchronized (this) {
            if (database == null) {
                database = getWritableDatabase();
            }
            try {
                // The arguments are passed through R.if_.read with the table's column set before
                // the delete is bound, and the call returns the deleted row count or -1 on error.
                final String[] whereArgs2 = R.if_.read(cipher, tableColumns.get(tableName), whereClause, whereArgs);
                return database.delete(tableName, whereClause, whereArgs2);
            } catch (SQLiteException ignored) {
                ignored.getMessage();
                return -1;
            }
        }
    }

    public final Cursor query(final String tableName, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        synchronized (this) {
            if (database == null) {
                database = getWritableDatabase();
            }
            // Create sort order
            final String effectiveSortOrder = (sortOrder == null || sortOrder.isEmpty()) ? "_id" : sortOrder;
            final String nonNullTableName = tableColumns.containsKey(tableName) ? tableName : "combined";
            final HashSet<String> encryptedColumns = tableColumns.get(nonNullTableName);
            String[] encryptedSelectionArgs = null;
            if (selection != null && selectionArgs != null) {
                // Arguments are rewritten only when both the selection and its arguments are
                // present. Otherwise the query runs with null arguments.
                encryptedSelectionArgs = R.if_.read(cipher, encryptedColumns, selection, selectionArgs);

            }
            Cursor c = null;
            try {
                c = database.query(tableName, projection, selection, encryptedSelectionArgs, null, null, effectiveSortOrder);

            } catch (SQLException e) {
                e.getMessage();
                // A failing query returns null rather than an empty cursor, so callers have to
                // check for null.
                return null;
            }


            try {
                // Rows are copied into a MatrixCursor so the database cursor can be closed in the
                // finally block. The caller gets a detached copy that does not change when the
                // table does.
                final MatrixCursor matrixCursor = new MatrixCursor(c.getColumnNames());
                final int columnNum = c.getColumnCount();
                // One array is reused for every row because MatrixCursor.addRow copies its values
                // into its own storage.
                final Object[] objArgs = new Object[columnNum];
                while (c.moveToNext()) {
                    for (int counter = 0; counter < columnNum; counter++) {
                        if (encryptedColumns.contains(c.getColumnName(counter).toLowerCase(Locale.getDefault()))) {
                            objArgs[counter] = cipher.decrypt(c.getString(counter));
                        } else {
                            // Every non-NULL column outside the encrypted set is read as a long,
                            // so a non-encrypted text column does not keep its text.
                            objArgs[counter] = c.isNull(counter) ? null : c.getLong(counter);
                        }
                    }
                    matrixCursor.addRow(objArgs);
                }
                return matrixCursor;
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
    }

    /**
     * Returns the total row count, or -1 if the query fails or gives no row. The table name is
     * joined straight into the SQL text.
     */
    final long count(final String tableName) {
        synchronized (this) {
            Cursor c = null;
            try {
                if (database == null) {
                    database = getWritableDatabase();
                }

                c = database.rawQuery("select count(*) from " + tableName, null);
                if (c != null && c.moveToFirst()) {
                    return c.getLong(0);
                }
            } catch (SQLException e) {
                e.getMessage();
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            return -1;
        }
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        // For databases at version 10 or below, t1 and t2 are created, and rows from the older
        // jobs and infections tables are handed to R.if_.IconCompatParcelizer along with a map
        // from old column names to new ones, the cipher and the encrypted column set. The older
        // tables are dropped afterwards.
        if (oldVersion <= 10 && newVersion >= 11) {
            createT1Table(database);
            createT2Table(database);
            final HashMap<String, String> t1Columns = new HashMap();
            t1Columns.put("_id", "_id");
            t1Columns.put("jobtype", "c1");
            t1Columns.put("status", "c2");
            t1Columns.put("path", "c3");
            t1Columns.put("stop_on_error", "c4");
            t1Columns.put("latesterror", "c5");
            t1Columns.put("currentscancount", "c6");
            t1Columns.put("infectioncount", "c7");
            t1Columns.put("totalnumberoffiles", "c8");
            t1Columns.put("packagename", "c9");
            R.if_.IconCompatParcelizer(database, "jobs", t1, t1Columns, null, cipher, tableColumns.get(t1));
            final HashMap<String, String> t2Columns = new HashMap();
            t2Columns.put("_id", "_id");
            t2Columns.put("jobid", "c1");
            t2Columns.put("filePath", "c2");
            t2Columns.put("infectionname", "c4");
            t2Columns.put("infectionType", "c5");
            t2Columns.put("packagename", "c3");
            t2Columns.put("is_deleted", "c6");
            t2Columns.put("is_filtered", "c7");
            t2Columns.put("is_installed_pkg", "c8");
            R.if_.IconCompatParcelizer(database, "infections", t2, t2Columns, null, cipher, tableColumns.get(t2));
            database.execSQL("DROP TABLE IF EXISTS " + "jobs");
            database.execSQL("DROP TABLE IF EXISTS " + "infections");
        } else if (oldVersion == 11 && newVersion >= 12) {
            // A version-11 database already has t1 but not c10 to c12, so they are added here, and
            // c10 gets the same default of 0 as in createT1Table.
            database.execSQL("ALTER TABLE t1 ADD COLUMN c10 INTEGER DEFAULT 0;");
            database.execSQL("ALTER TABLE t1 ADD COLUMN c11 INTEGER");
            database.execSQL("ALTER TABLE t1 ADD COLUMN c12 INTEGER");
            createT3Table(database);
        }

        // This covers version 12, which runs neither branch above, so t3 exists after every
        // upgrade to 13.
        if (oldVersion < 13) {
            createT3Table(database);
        }
    }
}
