package app.core;

import android.content.Context;

import java.util.Arrays;

import org.koin.core.parameter.DefinitionParameters;
import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

/**
 * Builds a ComponentManager from values looked up through the receiver. The class holds no state,
 * so the single INSTANCE serves every call.
 */
final class ServiceFactory25 extends eez implements eeh {
    public static final ServiceFactory25 INSTANCE = new ServiceFactory25();

    ServiceFactory25() {
        super(2);
    }

    /**
     * Java evaluates arguments left to right, so the lookups run in the order written. A lookup
     * that throws stops construction before any ComponentManager exists.
     */
    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        // A first argument that is not an erm, or a second that is not a bek.aux, fails here with
        // a ClassCastException before any lookup runs.
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // Lookups below use neither a qualifier nor parameters
        Qualifier qualifier = null;
        edt parameters = null;
        // SettingsStore is read four times, and TimeWatcher, StateMonitor and ConnectionMonitor
        // twice each, as separate calls. The Component list holds 17 entries in the order listed
        // and, built by Arrays.asList, cannot grow or shrink. Each tracker, monitor, handler,
        // collector and watcher must be a Component or its cast throws.
        return new ConsentController(new ContextConfigSource((Context) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Context.class), qualifier, parameters), ((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters)).getPrimaryValue(), ((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters)).getSecondaryValue()), (StateRepository) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(StateRepository.class), qualifier, parameters), Arrays.asList(new SettingsCallback[]{(SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(StatusTracker.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(EventTracker.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(UsageTracker.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SessionTracker.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ConnectionMonitor.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NetworkMonitor.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(StateMonitor.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(LaunchHandler.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ErrorHandler.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(UpdateHandler.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ReportCollector.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(MetricsCollector.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(LogCollector.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ConfigWatcher.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(TimeWatcher.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ActivityWatcher.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ResultWatcher.class), qualifier, parameters)}), (SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters), (TimeWatcher) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(TimeWatcher.class), qualifier, parameters), (StateMonitor) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(StateMonitor.class), qualifier, parameters), (Analytics) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Analytics.class), qualifier, parameters), (Notifier) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Notifier.class), qualifier, parameters), (ConnectionMonitor) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ConnectionMonitor.class), qualifier, parameters), (LocalDatabase) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(LocalDatabase.class), qualifier, parameters));
    }
}
