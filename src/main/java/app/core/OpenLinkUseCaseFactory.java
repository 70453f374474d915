package app.core;

final class OpenLinkUseCaseFactory extends LambdaBase implements Function2 {
    public static final OpenLinkUseCaseFactory INSTANCE = new OpenLinkUseCaseFactory();

    OpenLinkUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ResolverScope receiver = (ResolverScope) o1;
        InstructionCursorMapper it = (InstructionCursorMapper) o2;
        Intrinsics.checkParam(receiver, "$receiver");
        Intrinsics.checkParam(it, "");
        Function0 function0 = null;
        KType kType = null;
        Object objResolve = receiver.resolve(Reflection.toKClass(AuthFlowView.class), kType, function0);
        AuthFlowView authFlowView = (AuthFlowView) objResolve;
        Function0 function02 = null;
        KType kType2 = null;
        Object objResolve2 = receiver.resolve(Reflection.toKClass(TimerSource.class), kType2, function02);
        return new OpenLinkUseCase(authFlowView, (TimerSource) objResolve2);
    }
}
