/*
 * Maps the integer provisioning code it receives to an outcome on the controller: a fatal report,
 * a pending or success event emission, a logged and reported connection error, or nothing. It
 * reaches the controller through the ProvisioningObserver given to the constructor. Static
 * counters, updated modulo 128, choose branches both in invoke and in the private decoder, which
 * builds one of the log strings from the static key tables.
 */
package app.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TenantProvisioningHandler extends Lambda implements Function1 {
    private static int keyA = -923643302;
    private static int slotC;
    private static int slotB = 1;
    private static short[] shortKeys;
    private static int offset = 98;
    private static int keyB = 736327057;
    private static byte[] byteKeys = {};
    private ProvisioningObserver parent;

    @Override
    public final Object invoke(Object p1) {
        int counter = slotB + 7;
        slotC = counter % 128;
        int code;
        fatal:
        {
            // The counter's parity decides which code is fatal: with slotB at its initial 1 the
            // counter is 8, so -29 breaks to the fatal report while 58 falls through and is
            // ignored; on odd counters the roles swap.
            if (counter % 2 == 0) {
                code = ((Number) p1).intValue();
                if (code == -29) {
                    break fatal;
                }
            } else {
                code = ((Number) p1).intValue();
                if (code == 58) {
                    break fatal;
                }
            }
            // Both -22 and -20 emit on the pending event and return whatever emit returns instead
            // of Unit.
            if (code != -22 && code != -20) {
                // Code -5 is a backend connection failure: it is logged and then reported with the
                // NORMAL category, not FATAL.
                if (code == -5) {
                    FileLogger.log("",
                            decode((byte) (View.MeasureSpec.makeMeasureSpec(0, 0) - 36),
                                    -99 - Color.argb(0, 0, 0, 0),
                                    (short) (-26 - (android.os.Process.myTid() >> 22)),
                                    -736327057 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    TextUtils.lastIndexOf("", '0') + 923643386).intern(),
                            "MSP connection error!", true);
                    ErrorData.ErrorCategory category = ErrorData.ErrorCategory.NORMAL;
                    ErrorData data = new ErrorData("provisioning", String.valueOf(code), category, "provisioning_backend_connection_failed_event", null);
                    AppStartupController.getEventReporter(this.parent.controller)
                            .report("provisioning_update_result", null, data, true);
                    return Unit.INSTANCE;
                }
                if (code == 1) {
                    int next = slotC + 67;
                    slotB = next % 128;
                    AppStartupController.getSuccessEvent(this.parent.controller).emit(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
                // Any other code, including whichever of -29 and 58 is not fatal on this call, is
                // ignored.
                return Unit.INSTANCE;
            }
            return AppStartupController.getPendingEvent(this.parent.controller).emit(Unit.INSTANCE);
        }
        // The fatal path reports a FATAL no_market_license error under the same event name as the
        // connection failure.
        ErrorData.ErrorCategory category = ErrorData.ErrorCategory.FATAL;
        ErrorData data = new ErrorData("provisioning", String.valueOf(code), category, "no_market_license", null);
        AppStartupController.getEventReporter(this.parent.controller)
                .report("provisioning_update_result", null, data, true);
        return Unit.INSTANCE;
    }

    // Decodes an obfuscated string from the key tables
    private static String decode(byte mask, int lengthBase, short shift, int index, int charBase) {
        StringBuilder builder = new StringBuilder();
        // The length is lengthBase plus offset; only when that sum is -1 and the derived counter
        // is odd is the length read instead from the key tables at keyB + index.
        int len = lengthBase + offset;
        boolean fromTable;
        if (len == -1) {
            int next = slotC + 103;
            slotB = next % 128;
            fromTable = next % 2 != 0;
        } else {
            fromTable = false;
        }
        if (fromTable) {
            byte[] bytes = byteKeys;
            if (bytes != null) {
                try {
                    // byteKeys is used when present; shortKeys is read only when byteKeys is null.
                    len = (byte) (bytes[keyB + index] + offset);
                } catch (Exception e) {
                    throw e;
                }
            } else {
                len = (short) (shortKeys[keyB + index] + offset);
            }
        }
        if (len > 0) {
            int next = slotC + 17;
            slotB = next % 128;
            int base;
            if (next % 2 == 0) {
                base = (index - len >> 3) * keyB;
            } else {
                base = index + len - 2 + keyB;
            }
            base += fromTable ? 1 : 0;
            // The first char comes straight from charBase plus keyA; each later char adds a
            // key-derived delta to the previous one, so the output is a running sum.
            char ch = (char) (charBase + keyA);
            builder.append(ch);
            for (int i = 1; i < len; i++) {
                int step = slotC + 113;
                slotB = step % 128;
                boolean useBytes;
                if (step % 2 == 0) {
                    byte[] bytes = byteKeys;
                    // Always throws NullPointerException
                    int length = ((Object[]) null).length;
                    useBytes = bytes != null;
                } else {
                    useBytes = byteKeys != null;
                }
                if (useBytes) {
                    // The cast binds before the XOR: key byte 10, shift 2 and mask 1 give (byte)
                    // 12 ^ 1 = 13, which is added to ch.
                    ch += (byte) (byteKeys[base] + shift) ^ mask;
                    int after = slotB + 39;
                    slotC = after % 128;
                } else {
                    ch += (short) (shortKeys[base] + shift) ^ mask;
                }
                // Keys are consumed backwards from base, one for each char after the first.
                base -= 1;
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    TenantProvisioningHandler(ProvisioningObserver observer) {
        super(1);
        try {
            this.parent = observer;
        } catch (Exception ex) {
            throw ex;
        }
    }
}
