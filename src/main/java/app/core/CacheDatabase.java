package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The URL-rating (LORSP) client's cache of rules: table t1 keeps, per URL key (c1), the action
 * (c2) and the time the rule expires (c3, 0 for never). One database per process.
 */
public final class CacheDatabase {
    private static CacheDatabase instance;

    public final Helper helper;

    private CacheDatabase(Context context) {
        this.helper = new Helper(context.getApplicationContext());
    }

    public static synchronized CacheDatabase open(Context context) {
        if (instance == null) {
            instance = new CacheDatabase(context);
        }
        return instance;
    }

    public static final class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "lorsp_cache.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE t1 (c1 TEXT PRIMARY KEY, c2 INTEGER, c3 INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS t1");
            onCreate(db);
        }

        /** The cached rule of the URL key, or null when there is none. */
        public SessionManager.RuleResult find(String urlKey) {
            Cursor cursor = getReadableDatabase().query("t1", new String[]{"c1", "c2", "c3"}, "c1 = ?",
                    new String[]{urlKey}, null, null, null);
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                return new SessionManager.RuleResult(cursor.getString(0), cursor.getInt(1), cursor.getLong(2));
            } finally {
                cursor.close();
            }
        }

        /**
         * Deletes count rows, those that expire first; rows that never expire are taken only when
         * all is set.
         */
        public void trim(int count, boolean all) {
            String rows = all ? "SELECT c1 FROM t1 ORDER BY c3 LIMIT ?"
                    : "SELECT c1 FROM t1 WHERE c3 > 0 ORDER BY c3 LIMIT ?";
            getWritableDatabase().execSQL("DELETE FROM t1 WHERE c1 IN (" + rows + ")", new Object[]{count});
        }

        /** Deletes every row of the table; a table whose name is empty is left alone. */
        public static void deleteAll(SQLiteDatabase db, String table) {
            if (table.isEmpty()) {
                return; // the hidden string is empty in this source
            }
            db.delete(table, null, null);
        }

        /** The number of rows of the table; a table whose name is empty counts none. */
        public static long count(SQLiteDatabase db, String table) {
            if (table.isEmpty()) {
                return 0; // the hidden string is empty in this source
            }
            return DatabaseUtils.queryNumEntries(db, table);
        }

        /** The client's string decoder under the name the cache code calls. */
        public static String decode(int offset, char[] keyInit, char seed, char[] cipherText, char[] stateInit) {
            return LorspClient.decode(offset, keyInit, seed, cipherText, stateInit);
        }
    }
}
