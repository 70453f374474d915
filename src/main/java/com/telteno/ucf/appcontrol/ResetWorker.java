/*
 * A WorkManager worker whose doWork rebuilds and interns a string and then returns a success
 * result. The string comes from decode, which XORs characters with a salt and a static key that
 * initKey sets from the static initializer. ScanRecord turns a scanner result into a record with a
 * numeric verdict and a future timestamp. PackageEntry is a plain holder for package fields.
 */
package com.telteno.ucf.appcontrol;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.Intrinsics;
import androidx.work.ListenableWorker;
import app.core.UltraLightScanner;

public final class ResetWorker extends Worker {
    /**
     * Only the low 16 bits of this key affect decoded characters, because decode casts its result
     * to char.
     */
    private static long xorKey;
    // Counters that drive the opaque branch checks.
    private static int seed = 1;
    private static int state;

    static {
        ResetWorker.initKey();
        int i = seed + 85;
        state = i % 128;
        if (i % 2 != 0) {
            int trap = 47 / 0;
        }
    }

    public ResetWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
    }

    @Override
    public final ListenableWorker.Result doWork() {
        decode(new char[]{}).intern();
        ListenableWorker.Result.Success success = new ListenableWorker.Result.Success();
        Intrinsics.checkNotNullExpressionValue(success, "Result.success()");
        int i = seed + 59;
        state = i % 128;
        if (i % 2 != 0) {
            ((ResetWorker) null).hashCode();
            return success;
        }
        return success;
    }

    public static final class ScanRecord {
        public String name;
        public long timestamp;
        public int verdict;
        public String path;
        public int category;
        public String hash;

        private ScanRecord() {
        }

        public ScanRecord(String name, long timestamp, int verdict, String path, int category, String hash) {
            // A null name throws NullPointerException from matches; any other name is stored as
            // given.
            if (name.matches("")) {
                this.name = "";
            } else {
                this.name = name;
            }
            this.timestamp = timestamp;
            this.verdict = verdict;
            this.path = path;
            this.category = category;
            this.hash = hash;
        }

        public static ScanRecord create(String name, int seconds, UltraLightScanner.ScanResult scanResult, String path, String hash) {
            // CLEAN maps to 0, INFECTED to 99 and INFECTED_PUA to 50; any other value, null
            // included, maps to 150.
            int verdict = scanResult == UltraLightScanner.ScanResult.CLEAN ? 0
                    : scanResult == UltraLightScanner.ScanResult.INFECTED ? 99
                    : scanResult == UltraLightScanner.ScanResult.INFECTED_PUA ? 50 : 150;
            long now = System.currentTimeMillis();
            // The 1000L makes the product a long, so a large seconds value cannot overflow int;
            // for example, seconds 30 gives now + 30000. The category is always 2.
            return new ScanRecord(name, seconds * 1000L + now, verdict, path, 2, hash);
        }
    }

    /** A package as the reputation lookup reports it: its name, rank, hash, signer and state (2: trusted). */
    public static final class PackageEntry {
        public String packageName;
        public int rank;
        public String hash;
        public String signature;
        public int state;
    }

    // Strips the leading salt character and XORs each remaining character with the salt and key.
    private static String decode(char[] encoded) {
        if (encoded.length == 0) {
            // the hidden string is empty in this source
            return "";
        }
        int step = seed + 43;
        state = step % 128;
        char salt;
        int length;
        // The parity of seed + 43 decides the layout: when it is even, encoded[0] is the salt and
        // the output is one char shorter than the input; when it is odd, encoded[1] is the salt
        // and the length is kept.
        if (step % 2 == 0) {
            salt = encoded[0];
            length = encoded.length - 1;
        } else {
            salt = encoded[1];
            length = encoded.length - 0;
        }
        char[] decoded = new char[length];
        // Starts at 1 and writes to index - 1; for example, input length 4 on the even path fills
        // decoded[0..2].
        for (int index = 1; index < encoded.length; index++) {
            state = (seed + 79) % 128;
            // Multiplication binds tighter than XOR, so index 2 with salt 5 gives encoded[2] ^ 10.
            long mixed = encoded[index] ^ index * salt;
            decoded[index - 1] = (char) (int) (mixed ^ xorKey);
        }
        String result = new String(decoded);
        int exitStep = seed + 69;
        state = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return result;
    }

    static void initKey() {
        // Runs in the static initializer, before any call to decode.
        xorKey = 8120257736642156571L;
    }
}
