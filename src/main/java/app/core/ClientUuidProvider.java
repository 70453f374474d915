/*
 * Supplies the client UUID as the result of a LiveData-backed task: execute takes a Unit
 * parameter, asks the ClientConfigRepository's UUID source for the client UUID and returns it. The
 * static counters counterA and counterB are advanced when the class loads and on each call. decode
 * reads the static key fields that initKeys sets. The nested StatsSnapshot type holds cache and
 * download statistics and only formats them in toString.
 */
package app.core;

import android.view.ViewConfiguration;
import kotlin.Unit;

public final class ClientUuidProvider extends LiveDataTask {
    /**
     * Key fields that decode reads for every character; initKeys rewrites them to these same
     * starting values.
     */
    private static long keyMask = -4119082806728590236L;
    private static int keyOffset = 0;
    private static char keyChar = 0;
    /**
     * Counters shared by execute and decode; every update takes a sum modulo 128, so they stay
     * within 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Set once in the constructor; execute reads the UUID through it on every call, so nothing is
     * cached here.
     */
    private final ClientConfigRepository ccr;

    static {
        // Resets the key fields before the counters are first advanced.
        initKeys();
        int i = counterA + 117;
        counterB = i % 128;
        boolean z = i % 2 == 0;
        if (!(!z)) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public ClientUuidProvider(ClientConfigRepository clientConfigRepository) {
        eex.IconCompatParcelizer(clientConfigRepository, "");
        this.ccr = clientConfigRepository;
    }

    @Override
    public final Object execute(Object obj) {
        int i = counterB + 115;
        counterA = i % 128;
        int i2 = i % 2;
        eex.IconCompatParcelizer((Unit) obj, "parameters");
        // The decoded string is interned and discarded; the key array passed is empty, so decode
        // returns at its first check and the call does not affect the result.
        decode(24115187 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{}, (char) (60525 - (ViewConfiguration.getPressedStateDuration() >> 16)), new char[]{}, new char[]{}).intern();
        // The UUID is read from the repository's UUID source on each call; nothing here refreshes
        // it first, unlike the upgrade path in LoginStateBuilder.
        String clientUuid = this.ccr.getUuidSource().getClientUuid();
        eex.MediaBrowserCompat$CustomActionResultReceiver(clientUuid, "client.clientUuid");
        int i3 = counterA + 11;
        counterB = i3 % 128;
        return clientUuid;
    }

    static void initKeys() {
        keyChar = 0;
        keyMask = -4119082806728590236L;
        keyOffset = 0;
    }

    /**
     * Builds a char array as long as input, mixing copies of key and state with KeyMixer before
     * each char. The indexes below need key to hold at least four entries and state at least
     * three.
     */
    private static String decode(int i, char[] key, char c, char[] input, char[] state) {
        if (key.length == 0) return ""; // the hidden string is empty in this source
        int i1 = counterA + 103;
        counterB = i1 % 128;
        // Cloning leaves the caller's arrays unchanged while KeyMixer and the lines below rewrite
        // the copies.
        char[] keyCopy = (char[]) key.clone();
        char[] stateCopy = (char[]) state.clone();
        keyCopy[0] = (char) (c ^ keyCopy[0]);
        stateCopy[2] += (char) i;
        int length = input.length;
        char[] output = new char[length];
        int i3 = 0;
        while (i3 < length) {
            int i4 = counterA + 1;
            counterB = i4 % 128;
            if (i4 % 2 != 0) {
                KeyMixer.mix(keyCopy, stateCopy, i3);
                // The long and int key fields are XORed in, and the cast keeps only the low 16
                // bits. The key index cycles 3, 0, 1, 2 for i3 = 0, 1, 2, 3.
                output[i3] = (char) (int) (input[i3] ^ keyCopy[(i3 + 3) % 4] ^ keyMask ^ keyOffset ^ keyChar);
                i3++;
                continue;
            }
            KeyMixer.mix(keyCopy, stateCopy, i3);
            output[i3] = (char) (int) (((input[i3] | keyCopy[(i3 >> 4) / 5]) - keyMask + keyOffset) / keyChar);
            i3 += 88;
        }
        return new String(output);
    }

    /**
     * Mutable holder of image cache and download statistics; the private constructor leaves every
     * field at zero.
     */
    public static final class StatsSnapshot {
        public long averageDownloadSize;
        public long averageOriginalBitmapSize;
        public long averageTransformedBitmapSize;
        public long cacheHits;
        public long cacheMisses;
        public int downloadCount;
        public int maxSize;
        public int originalBitmapCount;
        public int size;
        /**
         * Private with no getter, so the time stamp is only visible through toString.
         */
        private long timeStamp;
        public int transformedBitmapCount;
        public long totalDownloadSize;
        public long totalOriginalBitmapSize;
        public long totalTransformedBitmapSize;

        private StatsSnapshot() {
        }

        /**
         * Arguments are positional: maxSize and size come first, then hits and misses, then the
         * three totals before the three averages, then the three counts and finally the time
         * stamp. Swapping two longs still compiles.
         */
        public StatsSnapshot(int i, int i2, long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, int i3, int i4, int i5, long j9) {
            this.maxSize = i;
            this.size = i2;
            this.cacheHits = j;
            this.cacheMisses = j2;
            this.totalDownloadSize = j3;
            this.totalOriginalBitmapSize = j4;
            this.totalTransformedBitmapSize = j5;
            this.averageDownloadSize = j6;
            this.averageOriginalBitmapSize = j7;
            this.averageTransformedBitmapSize = j8;
            this.downloadCount = i3;
            this.originalBitmapCount = i4;
            this.transformedBitmapCount = i5;
            this.timeStamp = j9;
        }

        @Override
        public final String toString() {
            return "StatsSnapshot{maxSize=" + this.maxSize + ", size=" + this.size + ", cacheHits=" + this.cacheHits + ", cacheMisses=" + this.cacheMisses + ", downloadCount=" + this.downloadCount + ", totalDownloadSize=" + this.totalDownloadSize + ", averageDownloadSize=" + this.averageDownloadSize + ", totalOriginalBitmapSize=" + this.totalOriginalBitmapSize + ", totalTransformedBitmapSize=" + this.totalTransformedBitmapSize + ", averageOriginalBitmapSize=" + this.averageOriginalBitmapSize + ", averageTransformedBitmapSize=" + this.averageTransformedBitmapSize + ", originalBitmapCount=" + this.originalBitmapCount + ", transformedBitmapCount=" + this.transformedBitmapCount + ", timeStamp=" + this.timeStamp + '}';
        }
    }
}
