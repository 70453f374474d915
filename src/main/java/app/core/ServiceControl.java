package app.core;

public interface ServiceControl {

    /**
     * Evaluated once, when the interface is initialized. It always yields true; its effect is
     * initializing SingletonHolder.
     */
    public static final boolean initialized = computeInitialized();

    public static boolean computeInitialized() {
        // Touching the holder forces its class initialization.
        SingletonHolder holder = SingletonHolder.INSTANCE;
        return true;
    }

    public void reset();

    public int getMode();

    public int setMode(int mode);

    public void start();

    public boolean isEnabled();

    public boolean isActive();

    public boolean isReady();

    /** Whether the network state is being monitored. */
    public boolean isOnline();

    /** Stops monitoring the network state. */
    public void stop();

    static final class SingletonHolder {
        static final SingletonHolder INSTANCE = new SingletonHolder();

        private SingletonHolder() {
        }
    }
}
