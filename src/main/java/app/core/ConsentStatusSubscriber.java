/*
 * Receives consent status results for a ConsentStatusViewModel and stores each one in that view
 * model's MediatorLiveData holder, so observers of the holder see the latest AsyncResult. The view
 * model creates this observer with itself and passes it to PrivacyStore.write. onNext then gets
 * the holder through ConsentStatusViewModel.getHolder and sets the value, which LiveData requires
 * to happen on the main thread. Errors are not stored; onError logs a decoded message through
 * FileLogger instead. The static counters flowCounter and flowState are shared with decode, are
 * advanced in each callback, and their parity picks a branch.
 */
package app.core;

import io.reactivex.observers.DisposableObserver;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;

public final class ConsentStatusSubscriber extends DisposableObserver {
    
    /**
     * Each update to flowCounter or flowState goes through % 128, which keeps the value in 0..127.
     * While flowCounter is still 1, onNext computes next = 26, sets flowState to 26 and takes the
     * even branch.
     */
    private static int flowCounter = 1;
    
    private ConsentStatusViewModel viewModel;
    
    private static int flowState;

    /**
     * decode passes BlockCipher.process a clone of this array, so whatever process does to its key
     * leaves this static unchanged between calls.
     */
    private static int[] keys = {};

    @Override
    public final void onNext(Object o) {
        int next = flowCounter + 25;
        flowState = next % 128;
        if (next % 2 == 0) {
            AsyncResult result = (AsyncResult) o;
            eex.IconCompatParcelizer(result, "status");
            MediatorLiveData holder = ConsentStatusViewModel.getHolder(this.viewModel);
            // The holder receives the same AsyncResult object that arrived in onNext.
            holder.setValue(result);
        } else {
            AsyncResult result = (AsyncResult) o;
            eex.IconCompatParcelizer(result, "status");
            MediatorLiveData holder = ConsentStatusViewModel.getHolder(this.viewModel);
            holder.setValue(result);
            // Always throws a NullPointerException on this path
            ((ConsentStatusSubscriber) null).baseHashCode();
        }
        int after = flowCounter + 95;
        flowState = after % 128;
        int parity = after % 2;
    }

    @Override
    public final void onError(Throwable throwable) {
        String message;
        int next = flowCounter + 45;
        flowState = next % 128;
        if (next % 2 != 0) {
            eex.IconCompatParcelizer((Object) throwable, "");
            message = decode(33 % android.os.Process.getGidForName(""), new int[]{});
        } else {
            eex.IconCompatParcelizer((Object) throwable, "");
            message = decode(32 - android.os.Process.getGidForName(""), new int[]{});
        }
        FileLogger.log("", message.intern(), "Error:", true);
    }

    /**
     * The view model passes itself here so that onNext can later reach its holder.
     */
    ConsentStatusSubscriber(ConsentStatusViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete() {
        int next = flowState + 115;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            // Always throws a NullPointerException on this path
            int length = ((Object[]) null).length;
            return;
        }
    }

    // Decodes an encrypted string constant, four chars per block
    private static String decode(int length, int[] data) {
        // Each int holds two chars, the high 16 bits first, so two ints make one four-char block
        // for BlockCipher.process. data must have an even length because data[index + 1] is read
        // on every pass. For data of 2 ints, chars gets 4 slots and the loop runs once with index
        // 0 and offset 0.
        int next = flowState + 111;
        flowCounter = next % 128;
        int parity = next % 2;
        char[] block = new char[4];
        int count = data.length;
        char[] chars = new char[count << 1];
        int[] keyCopy = keys.clone();
        int step = flowCounter + 45;
        flowState = step % 128;
        int stepParity = step % 2;
        int index = 0;
        while (index < data.length) {
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int nextIndex = index + 1;
            block[2] = (char) (data[nextIndex] >> 16);
            block[3] = (char) data[nextIndex];
            BlockCipher.process(block, keyCopy, false);
            // A block starts at index << 1 because each int yields two chars; with index 2 the
            // next block fills chars 4 to 7.
            int offset = index << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
            index += 2;
        }
        // Only the first length chars are kept, so length can be at most twice data.length; a
        // larger value makes the String constructor throw IndexOutOfBoundsException.
        String str = new String(chars, 0, length);

        int last = flowCounter + 107;
        flowState = last % 128;
        if (last % 2 != 0) {
            // Always throws an ArithmeticException on this path
            int failure = 82 / 0;
            return str;
        }
        return str;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
