/*
 * Applies a numeric protection level to a PrivacyStore. handle reads its input as a Number,
 * converts it to int and passes it to setProtectionLevel, returning EmptyResult.INSTANCE. Before
 * that it builds five arguments from platform calls, runs decrypt on them and discards the result.
 * FutureCanceller is a Tasks completion listener that cancels a stored ScheduledFuture when the
 * task completes. initTables runs from the static initializer and sets the offsets and the byte
 * table that decrypt relies on.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.gms.tasks.Task;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.concurrent.ScheduledFuture;
import kotlin.Unit;

/**
 * Passes a new protection level to the privacy store.
 */

public final class ProtectionLevelHandler extends BaseHandler {

    public ProtectionLevelHandler(PrivacyStore privacy) {
        ParameterChecks.checkNotNull(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Object handle(Object parameters) {
        int next = counter + 31;
        slot = next % 128;
        int parity = next % 2;
        // Any Number is accepted, and intValue truncates it: 3.9 becomes level 3, and a long
        // outside int range wraps.
        int level = ((Number) parameters).intValue();
        byte mask = (byte) (TextUtils.getOffsetAfter("", 0) + 80);
        // When the shifted fading-edge length is 0, count is -16, and decrypt's length becomes -16
        // + shift = -1, which selects the length stored in the table.
        int lengthDelta = -16 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        short step = (short) (KeyEvent.normalizeMetaState(0) + 77);
        // This value cancels intOffset inside decrypt: when the indexOf term is 0, voipMode +
        // intOffset is -2131881436 + 2131881436 = 0.
        int position = -2131881436 - TextUtils.indexOf("", "", 0, 0);
        // Only the sign of the timeout reaches decrypt, as -1, 0 or 1 added to the base value.
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // decoded string is not used
        decrypt(mask, lengthDelta, step, position, (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 702532293)
                .intern();
        privacy.setProtectionLevel(level);
        Unit result = EmptyResult.INSTANCE;
        int last = slot + 19;
        counter = last % 128;
        if (last % 2 != 0) {
            return result;
        }
        int failure = 92 / 0;
        return result;
    }

    private final PrivacyStore privacy;

    public static final class FutureCanceller implements OnCompleteListener {

        private FutureCanceller() {
        }

        public FutureCanceller(ScheduledFuture future) {
            this.future = future;
        }

        @Override
        public final void onComplete(Task prefix) {
            // Passing false means an action that is already running is not interrupted.
            future.cancel(false);
        }

        private ScheduledFuture future;
    }

    private static int counter = 1;
    private static int slot;
    private static int shift;
    private static int charOffset;
    private static int intOffset;
    private static byte[] byteTable;
    private static short[] shortTable;

    static {
        ProtectionLevelHandler.initTables();
        int next = counter + 85;
        slot = next % 128;
        int parity = next % 2;
    }

    /**
     * Decodes a string by walking the byte (or short) table backwards and accumulating char deltas.
     */
    @SuppressWarnings({ "unused", "unchecked", "varargs", "RedundantSuppression" })
    private static String decrypt(byte encrypted,
                                  int count,
                                  short indestructible,
                                  int voipMode,
                                  int aggressive) {
        StringBuilder builder = new StringBuilder();
        // A computed length of exactly -1 switches to reading the length from the table entry at
        // intOffset + voipMode.
        int length = count + shift;
        int emitted = 1;
        // a length of -1 means the length is stored in the table
        int fromTable = length == -1 ? 1 : 0;
        if (fromTable != 0) {
            int next = counter + 59;
            slot = next % 128;
            int parity = next % 2;
            byte[] bytes = byteTable;
            if (bytes != null) {
                int pick = counter + 87;
                slot = pick % 128;
                // The stored length is narrowed to a byte, so entries above 127 wrap to negative
                // values and give an empty result.
                length = (byte) (pick % 2 != 0 ? bytes[voipMode >>> intOffset] >> shift
                        : bytes[intOffset + voipMode] + shift);
            } else {
                length = (short) (shortTable[intOffset + voipMode] + shift);
            }
        }
        if (length > 0) {
            int step = slot + 119;
            counter = step % 128;
            int stepParity = step % 2;
            // Reading moves backwards through the table. With length 3 and fromTable 1, it reads
            // base + 2 and then base + 1, skipping the length entry stored at base.
            int position = voipMode + length - 2 + intOffset + fromTable;
            // The first char comes from aggressive plus charOffset rather than from the table.
            char c = (char) (aggressive + charOffset);
            builder.append(c);
            int after = slot + 11;
            counter = after % 128;
            int afterParity = after % 2;
            while (emitted < length) {
                byte[] bytes = byteTable;
                short delta;
                if (bytes != null) {
                    delta = (byte) (bytes[position] + indestructible);
                } else {
                    delta = (short) (shortTable[position] + indestructible);
                }
                position--;
                // Each later char adds (table entry + indestructible) XOR encrypted to the
                // previous char, and the char type wraps the sum modulo 65536.
                c += delta ^ encrypted;
                builder.append(c);
                emitted++;
            }
            return builder.toString();
        }
        return builder.toString();
    }

    static void initTables() {
        shift = 15;
        charOffset = -702532211;
        intOffset = 2131881436;
        byteTable = new byte[]{};
    }
}
