package app.core;

public final class ListenerHolder {
    private static Listener listener = new NoOpListener();

    public static void setListener(Listener newListener) {
        listener = newListener;
    }

    public static void notifyListener(int message) {
        listener.onEvent();
    }

    /**
     * Same as notifyListener; the upstream upload reports a 401 or 403 response through it.
     */
    public static void notifyHttpStatus(int code) {
        notifyListener(code);
    }

    public interface Listener {
        void onEvent();
    }

    static final class NoOpListener implements Listener {
        private NoOpListener() {
        }

        @Override
        public final void onEvent() {
            // No-op implementation
        }
    }
}
