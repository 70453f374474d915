package app.core;

/**
 * Stateless creator for ClientUuidProvider, bound through its INSTANCE in the registry block.
 */
final class ClientUuidProviderDefinition extends Lambda implements Function2 {
    public static final ClientUuidProviderDefinition INSTANCE = new ClientUuidProviderDefinition();

    ClientUuidProviderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        ProtoReader protoReader = (ProtoReader) receiver;
        HuaweiInstructionsRepository.InstructionCursorMapper definition = (HuaweiInstructionsRepository.InstructionCursorMapper) argument;
        // A null input throws before the AppRepository lookup is attempted.
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        return new ClientUuidProvider((AppRepository) protoReader.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }
}
