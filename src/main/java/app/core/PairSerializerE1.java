package app.core;

/**
 * Builds a ScanAuthCoordinator from a ScanCallbacks and an AuthFlowView, read in constructor
 * order.
 */
final class PairSerializerE1 extends LambdaBase implements Function2 {

    public static final PairSerializerE1 INSTANCE = new PairSerializerE1();


    PairSerializerE1() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProtoReader $receiver = (ProtoReader) p1;
        HuaweiInstructionsRepository.InstructionCursorMapper it = (HuaweiInstructionsRepository.InstructionCursorMapper) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ScanAuthCoordinator((ScanCallbacks) $receiver.read(Reflection.getOrCreateKotlinClass(ScanCallbacks.class), null, null), (AuthFlowView) $receiver.read(Reflection.getOrCreateKotlinClass(AuthFlowView.class), null, null));
    }
}
