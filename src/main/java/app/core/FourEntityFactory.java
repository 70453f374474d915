package app.core;

/**
 * Creates a ChromeLiteModeInstructionsViewModel from four lookups.
 */
final class FourEntityFactory extends eez implements eeh {
    public static final FourEntityFactory INSTANCE = new FourEntityFactory();

    FourEntityFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        erm scope = (erm) receiver;
        HuaweiInstructionsRepository.aux it = (HuaweiInstructionsRepository.aux) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // LauncherTask is resolved first, before HolderStateAlt, even though it is the second
        // constructor argument. Lookups run in source order, not argument order.
        LauncherTask launcherTask = (LauncherTask) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(LauncherTask.class), (j.aux) null, (edt) null);
        return new ChromeLiteModeInstructionsViewModel((HolderStateAlt) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(HolderStateAlt.class), (j.aux) null, (edt) null), launcherTask, (OnboardingFlowResolver) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(OnboardingFlowResolver.class), (j.aux) null, (edt) null), (AccountInfoAction) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(AccountInfoAction.class), (j.aux) null, (edt) null));
    }
}
