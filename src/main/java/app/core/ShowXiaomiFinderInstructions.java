/*
 * Switches the device finder on or off from a Boolean argument, then invokes the Xiaomi
 * instructions use case with Unit and returns Unit. The static counters index and sequence pick
 * branches. decipher turns int pairs into chars through BlockCipher, using a copy of keys that the
 * static initializer fills first.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShowXiaomiFinderInstructions extends BaseHandler {
    private static int[] keys;
    private static int sequence = 1;
    private static int index;
    private final DeviceFinder deviceFinder;
    private final XiaomiInstructionsUseCase useCase;

    public ShowXiaomiFinderInstructions(DeviceFinder finder, XiaomiInstructionsUseCase showXiaomiFinderInstructionsIfNeededUseCase) {
        Intrinsics.checkNotNullParameter(finder, "finder");
        Intrinsics.checkNotNullParameter(showXiaomiFinderInstructionsIfNeededUseCase, "showXiaomiFinderInstructionsIfNeededUseCase");
        this.deviceFinder = finder;
        this.useCase = showXiaomiFinderInstructionsIfNeededUseCase;
    }

    @Override
    public final Object execute(Object obj) {
        // sequence is only read in this class, so index is set to 40 here.
        int next = sequence + 39;
        index = next % 128;
        boolean z = (Boolean) obj;
        decipher(34 - (KeyEvent.getMaxKeyCode() >> 16), new int[]{}).intern();
        this.deviceFinder.setEnabled(z);
        this.useCase.invoke(Unit.INSTANCE);
        Unit unit = Unit.INSTANCE;
        int after = sequence + 67;
        index = after % 128;
        if (after % 2 != 0) {
            // Always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        return unit;
    }

    static void initKeys() {
        keys = new int[]{};
    }

    private static String decipher(int length, int[] data) {
        int next = sequence + 121;
        index = next % 128;
        char[] block;
        char[] result;
        int[] key;
        int pos;
        // With sequence at 1, next is 122, which is even, so this branch runs: a four-char block,
        // room for two chars per int, and a start at 0.
        if (next % 2 == 0) {
            block = new char[4];
            result = new char[data.length << 1];
            // Cloning lets transform work on a private copy without changing the shared static
            // keys.
            key = keys.clone();
            pos = 0;
        } else {
            block = new char[3];
            result = new char[data.length * 0];
            key = keys.clone();
            pos = 1;
        }
        for (; pos < data.length; pos += 2) {
            int step = sequence + 75;
            index = step % 128;
            // Each int yields two chars, its high and low 16 bits, so one pass packs two ints into
            // the four-char block.
            block[0] = (char) (data[pos] >> 16);
            block[1] = (char) data[pos];
            block[2] = (char) (data[pos + 1] >> 16);
            block[3] = (char) data[pos + 1];
            BlockCipher.transform(block, key, false);
            // Two ints give four chars, so output starts at twice pos; for pos 2, chars 4 to 7 are
            // written.
            int out = pos << 1;
            result[out] = block[0];
            result[out + 1] = block[1];
            result[out + 2] = block[2];
            result[out + 3] = block[3];
        }
        return new String(result, 0, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // keys is set first so that decipher, which clones it, never sees null.
        initKeys();
        int next = sequence + 89;
        index = next % 128;
        if (next % 2 != 0) {
            // Always throws a NullPointerException
            ((ShowXiaomiFinderInstructions) null).superHashCode();
        }
    }
}
