/*
 * Exposes a Boolean manifest state from a DeviceFinder as the result of an ObservableTask. On the
 * first execute, it subscribes its result mediator to finder.manifestState() through a
 * ManifestObserver and stores that LiveData. Later calls see the stored field and return without
 * subscribing again. resultOf lets the observer reach the protected result. decode derives text
 * from key through CharCipher, so initialize has to run first. EntryInfo pairs a ZipEntry with a
 * name for ResourceLoader.ZipExtractor.
 */
package app.core;

import androidx.lifecycle.LiveData;

import java.util.zip.ZipEntry;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class ManifestLoader extends ObservableTask<Unit, Boolean> {

    // Obfuscation counters; their parity keeps the throwing branches from ever running.
    private static int flowSeed = 1;
    /**
     * The decode key, set by initialize in the static block before any decode call can run.
     */
    private static long key;
    private static int flowState;

    private final DeviceFinder finder;

    /**
     * Stays null until the first execute and is non-null afterwards. It guards against adding a
     * source twice, which MediatorLiveData.addSource rejects with an IllegalArgumentException when
     * the observer differs.
     */
    private LiveData<Boolean> liveData;

    static {
        // Runs before anything else in the class, so key is ready for decode.
        initialize();
        int step = flowSeed + 19;
        flowState = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public ManifestLoader(DeviceFinder finder) {
        super();

        // Fails fast on a null finder so that execute can dereference it.
        ParameterChecks.checkNotNull(finder, "finder");

        this.finder = finder;
    }

    @Override
    public final void execute(Unit parameters) {
        int step = flowSeed + 15;
        flowState = step % 128;
        // Both branches check parameters and stop early once a subscription exists.
        if (step % 2 == 0) {
            ParameterChecks.checkNotNull(parameters, "parameters");
            decode(new char[]{}).intern();
            if (liveData != null) {
                int next = flowSeed + 33;
                flowState = next % 128;
                return;
            }
        } else {
            ParameterChecks.checkNotNull(parameters, "parameters");
            decode(new char[]{}).intern();
            LiveData<Boolean> data = liveData;
            ((ManifestLoader) null).superHashCode();
            if (data != null) {
                int next = flowSeed + 33;
                flowState = next % 128;
                return;
            }
        }

        // The mediator passes values on only while it has active observers of its own.
        result.addSource(finder.manifestState(), new ManifestObserver(this));

        // The stored value is used only as the subscription guard checked at the top of execute.
        this.liveData = this.finder.manifestState();

        int next = flowSeed + 33;
        flowState = next % 128;
    }

    /**
     * Static, so ManifestObserver can set values on the otherwise protected result.
     */
    public static final MediatorLiveData resultOf(ManifestLoader manifestLoader) {
        int step = flowState + 31;
        flowSeed = step % 128;

        MediatorLiveData<AsyncResult<Boolean>> mediator = manifestLoader.result;

        step = flowSeed + 63;
        flowState = step % 128;

        return mediator;
    }

    /**
     * The first four chars from CharCipher.prepare serve as seeds and are dropped from the output.
     * Each later char is XORed with seed index%4 and with (index-4)*key. For example, index 5 uses
     * seed 1 and 1*key. chars must hold at least four entries, or the String constructor gets a
     * negative count.
     */
    private static String decode(char[] encoded) {
        char[] chars = CharCipher.prepare(key, encoded);

        int step = flowSeed + 21;
        flowState = step % 128;

        int index = 4;
        while (index < chars.length) {
            long mixed = chars[index] ^ chars[index % 4];
            long position = index - 4;
            // The cast keeps only the low 16 bits of the mixed value.
            chars[index] = (char) (int) (mixed ^ position * key);
            index++;
            int next = flowSeed + 37;
            flowState = next % 128;
        }
        return new String(chars, 4, chars.length - 4);
    }

    static void initialize() {
        key = 8574044052470415160L;
    }

    /**
     * A mutable pair of an archive entry and its name, handed to ZipListener.onEntry.
     */
    public static final class EntryInfo {

        public ZipEntry entry;

        public String name;

        private EntryInfo() {
        }

        EntryInfo(ZipEntry entry, String name) {
            this.entry = entry;
            this.name = name;
        }
    }

    /**
     * Returns Object's identity-based hash through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
