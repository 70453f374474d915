/*
 * Publishes whether the antivirus is switched on, as an AsyncResult success, in the liveData
 * inherited from ObservableTask. execute passes the scanner's enabled-state LiveData to
 * liveData.write together with an observer built once in the constructor. That observer drops null
 * values and sets each non-null Boolean as a SuccessResult through the static getLiveData
 * accessor. The static counter and index fields are shared by every instance and are stepped
 * modulo 128 in the static block and in each method, and decode builds a string that execute
 * interns and discards.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class ProtectionStateController extends ObservableTask {
    /** Whether the antivirus is switched on; the same LiveData as liveData. */
    public final MediatorLiveData enabled = this.liveData;
    /** The same LiveData as liveData, under the name the permission screen reads. */
    public final MediatorLiveData enabledResult = this.liveData;
    /**
     * state, key and keyChar are set only by initKeys and are XORed into every char decode emits;
     * counter and index start at 1 and 0 and stay within 0 to 127, because each update takes a
     * non-negative sum modulo 128.
     */
    private static int state;
    private static long key;
    private static int counter = 1;
    private static char keyChar;
    private static int index;

    private final AntivirusScanner antivirusScanner;
    private final Observer<Boolean> observer;

    public static final class ProtectionDependencies {
        Context context;
        Settings3 settings;
        EntryStore entryStore;
        ViewBinder viewBinder;
        public Executor executor;
        Scheduler scheduler;
        Clock2 clock;

        private ProtectionDependencies() {}

        @Inject
        public ProtectionDependencies(Context ctx, Settings3 settings, EntryStore entryStore, ViewBinder viewBinder, Executor executor, Scheduler scheduler, Clock2 clock) {
            this.context = ctx;
            this.settings = settings;
            this.entryStore = entryStore;
            this.viewBinder = viewBinder;
            this.executor = executor;
            this.scheduler = scheduler;
            this.clock = clock;
        }
    }

    static {
        ProtectionStateController.initKeys();

        // counter starts at 1, so next is (1 + 113) % 128 = 114, which is even, and the branch is
        // skipped when the class loads.
        int next = (ProtectionStateController.counter + 113) % 128;
        ProtectionStateController.index = next;
        if (next % 2 != 0) {
            ((ProtectionStateController) null).superHashCode();
        }
    }

    @Override
    public final void execute(Object parameters) {
        int next = (ProtectionStateController.index + 59) % 128;
        ProtectionStateController.counter = next;
        if (next % 2 != 0) {}

        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Every array passed here is empty, so decode returns at its length check without touching
        // the key values, and the interned result is discarded.
        ProtectionStateController.decode(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                new char[]{}, (char) (37362 - TextUtils.getCapsMode("", 0, 0)),
                new char[]{}, new char[]{}).intern();
        this.liveData.write(antivirusScanner.getEnabledState(), this.observer);
        int i = (ProtectionStateController.index + 117) % 128;
        ProtectionStateController.counter = i;
        if (i % 2 == 0) {
            ((ProtectionStateController) null).superHashCode();
        }
    }

    public ProtectionStateController(AntivirusScanner antiVirus) {
        eex.IconCompatParcelizer(antiVirus, "antiVirus");

        this.antivirusScanner = antiVirus;

        ProtectionStateController ctl = this;
        this.observer = new Observer() {
            @Override
            public final void onChanged(Object r) {
                Boolean st = (Boolean) r;

                // A null state is skipped rather than published, so liveData keeps whatever result
                // it held before.
                if (st != null) {
                    boolean enabled = st;
                    MediatorLiveData ld = ProtectionStateController.getLiveData(ctl);
                    ld.setValue(new AsyncResult.SuccessResult<>(enabled));
                }
            }
        };
    }

    public static final MediatorLiveData getLiveData(ProtectionStateController controller) {
        int i = ProtectionStateController.counter;
        int i2 = (i + 49) % 128;
        ProtectionStateController.index = i2;

        MediatorLiveData<AsyncResult<Boolean>> liveData = controller.liveData;

        int j = ProtectionStateController.index + 25;
        ProtectionStateController.counter = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return liveData;
    }

    // Rebuilds an obfuscated string by mixing the key buffers for each output char.
    private static String decode(int i, char[] keyFactor, char key,
                                 char[] parts, char[] source) {
        int n = ProtectionStateController.index + 29;
        ProtectionStateController.counter = n % 128;
        if (keyFactor.length == 0) {
            return ""; // the hidden string is empty in this source
        }

        char[] factor = (char[]) keyFactor.clone();
        char[] src = (char[]) source.clone();
        int c = 0;

        // Only factor[0] takes the key char and only src[2] takes the offset i, so a non-empty
        // keyFactor must come with a source of at least three elements.
        factor[0] = (char) (key ^ factor[0]);
        src[2] += (char) i;

        char[] out = new char[parts.length];

        while (c < parts.length) {
            KeyMixer.mix(factor, src, c);

            // Each output char is the input char XORed with factor[(c + 3) % 4] and the three
            // static key values; for c = 0 it uses factor[3] and for c = 1 factor[0], so factor
            // needs at least four elements whenever parts is non-empty.
            out[c] = (char) (int) (parts[c] ^ factor[(c + 3) % 4] ^ ProtectionStateController.key
                    ^ ProtectionStateController.state ^ ProtectionStateController.keyChar);

            c++;
            int m = ProtectionStateController.counter + 39;
            ProtectionStateController.index = m % 128;
        }

        return new String(out);
    }

    static void initKeys() {
        ProtectionStateController.keyChar = '\ua1d8';
        ProtectionStateController.key = 0L;
        ProtectionStateController.state = 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
