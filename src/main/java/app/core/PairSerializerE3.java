package app.core;

/**
 * Builds a ServiceProvisioningCoordinator from a ServiceCallback and a ProvisioningViewModel, read
 * in constructor order.
 */
final class PairSerializerE3 extends LambdaBase implements Function2 {

    public static final PairSerializerE3 INSTANCE = new PairSerializerE3();


    PairSerializerE3() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProtoReader $receiver = (ProtoReader) p1;
        HuaweiInstructionsRepository.InstructionCursorMapper it = (HuaweiInstructionsRepository.InstructionCursorMapper) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ServiceProvisioningCoordinator((ServiceCallback) $receiver.read(Reflection.getOrCreateKotlinClass(ServiceCallback.class), null, null), (ProvisioningViewModel) $receiver.read(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
