/*
 * Publishes a consent flag. onUpdate attaches the LiveData from privacy.startActivity() as a
 * source of the inherited mediator, using a ConsentStateObserver that wraps each Boolean in a
 * SuccessResult, and release detaches that source again. The observer writes through the static
 * liveDataOf accessor. A nested StackTraceTrimmer caps stack traces at 1024 frames by trying a
 * chain of mappers before a fixed fallback. The static initializer sets up the tables for the
 * decode helper once, through initDecoder.
 */
package app.core;

import kotlin.Unit;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public final class ConsentStateViewModel extends FeatureModel {
    private static char[] alphabet;
    /**
     * branchState and branchCounter are static counters shared across the class, kept in 0..127 by
     * the modulo on each assignment.
     */
    private static int branchState;
    private static boolean decodeBytes;
    private static int shift;
    private static boolean decodeChars;
    private static int branchCounter;
    private final ProvisioningViewModel privacy;

    static {
        branchCounter = 1;
        // initDecoder must run before any decode call, and running it first in the static
        // initializer ensures the tables are set on first use of the class.
        initDecoder();
        int evenFlag;
        try {
            int next = branchState + 19;
            branchCounter = next % 128;
            evenFlag = next % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (evenFlag == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onUpdate(Object parameters) {
        Checks.parameterNotNull((Unit) parameters, "parameters");
        // The decoded string is only interned; its value is not used.
        decode(new byte[]{}, null,
                126 - TextUtils.lastIndexOf("", '0'), null).intern();
        // MediatorLiveData refuses a source that is already registered with a different observer,
        // and each call builds a new ConsentStateObserver. So onUpdate must not run twice without
        // release in between if startActivity returns the same LiveData instance.
        liveData.addSource(privacy.startActivity(), new ConsentStateObserver(this));
        int next = branchState + 11;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                int unused = 36 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public ConsentStateViewModel(ProvisioningViewModel privacy) {
        super();
        Checks.parameterNotNull(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final void release() {
        LiveData source;
        int hasSource;
        try {
            MediatorLiveData<AsyncResult<Boolean>> mediator = this.liveData;
            LiveData data = privacy.startActivity();
            // Detach the consent source that onUpdate registered
            source = data;
            hasSource = source != null ? 97 : 8;
        } catch (Exception e) {
            throw e;
        }
        // removeSource needs the very instance that onUpdate added, so this depends on
        // startActivity returning the same LiveData on both calls.
        if (hasSource == 97) {
            int next = branchState + 25;
            branchCounter = next % 128;
            int parity = next % 2;
            this.liveData.removeSource(source);
            int after = branchCounter + 3;
            branchState = after % 128;
            int afterParity = after % 2;
        }
        int next = branchCounter + 19;
        branchState = next % 128;
        if (next % 2 != 0) {
            try {
                ((ConsentStateViewModel) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Static accessor through which ConsentStateObserver reaches the view model's mediator.
     */
    public static final MediatorLiveData liveDataOf(ConsentStateViewModel viewModel) {
        int next = branchState + 43;
        branchCounter = next % 128;
        int parity = next % 2;
        MediatorLiveData<AsyncResult<Boolean>> data = viewModel.liveData;
        int after = branchCounter + 89;
        branchState = after % 128;
        if ((after % 2 != 0 ? 0 : 52) != 0) {
            return data;
        }
        try {
            ((ConsentStateViewModel) null).superHashCode();
            return data;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string from reversed indices into the character table
    private static String decode(byte[] bytes, char[] chars, int offset, int[] ints) {
        int next = branchCounter + 31;
        branchState = next % 128;
        int parity = next % 2;
        char[] table = alphabet;
        int delta = shift;
        // When decodeBytes is set, the byte path runs and offset is added. Otherwise decodeChars
        // chooses the char path over the int path, and both of those subtract offset. Input is
        // read from the end, so for length 3 out[0] comes from index 2; the table entry is then
        // lowered by shift.
        int mode = decodeBytes ? 92 : 88;
        int index = 0;
        fromBytes: {
            int useInts;
            try {
                if (mode != 88) {
                    int n = branchState + 55;
                    branchCounter = n % 128;
                    int p = n % 2;
                    break fromBytes;
                }
                useInts = decodeChars ? 0 : 1;
            } catch (Exception e) {
                throw e;
            }
            if (useInts != 0) {
                int length = ints.length;
                char[] out = new char[length];
                for (; (index < length ? 20 : 80) == 20; index++) {
                    out[index] = (char) (table[ints[length - 1 - index] - offset] - delta);
                }
                return new String(out);
            }
            int n = branchCounter + 81;
            branchState = n % 128;
            int p = n % 2;
            int length = chars.length;
            char[] out = new char[length];
            for (; (index < length ? 43 : 99) == 43; index++) {
                out[index] = (char) (table[chars[length - 1 - index] - offset] - delta);
            }
            return new String(out);
        }
        int length = bytes.length;
        char[] out = new char[length];
        for (; index < length; index++) {
            out[index] = (char) (table[bytes[length - 1 - index] + offset] - delta);
        }
        return new String(out);
    }

    /**
     * Sets the table and flags read by decode; with both flags true, decode takes its byte path.
     */
    static void initDecoder() {
        shift = 9;
        alphabet = new char[]{};
        decodeChars = true;
        decodeBytes = true;
    }

    /**
     * Each mapper gets the original array, not the previous output, and the loop stops at the
     * first result of at most 1024 frames. For 2000 frames where the first mapper yields 1500 and
     * the second 800, the 800-frame array is returned. If every mapper exceeds the cap, the last
     * result goes to the fallback.
     */
    public static final class StackTraceTrimmer implements StackTraceMapper {
        private int maxDepth;
        private StackTraceMapper[] mappers;
        private VpnFeatureViewModel.StackTraceTrimmer fallback;

        private StackTraceTrimmer() {}

        public StackTraceTrimmer(StackTraceMapper... mappers) {
            maxDepth = 1024;
            this.mappers = mappers;
            fallback = new VpnFeatureViewModel.StackTraceTrimmer(1024);
        }

        @Override
        public final StackTraceElement[] map(StackTraceElement[] elements) {
            // Arrays within the cap come back unchanged; with an empty mapper list, a longer array
            // goes straight to the fallback.
            if (elements.length <= 1024) {
                return elements;
            }
            StackTraceMapper[] all = mappers;
            int length = all.length;
            StackTraceElement[] result = elements;
            for (int i = 0; i < length; i++) {
                StackTraceMapper mapper = all[i];
                if (result.length <= 1024) {
                    break;
                }
                result = mapper.map(elements);
            }
            return result.length > 1024 ? fallback.map(result) : result;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
