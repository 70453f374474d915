package app.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the provisioning shared secret that the safe-login redirect carries (ProvisioningUrls),
 * for keeping it with the login result: Base64 of its UTF-8 bytes, on one line.
 */
final class SecretCodec {

    private SecretCodec() {
    }

    static String encode(String secret) {
        return Base64.encodeToString(secret.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
