/*
 * Returns the antivirus scanner's last scan date when handed a Unit parameter. Its decode helper
 * turns a char array into a string through Cipher2 and a per-position mask, and here it is called
 * only with an empty array, with the result discarded.
 */
package app.core;

import java.util.Date;
import kotlin.Unit;

public final class ScanDateProvider extends BaseHandler {
    private static int stateCounter;
    private static int stateIndex;
    private final AntivirusScanner antiVirus;
    /**
     * This single key feeds both Cipher2.decode and the position mask in decode.
     */
    private static long key;

    static {
        stateCounter = 1;
        initKey();
        stateCounter = (stateIndex + 121) % 128;
    }

    static void initKey() {
        ScanDateProvider.key = 8461595089308188318L;
    }

    @Override
    public final Object handle(final Object parameters) {
        stateCounter = (stateIndex + 41) % 128;
        // Any non-null argument that is not Unit fails the cast with ClassCastException.
        NullChecks.requireNonNullParameter((Unit) parameters, "parameters");
        decode(new char[]{}).intern();
        final Date date = this.antiVirus.getScanDate();
        int step = stateIndex + 123;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            int quotient = 15 / 0;
            return date;
        }

        return date;
    }

    public ScanDateProvider(final AntivirusScanner antiVirus) {
        super();
        NullChecks.requireNonNullParameter(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
    }

    // Decrypts the input; the first four chars seed the per-position mask and are not part of the result.
    private static String decode(final char[] array) {
        stateCounter = (stateIndex + 117) % 128;
        final char[] decrypted = Cipher2.decode(key, array);
        stateCounter = (stateIndex + 13) % 128;
        int index = 4;

        while (index < decrypted.length) {
            // Each char from index 4 onward is XORed with one of the first four chars, chosen by
            // index % 4, and with (index - 4) * key, cut to 16 bits by the char cast. For index 5
            // that is decrypted[1] and the low 16 bits of key.
            final long mixed = decrypted[index] ^ decrypted[index % 4];
            final long offset = index - 4;
            decrypted[index] = (char) (int) (mixed ^ offset * key);
            ++index;
        }

        // If Cipher2 returns fewer than four chars, the count is negative and the constructor
        // throws.
        return new String(decrypted, 4, decrypted.length - 4);
    }

}
