package app.core;

/**
 * The app's start-up: Callback is what a ResultObserver reports to.
 */
public final class AppInit {

    public interface Callback {
    }

    private AppInit() {
    }
}
