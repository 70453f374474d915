/*
 * Exposes the outcome of pending in-app purchases as live data. execute subscribes a
 * PurchaseResultObserver to the repository's pending-purchase stream. The constructor builds that
 * observer around this manager, and the observer's success callback writes each Boolean outcome
 * into the inherited result live data through getLiveData. The static counters stateA and stateB
 * change on each call, and a char decoder uses four static keys set at class load.
 */
package app.core;

import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class PurchaseManager2 extends ObservableTask {
    
    /**
     * Source of the pending-purchase stream that execute subscribes to; assigned once in the
     * constructor.
     */
    private final InAppPurchaseRepository repository;
    
    /**
     * Built with this manager so that its callbacks can reach the manager's live data.
     */
    private final PurchaseResultObserver observer;
    
    // Counters whose parity picks the branches taken below.
    private static int stateA = 0;
    
    private static int stateB = 1;
    
    private static char keyA;
    
    private static char keyB;
    
    private static char keyC;
    
    private static char keyD;
    
    static {
        // The keys are set first, so any later decode call sees them.
        initKeys();
        final int next = stateA + 29;
        // The modulo keeps each counter in 0..127; for example, stateA 0 gives next 29, so stateB
        // becomes 29.
        stateB = next % 128;
        if (next % 2 == 0) { 
            ((PurchaseManager2) null).superHashCode();
        } 
    }
    
    public PurchaseManager2(InAppPurchaseRepository inAppPurchase) { 
        super();
        Intrinsics.IconCompatParcelizer(inAppPurchase, "inAppPurchase");
        this.repository = inAppPurchase;
        this.observer = new PurchaseResultObserver(this);
    }
    
    public static final MediatorLiveData getLiveData(final PurchaseManager2 manager) { 
        final int next = stateA + 21;
        stateB = next % 128;
        final int parity = next % 2;
        // The returned live data is the inherited result field; the counter updates around it do
        // not change what is returned.
        final MediatorLiveData<AsyncResult<Boolean>> liveData = manager.result;
        final int after = stateA + 35;
        stateB = after % 128;
        final int afterParity = after % 2;
        return liveData;
    }
    
    @Override
    public final void execute(final Object parameters) { 
        final int next = stateB + 25;
        stateA = next % 128;
        final int parity = next % 2;
        Intrinsics.IconCompatParcelizer((Unit) parameters, "parameters");
        decode(new char[0]).intern();
        // Results arrive later through the observer's onNext, not through this method.
        this.repository.observePendingPurchases((io.reactivex.Observer) this.observer);
        final int after = stateA + 33;
        stateB = after % 128;
        if (after % 2 == 0) { 
            final Object[] array = null;
            try { 
                final int length = array.length;
            } catch (final Throwable throwable) { 
                throw throwable;
            }
        } 
    } 
    
    // Decrypts two chars at a time; the first decrypted char holds the string length.
    private static String decode(final char[] array) { 
        if (array.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        final int first = PurchaseManager2.stateB + 43;
        PurchaseManager2.stateA = first % 128;
        final int firstParity = first % 2;
        final char[] output = new char[array.length];
        final char[] secondaryArray = new char[2];
        final int second = PurchaseManager2.stateB + 105;
        PurchaseManager2.stateA = second % 128;
        final int secondParity = second % 2;
        int i = 0;
        // Each step reads the pair at i and i+1, so input of odd length would overrun on its last
        // step.
        while ((i < array.length ? ')' : '*') == ')') { 
            final int step = PurchaseManager2.stateA + 93;
            PurchaseManager2.stateB = step % 128;
            final int stepParity = step % 2;
            secondaryArray[0] = array[i];
            secondaryArray[1] = array[i + 1];
            try { 
                CharCipher.decrypt(secondaryArray, PurchaseManager2.keyA, PurchaseManager2.keyB, PurchaseManager2.keyC, PurchaseManager2.keyD);
                output[i] = secondaryArray[0];
                output[i + 1] = secondaryArray[1];
                i += 2;
            } catch (final Exception ex) { 
                throw ex;
            } 
        } 
        // Only part of the output is kept: if output[0] decrypts to 3, the string is output[1]
        // through output[3] and the rest is dropped.
        return new String(output, 1, output[0]);
    }
    
    /**
     * Sets the four key chars that decode passes to CharCipher.decrypt; the static block runs this
     * before anything else.
     */
    static void initKeys() { 
        PurchaseManager2.keyA = '\ue0a6';
        PurchaseManager2.keyB = '\udeea';
        PurchaseManager2.keyC = '\uadbc';
        PurchaseManager2.keyD = '\uf86d';
    } 
    
    private int superHashCode() { 
        return super.hashCode();
    }
}
