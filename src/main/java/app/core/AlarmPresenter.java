/*
 * When executed, hands the device finder's alarm-ongoing LiveData to result.write together with an
 * AlarmOngoingObserver bound to this presenter; that observer reaches back through getLauncher to
 * open the alarm silencer once the value is true. The finder and launcher are fixed at
 * construction, while decodeKey is set once by the static initializer before decode can run.
 * ActivationTask separately flags the shared registry state as requested and commits it.
 */
package app.core;

import android.content.Context;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class AlarmPresenter extends ObservableTask {
    // Counters driving the obfuscated control flow.
    private static int opaqueState = 1;
    private static long decodeKey;
    private static int opaqueIndex;
    private final DeviceFinder deviceFinder;
    private final AuthFlowView launcher;

    static {
        initKey();
        int step = opaqueState + 63;
        opaqueIndex = step % 128;
    }

    /**
     * Static accessor that lets AlarmOngoingObserver, which holds only the presenter, reach the
     * private launcher.
     */
    public static final AuthFlowView getLauncher(AlarmPresenter presenter) {
        int step = opaqueIndex + 37;
        opaqueState = step % 128;
        AuthFlowView launcher;
        if (step % 2 == 0) {
            launcher = presenter.launcher;
            int length = ((Object[]) null).length;
        } else {
            launcher = presenter.launcher;
        }
        int next = opaqueState + 59;
        opaqueIndex = next % 128;
        if (next % 2 == 0) {
            return launcher;
        }
        int length = ((Object[]) null).length;
        return launcher;
    }

    @Override
    public final void execute(Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        decode(new char[]{}).intern();
        // A fresh observer is created on each execution, and each is bound to this presenter.
        result.write(this.deviceFinder.getAlarmOngoing(), (Observer) new AlarmOngoingObserver(this));
        int step = opaqueIndex + 93;
        opaqueState = step % 128;
        if (step % 2 != 0) {
            return;
        }
        int trap = 98 / 0;
    }

    public AlarmPresenter(DeviceFinder finder, AuthFlowView activityLauncher) {
        eex.IconCompatParcelizer(finder, "finder");
        eex.IconCompatParcelizer(activityLauncher, "activityLauncher");
        this.deviceFinder = finder;
        this.launcher = activityLauncher;
    }

    // Decodes an encoded string literal; the first char is the seed.
    private static String decode(char[] encoded) {
        if (encoded.length == 0) return ""; // the hidden string is empty in this source
        // The first char is only a seed and is not part of the output, so four input chars yield
        // three output chars; the char at position i is XORed with i times the seed and with
        // decodeKey.
        char seed = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        int step = opaqueIndex + 3;
        opaqueState = step % 128;
        for (int index = 1; index < encoded.length; index++) {
            step = opaqueState + 125;
            opaqueIndex = step % 128;
            decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ decodeKey);
        }
        String text = new String(decoded);
        step = opaqueIndex + 75;
        opaqueState = step % 128;
        return text;
    }

    static void initKey() {
        decodeKey = -5233779540140968157L;
    }

    // Marks the shared state as requested and commits it.
    public static final class ActivationTask implements Runnable {
        private Context context;

        private ActivationTask() {}

        ActivationTask(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            RegistryState state = StateRegistry.getInstance(context);
            // Locking the shared instance keeps the flag write and the commit together for any
            // other code that synchronizes on the same state.
            synchronized (state) {
                state.requested = true;
                state.commit();
            }
        }
    }
}
