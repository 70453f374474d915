package app.core;

import app.core.ebh;
import app.core.edu;
import kotlin.Unit;

public interface VpnStateListener {
    /**
     * Evaluated once when the interface is initialised, which also loads Holder.
     */
    boolean INITIALIZED = initialize();

    default int getCount() { return getCurrentApiVersion(); }
    default int getCode() { return getLastClientVersion(); }
    default int getVersion() { return getCurrentClientVersion(); }
    default boolean isActive() { return isClientChanged(); }
    default boolean isReady() { return needsUpgrade(); }
    default boolean isVisible() { return isApiChanged(); }
    LegacySettingsData getSettings();
    void setSettings(LegacySettingsData settings);
    default void setOnChange(edu<? super LegacySettingsData, Unit> listener) { applySettings(listener); }

    /** The OS API level and the app version now and at the last run (0: no earlier run). */
    int getCurrentApiVersion();

    int getCurrentClientVersion();

    int getLastClientVersion();

    /** Whether the app version or the API level differs from the last run's. */
    boolean isClientChanged();

    boolean isApiChanged();

    /** Whether an old client ran before, whose legacy settings are to be carried over. */
    boolean needsUpgrade();

    /** Hands the legacy settings to the listener when they are to be carried over. */
    void applySettings(edu<? super LegacySettingsData, Unit> onUpdated);

    // The names the app upgrade reads these by.
    default boolean hasPreviousInstall() { return getLastClientVersion() != 0; }

    default boolean isUpgraded() { return isClientChanged(); }

    default int currentVersionName() { return getCurrentApiVersion(); }

    default int currentVersionCode() { return getCurrentClientVersion(); }

    default int previousVersionCode() { return getLastClientVersion(); }

    default boolean needsLegacyMigration() { return needsUpgrade(); }

    default void setLegacySettings(LegacySettingsData settings) { setSettings(settings); }

    default LegacySettingsData getSettingsData() { return getSettings(); }

    default boolean isUpgradeAvailable() { return needsUpgrade(); }

    /** The names the EULA migration reads these by. */
    default LegacySettingsData getLegacySettings() { return getSettings(); }

    default boolean isMigrationPending() { return needsUpgrade(); }

    /** addMigration under the name browsing protection's upgrade calls. */
    default void observe(kotlin.jvm.functions.Function1<? super LegacySettingsData, Unit> listener) {
        addMigration(listener);
    }

    default void addMigration(kotlin.jvm.functions.Function1<? super LegacySettingsData, Unit> migration) {
        observeLegacySettings(migration);
    }

    /** The legacy settings stay set for the updatables; nothing more is recorded. */
    default void markLegacyMigrated() { }

    default void observeLegacySettings(kotlin.jvm.functions.Function1<? super LegacySettingsData, Unit> listener) {
        applySettings(listener::invoke);
    }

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
