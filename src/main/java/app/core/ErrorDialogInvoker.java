/*
 * A one-argument callback that ignores its argument and puts the view model of its
 * CcrTokenObserver into the error state. triggerError calls setErrorState, which posts ERROR
 * unless that value is already applied, and clears loading and canGoBack. decodeString builds a
 * string from a start char plus a chain of per-step deltas read backwards through a static table.
 */
package app.core;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ErrorDialogInvoker extends LambdaBase implements Function1 {

    private static int lengthOffset = 110;
    private static short[] shortTable;
    private static int tableBase = -920233753;
    private static int charBase = -325586025;
    private static byte[] byteTable = {};
    /**
     * Must be non-null when invoke runs, because its viewModel is dereferenced there.
     */
    private CcrTokenObserver stateObserver;

    @Override
    public final Object invoke(Object value) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Each argument is computed from a runtime call, so the values are not constants in the
        // source.
        decodeString((byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 8),
                Color.rgb(0, 0, 0) + 16777124, (short) (android.os.Process.myTid() >> 22),
                TextUtils.getOffsetAfter("", 0) + 920233753,
                325586090 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        AuthWebViewModel.triggerError(stateObserver.viewModel);

        return Unit.INSTANCE;
    }

    // Decodes an obfuscated string constant
    private static String decodeString(byte key, int lengthSeed, short addend, int index, int firstChar) {
        // An empty byte table returns at once, before any length or index arithmetic.
        if (byteTable != null && byteTable.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        final StringBuilder code = new StringBuilder();
        // A sum of exactly -1 means the length is read from the table at tableBase + index
        // instead; a final length of zero or less yields an empty string.
        int length = lengthSeed + lengthOffset;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                length = (byte) (byteTable[tableBase + index] + lengthOffset);
            } else {
                length = (short) (shortTable[tableBase + index] + lengthOffset);
            }
        }
        if (length > 0) {
            // position starts near the end of the span and moves down by one each step. Each new
            // char is the previous char plus (table entry + addend) XOR key, so every char depends
            // on all the chars before it.
            int position = index + length - 2 + tableBase + (lengthFromTable ? 1 : 0);
            char c = (char) (firstChar + charBase);
            code.append(c);
            for (int n = 1; n < length; n++) {
                // The short table is used only when byteTable is null.
                if (byteTable == null) {
                    c += (short) (shortTable[position] + addend) ^ key;
                } else {
                    c += (byte) (byteTable[position] + addend) ^ key;
                }
                position--;
                code.append(c);
            }
        }
        return code.toString();
    }

    ErrorDialogInvoker(CcrTokenObserver stateObserver) {
        super(1);
        this.stateObserver = stateObserver;
    }
}
