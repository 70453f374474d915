/*
 * Builds an IapPurchaseViewModel by resolving its ten constructor dependencies from the Koin scope
 * it is given. VaultModuleDefinition registers INSTANCE as a factory, so each request runs invoke
 * again and gets a new view model. The DefinitionParameters argument is checked against null but
 * is never read.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Creates an {@link IapPurchaseViewModel} from dependencies resolved in the scope. */
final class VaultDefinition extends Lambda<IapPurchaseViewModel> implements Function2<Scope, DefinitionParameters, IapPurchaseViewModel> {
    /**
     * The class has no fields, so one shared instance serves every resolution.
     */
    public static final VaultDefinition INSTANCE = new VaultDefinition();

    VaultDefinition() {
        super(2);
    }

    @Override
    public final IapPurchaseViewModel invoke(Scope resolverScope, DefinitionParameters instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        // This null qualifier is reused for all ten lookups, so each dependency is resolved by its
        // class alone.
        Qualifier creationExtras = (Qualifier) null;
        // Java evaluates the arguments left to right: ProductListLoader is resolved first,
        // FreaGroupViewModel seventh and AnalyticsTracker tenth. PurchaseManager and
        // PurchaseManager2 are separate classes, so each has its own lookup. If any lookup fails,
        // Scope.get throws and no view model is built.
        return new IapPurchaseViewModel((ProductListLoader) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ProductListLoader.class), creationExtras, (Function0) null), (SplitConfigLoader) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(SplitConfigLoader.class), creationExtras, (Function0) null), (NavigateAction) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), creationExtras, (Function0) null), (PurchaseManager) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PurchaseManager.class), creationExtras, (Function0) null), (PurchaseStatusLoader) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PurchaseStatusLoader.class), creationExtras, (Function0) null), (InAppPurchaseTask) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(InAppPurchaseTask.class), creationExtras, (Function0) null), (FreaGroupViewModel) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(FreaGroupViewModel.class), creationExtras, (Function0) null), (PurchaseManager2) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PurchaseManager2.class), creationExtras, (Function0) null), (PurchaseHandler) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PurchaseHandler.class), creationExtras, (Function0) null), (AnalyticsTracker) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, (Function0) null));
    }
}
