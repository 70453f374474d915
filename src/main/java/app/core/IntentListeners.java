package app.core;

import android.content.Intent;

/**
 * The listeners that want the intents a receiver gets, each registered with the source it stands
 * for; AppStateWatcher.IntentDeliveryTask hands one intent on to one of them.
 */
public final class IntentListeners {
    private IntentListeners() {
    }

    public interface Listener {
        void onIntent(Object source, Intent intent);
    }

    public static final class Registration {
        public final Listener listener;
        public final Object source;

        public Registration(Listener listener, Object source) {
            this.listener = listener;
            this.source = source;
        }
    }
}
