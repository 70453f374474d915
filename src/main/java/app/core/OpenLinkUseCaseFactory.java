package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class OpenLinkUseCaseFactory extends LambdaBase implements Function2 {
    public static final OpenLinkUseCaseFactory INSTANCE = new OpenLinkUseCaseFactory();

    OpenLinkUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Scope receiver = (Scope) o1;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkParam(receiver, "$receiver");
        Intrinsics.checkParam(it, "");
        Function0 function0 = null;
        KType kType = null;
        Object objResolve = receiver.get(Reflection.toKClass(AuthFlowView.class), kType, function0);
        AuthFlowView authFlowView = (AuthFlowView) objResolve;
        Function0 function02 = null;
        KType kType2 = null;
        Object objResolve2 = receiver.get(Reflection.toKClass(TimerSource.class), kType2, function02);
        return new OpenLinkUseCase(authFlowView, (TimerSource) objResolve2);
    }
}
