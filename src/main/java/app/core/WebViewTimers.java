package app.core;

/**
 * The secure browser's hold on the WebView timers, which pause and resume for every WebView of the
 * process at once: they may be paused only while no prerender is active and the browser is not in
 * the foreground.
 */
public final class WebViewTimers {
    private WebViewTimers() {
    }

    public static final class TimersControl {
        private static TimersControl instance;

        /** A prerender is loading and needs the timers. */
        public boolean active;
        /** The browser's window is in the foreground. */
        public boolean foreground;

        private TimersControl() {
        }

        public static synchronized TimersControl get() {
            if (instance == null) {
                instance = new TimersControl();
            }
            return instance;
        }
    }
}
