package app.core;

import app.core.ebh;
import app.core.edu;
import kotlin.Unit;

public interface VpnStateListener {
    /**
     * Evaluated once when the interface is initialised, which also loads Holder.
     */
    boolean INITIALIZED = initialize();

    int getCount();
    int getCode();
    int getVersion();
    boolean isActive();
    boolean isReady();
    boolean isVisible();
    LegacySettingsData getSettings();
    void setSettings(LegacySettingsData settings);
    void setOnChange(edu<? super LegacySettingsData, Unit> listener);

    /** setOnChange under the name PushRegistrar calls. */
    default void withLegacySettings(kotlin.jvm.functions.Function1<? super LegacySettingsData, Unit> listener) {
        setOnChange((edu<LegacySettingsData, Unit>) listener::invoke);
    }

    static boolean initialize() {
        // Loads the holder class together with this interface
        Holder holder = Holder.INSTANCE;
        return true;
    }

    final class Holder {
        /**
         * Single instance created when Holder is loaded; the constructor is private.
         */
        static final VpnStateListener.Holder INSTANCE = new VpnStateListener.Holder();

        private Holder() {
        }
    }
}
