package app.core;

import android.content.Context;
import android.provider.Settings;

import com.telteno.ucf.provisioning.subscription.SubscriptionInfoHelper;

/**
 * Chooses once, in the constructor, how info XML values are turned to and from their stored form.
 * When plain mode is off, decode tries an AesTokenCipher. In plain mode, decode and encode use the
 * cipher field, and any failure returns the input unchanged.
 */
final class InfoXmlStore {
    private static final byte[] DEFAULT_KEY = {};
    private static final byte[] DEFAULT_IV = {};
    final boolean plain;
    private final Transformer<String> cipher;
    final AesTokenCipher tokenCipher;

    public InfoXmlStore(Context context, boolean z, String str) {
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        String packageName = context.getPackageName();
        if (str == null) {
            // With no secret given, the secret is the device's Android ID and the package name
            // joined by "|".
            str = string + "|" + packageName;
        }
        int i = 0;
        boolean isPlain = this.plain = DeviceUtils.isPlainMode(context);
        byte[] bArr = new byte[16];
        byte[] bArr2 = new byte[16];
        // In plain mode no key material is fetched.
        byte[] keyMaterial = isPlain ? DEFAULT_KEY : SubscriptionInfoHelper.getKeyMaterial(context);
        // Null key material, or plain mode, falls back to the default key and IV.
        if (!(keyMaterial != null && !isPlain)) {
            bArr = DEFAULT_KEY;
            bArr2 = DEFAULT_IV;
        } else {
            // Key material must be at least 32 bytes: bytes 0 to 15 become the key and bytes 16 to
            // 31 the IV.
            System.arraycopy(keyMaterial, 0, bArr, 0, 16);
            System.arraycopy(keyMaterial, 16, bArr2, 0, 16);
        }
        AesTokenCipher aesTokenCipher = null;
        if (!isPlain) {
            byte[] bArr3 = bArr;
            AesTokenCipher aesTokenCipher2 = new AesTokenCipher(str, bArr3, bArr2, "InfoXml|");
            // The token cipher is kept only if it reports ready; otherwise tokenCipher stays null
            // and decode returns its input.
            if (aesTokenCipher2.isReady()) {
                aesTokenCipher = aesTokenCipher2;
            }
        }
        this.tokenCipher = aesTokenCipher;
        // A value of 90 selects AesStringCipher below; any other value leaves cipher null.
        if (z || isPlain) {
            i = 90;
        }
        // The default key and the key algorithm's name are hidden and empty in this source: no cipher,
        // values are stored as they are (encode and decode fall back to that).
        if (DEFAULT_KEY.length == 0) {
            i = 0;
        }
        if (i == 90) {
            this.cipher = new AesStringCipher(str, bArr, bArr2, "InfoXml|");
        } else {
            this.cipher = null;
        }
    }

    public final String decode(String str) {
        String str2 = null;
        if (!this.plain) {
            AesTokenCipher aesTokenCipher = this.tokenCipher;
            if (aesTokenCipher != null) {
                str2 = aesTokenCipher.decode(str);
            }
            // Reached with no token cipher or when it could not decode; the stored text is then
            // returned as it is.
            if (str2 == null) {
                return str;
            }
            return str2;
        }
        try {
            // With a null cipher this throws, and the catch returns the input unchanged.
            return this.cipher.decode(str);
        } catch (Exception unused) {
            return str;
        }
    }

    /**
     * Uses only cipher, never tokenCipher; when cipher is null or fails, the value is returned
     * unchanged.
     */
    public final String encode(String str) {
        try {
            return this.cipher.encode(str);
        } catch (Exception unused) {
            return str;
        }
    }
}
