package app.core;

/**
 * The info store's token cipher: AesStringCipher with its header, where a failure gives null
 * instead of an exception. isReady tells whether the cipher could be set up at all.
 */
final class AesTokenCipher {
    private final AesStringCipher cipher;

    AesTokenCipher(String password, byte[] salt, byte[] iv, String header) {
        AesStringCipher created;
        try {
            created = new AesStringCipher(password, salt, iv, header);
        } catch (RuntimeException e) {
            created = null;
        }
        this.cipher = created;
    }

    final boolean isReady() {
        return this.cipher != null;
    }

    /** The decrypted text, or null when it cannot be decrypted. */
    final String decode(String encoded) {
        if (this.cipher == null) {
            return null;
        }
        try {
            return (String) this.cipher.decode(encoded);
        } catch (Exception e) {
            return null;
        }
    }
}
