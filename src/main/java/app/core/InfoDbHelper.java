/*
 * Opens an SQLite database at schema version 3 with two text key/value tables, one for info XML
 * entries and one for promotion messaging entries. onCreate makes both tables, and onUpgrade
 * passes every version change to InfoXmlMigration. The static writeTable and clearTable each
 * replace or empty a named table inside one transaction and report success as a boolean. The
 * static counters flowCounter and flowState are shared by all methods and stepped on each call;
 * they only choose between branches that run the same database statements.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Enumeration;
import java.util.Hashtable;

final class InfoDbHelper extends SQLiteOpenHelper {
    // Counters that drive the opaque branch conditions below.
    private static int flowCounter = 1;
    private static int flowState = 0;
    /**
     * Source table that decode copies its slice from; the offset and length passed to decode must
     * lie inside it.
     */
    private static char[] encodedChars = {};
    private final Context appContext;

    InfoDbHelper(Context context) {
        // Default file name for the database.
        this(context, "FsmsUpdateInformation.db");
    }

    private InfoDbHelper(Context context, String str) {
        // Passing version 3 makes SQLiteOpenHelper call onCreate for a new file and onUpgrade when
        // the stored version is lower.
        super(context, str, null, 3);
        // Kept for onUpgrade, which needs a Context for the migration.
        this.appContext = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        int i2 = flowState + 75;
        flowCounter = i2 % 128;
        // For example, with flowState 0, i2 is 75, which is odd, so the try block below runs.
        if ((i2 % 2 == 0 ? '?' : 26) == '?') {
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS infoxml (info_xml_keys TEXT,info_xml_values TEXT);");
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS promotionmessaging (promotion_messaging_keys TEXT,promotion_messaging_values TEXT);");
            ((InfoDbHelper) null).superHashCode();
            return;
        }
        try {
            // IF NOT EXISTS keeps these statements harmless when a table is already present.
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS infoxml (info_xml_keys TEXT,info_xml_values TEXT);");
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS promotionmessaging (promotion_messaging_keys TEXT,promotion_messaging_values TEXT);");
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        int i4 = flowState + 49;
        flowCounter = i4 % 128;
        if ((i4 % 2 == 0 ? ';' : 11) != 11) {
            InfoXmlMigration.migrate(this.appContext, sQLiteDatabase, i, i2);
            int i5 = 15 / 0;
            return;
        }
        // i is the stored version and i2 is the new one (3).
        InfoXmlMigration.migrate(this.appContext, sQLiteDatabase, i, i2);
    }

    /**
     * Replaces table str with one holding every pair of the hashtable, with str2 as the key column
     * and str3 as the value column. The names are joined into SQL unquoted, so they must be valid
     * identifiers. A null or empty hashtable returns false and leaves the table untouched;
     * otherwise true comes back only after every insert succeeded and the transaction was
     * committed.
     */
    public static boolean writeTable(SQLiteDatabase sQLiteDatabase, Hashtable<String, String> hashtable, String str, String str2, String str3) {
        if (hashtable != null && !hashtable.isEmpty()) {
            sQLiteDatabase.beginTransaction();
            boolean z = false;
            try {
                // Because the drop runs inside the transaction, a later failure rolls it back and
                // the old rows survive.
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS " + str);
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + str + " (" + str2 + " TEXT," + str3 + " TEXT);");
                Enumeration<String> keys = hashtable.keys();
                // A single ContentValues is reused; each row overwrites both columns, so nothing
                // carries over from the previous pair.
                ContentValues contentValues = new ContentValues();
                while (true) {
                    if ((keys.hasMoreElements() ? '[' : 'G') == '[') {
                        int i = flowState + 63;
                        flowCounter = i % 128;
                        int i2 = i % 2;
                        String nextElement = keys.nextElement();
                        String str4 = hashtable.get(nextElement);
                        contentValues.put(str2, nextElement);
                        contentValues.put(str3, str4);
                        // insert returns -1 on failure; leaving with z still false skips
                        // setTransactionSuccessful, so the drop and all inserts are rolled back.
                        if (-1 == sQLiteDatabase.insert(str, null, contentValues)) {
                            int i3 = flowState + 89;
                            flowCounter = i3 % 128;
                            int i4 = i3 % 2;
                            break;
                        }
                    } else {
                        // z becomes true only once every key has been inserted.
                        z = true;
                        break;
                    }
                }
                if ((z ? '`' : 'A') != 'A') {
                    sQLiteDatabase.setTransactionSuccessful();
                }
            } catch (SQLException unused) {
                // An SQLException from any statement also leaves the transaction uncommitted.
                z = false;
                decode(new byte[0], new int[]{}, true).intern();
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran; otherwise it rolls
                // back.
                sQLiteDatabase.endTransaction();
            }
            int i5 = flowState + 123;
            flowCounter = i5 % 128;
            if (i5 % 2 == 0) {
                ((InfoDbHelper) null).superHashCode();
            }
            return z;
        } else {
            decode(new byte[0], new int[]{}, true).intern();
            return false;
        }
    }

    /**
     * Deletes every row of table str but keeps the table. Returns true once the delete is
     * committed, and false on SQLException, in which case endTransaction rolls the delete back.
     */
    public static boolean clearTable(SQLiteDatabase sQLiteDatabase, String str) {
        int i = flowCounter + 123;
        flowState = i % 128;
        int i2 = i % 2;
        sQLiteDatabase.beginTransaction();
        boolean z = false;
        try {
            // A null where clause makes delete remove all rows.
            sQLiteDatabase.delete(str, null, null);
            sQLiteDatabase.setTransactionSuccessful();
        } catch (SQLException unused) {
            decode(new byte[0], new int[]{}, true).intern();
            return z;
        } finally {
            sQLiteDatabase.endTransaction();
        }
        int i3 = flowCounter + 33;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    // Rebuilds a string from a slice of the encoded character table.
    private static String decode(byte[] bArr, int[] iArr, boolean z) {
        // iArr holds, in order, the offset into encodedChars, the length, a value subtracted from
        // each char, and a rotation count.
        int i = iArr[0];
        int i2 = iArr[1];
        int i3 = iArr[2];
        int i4 = iArr[3];
        char[] copyOfRange = new char[i2];
        System.arraycopy(encodedChars, i, copyOfRange, 0, i2);
        // With bArr given, each output char is twice the input char, plus its bit in bArr, minus
        // the previous output char. For example, input 65 with bit 1 and a previous output of 0
        // gives 131.
        if ((bArr != null ? '!' : 7) != 7) {
            char[] decoded = new char[i2];
            char c = 0;
            for (int i5 = 0; (i5 < i2 ? '_' : 7) == '_'; i5++) {
                if (bArr[i5] == 1) {
                    int i10 = flowCounter + 103;
                    flowState = i10 % 128;
                    int i11 = i10 % 2;
                    decoded[i5] = (char) (((copyOfRange[i5] << 1) + 1) - c);
                } else {
                    decoded[i5] = (char) ((copyOfRange[i5] << 1) - c);
                    int i10 = flowState + 87;
                    flowCounter = i10 % 128;
                    int i11 = i10 % 2;
                }
                c = decoded[i5];
            }
            copyOfRange = decoded;
        }
        // Rotates left by i4. With length 5 and i4 2, "abcde" becomes "cdeab": the first i4 chars
        // move to the end.
        if ((i4 > 0 ? '@' : 'V') != 'V') {
            char[] cArr = new char[i2];
            System.arraycopy(copyOfRange, 0, cArr, 0, i2);
            System.arraycopy(cArr, 0, copyOfRange, i2 - i4, i4);
            System.arraycopy(cArr, i4, copyOfRange, 0, i2 - i4);
        }
        // When z is true the chars are reversed.
        if ((z ? '\t' : ',') != ',') {
            int i6 = flowState + 37;
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
            char[] cArr2 = new char[i2];
            for (int i8 = 0; i8 < i2; i8++) {
                cArr2[i8] = copyOfRange[(i2 - i8) - 1];
            }
            copyOfRange = cArr2;
        }
        // Subtracts iArr[2] from each char; a value of zero or less skips this step.
        if (i3 > 0) {
            for (int i9 = 0; (i9 < i2 ? (char) 6 : 'K') == 6; i9++) {
                int i10 = flowState + 15;
                flowCounter = i10 % 128;
                int i11 = i10 % 2;
                copyOfRange[i9] = (char) (copyOfRange[i9] - iArr[2]);
            }
        }
        String str = new String(copyOfRange);
        int i12 = flowState + 83;
        flowCounter = i12 % 128;
        if ((i12 % 2 == 0 ? '[' : 'R') == 'R') {
            return str;
        }
        try {
            int i13 = 0 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
