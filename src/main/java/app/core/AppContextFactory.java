/*
 * Koin definition lambda that resolves the Android Context from the scope with no qualifier, wraps
 * it in AppInitializer and returns a new BrowserInitTask; ModuleDeclarationLambda registers it as
 * a Factory, so each lookup builds a fresh task.
 */
package app.core;

import android.content.Context;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class AppContextFactory extends LambdaBase implements TwoArgFunction {
    public static final AppContextFactory INSTANCE = new AppContextFactory();

    @Override
    public final Object invoke(Object one, Object two) {
        Scope receiver$0 = (Scope) one;
        DefinitionParameters it = (DefinitionParameters) two;
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new BrowserInitTask(new com.telteno.browser.R.AppInitializer((Context) receiver$0.get(ClassKeys.kotlinClassOf(Context.class), (Qualifier) null, (DefaultArgs) null)));
    }

    AppContextFactory() {
        // The arity of 2 matches the Scope and DefinitionParameters that invoke takes.
        super(2);
    }
}
