/*
 * Copies every row of one SQLite table into another, with optional column renaming or skipping,
 * per-column value substitution, and TokenCipher encryption of chosen columns; it can also drop a
 * table. The public copyTable turns its one-to-one column map into lists of target names and
 * delegates to the private copyTable. That method walks a cursor over the source, builds one
 * ContentValues per row and inserts it. The static ints slot and state are shared by all methods
 * and rewritten modulo 128. key is set once by initKey during class loading and is read only by
 * decode.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class TableCopier {
    private static int slot;
    private static long key;
    private static int state;

    static {
        state = 1;
        // initKey has to run before any decode call, because decode XORs every char with key.
        initKey();
        Pattern.compile("");
        int next = slot + 45;
        state = next % 128;
        if (next % 2 == 0) {
            ((TableCopier) null).hashCode();
        }
    }

    public static void copyTable(SQLiteDatabase database, String sourceTable, String targetTable, Map<String, String> columnMapping, Map<String, Map<String, String>> valueMapping, TokenCipher tokenCipher, Set<String> cipheredColumns) {
        Map<String, ArrayList<String>> targetColumns;
        // A null columnMapping keeps every source column under its own name. Otherwise a source
        // column mapped to null, or missing from the map, is skipped, because the private copy
        // gets null for it and moves on.
        if (columnMapping != null) {
            targetColumns = new HashMap<>();
            for (Map.Entry<String, String> entry : columnMapping.entrySet()) {
                int step = state + 121;
                slot = step % 128;
                int stepParity = step % 2;
                ArrayList<String> columns;
                if (entry.getValue() != null) {
                    columns = new ArrayList<>();
                    columns.add(entry.getValue());
                } else {
                    int nullStep = state + 25;
                    slot = nullStep % 128;
                    if (nullStep % 2 != 0) {
                        ((TableCopier) null).hashCode();
                    }
                    columns = null;
                }
                targetColumns.put(entry.getKey(), columns);
            }
            int next = state + 29;
            slot = next % 128;
            int parity = next % 2;
        } else {
            int next = state + 19;
            slot = next % 128;
            int parity = next % 2;
            targetColumns = null;
        }
        // keptValue is passed as null, so the keep-existing check in the private copy never
        // applies on this path.
        copyTable(database, sourceTable, targetTable, targetColumns, valueMapping, tokenCipher, cipheredColumns, null);
    }

    // Copies every row of sourceTable into targetTable, renaming columns, replacing mapped values and ciphering the given columns.
    private static void copyTable(SQLiteDatabase database, String sourceTable, String targetTable, Map<String, ArrayList<String>> targetColumns, Map<String, Map<String, String>> valueMapping, TokenCipher tokenCipher, Set<String> cipheredColumns, String keptValue) {
        int next = state + 67;
        slot = next % 128;
        int parity = next % 2;
        Cursor cursor = null;
        try {
            // Passing null for the column list and every clause selects all columns of all rows.
            cursor = database.query(sourceTable, null, null, null, null, null, null);
            // A null cursor or an empty source table leaves the target unchanged and inserts
            // nothing.
            if (cursor != null && cursor.moveToFirst()) {
                int columnCount = cursor.getColumnCount();
                do {
                    ContentValues contentValues = new ContentValues();
                    for (int column = 0; column < columnCount; column++) {
                        String columnName = cursor.getColumnName(column);
                        ArrayList<String> columns = new ArrayList<>();
                        if (targetColumns != null) {
                            columns = targetColumns.get(columnName);
                            if (columns == null) {
                                continue;
                            }
                        } else {
                            columns.add(columnName);
                        }
                        // Every column is read as text, so values are inserted as strings, and a
                        // SQL NULL stays null.
                        String value = cursor.getString(column);
                        Iterator<String> it = columns.iterator();
                        while (it.hasNext()) {
                            String target = it.next();
                            String mapped;
                            // valueMapping is keyed by the target column name, not the source
                            // name. A value with no entry passes through unchanged. Example: with
                            // replacements {"1": "yes"}, the value "1" becomes "yes" and "2" stays
                            // "2".
                            if (valueMapping != null && valueMapping.containsKey(target)) {
                                int step = state + 95;
                                slot = step % 128;
                                Map<String, String> replacements = valueMapping.get(target);
                                boolean replaced = replacements.containsKey(value);
                                if (step % 2 != 0) {
                                    int trap = 50 / 0;
                                }
                                mapped = replaced ? replacements.get(value) : value;
                            } else {
                                mapped = value;
                            }
                            // Encryption runs after value substitution, so the cipher sees the
                            // substituted value.
                            if (tokenCipher != null && cipheredColumns != null && cipheredColumns.contains(target)) {
                                int step = slot + 7;
                                state = step % 128;
                                int stepParity = step % 2;
                                mapped = tokenCipher.encrypt(mapped);
                            }
                            // When two source columns feed the same target, the later one normally
                            // overwrites the earlier. With keptValue set, a target already holding
                            // keptValue in this row is left alone.
                            if (keptValue != null) {
                                String existing = (String) contentValues.get(target);
                                if (existing != null && existing.equals(keptValue)) {
                                    decode(new char[]{'\ude97', '\u68fa', '\u0b66', '\u2d98', '\ucc14', '\ueeb8', '\u81c2', '\ua07b', '\u42f4', '\u6533', '\u07bb', '\u263d', '\ud951', '\ufbeb', '\u9a1f', '\ubc99', '\u5f3c', '\u7e5d'}).intern();
                                    continue;
                                }
                            }
                            contentValues.put(target, mapped);
                            decode(new char[]{'\ude97', '\u68fa', '\u0b66', '\u2d98', '\ucc14', '\ueeb8', '\u81c2', '\ua07b', '\u42f4', '\u6533', '\u07bb', '\u263d', '\ud951', '\ufbeb', '\u9a1f', '\ubc99', '\u5f3c', '\u7e5d'}).intern();
                        }
                    }
                    // A row whose columns were all skipped produces no insert.
                    if (contentValues.size() > 0) {
                        int step = slot + 95;
                        state = step % 128;
                        int stepParity = step % 2;
                        // insert returns -1 on failure, and the exception stops the copy. Rows
                        // inserted before that point remain unless the caller wrapped the copy in
                        // a transaction.
                        if (database.insert(targetTable, null, contentValues) == -1) {
                            throw new SQLiteException();
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable th) {
            // The cursor is closed before the original throwable is rethrown.
            if (cursor != null) {
                int step = slot + 85;
                state = step % 128;
                if (step % 2 == 0) {
                    cursor.close();
                    throw null;
                }
                cursor.close();
            }
            throw th;
        }
        if (cursor != null) {
            int step = slot + 97;
            state = step % 128;
            int stepParity = step % 2;
            cursor.close();
        }
    }

    public static void dropTable(SQLiteDatabase database, String table) {
        // The table name goes into the statement exactly as given, so it must be a valid SQL
        // identifier. IF EXISTS makes a missing table a no-op.
        database.execSQL(new StringBuilder().append("DROP TABLE IF EXISTS ").append(table).toString());
        int next = state + 99;
        slot = next % 128;
        int parity = next % 2;
    }

    // Each char after the first is XORed with its index times the first char and with the key.
    private static String decode(char[] encoded) {
        // encoded must hold at least one char. Its first char acts only as the seed, so the result
        // is one char shorter; an 18-char array yields a 17-char string.
        char seed = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        int next = slot + 69;
        state = next % 128;
        int parity = next % 2;
        for (int index = 1; index < encoded.length; index++) {
            // key is a long, so the XOR is done in long arithmetic and the cast to char keeps only
            // the low 16 bits.
            decoded[index - 1] = (char) (encoded[index] ^ index * seed ^ key);
        }
        String result = new String(decoded);
        int after = slot + 31;
        state = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * This is called from the static initializer, so key is set before any method of the class can
     * run decode.
     */
    static void initKey() {
        key = -3826707713028934103L;
    }
}
