/*
 * Returns the transaction-enabled flag from a SettingsStore as the task result, after running a
 * table-lookup decoder whose interned output is dropped. Static init sets the table, an offset and
 * two flags that choose which input array the decoder reads. The nested TransactionBeginner opens
 * a transaction on a held database.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.view.ViewConfiguration;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class TransactionSettingCheck extends LiveDataTask {

    private static char[] keyChars;

    private static boolean flagA;

    private static boolean flagB;

    private static int keyInt;

    private final SettingsStore settings;

    static {
        initKeys();
    }

    public TransactionSettingCheck(SettingsStore settings) {
        eex.IconCompatParcelizer(settings, "appSettings");
        this.settings = settings;
    }

    @Override
    public final Object execute(Object args) {
        eex.IconCompatParcelizer((Unit) args, "parameters");
        // The seed is 127 minus the fading-edge length shifted right 16 bits, so it is 127 for any
        // length below 65536.
        decryptString(
                new byte[0],
                null,
                127 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                null
        ).intern();
        Boolean isTransactionEnabled = this.settings.isTransactionEnabled();
        return isTransactionEnabled;
    }

    /**
     * Builds the output in reverse order. Each char is the table entry at an input value plus or
     * minus seed, less keyInt.
     */
    private static String decryptString(byte[] chunk, char[] state, int seed, int[] seedArray) {
        char[] arrCharRef = keyChars;
        int intRef = keyInt;
        char[] ch;
        // flagB is checked first and initKeys sets it true, so the byte branch runs. For an empty
        // chunk the loop is skipped and "" is returned.
        if (flagB) {
            byte[] h = chunk;
            int k = h.length;
            ch = new char[k];
            int k2;
            for (k2 = 0; k2 < k; k2++)
                ch[k2] = (char)(arrCharRef[h[k - 1 - k2] + seed] - intRef);
            return new String(ch);
        }
        if (flagA) {
            char[] h = state;
            int k = h.length;
            ch = new char[k];
            for (int k2 = 0; k2 < k; k2++)
                ch[k2] = (char)(arrCharRef[h[k - 1 - k2] - seed] - intRef);
            return new String(ch);
        }
        int[] h = seedArray;
        int k = h.length;
        ch = new char[k];
        for (int k2 = 0; k2 < k; k2++)
            ch[k2] = (char)(arrCharRef[h[k - 1 - k2] - seed] - intRef);
        return new String(ch);
    }

    public static final class TransactionBeginner {

        private SQLiteDatabase database;

        private TransactionBeginner() {
        }

        public TransactionBeginner(SQLiteDatabase database) {
            this.database = database;
        }

        /**
         * Under the SQLiteDatabase API, each begin must be matched by endTransaction, with
         * setTransactionSuccessful called first to commit.
         */
        public final Object get() {
            this.database.beginTransaction();
            return null;
        }
    }

    static void initKeys() {
        keyInt = 281;
        keyChars = new char[0];
        flagA = true;
        flagB = true;
    }
}
