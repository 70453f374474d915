/*
 * Koin definition lambda that resolves the Android Context from the scope and builds a config
 * object from it; ModuleDeclarationLambda registers it as a Single under the BuildConfiguration
 * key, so the object is built once and shared.
 */
package app.core;

import android.content.Context;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class AppContextSingleFactory extends LambdaBase implements TwoArgFunction {
    public static final AppContextSingleFactory INSTANCE = new AppContextSingleFactory();

    @Override
    public final Object invoke(Object one, Object two) {
        Scope receiver$0 = (Scope) one;
        DefinitionParameters it = (DefinitionParameters) two;
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // With a null qualifier and no parameters, the lookup finds the unqualified Context
        // definition.
        Context context = (Context) receiver$0.get(ClassKeys.kotlinClassOf(Context.class), (Qualifier) null, (DefaultArgs) null);
        return new SafeAvenueConfig(context);
    }

    AppContextSingleFactory() {
        super(2);
    }
}
