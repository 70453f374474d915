package app.core;

/**
 * Stateless creator for SetCcrPausedUseCase, bound through its INSTANCE in the registry block.
 */
final class SetCcrPausedUseCaseDefinition extends Lambda implements Function2 {
    public static final SetCcrPausedUseCaseDefinition INSTANCE = new SetCcrPausedUseCaseDefinition();

    SetCcrPausedUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        ProtoReader protoReader = (ProtoReader) receiver;
        HuaweiInstructionsRepository.InstructionCursorMapper definition = (HuaweiInstructionsRepository.InstructionCursorMapper) argument;
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // Resolves only AppRepository; nothing else is needed to build it.
        return new SetCcrPausedUseCase((AppRepository) protoReader.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }
}
