package app.core;

/**
 * Listener registry and state source. A CombinedListener is registered once through addListener,
 * but only mode and time listeners have remove methods.
 */
public interface VpnEventSink {
    void addListener(CombinedListener combinedListener);

    void addModeListener(ModeListener modeListener);

    void addTimeListener(TimeListener timeListener);

    /**
     * The stop reason comes from VpnStatusApi.StopReason.
     */
    void dispatchMode(boolean active, VpnStatusApi.StopReason stopReason);

    int getCount();

    long getTimeMillis();

    boolean isConnected();

    boolean isRunning();

    void removeModeListener(ModeListener modeListener);

    void removeTimeListener(TimeListener timeListener);

    public interface ModeListener {
        void onModeChanged(boolean active, VpnStatusApi.StopReason stopReason);
    }

    public interface TimeListener {
        void onTimeChanged(long timeMillis);
    }

    public interface CountListener {
        void onCountChanged(int count);
    }

    /**
     * One implementation takes mode, time and count callbacks together.
     */
    public interface CombinedListener extends ModeListener, TimeListener, CountListener {
    }
}
