package app.core;

/**
 * Builds an ObserveNetworkStateChangeUseCase from a NetworkListener and a ServiceControl, read in
 * that order.
 */
final class PairSerializer8 extends LambdaBase implements Function2 {

    public static final PairSerializer8 INSTANCE = new PairSerializer8();


    PairSerializer8() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProtoReader $receiver = (ProtoReader) p1;
        HuaweiInstructionsRepository.InstructionCursorMapper it = (HuaweiInstructionsRepository.InstructionCursorMapper) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ObserveNetworkStateChangeUseCase((NetworkListener) $receiver.read(Reflection.getOrCreateKotlinClass(NetworkListener.class), null, null), (ServiceControl) $receiver.read(Reflection.getOrCreateKotlinClass(ServiceControl.class), null, null));
    }
}
