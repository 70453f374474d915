/*
 * Constructs an XiaomiInstructionsUseCase from six scope lookups: SettingsStore,
 * StringDecodeAction, AccountInfoAction, DeviceFinder, NavigateAction and
 * BackgroundRestrictionTask. Both arguments are cast, then passed with their names to
 * eex.IconCompatParcelizer before the lookups start.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ServiceFactory30 extends eez implements eeh {
    public static final ServiceFactory30 INSTANCE = new ServiceFactory30();

    ServiceFactory30() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier qualifier = null;
        edt parameters = null;
        // NavigateAction is itself resolved here. If the scope builds it through the factory in
        // ServiceFactory03, a NavigationController must be resolvable as well, or this call
        // throws.
        return new XiaomiInstructionsUseCase((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters), (StringDecodeAction) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(StringDecodeAction.class), qualifier, parameters), (AccountInfoAction) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AccountInfoAction.class), qualifier, parameters), (DeviceFinder) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class), qualifier, parameters), (NavigateAction) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), qualifier, parameters), (BackgroundRestrictionTask) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(BackgroundRestrictionTask.class), qualifier, parameters));
    }
}
