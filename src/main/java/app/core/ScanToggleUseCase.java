/*
 * Turns the antivirus scanner on or off: execute unboxes its Boolean parameter, passes it to
 * AntivirusScanner.toggle and returns ebh.read. The static initializer calls initKey, so key is
 * set before decrypt reads it.
 */
package app.core;

import app.core.ebh;
import kotlin.Unit;

public final class ScanToggleUseCase extends LiveDataTask {

    private static int sequence;
    private static long key;
    private static int position = 1;
    private final AntivirusScanner antiVirus;

    static {
        ScanToggleUseCase.initKey();
        int n = sequence + 117;
        position = n % 128;
        int n2 = n % 2;
    }

    @Override
    public final Object execute(Object parameters) {
        int n = sequence + 33;
        position = n % 128;
        int n2 = n % 2 == 0 ? 1 : 0;
        // The parameter must be a Boolean; any other type fails this cast and null fails on
        // unboxing, both before toggle is reached.
        boolean enabled = (Boolean) parameters;
        Unit result;
        if (n2 != 0) {
            ScanToggleUseCase.decrypt(new char[]{}).intern();
            antiVirus.toggle(enabled);
            result = ebh.read;
            int n3 = 99 / 0;
        } else {
            ScanToggleUseCase.decrypt(new char[]{}).intern();
            antiVirus.toggle(enabled);
            result = ebh.read;
        }
        int n4 = sequence + 39;
        position = n4 % 128;
        if ((n4 % 2 == 0 ? 95 : 78) != 78) {
            int n5 = 99 / 0;
            return result;
        }
        return result;
    }

    public ScanToggleUseCase(AntivirusScanner antiVirus) {
        super();
        eex.IconCompatParcelizer(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
    }

    /**
     * Runs Cipher2.transform with key, then XORs each char from index start onward with one of the
     * first four chars (j % 4) and with (j - 4) * key; at j = 5 that mixes in decoded[1] and key.
     */
    private static String decrypt(char[] encrypted) {
        int n = sequence + 69;
        position = n % 128;
        char[] decoded;
        int start;
        if (n % 2 == 0) {
            decoded = Cipher2.transform(key, encrypted);
            start = 2;
        } else {
            decoded = Cipher2.transform(key, encrypted);
            start = 4;
        }
        for (int j = start; j < decoded.length; ++j) {
            n = sequence + 123;
            position = n % 128;
            n = n % 2;
            decoded[j] = (char)(decoded[j] ^ decoded[j % 4] ^ (long)(j - 4) * key);
        }
        // The first four chars only seed the mask, so the returned string starts at index 4 and is
        // four chars shorter than decoded.
        String string = new String(decoded, 4, decoded.length - 4);
        n = sequence + 17;
        position = n % 128;
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
            return string;
        }
        return string;
    }

    static void initKey() {
        key = 6695195836683131599L;
    }

}
