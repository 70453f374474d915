/*
 * Forwards a stream of results from ProvisioningViewModel.observeLongResult into this task's
 * liveData. The PrivacyStatusObserver created in the constructor does the forwarding through the
 * static accessor, and cancel disposes it. IntentTask packages a Context and Intent as a Callable
 * that calls IntentLauncher.launch when run. A XOR decoder keyed by a static long is set up by the
 * static initializer.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Callable;

import io.reactivex.Observer;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;

public final class PrivacyIntentController extends ObservableTask {

    private static long key;

    private final PrivacyStatusObserver observer;
    private final ProvisioningViewModel privacy;

    public PrivacyIntentController(ProvisioningViewModel privacy) {
        eex.IconCompatParcelizer(privacy, "privacy");
        this.privacy = privacy;
        // Passing this lets the observer reach liveData through the static accessor below.
        this.observer = new PrivacyStatusObserver(this);
    }

    @Override
    public final void execute(Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        decodeText(new char[]{}).intern();
        this.privacy.observeLongResult((Observer) this.observer);
    }

    @Override
    public final void cancel() {
        // A disposed observer cannot be resubscribed, so execute after cancel receives no further
        // results.
        this.observer.dispose();
    }

    public static final MediatorLiveData liveData(PrivacyIntentController controller) {
        return controller.liveData;
    }

    // XOR-decodes the chars; the first char is the per-text key.
    private static String decodeText(char[] chars) {
        if (chars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char keyChar = chars[0];
        char[] result = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            // Multiplication binds before XOR: each char is chars[i] ^ (i * keyChar) ^ key, cast
            // back to its low 16 bits.
            result[i - 1] = (char) (chars[i] ^ i * keyChar ^ key);
        }
        return new String(result);
    }

    static void initKeys() {
        key = -8399900831058798972L;
    }

    static {
        initKeys();
    }

    /**
     * call runs the launch with the stored pair; the private no-argument constructor leaves both
     * fields null.
     */
    public static final class IntentTask implements Callable {

        private Context context;
        private Intent intent;

        public IntentTask(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        @Override
        public final Object call() {
            return IntentLauncher.launch(this.context, this.intent);
        }

        private IntentTask() {
        }
    }
}
