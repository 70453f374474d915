/*
 * Contract for a VPN status source. Callers read its state, whether it is enabled or connected,
 * and its total byte count, switch it with setEnabled and a StopReason, and register listeners for
 * mode and traffic changes. The default methods, here and in the listeners, only forward to the
 * abstract members, so an implementation supplies each behaviour once and both names reach it.
 */
package app.core;

public interface VpnEventSink {
    void addListener(CombinedListener combinedListener);

    void addModeListener(ModeListener modeListener);

    void addTimeListener(TimeListener timeListener);

    /**
     * The StopReason gives the cause of the switch; requestChange passes it through unchanged.
     */
    void setEnabled(boolean active, VpnStatusApi.StopReason stopReason);

    int getState();

    long getTotalBytes();

    boolean isConnected();

    boolean isEnabled();

    void removeModeListener(ModeListener modeListener);

    void removeTimeListener(TimeListener timeListener);

    // The names that callers give the members above.

    /** Whether the VPN status is polled: while it is connected. */
    default boolean isPolling() {
        return isConnected();
    }

    default boolean isVpnOn() {
        return isEnabled();
    }

    default int getStatus() {
        return getState();
    }

    default long getByteCount() {
        return getTotalBytes();
    }

    /**
     * A CombinedListener goes through addListener, so one registration covers mode, byte-count and
     * status callbacks.
     */
    default void addStateListener(CombinedListener combinedListener) {
        addListener(combinedListener);
    }

    default void requestChange(boolean active, VpnStatusApi.StopReason stopReason) {
        setEnabled(active, stopReason);
    }

    /**
     * Implementers override only onModeChanged; onEnabledChanged reaches it through the default.
     */
    public interface ModeListener {
        void onModeChanged(boolean active, VpnStatusApi.StopReason stopReason);

        default void onEnabledChanged(boolean active, VpnStatusApi.StopReason stopReason) {
            onModeChanged(active, stopReason);
        }
    }

    public interface TimeListener {
        void onByteCountChanged(long byteCount);

        default void onTrafficChanged(long byteCount) {
            onByteCountChanged(byteCount);
        }
    }

    public interface CountListener {
        void onStatusChanged(int status);

        default void onStateChanged(int status) {
            onStatusChanged(status);
        }
    }

    /**
     * Extends all three listener types, so one object implements onModeChanged, onByteCountChanged
     * and onStatusChanged.
     */
    public interface CombinedListener extends ModeListener, TimeListener, CountListener {
    }
}
