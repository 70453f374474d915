/*
 * Builds a TrustedWifiViewModel from a TrustedWifiStatusViewModel, a PrivacySettingsHandler2 and
 * an AnalyticsTracker, each resolved by class from the Koin scope. AuthModuleDefinition registers
 * INSTANCE as a factory, so each request gets a new view model.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Creates a {@link TrustedWifiViewModel} from dependencies resolved in the scope. */
final class UserStateDefinition extends Lambda<TrustedWifiViewModel> implements Function2<Scope, DefinitionParameters, TrustedWifiViewModel> {
    public static final UserStateDefinition INSTANCE = new UserStateDefinition();

    UserStateDefinition() {
        super(2);
    }

    @Override
    public final TrustedWifiViewModel invoke(Scope resolverScope, DefinitionParameters instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        // The three lookups share this null qualifier and pass no parameters, so each one matches
        // on class alone.
        Qualifier creationExtras = (Qualifier) null;
        // The arguments are resolved left to right: TrustedWifiStatusViewModel, then
        // PrivacySettingsHandler2, then AnalyticsTracker. A failed lookup throws before the
        // constructor runs.
        return new TrustedWifiViewModel((TrustedWifiStatusViewModel) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(TrustedWifiStatusViewModel.class), creationExtras, (Function0) null), (PrivacySettingsHandler2) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PrivacySettingsHandler2.class), creationExtras, (Function0) null), (AnalyticsTracker) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, (Function0) null));
    }
}
