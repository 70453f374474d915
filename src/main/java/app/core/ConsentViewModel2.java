/*
 * Mirrors the consent live data from PrivacyStore into the MediatorLiveData holder inherited from
 * BaseViewModel. execute registers PrivacyStore.consentLiveData() as a source of the holder, with
 * a ConsentResultObserver bound to this view model. onCleared removes the live data that
 * consentLiveData returns at that point as a source. The static getHolder gives callers access to
 * the holder. The static block runs initStatics so that the table, key and mode flags read by
 * decode are set before first use, and the flowCounter and flowState counters are advanced as the
 * methods run.
 */
package app.core;

import android.text.AndroidCharacter;

import androidx.lifecycle.LiveData;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.CountDownLatch;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class ConsentViewModel2 extends BaseViewModel {
    
    private static int flowCounter = 1;
    
    private static int keyOffset;
    
    private static boolean useChars;
    
    private final PrivacyStore privacy;

    /**
     * Lookup table indexed by each input value adjusted by offset; the decoded char is the table
     * entry minus keyOffset.
     */
    private static char[] table;

    private static int flowState;

    /**
     * decode checks useBytes before useChars, so with both set to true by initStatics the byte
     * path is taken.
     */
    private static boolean useBytes;

    static {
        initStatics();
        int next = flowCounter + 25;
        flowState = next % 128;
        int parity = next % 2;
    }

    public ConsentViewModel2(PrivacyStore privacy) {
        super();
        eex.IconCompatParcelizer(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final void execute(Object o) {
        Unit parameters = (Unit) o;
        eex.IconCompatParcelizer(parameters, "parameters");

        byte[] bytes = new byte[]{};
        // bytes is empty and initStatics sets useBytes, so decode takes the byte path and its loop
        // runs zero times. The empty table is never indexed, and the null arguments are not read
        // on that path.
        decode(bytes, null, AndroidCharacter.getEastAsianWidth('0') + 123, null).intern();

        MediatorLiveData holder = this.holder;
        PrivacyStore privacy = this.privacy;
        // If consentLiveData returns the same LiveData on each call, a second execute on one
        // instance fails. MediatorLiveData.addSource throws IllegalArgumentException when a source
        // is added again with a different observer, and each call creates a new
        // ConsentResultObserver.
        LiveData userConsent = privacy.consentLiveData();
        Observer callback = new ConsentResultObserver(this);
        // addSource starts observing the source only while the holder itself has active observers.
        holder.addSource(userConsent, callback);

        int next = flowState + 27;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onCleared() {
        int next = flowCounter + 75;
        flowState = next % 128;
        LiveData source;
        if (next % 2 != 0) {
            MediatorLiveData holder = this.holder;
            PrivacyStore privacy = this.privacy;
            LiveData liveData = privacy.consentLiveData();
            source = liveData;
            // Always throws a NullPointerException on this path
            ((ConsentViewModel2) null).baseHashCode();
            if (source == null) {
                return;
            }
        } else {
            MediatorLiveData holder = this.holder;
            PrivacyStore privacy = this.privacy;
            LiveData liveData2 = privacy.consentLiveData();
            source = liveData2;
            // A null live data means there is no source to detach, so the method returns before
            // removeSource.
            if (source == null) {
                return;
            }
        }
        // Detach the removed source from its live data
        this.holder.removeSource(source);
        int after = flowState + 51;
        flowCounter = after % 128;
        int parity = after % 2;
    }

    /**
     * Static accessor that returns the holder of the given view model, inherited from
     * BaseViewModel.
     */
    public static final MediatorLiveData getHolder(ConsentViewModel2 viewModel) {
        int next = flowState + 21;
        flowCounter = next % 128;
        MediatorLiveData holder;
        if (next % 2 != 0) {
            holder = viewModel.holder;
        } else {
            holder = viewModel.holder;
            // Always throws a NullPointerException on this path
            ((ConsentViewModel2) null).baseHashCode();
        }
        return holder;
    }

    // Decodes an encrypted string constant through the lookup table
    private static String decode(byte[] bytes, char[] chars, int offset, int[] ints) {
        // Reads the statics once, then picks one of three inputs: bytes when useBytes is set,
        // otherwise chars when useChars is set, otherwise ints. Each path walks its input from the
        // end, adjusts the element by offset, looks it up in table and subtracts keyOffset. For
        // bytes of length 3, result[0] comes from bytes[2] and result[2] from bytes[0].
        char[] lookup = table;
        int key = keyOffset;
        int index = 0;
        if (!useBytes) {
            if (useChars) {
                int next = flowCounter + 57;
                flowState = next % 128;
                int length;
                char[] result;
                int position;
                if (next % 2 != 0) {
                    length = chars.length;
                    result = new char[length];
                    position = 1;
                } else {
                    length = chars.length;
                    result = new char[length];
                    position = 0;
                }
                for (; position < length; position++) {
                    int step = flowCounter + 27;
                    flowState = step % 128;
                    int parity = step % 2;
                    result[position] = (char) (lookup[chars[length - 1 - position] - offset] - key);
                }
                return new String(result);
            }
            int length = ints.length;
            char[] result = new char[length];
            while (index < length) {
                int next = flowState + 83;
                flowCounter = next % 128;
                if (next % 2 == 0) {
                    result[index] = (char) (lookup[ints[(length + 0) * index] << offset] - key);
                    index += 49;
                    continue;
                }
                result[index] = (char) (lookup[ints[length - 1 - index] - offset] - key);
                index++;
            }
            return new String(result);
        }
        int length = bytes.length;
        char[] result = new char[length];
        for (; index < length; index++) {
            // Java bytes are signed, so a byte of -1 indexes the table at offset minus 1, not at
            // offset plus 255.
            result[index] = (char) (lookup[bytes[length - 1 - index] + offset] - key);
        }
        return new String(result);
    }

    static void initStatics() {
        // keyOffset is subtracted from every table entry read, so a table entry of 199 decodes to
        // char 100.
        keyOffset = 99;
        table = new char[]{};
        useChars = true;
        useBytes = true;
    }

    /**
     * Returns the hashCode of the superclass implementation.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
