package app.core;

/**
 * Creates a FinderPermissionViewModel from twelve lookups in the scope. Each type is resolved by
 * its class alone, with the other two arguments null.
 */
final class MultiEntityFactory extends eez implements eeh {
    public static final MultiEntityFactory INSTANCE = new MultiEntityFactory();

    MultiEntityFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        erm scope = (erm) receiver;
        HuaweiInstructionsRepository.aux it = (HuaweiInstructionsRepository.aux) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // The lookups follow constructor order. A reorder that breaks that order fails at the
        // casts, but swapping two same-typed arguments would not. Each of the twelve types needs a
        // binding reachable from this scope for the view model to be built.
        return new FinderPermissionViewModel((ResourceLoader) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ResourceLoader.class), (j.aux) null, (edt) null), (ExtraOnlyRecord) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ExtraOnlyRecord.class), (j.aux) null, (edt) null), (FinderStatusPresenter) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(FinderStatusPresenter.class), (j.aux) null, (edt) null), (ObserveDeviceAdminEnabled) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ObserveDeviceAdminEnabled.class), (j.aux) null, (edt) null), (FinderHandler) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(FinderHandler.class), (j.aux) null, (edt) null), (DeviceAdminFilter) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceAdminFilter.class), (j.aux) null, (edt) null), (ApkExportPresenter) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ApkExportPresenter.class), (j.aux) null, (edt) null), (AccountInfoAction) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(AccountInfoAction.class), (j.aux) null, (edt) null), (EulaSettingsWriter) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(EulaSettingsWriter.class), (j.aux) null, (edt) null), (ShowXiaomiFinderInstructions) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ShowXiaomiFinderInstructions.class), (j.aux) null, (edt) null), (AnalyticsTracker) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), (j.aux) null, (edt) null), (PermissionGate) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionGate.class), (j.aux) null, (edt) null));
    }
}
