/*
 * Creates the not_editable_columns table, which has table_name and column_name text columns,
 * inside a transaction when a helper was supplied at construction. A SQLiteException during
 * creation is caught: the transaction rolls back and a string built by decode is interned, so the
 * caller sees no exception. decode rebuilds its string from a static delta table and base offsets
 * that the static initializer sets when the class loads.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class NotEditableColumnsInitializer {
    private static final String CREATE_NOT_EDITABLE_COLUMNS_SQL = "CREATE TABLE IF NOT EXISTS not_editable_columns (table_name TEXT,column_name TEXT)";
    /**
     * Per-character delta table that decode reads when it is non-null; encodedShorts is read only
     * when this is null.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    /**
     * lengthBase, indexBase and charBase are added to decode's offsets to give the length, the
     * starting table index and the first character.
     */
    private static int lengthBase;
    private static int indexBase;
    private static int charBase;
    /**
     * Read only as a null check; without a helper createTable does nothing.
     */
    private SQLiteOpenHelper helper;

    public NotEditableColumnsInitializer(SQLiteOpenHelper openHelper) {
        this.helper = openHelper;
    }

    /** createTable under the name the database helpers use. */
    public final void initialize(SQLiteDatabase database) {
        createTable(database);
    }

    public final void createTable(SQLiteDatabase database) {
        // Returning before beginTransaction keeps the begin and end calls paired.
        if (this.helper == null) {
            return;
        }
        database.beginTransaction();
        try {
            database.execSQL(CREATE_NOT_EDITABLE_COLUMNS_SQL);
            // If execSQL throws, this is skipped, so endTransaction rolls back rather than
            // commits.
            database.setTransactionSuccessful();
            return;
        } catch (SQLiteException e) {
            // The catch does not rethrow, so initialize returns normally after a failed create.
            decode((byte) (TextUtils.indexOf("", '0') + 1), -72 - (android.os.Process.myPid() >> 22),
                    (short) Gravity.getAbsoluteGravity(0, 0),
                    ExpandableListView.getPackedPositionType(0L) + 364027781,
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) - 671055350).intern();
            return;
        } finally {
            // Runs on every path past beginTransaction, committing or rolling back.
            database.endTransaction();
        }
    }

    // Rebuilds an encoded string: each further character is the previous one plus a delta read backwards from the table.
    private static String decode(byte key, int lengthOffset, short delta, int indexOffset, int charOffset) {
        StringBuilder builder = new StringBuilder();
        // A computed length of -1 means the real length is stored in the table at the starting
        // index.
        int length = lengthOffset + lengthBase;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                length = (byte) (bytes[indexBase + indexOffset] + lengthBase);
            } else {
                length = (short) (encodedShorts[indexBase + indexOffset] + lengthBase);
            }
        }
        if (length > 0) {
            // Reading starts at the last delta and walks backwards; the extra 1 skips the slot
            // that held the length.
            int index = indexOffset + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
            // The first character comes from the offsets alone and uses no table entry.
            char c = (char) (charOffset + charBase);
            builder.append(c);
            for (int i = 1; i < length; i++) {
                if (encodedBytes != null) {
                    // The delta is adjusted by delta, narrowed to a byte, XORed with key and added
                    // to the previous character; the char cast wraps on overflow.
                    c = (char) (c + ((byte) (encodedBytes[index] + delta) ^ key));
                } else {
                    c = (char) (c + ((short) (encodedShorts[index] + delta) ^ key));
                }
                index--;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    static {
        // Runs at class load, so the table and bases are set before any decode call.
        byte[] bytes = new byte[]{(byte) -57, (byte) 13, (byte) -11, (byte) 4, (byte) 7, (byte) 29, (byte) -38, (byte) 1, (byte) -8, (byte) 9, (byte) -3, (byte) 44, (byte) 1, (byte) -2};
        encodedBytes = bytes;
        lengthBase = 71;
        indexBase = -364027781;
        charBase = 671055418;
    }
}
