/*
 * Produces a LoginPresenter for Koin; ActionSpecRegistry binds it as a factory. Six of its eight
 * constructor arguments come straight from the scope, and it constructs the other two itself.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class LoginPresenterDefinition extends Lambda implements Function2 {
    public static final LoginPresenterDefinition INSTANCE = new LoginPresenterDefinition();

    LoginPresenterDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // StringValidator and DeviceUtils are created with new on every call instead of being
        // resolved, so the container cannot swap them; the validator receives the Android Context
        // bound in the scope. Lookups and constructions run left to right in constructor order,
        // and a missing binding stops the build with a Koin exception.
        return new LoginPresenter((PreferenceReader) protoReader.get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), null, null), (ServiceStateHolder) protoReader.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null), new StringValidator((Context) protoReader.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)), (StatusReader) protoReader.get(Reflection.getOrCreateKotlinClass(StatusReader.class), null, null), new DeviceUtils(), (AppRepository) protoReader.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null), (AppControl) protoReader.get(Reflection.getOrCreateKotlinClass(AppControl.class), null, null), (AnalyticsTracker) protoReader.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }
}
