package app.core;

/** Creates an {@link IapPurchaseViewModel} from dependencies resolved in the scope. */
final class VaultDefinition extends Lambda implements Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, IapPurchaseViewModel> {
    public static final VaultDefinition INSTANCE = new VaultDefinition();

    VaultDefinition() {
        super(2);
    }

    /**
     * Builds an IapPurchaseViewModel from ten dependencies, resolved in argument order from
     * ProductListLoader to AnalyticsTracker. PurchaseManager and PurchaseManager2 are separate
     * classes, and each has its own lookup and cast.
     */
    @Override
    public final IapPurchaseViewModel invoke(ResolverScope resolverScope, HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        Builder.CreationExtras creationExtras = (Builder.CreationExtras) null;
        // NavigateAction and AnalyticsTracker are requested here as they are by several other
        // factories in this package.
        return new IapPurchaseViewModel((ProductListLoader) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ProductListLoader.class), creationExtras, (Function0) null), (SplitConfigLoader) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(SplitConfigLoader.class), creationExtras, (Function0) null), (NavigateAction) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), creationExtras, (Function0) null), (PurchaseManager) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PurchaseManager.class), creationExtras, (Function0) null), (PurchaseStatusLoader) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PurchaseStatusLoader.class), creationExtras, (Function0) null), (InAppPurchaseTask) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(InAppPurchaseTask.class), creationExtras, (Function0) null), (FreaGroupViewModel) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(FreaGroupViewModel.class), creationExtras, (Function0) null), (PurchaseManager2) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PurchaseManager2.class), creationExtras, (Function0) null), (PurchaseHandler) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PurchaseHandler.class), creationExtras, (Function0) null), (AnalyticsTracker) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, (Function0) null));
    }
}
