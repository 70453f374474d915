/*
 * Runs a decrypt step whose string is interned and then dropped, and returns the checksum setting
 * read from the stored configuration. The decrypt routine copies its key and value tables, remixes
 * them with KeyMixer before each output character, and combines them with the static key values
 * set by initKeys. Its static counter and stateIndex are written in turn, and their parity picks
 * branches. The nested ByteBufferSource presents a ByteBuffer window as a DataSource and feeds a
 * byte range to several MessageDigests.
 */
package app.core;

import android.text.TextUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import kotlin.Unit;

public final class ChecksumValidator extends LiveDataTask {
    private static char keyChar;
    private static int counter;
    private static long key;
    private static int salt;
    private static int stateIndex;
    private final PreferenceReader buildConfiguration;

    static {
        try {
            initKeys();
        } catch (Exception e) {
            throw e;
        }
        counter = 1;
        // counter is 1, so next is 114 and stateIndex 114; 114 is even, 14 is chosen, and the
        // guarded block is skipped at class load.
        int next = counter + 113;
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 95 : 14) != 14) {
            try {
                int unused = 52 / 0;
            } catch (Throwable e2) {
                throw e2;
            }
        }
    }

    public ChecksumValidator(PreferenceReader buildConfiguration2) {
        eex.IconCompatParcelizer(buildConfiguration2, "buildConfiguration");
        // Kept so that execute can read the checksum setting on each call.
        this.buildConfiguration = buildConfiguration2;
    }

    @Override
    public final Object execute(Object parameters) {
        int next = stateIndex + 123;
        counter = next % 128;
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        // The key array passed here is empty, so decrypt returns at its first check; the string is
        // interned and dropped.
        decrypt(TextUtils.getTrimmedLength("") + 1081109893, new char[0], (char) (-1 - android.os.Process.getGidForName("")), new char[0], new char[0]).intern();
        Boolean checksumEnabled = buildConfiguration.isChecksumEnabled();
        int next2 = stateIndex + 15;
        // Only the parity matters for the branch below; the sum is also stored in counter for
        // later calls.
        counter = next2 % 128;
        if (next2 % 2 == 0) {
            try {
                ((ChecksumValidator) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return checksumEnabled;
    }

    // Decodes an obfuscated string; the key tables are remixed for every index
    private static String decrypt(int offset, char[] keyCharsArray, char xorChar, char[] encodedTable, char[] valueTable) {
        // An empty key array returns before any cloning, so the other tables are never read.
        if (keyCharsArray.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        // Mixing works on copies, so the caller's arrays stay unchanged between calls.
        char[] keys = (char[]) keyCharsArray.clone();
        char[] values = (char[]) valueTable.clone();
        int index = 0;
        keys[0] = (char) (keys[0] ^ xorChar);
        // Requires a value table of at least three entries.
        values[2] = (char) (values[2] + offset);
        int length = encodedTable.length;
        char[] buffer = new char[length];
        while (true) {
            if (index >= length) {
                String result = new String(buffer);
                int done = counter + 9;
                stateIndex = done % 128;
                if (done % 2 != 0) {
                    int unused = ((Object[]) null).length;
                }
                return result;
            }
            int next = counter + 11;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                KeyMixer.mix(keys, values, index);
                // The odd branch advances by 115, so a table of 115 or fewer entries has only its
                // first character written.
                buffer[index] = (char) (int) (((encodedTable[index] | keys[index % 5 >>> 3]) / key - ((long) salt)) * ((long) keyChar));
                index += 115;
                continue;
            }
            KeyMixer.mix(keys, values, index);
            // Each character is XORed with a rotating key slot: index 0 uses keys[3] and index 1
            // uses keys[0], so at least four keys are needed.
            buffer[index] = (char) (int) (encodedTable[index] ^ keys[(index + 3) % 4] ^ key ^ ((long) salt) ^ ((long) keyChar));
            index++;
        }
    }

    static void initKeys() {
        keyChar = 0;
        key = 2317279493938243443L;
        salt = 0;
    }

    /**
     * Read-only DataSource over a fixed slice of a ByteBuffer.
     */
    public static final class ByteBufferSource implements DataSource {
        /**
         * Its position and limit are changed on every feed, so those changes are made while
         * holding its own lock.
         */
        private ByteBuffer buffer;

        private ByteBufferSource() {
        }

        public ByteBufferSource(ByteBuffer buffer2) {
            // Offsets become relative to the source's position at construction; a buffer at
            // position 10 with limit 50 gives capacity 40, and offset 0 maps to its byte 10.
            this.buffer = buffer2.slice();
        }

        @Override
        public final long size() {
            // Capacity, not remaining, so the size stays the same after feeds move position and
            // limit.
            return (long) this.buffer.capacity();
        }

        // Feeds the bytes in [offset, offset + size) to every digest
        @Override
        public final void feedDigests(MessageDigest[] digests, long offset, int size) {
            ByteBuffer slice;
            // Locking makes the position, limit and slice steps atomic, so concurrent feeds cannot
            // mix windows.
            synchronized (this.buffer) {
                ((Buffer) this.buffer).position((int) offset);
                ((Buffer) this.buffer).limit(((int) offset) + size);
                // The slice keeps its own position and limit, so the digests can run outside the
                // lock.
                slice = this.buffer.slice();
            }
            for (MessageDigest update : digests) {
                ((Buffer) slice).position(0);
                update.update(slice);
            }
        }
    }
}
