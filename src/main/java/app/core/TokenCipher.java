package app.core;

import java.nio.charset.StandardCharsets;

/**
 * Encrypts what the app stores on the device (preference files, logs, database columns) with the
 * app's AesCipher. Bytes are taken as UTF-8 text.
 */
public final class TokenCipher {
    private final AesCipher cipher;

    public TokenCipher(AesCipher cipher) {
        this.cipher = cipher;
    }

    public final String encrypt(String plain) {
        return cipher.encrypt(plain);
    }

    public final String decrypt(String encrypted) {
        return cipher.decrypt(encrypted);
    }

    /** The same as encrypt, under the name VersionStore uses. */
    public final String encode(String plain) {
        return encrypt(plain);
    }

    public final byte[] encrypt(byte[] plain) {
        String encrypted = cipher.encrypt(new String(plain, StandardCharsets.UTF_8));
        return encrypted != null ? encrypted.getBytes(StandardCharsets.UTF_8) : null;
    }

    public final byte[] decrypt(byte[] encrypted) {
        String plain = cipher.decrypt(new String(encrypted, StandardCharsets.UTF_8));
        return plain != null ? plain.getBytes(StandardCharsets.UTF_8) : null;
    }
}
