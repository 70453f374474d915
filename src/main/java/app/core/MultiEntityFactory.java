/*
 * Constructs a FinderPermissionViewModel from twelve dependencies resolved in the Koin scope.
 * AppDefinitionsRegistrar registers this object as the Factory for that view model type, so each
 * request runs all twelve lookups again. Shared types such as AnalyticsTracker or
 * AccountInfoAction are returned according to the kind of their own definitions.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class MultiEntityFactory extends eez implements eeh {
    public static final MultiEntityFactory INSTANCE = new MultiEntityFactory();

    MultiEntityFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // Arguments are evaluated left to right, so ResourceLoader is resolved first and
        // PermissionGate last. A missing definition makes Koin throw at that lookup, and no view
        // model is created. The cast in each slot must match the constructor parameter at the same
        // position.
        return new FinderPermissionViewModel((ResourceLoader) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ResourceLoader.class), (Qualifier) null, (edt) null), (ExtraOnlyRecord) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ExtraOnlyRecord.class), (Qualifier) null, (edt) null), (FinderStatusPresenter) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(FinderStatusPresenter.class), (Qualifier) null, (edt) null), (ObserveDeviceAdminEnabled) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ObserveDeviceAdminEnabled.class), (Qualifier) null, (edt) null), (FinderHandler) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(FinderHandler.class), (Qualifier) null, (edt) null), (DeviceAdminFilter) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceAdminFilter.class), (Qualifier) null, (edt) null), (ApkExportPresenter) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ApkExportPresenter.class), (Qualifier) null, (edt) null), (AccountInfoAction) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AccountInfoAction.class), (Qualifier) null, (edt) null), (EulaSettingsWriter) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(EulaSettingsWriter.class), (Qualifier) null, (edt) null), (ShowXiaomiFinderInstructions) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ShowXiaomiFinderInstructions.class), (Qualifier) null, (edt) null), (AnalyticsTracker) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), (Qualifier) null, (edt) null), (PermissionGate) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionGate.class), (Qualifier) null, (edt) null));
    }
}
