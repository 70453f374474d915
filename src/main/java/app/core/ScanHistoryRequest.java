/*
 * Runs a one-step task that fetches scan history data from the antivirus scanner and returns it,
 * after checking that its parameter is a Unit and running a local string decoder. The decoder
 * works on pairs of chars using four static seeds set in initTables, and treats the first decoded
 * char as the length of the result. The static counters are stepped modulo 128 on each call and
 * are shared by every instance.
 */
package app.core;

import kotlin.Unit;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import java.util.Set;

public final class ScanHistoryRequest extends LiveDataTask {
    private static char seedA;
    private static char seedB;
    private static char seedC;
    private static char seedD;
    private final AntivirusScanner scanner;
    private static int counter = 1;
    private static int nextCounter;

    static {
        initTables();
        int step = nextCounter + 67;
        counter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final Object execute(Object params) {
        int step = counter + 25;
        nextCounter = step % 128;
        int parity = step % 2;
        Nulls.checkParameter((Unit) params, "parameters");
        unscrambleString(new char[]{}).intern();
        ScanHistoryData data = scanner.getScanHistory();
        step = nextCounter + 85;
        counter = step % 128;
        parity = step % 2;
        return data;
    }

    // Decodes a string encrypted in character pairs; the first decoded character holds the length.
    private static String unscrambleString(char[] encoded) {
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int step = nextCounter + 93;
        counter = step % 128;
        int parity = step % 2;
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        // The loop steps by two and reads index + 1, so encoded must have even length.
        for (int index = 0; index < encoded.length; index += 2) {
            pair[0] = encoded[index];
            int next = index + 1;
            pair[1] = encoded[next];
            PairCipher.decrypt(pair, seedA, seedB, seedC, seedD);
            decoded[index] = pair[0];
            decoded[next] = pair[1];
        }
        char length = decoded[0];
        // The length char itself is skipped: with decoded[0] equal to 3, chars 1 to 3 form the
        // result, so that value must not exceed encoded.length - 1.
        String result = new String(decoded, 1, length);
        step = counter + 7;
        nextCounter = step % 128;
        if (step % 2 != 0) {
            ((ScanHistoryRequest) null).hashCode();
        }
        return result;
    }

    public ScanHistoryRequest(AntivirusScanner antiVirus) {
        super();
        Nulls.checkParameter(antiVirus, "antiVirus");
        this.scanner = antiVirus;
    }

    /**
     * These four seeds are passed to PairCipher.decrypt for every pair.
     */
    static void initTables() {
        seedA = '\u2a68';
        seedB = '\u4c7f';
        seedC = '\udbe4';
        seedD = '\u7646';
    }

}
