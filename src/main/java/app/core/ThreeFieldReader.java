/*
 * Produces a LaunchTargetAdvancer for Koin from the SettingsStore, AppControl and
 * OnboardingFlowResolver resolved in the requesting scope. The lambda holds no state, so its one
 * INSTANCE can serve every request.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ThreeFieldReader extends Lambda<LaunchTargetAdvancer> implements Function2<Scope, DefinitionParameters, LaunchTargetAdvancer> {
    public static final ThreeFieldReader INSTANCE = new ThreeFieldReader();

    ThreeFieldReader() {
        super(2);
    }

    @Override
    public LaunchTargetAdvancer invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The three lookups run in constructor order. The first one with no matching definition
        // throws, and the advancer is never constructed.
        return new LaunchTargetAdvancer(
                (SettingsStore) factory.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null),
                (AppControl) factory.get(Reflection.getOrCreateKotlinClass(AppControl.class), null, null),
                (OnboardingFlowResolver) factory.get(Reflection.getOrCreateKotlinClass(OnboardingFlowResolver.class), null, null)
        );
    }
}
