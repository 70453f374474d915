/*
 * Upgrades the infoxml table. A database older than version 2 returns before any table change. A
 * database at version 2 has each row's key column, which holds hashKeyName output, rewritten to
 * the numeric ProductInfo key with that hash, and its value re-encoded through InfoXmlStore. Rows
 * whose hash matches no current key are deleted. The static counters are advanced by every method
 * here.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewConfiguration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

final class InfoXmlMigration {
    private static int flowState;
    private static int flowCounter = 1;
    private static String storeKey;
    /**
     * Empty table; decode clones it as the key for each CharBlockCipher transform.
     */
    private static int[] keyTable = {};

    /**
     * Only one step runs per call. An oldVersion below 2 returns before the below-3 step, so a
     * version-1 database gets no key rewrite here. newVersion is never used to choose a path.
     */
    public static void migrate(Context context, SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            decode((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 28, new int[]{}).intern();
            int i = flowCounter + 67;
            flowState = i % 128;
            if (i % 2 != 0) {
                int i2 = 31 / 0;
            }
            return;
        }
        if (oldVersion < 3) {
            Integer.valueOf(oldVersion);
            Integer.valueOf(newVersion);
            decode((ViewConfiguration.getScrollBarSize() >> 8) + 29, new int[]{}).intern();
            decode(29 - TextUtils.getOffsetBefore("", 0), new int[]{}).intern();
            // Maps the hashed key names stored in the table to the current numeric keys.
            Map<String, Integer> keysByHash = new HashMap<>(ProductInfo.Constants.keyCount);
            new ProductInfo();
            // Builds the lookup in one pass: each of the keyCount keys is turned into its name,
            // hashed with hashKeyName and mapped back to the key. If two names share a hash, the
            // later key wins.
            for (int i = 0; i < ProductInfo.Constants.keyCount; i++) {
                int i2 = flowCounter + 29;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                int key = ProductInfo.keyAt(i);
                keysByHash.put(hashKeyName(ProductInfo.nameOf(key)), key);
                float minVolume = AudioTrack.getMinVolume();
                decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 29, new int[]{}).intern();
                Integer.valueOf(key);
            }
            // One store instance both decodes each stored value and re-encodes it for the updated
            // row.
            InfoXmlStore infoXmlStore = new InfoXmlStore(context, true, storeKey);
            Cursor cursor = null;
            try {
                // Reads every row and column. A null cursor or an empty table skips the loop
                // entirely.
                cursor = database.query("infoxml", null, null, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // A one-element argument array reused for every row's WHERE clause.
                    String[] whereArgs = new String[1];
                    int keysColumn = cursor.getColumnIndex("info_xml_keys");
                    int valuesColumn = cursor.getColumnIndex("info_xml_values");
                    // Reused across rows and cleared before each update, so no field from an
                    // earlier row is written.
                    ContentValues contentValues = new ContentValues();
                    do {
                        String keyName = cursor.getString(keysColumn);
                        int key;
                        // Key text that is not a known hash gets -1, which sends the row to the
                        // delete branch below.
                        if (keysByHash.containsKey(keyName)) {
                            int i = flowState + 19;
                            flowCounter = i % 128;
                            int i2 = i % 2;
                            key = keysByHash.get(keyName).intValue();
                        } else {
                            key = -1;
                        }
                        // Holds the row's old key text, so the WHERE clause matches the row before
                        // its key becomes numeric.
                        whereArgs[0] = cursor.getString(keysColumn);
                        // Decoded for every row, including rows that are about to be deleted.
                        String value = infoXmlStore.decode(cursor.getString(valuesColumn));
                        if (key != -1) {
                            String encoded = infoXmlStore.encode(value);
                            contentValues.clear();
                            contentValues.put("info_xml_keys", Integer.valueOf(key));
                            contentValues.put("info_xml_values", encoded);
                            // Example: a row keyed by the hash of the name for key 5 is updated in
                            // place, so its key column becomes 5 and its value is the re-encoded
                            // text.
                            database.update("infoxml", contentValues, "info_xml_keys=?", whereArgs);
                            cursor.getString(keysColumn);
                            Integer.valueOf(key);
                            cursor.getString(keysColumn);
                            Integer.valueOf(key);
                            decode((ViewConfiguration.getTapTimeout() >> 16) + 29, new int[]{255733978, -1252999852, 1977223465, -1249580779, 936716088, 820916801, -1273820761, 828532758, -946961801, -115321396, -1545647511, 2122727348, -369600407, -2124177398, 2037203504, 773465865}).intern();
                        } else {
                            int i = flowState + 65;
                            flowCounter = i % 128;
                            int i2 = i % 2;
                            // Rows with an unknown hash are removed rather than kept.
                            database.delete("infoxml", "info_xml_keys=?", whereArgs);
                            float maxVolume = AudioTrack.getMaxVolume();
                            decode((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 28, new int[]{}).intern();
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                // Closed in finally, so the cursor is released even if the query, a decode or an
                // update throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Prefixes the name with InfoXml| and hashes the platform-default-charset bytes with SHA-1. It
     * returns Base64 with flag 2 (NO_WRAP, no line breaks), so the 20-byte digest becomes 28
     * characters.
     */
    private static String hashKeyName(String str) {
        String encoded;
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA1");
            instance.update(("InfoXml|" + str).getBytes());
            encoded = Base64.encodeToString(instance.digest(), 2);
        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
            return str;
        }
        int i = flowState + 39;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            // Deliberately throws a NullPointerException.
            ((InfoXmlMigration) null).superHashCode();
        }
        return encoded;
    }

    // Decodes an obfuscated string constant of the given length.
    private static String decode(int length, int[] encoded) {
        int i = flowState + 93;
        flowCounter = i % 128;
        int i2 = i % 2;
        char[] block = new char[4];
        char[] decoded = new char[encoded.length << 1];
        // Cloned, so any change transform makes to its key stays out of keyTable.
        int[] key = (int[]) keyTable.clone();
        for (int index = 0; index < encoded.length; index += 2) {
            int i3 = flowState + 101;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            // Each pair of ints yields four chars: the high and low 16 bits of the first int, then
            // those of the second.
            block[0] = (char) (encoded[index] >> 16);
            block[1] = (char) encoded[index];
            block[2] = (char) (encoded[index + 1] >> 16);
            block[3] = (char) encoded[index + 1];
            CharBlockCipher.transform(block, key, false);
            // The output offset is twice the input index, because each int produces two chars.
            int offset = index << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
        }
        return new String(decoded, 0, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
