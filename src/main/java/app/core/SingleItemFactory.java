/*
 * Wraps the scope's FreaViewModel in a new GroupViewModel2 each time Koin asks for one.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;


final class SingleItemFactory extends LambdaBase implements TwoArgFunction {
    public static final SingleItemFactory INSTANCE = new SingleItemFactory();

    @Override
    public final Object invoke(Object receiver, Object p2) {
        Scope receiver1 = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter(receiver1, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // This is the only dependency. If it cannot be resolved, the error propagates from invoke
        // and nothing is built.
        final FreaViewModel invoke = (FreaViewModel) receiver1.get(Reflection.getOrCreateKotlinClass(FreaViewModel.class), null, null);
        final GroupViewModel2 invoke1 = new GroupViewModel2(invoke);
        return invoke1;
    }

    SingleItemFactory() {
        // 2 matches the arity of invoke.
        super(2);
    }

}
