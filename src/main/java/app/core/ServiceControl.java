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

    /** Starts monitoring the network state. */
    public void startMonitoring();

    /** Stops monitoring the network state. */
    public void stopMonitoring();

    /** Whether the network state is being monitored. */
    public boolean isMonitoring();

    /** Whether the network state is being monitored. */
    public boolean isOnline();

    /** Stops monitoring the network state. */
    public void stop();

    /** Whether the active network is connected. */
    public boolean isConnected();

    /** Whether the active network is metered. */
    public boolean isMetered();

    /** The type of the active network as NetworkConnectivityMonitor reports it: 0 none, 1 connected, 4 roaming. */
    public int getNetworkType();

    /** The state of the network of the given type, as NetworkConnectivityMonitor works it out. */
    public int networkState(int type);

    /** networkState under the name the licence update reads it by. */
    public default int getStatus(int type) {
        return networkState(type);
    }

    static final class SingletonHolder {
        static final SingletonHolder INSTANCE = new SingletonHolder();

        private SingletonHolder() {
        }
    }
}
