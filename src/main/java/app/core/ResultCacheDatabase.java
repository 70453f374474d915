/*
 * Keeps a singleton SQLite cache with two tables: t1 holds scan records keyed by a unique hash
 * string, with their path and hash fields encrypted by an AesCipher, and t2 counts retry attempts
 * per hash within a fixed expiry window. getInstance builds the helper and calls open, which
 * fetches the writable database (running onCreate or onUpgrade) and rebuilds t1 if reading or
 * decrypting its stored values fails. load and getRetryCount treat expired rows as absent and
 * delete them as they read. store and recordAttempt trim their tables by earliest expiry before
 * writing.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.R;

import com.telteno.ucf.appcontrol.ResetWorker;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;

public final class ResultCacheDatabase extends SQLiteOpenHelper {

    private SQLiteDatabase database;
    private AesCipher cipher;
    /**
     * Row limit for t1, reset to 10000 on every getInstance call.
     */
    private static int maxRows;
    private static volatile ResultCacheDatabase instance;

    /**
     * Creation and open both run inside the class lock, so concurrent first callers share one
     * instance that has already been opened.
     */
    public static ResultCacheDatabase getInstance(final Context context) {
        synchronized (ResultCacheDatabase.class) {
            maxRows = 10000;
            if (ResultCacheDatabase.instance == null) {
                ResultCacheDatabase.instance = new ResultCacheDatabase(context);
                ResultCacheDatabase.instance.open();
            }

            return ResultCacheDatabase.instance;
        }
    }

    private ResultCacheDatabase(final Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
        final String androidId = Settings.Secure
            .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The cipher is keyed from the device's Settings.Secure ANDROID_ID and the package name,
        // so values written on one device or under another package will not decrypt here.
        this.cipher = new AesCipher(androidId, context.getPackageName());
    }

    /**
     * Tries to decrypt every stored encrypted value; returns false if the cache cannot be read.
     */
    private boolean verifyCache() {
        // Any exception, whether a failed decrypt or a missing table or column, makes this return
        // false, and open then drops and rebuilds t1; t2 is left untouched.
        final SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLE_NAME);
        try {
            // A distinct query over c5 and c7 only, so each repeated encrypted value is decrypted
            // once.
            final Cursor cursor = database.query(
                true,
                TABLE_NAME, new String[] { KEY_INFNAME, KEY_EXTRA },
                null, null, null, null, null, null);

            if ((cursor != null)) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            cipher.decrypt(cursor.getString(cursor.getColumnIndex(KEY_INFNAME)));
                            cipher.decrypt(cursor.getString(cursor.getColumnIndex(KEY_EXTRA)));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
            return false;
        }

        return true;
    }

    /**
     * Returning 0 on an SQLiteException keeps store from evicting when the count cannot be read.
     */
    private int countRows() {
        try {
            return (int) DatabaseUtils
                .queryNumEntries(this.database, TABLE_NAME);
        } catch (SQLiteException e) {
            return 0;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        final StringBuilder createQuery = new StringBuilder();

        // c2 is unique with ON CONFLICT REPLACE, so inserting a record whose name already exists
        // replaces the old row instead of failing; store relies on this.
        createQuery.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append("(").append(KEY_ID)
            .append(" INTEGER PRIMARY KEY AUTOINCREMENT").append(", ").append(KEY_SHA)
            .append(" TEXT").append(" not null")
            .append(" unique ON CONFLICT REPLACE").append(",").append(KEY_EXPIRES)
            .append(" INTEGER").append(" not null").append(",").append(KEY_FSO_R)
            .append(" INTEGER").append(" not null").append(",").append(KEY_INFNAME)
            .append(" TEXT").append(",").append(KEY_SOURCE).append(" INTEGER").append(", ")
            .append(KEY_EXTRA).append(" TEXT").append(")");
        final String createSql = createQuery.toString();
        db.execSQL(createSql);
        // t2 holds retry attempts: c2 is the hash, c3 the expiry time in milliseconds and c4 the
        // retry count.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS t2 (c1 INTEGER PRIMARY KEY AUTOINCREMENT, c2 TEXT not null unique ON CONFLICT REPLACE,"
                + "c3 INTEGER not null,"
                + "c4 INTEGER not null "
                + ")");
    }

    private void recreateTable() {
        final StringBuilder dropQuery = new StringBuilder();
        dropQuery.append("DROP TABLE IF EXISTS ").append(TABLE_NAME);
        database.execSQL(dropQuery.toString());
        final StringBuilder createQuery = new StringBuilder();
        // Must match the t1 definition in onCreate, or a rebuilt table would differ from a freshly
        // created one.
        createQuery.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append("(").append(KEY_ID)
            .append(" INTEGER PRIMARY KEY AUTOINCREMENT").append(", ").append(KEY_SHA)
            .append(" TEXT").append(" not null")
            .append(" unique ON CONFLICT REPLACE").append(",").append(KEY_EXPIRES)
            .append(" INTEGER").append(" not null").append(",").append(KEY_FSO_R)
            .append(" INTEGER").append(" not null").append(",").append(KEY_INFNAME)
            .append(" TEXT").append(",").append(KEY_SOURCE).append(" INTEGER").append(", ")
            .append(KEY_EXTRA).append(" TEXT").append(")");
        final String createSql = createQuery.toString();
        database.execSQL(createSql);
    }

    /**
     * Only the first call acquires the database; getWritableDatabase is what triggers onCreate or
     * onUpgrade.
     */
    public final void open() {
        synchronized (this) {
            if (this.database == null) {
                database = this.getWritableDatabase();
                if (!verifyCache()) {
                    recreateTable();
                }
            }
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, final int oldVersion, final int newVersion) {

        // From version 3 or lower, onCreate already builds t1 with c7 and builds t2, so the
        // version-4 and version-5 steps below find nothing missing, and the version-5 step is
        // harmless because it uses IF NOT EXISTS.
        if (oldVersion <= 3) {
            this.onCreate(db);

            // Old column names mapped to the new ones
            final HashMap<String, String> columnMap = new HashMap<>();
            columnMap.put("_id", KEY_ID);
            columnMap.put("sha", KEY_SHA);
            columnMap.put("expires", KEY_EXPIRES);
            columnMap.put("fso_r", KEY_FSO_R);
            columnMap.put("infname", KEY_INFNAME);
            columnMap.put("source", KEY_SOURCE);
            final HashSet<String> encryptedColumns = new HashSet<>();
            encryptedColumns.add(KEY_INFNAME);

            R.if_
                .IconCompatParcelizer(db, "ORSP_RESULT", TABLE_NAME,
                    columnMap, null, this.cipher, encryptedColumns);

            // The old ORSP_RESULT table is dropped only after the call above has been handed it.
            db.execSQL("DROP TABLE IF EXISTS " + "ORSP_RESULT");
        }
        // Only an exact version 4 adds c7; running this after the version-3 path would fail
        // because c7 would already exist.
        if (oldVersion == 4) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + KEY_EXTRA + " TEXT");
        }
        // Versions 4 and 5 lack t2, so both get it here.
        if (oldVersion <= 5) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS t2 (c1 INTEGER PRIMARY KEY AUTOINCREMENT, c2 TEXT not null unique ON CONFLICT REPLACE,"
                    + "c3 INTEGER not null,"
                    + "c4 INTEGER not null "
                    + ")");
        }
    }

    /**
     * Returns null when no row matches, when the row has expired or when any exception occurs.
     * With expires equal to now plus 1000 ms the row is decrypted and returned; with expires at or
     * before now the row is deleted and null is returned.
     */
    public final ResetWorker.ScanRecord load(final String sha) {
        Cursor cursor = null;
        ResetWorker.ScanRecord record = null;

        try {
            cursor = this.database
                .query(
                    TABLE_NAME, new String[] {
                        KEY_SHA,
                        KEY_EXPIRES,
                        KEY_FSO_R,
                        KEY_INFNAME,
                        KEY_SOURCE,
                        KEY_EXTRA
                    },
                    KEY_SHA + "= ?",
                    new String[] { sha }, null, null, null, null
                );

            if ((cursor != null)) {
                cursor.moveToFirst();

                if (cursor.getCount() > 0) {
                    long expires = cursor.getLong(cursor.getColumnIndex(KEY_EXPIRES));

                    if (expires > System.currentTimeMillis()) {
                        int fsoR = cursor.getInt(cursor.getColumnIndex(KEY_FSO_R));
                        String infName = cursor.getString(cursor.getColumnIndex(KEY_INFNAME));
                        // c5 and c7 are stored encrypted by store, so both are decrypted before
                        // the record is built.
                        infName = this.cipher.decrypt(infName);
                        int source = cursor.getInt(cursor.getColumnIndex(KEY_SOURCE));
                        int extraIndex = cursor.getColumnIndex(KEY_EXTRA);
                        String decrypted = cursor.getString(extraIndex);
                        decrypted = this.cipher.decrypt(decrypted);
                        record = new ResetWorker.ScanRecord(sha, expires, fsoR, infName, source, decrypted);
                    } else {
                        database.delete(TABLE_NAME, KEY_SHA + " = ?", new String[]{sha});
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            if(cursor != null)
                cursor.close();
        }
        return record;
    }

    /** The stored record named name, as load gives it. */
    public final ResetWorker.ScanRecord findRecord(final String name) {
        return load(name);
    }

    /**
     * Null or empty hashes are ignored. A new hash gets a row with retry count 1 and an expiry
     * five hours from now; later calls raise only the count, so the window stays fixed from the
     * first attempt.
     */
    public final void recordAttempt(final String sha256) {
        // Prune old entries, then create or update the entry
        if (TextUtils.isEmpty(sha256)) {
            return;
        }
        // With 500 or more rows, expired rows go first; if 500 or more still remain, the 50 rows
        // with the earliest expiry are removed.
        if (DatabaseUtils.queryNumEntries(database, DB_NAME_ATTEMPT) >= 500) {
            final int prevCount = (int) DatabaseUtils.queryNumEntries(database, DB_NAME_ATTEMPT);
            database.delete(DB_NAME_ATTEMPT, KEY_EXPIRES + " < ? ", new String[] {String.valueOf(System.currentTimeMillis())});
            final int aftDeleteCount = (int) DatabaseUtils.queryNumEntries(database, DB_NAME_ATTEMPT);
            if (aftDeleteCount >= 500) {
                try {
                    final StringBuilder query = new StringBuilder();
                    query.append(DELETE_FROM)
                            .append(DB_NAME_ATTEMPT)
                            .append(WHERE_ID)
                            .append("(SELECT " + KEY_ID + " from " + DB_NAME_ATTEMPT + " ORDER BY " + KEY_EXPIRES + " ASC LIMIT ")
                            .append(50)
                            .append(" )");
                    database.execSQL(query.toString());
                } catch (SQLException e) {
                    e.getMessage();
                }
            }
        }

        // getRetryCount also deletes an expired row for this hash, so an expired hash restarts at
        // count 0 and is inserted fresh.
        final int count = getRetryCount(sha256);

        ContentValues v = new ContentValues();
        v.put(KEY_RETRIES, count + 1);
        if (count == 0){
            v.put(KEY_SHA, sha256);
            v.put(KEY_EXPIRES, System.currentTimeMillis()+DEFAULT_RETRY_TIME);
            database.insert(DB_NAME_ATTEMPT, null, v);
        }
        else{
            database.update(DB_NAME_ATTEMPT, v, KEY_SHA + " = ? ", new String[] {sha256});
        }
    }

    /**
     * Returns 0 when the hash is absent or its row has expired, deleting the expired row as a side
     * effect.
     */
    public final int getRetryCount(final String sha256) {
        final Cursor mcursor = this.database.query(DB_NAME_ATTEMPT, new String[] {KEY_RETRIES, KEY_EXPIRES},
                KEY_SHA + "= ?", new String[] {sha256}, null, null, null, null);
        int attemptCount = 0;

        if ((mcursor != null)) {
            if (mcursor.moveToFirst()) {
                long expires = mcursor.getLong(mcursor.getColumnIndex(KEY_EXPIRES));
                if (expires > System.currentTimeMillis())
                    attemptCount = mcursor.getInt(mcursor.getColumnIndex(KEY_RETRIES));
                else
                    database.delete(DB_NAME_ATTEMPT, KEY_SHA + " = ?", new String[]{sha256});
            }
            mcursor.close();
        }

        return attemptCount;
    }

    /**
     * Eviction runs only when this name is not already cached and t1 holds at least maxRows rows;
     * a replaced name does not grow the table. load also deletes an expired row with this name, so
     * that case counts as new.
     */
    public final void store(final ResetWorker.ScanRecord record) {
        if(load(record.name) == null
                && countRows() >= maxRows){
            try {
                final StringBuilder query = new StringBuilder();
                // The current time is appended as a number, so every row whose c3 is earlier is
                // removed.
                query.append(DELETE_FROM)  // Delete all expired rows
                        .append(TABLE_NAME)
                        .append(WHERE_SELECT2)
                        .append(System.currentTimeMillis());

                database.execSQL(query.toString());

            } catch (SQLException e) {
                e.getMessage();
            }

            countRows();
            int count = countRows();

            final int maxAllowed = maxRows;

            if (count >= maxAllowed) {

                // Example with maxRows 10000 and count 10003: threshold is 1000, difference 3, and
                // the limit is 1003. If the first wave removes 400 rows, difference becomes 1003 -
                // 400 = 603, and the second wave deletes the 603 rows with the earliest expiry.
                final int threshold = maxAllowed/10;
                int difference = 0;

                if (count > maxAllowed) {
                    difference = count - maxAllowed;
                }

                try {
                    final int before = countRows();
                    // First evict only rows with a result code above 101
                    final StringBuilder query = new StringBuilder();
                    // The subquery picks the earliest-expiring rows overall, and only those among
                    // them with a c4 above 101 are deleted, so this wave may remove fewer rows
                    // than its limit.
                    query.append(DELETE_FROM + TABLE_NAME + " WHERE " + KEY_FSO_R + " > 101 AND " + KEY_ID + " IN " +
                            "(SELECT " + KEY_ID + " from " + TABLE_NAME + " ORDER BY " + KEY_EXPIRES + " ASC LIMIT ").append(threshold + difference).append(" )");
                    database.execSQL(query.toString());
                    final int afterFirstWave = countRows();
                    // The target minus the rows actually removed; if positive, the second wave
                    // takes that many more by earliest expiry, regardless of c4.
                    difference = (threshold + difference)-(before-afterFirstWave);
                    if(difference > 0){
                        final StringBuilder query2 = new StringBuilder();
                        query2.append(DELETE_FROM + TABLE_NAME + WHERE_ID +
                                "(SELECT " + KEY_ID + " from " + TABLE_NAME + " ORDER BY " + KEY_EXPIRES + " ASC LIMIT ").append(difference).append(" )");
                        database.execSQL(query2.toString());
                    }
                } catch (SQLException e) {
                    e.getMessage();
                }

                countRows();
                count = countRows();
            }
        }

        final ContentValues v = new ContentValues();
        v.put(KEY_SHA, record.name);
        v.put(KEY_EXPIRES, record.timestamp);
        v.put(KEY_FSO_R, record.verdict);
        // path and hash are encrypted so that load and verifyCache can decrypt c5 and c7.
        v.put(KEY_INFNAME, this.cipher.encrypt(record.path));
        v.put(KEY_SOURCE, record.category);
        v.put(KEY_EXTRA, this.cipher.encrypt(record.hash));

        // Because c2 replaces on conflict, this insert also serves as an update of an existing
        // name.
        this.database.insert(TABLE_NAME, null, v);
    }

    /**
     * Five hours in milliseconds: 18,000,000, which fits in an int.
     */
    private static final int DEFAULT_RETRY_TIME = 5*60*60*1000;
    private static final String DB_NAME_ATTEMPT = "t2";

    /**
     * Shares the name c4 with KEY_FSO_R, but each is used only with its own table, t2 here and t1
     * there.
     */
    private static final String KEY_RETRIES = "c4";

    private static final String DB_NAME = "ORSP_CACHE";

    private static final String TABLE_NAME = "t1";
    private static final String KEY_SHA = "c2";
    /**
     * Used as the expiry column in both t1 and t2.
     */
    private static final String KEY_EXPIRES = "c3";
    private static final String KEY_ID = "c1";
    private static final String KEY_FSO_R = "c4";
    private static final String KEY_INFNAME = "c5";
    private static final String KEY_SOURCE = "c6";
    private static final String KEY_EXTRA = "c7";

    private static final String DELETE_FROM = "DELETE from ";
    private static final String WHERE_ID = " WHERE " + KEY_ID + " IN ";
    /**
     * A number is appended directly after this text rather than bound as an argument.
     */
    private static final String WHERE_SELECT2 = " WHERE " + KEY_EXPIRES + " < ";

    /**
     * onUpgrade steps are keyed to versions 3, 4 and 5 below this value.
     */
    private static final int DATABASE_VERSION = 6;
}
