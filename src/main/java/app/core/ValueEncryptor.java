/*
 * Encrypts and decrypts the values of the columns listed in BrowserContract.ENCRYPTED_COLUMNS,
 * storing ciphertext as Base64 text. The inner KeyCipher derives the key into a 32-byte array when
 * the encryptor is built, then runs the Cryptography class with its AES cipher constant, giving
 * NULL_BYTES on failure. encryptValues rewrites ContentValues, encrypt and decrypt convert single
 * strings, and encryptParams rewrites selection arguments so that equality terms on encrypted
 * columns are compared with ciphertext, which relies on the fixed key and IV producing the same
 * bytes for the same plaintext.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import com.telteno.common.cryptography.Cryptography;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

public final class ValueEncryptor {
    /**
     * Single zero byte returned by KeyCipher whenever encryption cannot run or fails, and bound by
     * encryptParams when an argument cannot be encoded.
     */
    private static byte[] NULL_BYTES = new byte[]{0};
    private static final byte[] EMPTY_SALT = new byte[0];
    private static final byte[] IV = new byte[0];
    private final byte[] key = new byte[32];
    private final KeyCipher keyCipher;
    private final Pattern emptyPattern;
    private final Pattern equalsPattern;
    private final Pattern separatorPattern;

    public ValueEncryptor(Context context) {
        // Field initializers have already allocated key when this runs, so the KeyCipher
        // constructor can fill it in place.
        this.keyCipher = new KeyCipher(context);
        this.emptyPattern = Pattern.compile("\\s+");
        // Turns "==" with optional surrounding spaces into "=", so "x == ?" becomes "x=?"; a
        // single "=" is left untouched.
        this.equalsPattern = Pattern.compile(" ?== ?");
        // Splits on AND or OR in any letter case, but only when each is surrounded by single
        // spaces.
        this.separatorPattern = Pattern.compile("(?i) AND | OR ");
    }

    /**
     * Rewrites the given ContentValues in place and returns the same object; absent columns and
     * null values are left as they are.
     */
    public final ContentValues encryptValues(ContentValues values) {
        for (String column : BrowserContract.ENCRYPTED_COLUMNS) {
            if(values.containsKey(column)) {
                try {
                    String value;
                    if((value = values.getAsString(column)) != null) {
                        byte[] bytes = value.getBytes("UTF-8");
                        values.put(column, Base64.encodeToString(this.keyCipher.encrypt(bytes), 2));
                    }
                } catch (UnsupportedEncodingException e) {
                    values.put(column, "");
                }
            }
        }

        return values;
    }

    public final String encrypt(String value) {
        if(value == null) {
            return null;
        } else {
            try {
                String encoded = Base64.encodeToString(this.keyCipher.encrypt(value.getBytes("UTF-8")), 2);
                return encoded;
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
    }

    /**
     * Any failure, including Base64 input that does not decode, returns null, just as a null input
     * does.
     */
    public final String decrypt(String value) {
        if(value == null) {
            return null;
        } else {
            try {
                byte[] bytes = this.keyCipher.decrypt(Base64.decode(value, 2));
                String decoded = new String(bytes, "UTF-8");
                return decoded;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Encrypts the selection arguments bound to encrypted columns in "column=?" terms.
     */
    public final String[] encryptParams(String selection, String[] selectionArgs) {
        if(selection != null && !selection.isEmpty()) {
            // Example: "x == ? AND y IN (?,?)" normalizes to "x=? AND y IN (?,?)" and splits into
            // the terms "x=?" and "y IN (?,?)".
            String normalized = this.equalsPattern.matcher(selection).replaceAll("=");
            int argIndex = 0;
            String[] terms = this.separatorPattern.split(normalized);

            for (String term : terms) {
                // Whitespace is removed so "x = ?" and "x=?" look alike; the text before "=?" is
                // then looked up as a column name.
                String condition = this.emptyPattern.matcher(term).replaceAll("");
                if(condition.endsWith("=?")) {
                    if(BrowserContract.ENCRYPTED_COLUMNS.contains(condition.substring(0, condition.length() - 2))) {
                        byte[] encrypted = NULL_BYTES;

                        try {
                            encrypted = this.keyCipher.encrypt(selectionArgs[argIndex].getBytes("UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                        }

                        selectionArgs[argIndex] = Base64.encodeToString(encrypted, 2);
                        if(argIndex >= selectionArgs.length) {
                            return selectionArgs;
                        }
                    }

                    ++argIndex;
                } else {
                    // Terms not ending in "=?" advance argIndex by their count of "?", e.g.
                    // "yIN(?,?)" advances it by 2, keeping later arguments aligned with their
                    // placeholders.
                    argIndex += condition.length() - condition.replace("?", "").length();
                }
            }

            return selectionArgs;
        } else {
            return selectionArgs;
        }
    }

    final class KeyCipher {
        private ValueEncryptor encryptor = ValueEncryptor.this;

        KeyCipher(Context context) {
            // The key is derived from the device id and the package name.
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            String seed = new StringBuffer().append(androidId).append("|").append(context.getPackageName()).toString();
            Cryptography.deriveSymmetricKey(seed.getBytes(), Cryptography.HashAlgorithm.FSCLM_HASH_SHA256.ordinal(), 128, ValueEncryptor.EMPTY_SALT, ValueEncryptor.this.key);
        }

        final byte[] encrypt(byte[] plain) {
            try {
                if(plain != null) {
                    // A fresh copy of IV is passed on each call, so whatever the cipher call does
                    // to its IV buffer cannot carry into the next call.
                    byte[] iv = new byte[ValueEncryptor.IV.length];
                    System.arraycopy(ValueEncryptor.IV, 0, iv, 0, ValueEncryptor.IV.length);
                    // Output is allocated at the input's length, so 5 plaintext bytes give 5
                    // cipher bytes, which Base64-encode to 8 characters.
                    byte[] output = new byte[plain.length];
                    // A non-zero result from the library is treated as failure.
                    if(Cryptography.cipherEncryptBuffer(Cryptography.CipherAlgorithm.FSCLM_CIPHER_AES.ordinal(), plain, output, this.encryptor.key, 16, iv, Cryptography.CipherMode.FSCLM_OPMODE_CNT.ordinal()) != 0) {
                        return ValueEncryptor.NULL_BYTES;
                    } else {
                        return output;
                    }
                } else {
                    return ValueEncryptor.NULL_BYTES;
                }
            } catch (Exception e) {
                return ValueEncryptor.NULL_BYTES;
            }
        }

        final byte[] decrypt(byte[] encrypted) {
            try {
                if(encrypted != null) {
                    byte[] iv = new byte[ValueEncryptor.IV.length];
                    System.arraycopy(ValueEncryptor.IV, 0, iv, 0, ValueEncryptor.IV.length);
                    byte[] output = new byte[encrypted.length];
                    Cryptography.cipherDecryptBuffer(Cryptography.CipherAlgorithm.FSCLM_CIPHER_AES.ordinal(), encrypted, output, this.encryptor.key, 16, iv, Cryptography.CipherMode.FSCLM_OPMODE_CNT.ordinal());
                    return output;
                } else {
                    return ValueEncryptor.NULL_BYTES;
                }
            } catch (Exception e) {
                return ValueEncryptor.NULL_BYTES;
            }
        }
    }

}
