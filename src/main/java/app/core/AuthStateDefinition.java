/*
 * Builds a BrowsingProtectionViewModel by resolving its twelve constructor dependencies from the
 * Koin scope it is given. AuthModuleDefinition registers INSTANCE as a factory, so every request
 * runs invoke again and gets a new view model. The DefinitionParameters argument is checked
 * against null but is never used.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Creates a {@link BrowsingProtectionViewModel} from dependencies resolved in the scope. */
final class AuthStateDefinition extends Lambda<BrowsingProtectionViewModel> implements Function2<Scope, DefinitionParameters, BrowsingProtectionViewModel> {
    /**
     * The class has no fields, so this one instance is reused for every resolution.
     */
    public static final AuthStateDefinition INSTANCE = new AuthStateDefinition();

    AuthStateDefinition() {
        // 2 is the function's arity and matches the scope and parameters arguments of invoke.
        super(2);
    }

    @Override
    public final BrowsingProtectionViewModel invoke(Scope resolverScope, DefinitionParameters instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        // A single null qualifier is used for all twelve lookups, so each dependency is resolved
        // by its class alone.
        Qualifier creationExtras = (Qualifier) null;
        // Java evaluates arguments left to right, so BrowsingProtectionHandler is resolved first
        // and AnalyticsTracker twelfth. If any Scope.get call throws, the dependencies already
        // resolved are discarded and no view model is built. Whether NavigateAction or
        // AnalyticsTracker is shared with other view models depends on how those classes are
        // registered, not on this code.
        return new BrowsingProtectionViewModel((BrowsingProtectionHandler) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(BrowsingProtectionHandler.class), creationExtras, (Function0) null), (PrivacySettingsHandler) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PrivacySettingsHandler.class), creationExtras, (Function0) null), (PrivacyRequestHandler) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PrivacyRequestHandler.class), creationExtras, (Function0) null), (NavigateAction) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), creationExtras, (Function0) null), (PrivacyStatusViewModel) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PrivacyStatusViewModel.class), creationExtras, (Function0) null), (ConsentObserverViewModel) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ConsentObserverViewModel.class), creationExtras, (Function0) null), (ConsentViewModel2) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ConsentViewModel2.class), creationExtras, (Function0) null), (TrustedWifiStatusViewModel) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(TrustedWifiStatusViewModel.class), creationExtras, (Function0) null), (VpnProtectionSubscriber) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(VpnProtectionSubscriber.class), creationExtras, (Function0) null), (PermissionCheckAction) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PermissionCheckAction.class), creationExtras, (Function0) null), (AssetPackStateTask) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AssetPackStateTask.class), creationExtras, (Function0) null), (AnalyticsTracker) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, (Function0) null));
    }
}
