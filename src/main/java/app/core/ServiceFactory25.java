/*
 * Assembles a ConsentController entirely from the Koin scope given as the first argument. It first
 * builds an UpgradeInfo from the Context and two values read from SettingsStore. It then gathers
 * seventeen services into a list of SettingsCallback listeners, resolving SettingsLoader before
 * the list and seven more services after it. Java's left-to-right argument evaluation fixes the
 * order in which the scope is asked for each type.
 */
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

final class ServiceFactory25 extends eez implements eeh {
    /**
     * The factory declares no instance fields of its own, so this one shared instance can serve
     * every call.
     */
    public static final ServiceFactory25 INSTANCE = new ServiceFactory25();

    ServiceFactory25() {
        // Passes 2 to the eez constructor, the same number as the parameters of the method below.
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        // The casts run before the calls to eex.IconCompatParcelizer, so an argument of the wrong
        // type fails here with ClassCastException.
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // Lookups below use neither a qualifier nor parameters
        Qualifier qualifier = null;
        edt parameters = null;
        // SettingsStore is requested three times: twice for the UpgradeInfo values (last known OS
        // API version, then app version) and once as a direct argument. ServiceStateHolder,
        // ProvisioningViewModel and SettingsProvider are each requested twice, once for the
        // listener list and once as an argument. Whether these calls return one shared object
        // depends on how each type is registered. Every list entry is cast to SettingsCallback, so
        // an instance that does not implement it throws ClassCastException. Arrays.asList keeps
        // the written order and returns a fixed-size list, so calls that add or remove elements
        // throw UnsupportedOperationException.
        return new ConsentController(new UpgradeInfo((Context) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Context.class), qualifier, parameters), ((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters)).getLastKnownOsApiVersion(), ((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters)).getAppVersion()), (SettingsLoader) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsLoader.class), qualifier, parameters), Arrays.asList(new SettingsCallback[]{(SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppControl.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(EventSink.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SessionProvider.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(CosmosClient.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ServiceStateHolder.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController4.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(StatusReader.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(EulaService.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(LifecycleController.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Clock.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsProvider.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(TimerSource.class), qualifier, parameters), (SettingsCallback) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ServiceMarker.class), qualifier, parameters)}), (SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters), (SettingsProvider) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsProvider.class), qualifier, parameters), (ServiceStateHolder) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ServiceStateHolder.class), qualifier, parameters), (AppDataResetter) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppDataResetter.class), qualifier, parameters), (SettingsCacheAction) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsCacheAction.class), qualifier, parameters), (ProvisioningViewModel) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), qualifier, parameters), (PreferenceReader) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PreferenceReader.class), qualifier, parameters));
    }
}
