/*
 * Builds a WelcomeViewModel from dependencies resolved in the Koin scope, together with a fixed
 * string argument. The scope is queried in this order: StatusReader, NavigateAction,
 * TenantIdCheck, Context and AnalyticsTracker. The Context result is discarded.
 * LoginModuleDefinition registers INSTANCE as a factory, so each request gets a new view model.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Creates a {@link WelcomeViewModel} from dependencies resolved in the scope. */
final class LoginDefinition extends Lambda<WelcomeViewModel> implements Function2<Scope, DefinitionParameters, WelcomeViewModel> {
    public static final LoginDefinition INSTANCE = new LoginDefinition();

    LoginDefinition() {
        super(2);
    }

    @Override
    public final WelcomeViewModel invoke(Scope resolverScope, DefinitionParameters instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        // Every lookup below uses this null qualifier, so each dependency is resolved by class
        // alone.
        Qualifier creationExtras = (Qualifier) null;
        // The first three dependencies are kept in locals because they are needed as the first
        // three constructor arguments.
        StatusReader statusReader = (StatusReader) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(StatusReader.class), creationExtras, (Function0) null);
        NavigateAction navigateAction = (NavigateAction) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), creationExtras, (Function0) null);
        TenantIdCheck tenantIdCheck = (TenantIdCheck) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(TenantIdCheck.class), creationExtras, (Function0) null);
        // The resolved Context is not used; an empty description is passed on.
        resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, (Function0) null);
        // The string given to this check is the same literal that is passed below as the
        // constructor's fourth argument.
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver("", "get<Context>()\n         \u2026ERATOR_LOGIN_DESCRIPTION)");
        // AnalyticsTracker is resolved last, inside the constructor call. If resolving Context
        // above fails, this lookup never runs.
        return new WelcomeViewModel(statusReader, navigateAction, tenantIdCheck, "", (AnalyticsTracker) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, (Function0) null));
    }
}
