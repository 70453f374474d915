package app.core;

/**
 * Creates a ProtectedModeInstructionsViewModel from two lookups, ComplianceStatusUseCase and then
 * LaunchTargetAdvancer, in constructor order.
 */
final class PairEntityFactory extends eez implements eeh {
    public static final PairEntityFactory INSTANCE = new PairEntityFactory();

    PairEntityFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        erm scope = (erm) receiver;
        HuaweiInstructionsRepository.aux it = (HuaweiInstructionsRepository.aux) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        return new ProtectedModeInstructionsViewModel((ComplianceStatusUseCase) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ComplianceStatusUseCase.class), (j.aux) null, (edt) null), (LaunchTargetAdvancer) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(LaunchTargetAdvancer.class), (j.aux) null, (edt) null));
    }
}
