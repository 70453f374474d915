package app.core;

import androidx.lifecycle.LiveData;

/**
 * Content blocking as the provisioning and the dashboard see it (Koin single, the browser
 * protection controller): switched on and off, with a live count of blocked items. The names
 * the callers use hand on to the controller's own members.
 */
public interface TimerSource {

    LiveData<Long> getCounter();

    void setEngineEnabled(boolean enabled);

    LiveData getEngineEnabled();

    void setProvisioned(boolean provisioned);

    default LiveData<Long> getCount() {
        return getCounter();
    }

    /** What the licence's protection level gives: provisioned, and the engine on or off. */
    default void setEnabled(boolean enabled) {
        setProvisioned(enabled);
        setEngineEnabled(enabled);
    }

    default void enable() {
        setEngineEnabled(true);
    }

    /** Whether content blocking is on. */
    default LiveData getLiveData2() {
        return getEngineEnabled();
    }
}
