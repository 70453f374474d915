package app.core;

/**
 * A payload-free completion signal: the browser side of the settings and launch services reports
 * that it was reached by emitting the single INSTANCE.
 */
public final class Signal {
    public static final Signal INSTANCE = new Signal();

    private Signal() {
    }

    @Override
    public final String toString() {
        return "Signal";
    }
}
