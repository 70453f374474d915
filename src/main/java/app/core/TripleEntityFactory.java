package app.core;

/**
 * Creates a TrustedWifiPermissionViewModel from three lookups in constructor order:
 * PermissionCheckAction, AnalyticsTracker and PermissionGate. MultiEntityFactory also reads the
 * last two.
 */
final class TripleEntityFactory extends eez implements eeh {
    public static final TripleEntityFactory INSTANCE = new TripleEntityFactory();

    TripleEntityFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        erm scope = (erm) receiver;
        HuaweiInstructionsRepository.aux it = (HuaweiInstructionsRepository.aux) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        return new TrustedWifiPermissionViewModel((PermissionCheckAction) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionCheckAction.class), (j.aux) null, (edt) null), (AnalyticsTracker) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), (j.aux) null, (edt) null), (PermissionGate) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionGate.class), (j.aux) null, (edt) null));
    }
}
