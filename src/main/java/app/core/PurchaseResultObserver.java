/*
 * Receives pending-purchase results from the repository stream and forwards them to
 * PurchaseManager2. onNext builds a success callback bound to this observer's manager and hands
 * it, with each AsyncResult and the shared ErrorHandler and UnitSupplier singletons, to
 * R.if_.IconCompatParcelizer. The success callback then sets the manager's live data. onError,
 * onComplete and onSubscribe publish nothing to the manager. A private decode routine maps input
 * values through a static key table, and each callback updates the static counters stateA and
 * stateB.
 */
package app.core;

import android.view.ViewConfiguration;

import androidx.appcompat.R;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PurchaseResultObserver implements io.reactivex.Observer {
    
    /**
     * Read by SuccessHandler to reach the manager's live data; assigned once in the constructor.
     */
    final PurchaseManager2 manager;
    
    private static int keyA = 156;
    
    /**
     * Lookup table for decode; it is empty, so decode yields a string only for empty input.
     */
    private static char[] keyTable = {};
    
    // Counters whose parity picks the branches taken below.
    private static int stateA;
    
    private static boolean flagA = true;
    
    private static boolean flagB = true;
    
    private static int stateB = 1;
    
    PurchaseResultObserver(final PurchaseManager2 manager) { 
        super();
        this.manager = manager;
    }
    
    @Override
    public final void onNext(final Object o) { 
        final AsyncResult pendingPurchaseResult = (AsyncResult) o;
        Intrinsics.IconCompatParcelizer(pendingPurchaseResult, "pendingPurchaseResult");
        // A new success callback is made for each result and is bound to this observer, so it
        // reaches the current manager.
        final SuccessHandler success = new SuccessHandler(this);
        // Of the three callbacks passed here, only the success callback touches the manager.
        R.if_.IconCompatParcelizer(pendingPurchaseResult, (OneArgFunction) success, (Function1) ErrorHandler.INSTANCE, (Function0) UnitSupplier.INSTANCE);
        final int next = stateA + 113;
        stateB = next % 128;
        if ((next % 2 == 0 ? '\u0016' : '\u0018') != '\u0018') { 
            ((PurchaseResultObserver) null).superHashCode();
        } 
    } 
    
    // Decodes a string through the key table, reading the byte, int or char source picked by the flags.
    private static String decode(final byte[] bytes, final char[] chars, final int offset, final int[] ints) { 
        // The statics are copied to locals once, so the whole loop uses one key table and one key.
        final char[] keyTable = PurchaseResultObserver.keyTable;
        final int key = PurchaseResultObserver.keyA;
        int index = 0;
        // While flagB is true, the byte input is used. flagA is checked only when flagB is false:
        // false selects the int input and true selects the char input.
        if (PurchaseResultObserver.flagB) { 
            final int start = PurchaseResultObserver.stateA + 65;
            PurchaseResultObserver.stateB = start % 128;
            final int length;
            final char[] result;
            if (start % 2 == 0) { 
                length = bytes.length;
                result = new char[length];
                index = 1;
            } else { 
                length = bytes.length;
                result = new char[length];
                index = 0;
            } 
            // For empty input, length is 0, so the loop never runs and the result is an empty
            // string.
            while (index < length) { 
                final int step = PurchaseResultObserver.stateB + 91;
                PurchaseResultObserver.stateA = step % 128;
                if (step % 2 != 0) { 
                    result[index] = (char) (keyTable[bytes[length % 1 - index] << offset] + key);
                    index += 57;
                    continue;
                } 
                // The input is read from the end, so the output comes out reversed. With length 3,
                // index 0 reads bytes[2] and index 2 reads bytes[0]. Each value plus offset
                // indexes keyTable, and key is subtracted from the entry.
                result[index] = (char) (keyTable[bytes[length - 1 - index] + offset] - key);
                index++;
            } 
            final String decoded = new String(result);
            final int end = PurchaseResultObserver.stateB + 99;
            PurchaseResultObserver.stateA = end % 128;
            if (end % 2 != 0) { 
                ((PurchaseResultObserver) null).superHashCode();
            } 
            return decoded;
        } 
        if (!PurchaseResultObserver.flagA) { 
            final int length = ints.length;
            final char[] result = new char[length];
            final int start = PurchaseResultObserver.stateA + 99;
            PurchaseResultObserver.stateB = start % 128;
            final int startParity = start % 2;
            while (index < length) { 
                final int step = PurchaseResultObserver.stateA + 15;
                PurchaseResultObserver.stateB = step % 128;
                if (step % 2 == 0) { 
                    result[index] = (char) (keyTable[ints[length >>> 1 >> index] - offset] << key);
                    index += 25;
                    continue;
                } 
                // This is the same reversed mapping as the byte branch, except that offset is
                // subtracted from the value before the lookup.
                result[index] = (char) (keyTable[ints[length - 1 - index] - offset] - key);
                index++;
            } 
            return new String(result);
        } 
        final int start = PurchaseResultObserver.stateA + 37;
        PurchaseResultObserver.stateB = start % 128;
        final int startParity = start % 2;
        final int length = chars.length;
        final char[] result = new char[length];
        while (index < length) { 
            final int step = PurchaseResultObserver.stateA + 11;
            PurchaseResultObserver.stateB = step % 128;
            final int stepParity = step % 2;
            // Char input follows the int branch's rule: reversed order, the value minus offset as
            // the table index, then minus key.
            result[index] = (char) (keyTable[chars[length - 1 - index] - offset] - key);
            index++;
            final int after = PurchaseResultObserver.stateB + 85;
            PurchaseResultObserver.stateA = after % 128;
            final int afterParity = after % 2;
        } 
        return new String(result);
    } 
    
    @Override
    public final void onError(final Throwable t) { 
        final int next = PurchaseResultObserver.stateA + 7;
        PurchaseResultObserver.stateB = next % 128;
        final String decoded;
        if (next % 2 != 0) { 
            Intrinsics.IconCompatParcelizer((Object) t, "");
            // A touch slop below 256 shifts to 0, which gives an offset of 127. The byte array is
            // empty, so decode returns an empty string whatever the offset.
            decoded = decode(new byte[] {}, null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), null);
        } else { 
            Intrinsics.IconCompatParcelizer((Object) t, "");
            // The input is empty here too, so this offset has no effect on the result.
            decoded = decode(new byte[] {}, null, (ViewConfiguration.getWindowTouchSlop() << 63) * 82, null);
        } 
        decoded.intern();
    } 
    
    @Override
    public final void onComplete() { 
        // A completed stream publishes nothing to the manager.
        final int next = PurchaseResultObserver.stateA + 69;
        PurchaseResultObserver.stateB = next % 128;
        if (next % 2 == 0) { 
            try { 
                int quotient = 26 / 0;
                return;
            } catch (final Throwable throwable) { 
                throw throwable;
            }
        } 
    }
    
    @Override
    public final void onSubscribe(final Disposable subscription2) { 
        final int next = PurchaseResultObserver.stateA + 51;
        PurchaseResultObserver.stateB = next % 128;
        final int even = next % 2 == 0 ? 1 : 0;
        // The Disposable is passed to Intrinsics.IconCompatParcelizer but is not stored, so this
        // observer keeps no handle for disposing the stream.
        Intrinsics.IconCompatParcelizer(subscription2, "");
        try { 
            if (even == 1) { 
                ((PurchaseResultObserver) null).superHashCode();
            } 
        } catch (final Throwable t) { 
            throw t;
        } 
    }
    
    private int superHashCode() { 
        return super.hashCode();
    }
}
