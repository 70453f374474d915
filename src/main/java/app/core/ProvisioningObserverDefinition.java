package app.core;

/**
 * Stateless creator for ProvisioningObserver, built from the receiver's ProvisioningViewModel.
 */
final class ProvisioningObserverDefinition extends Lambda implements Function2 {
    public static final ProvisioningObserverDefinition INSTANCE = new ProvisioningObserverDefinition();

    ProvisioningObserverDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        ProtoReader protoReader = (ProtoReader) receiver;
        HuaweiInstructionsRepository.InstructionCursorMapper definition = (HuaweiInstructionsRepository.InstructionCursorMapper) argument;
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // The result of get is cast at runtime, so a binding of another type surfaces here as a
        // ClassCastException.
        return new ProvisioningObserver((ProvisioningViewModel) protoReader.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
