package app.core;

import android.content.Context;
import android.provider.Settings;

/**
 * Hands out the app's TokenCipher, keyed to the device (android id) and the app's package: one per
 * process, built on first use.
 */
public final class TokenCipherProvider {
    private static TokenCipher cipher;

    private TokenCipherProvider() {
    }

    public static synchronized TokenCipher get(Context context) {
        if (cipher == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            cipher = new TokenCipher(new AesCipher(androidId, context.getPackageName()));
        }
        return cipher;
    }

    public static TokenCipher getCipher(Context context) {
        return get(context);
    }

    public static TokenCipher create(Context context) {
        return get(context);
    }

    /** A cipher of its own for one use (the log file), keyed to the device and the given key. */
    public static TokenCipher create(Context context, String key) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new TokenCipher(new AesCipher(androidId, key));
    }
}
