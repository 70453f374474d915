package app.core;

import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Builds the LoginlessEnabledUseCase that PromotionEligibilityFactory resolves.
 */
final class LoginlessEnabledUseCaseFactory extends LambdaBase implements kotlin.jvm.functions.Function2 {
    public static final LoginlessEnabledUseCaseFactory INSTANCE = new LoginlessEnabledUseCaseFactory();

    LoginlessEnabledUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Scope receiver = (Scope) o1;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkParam(receiver, "$receiver");
        Intrinsics.checkParam(it, "");
        Function0 function0 = null;
        Qualifier qualifier = null;
        Object objResolve = receiver.get(Reflection.toKClass(StatusReader.class), qualifier, function0);
        return new LoginlessEnabledUseCase((StatusReader) objResolve);
    }
}
