package app.core;

/**
 * Builds a PurchaseStatusViewModel around the VpnPurchaseViewModel resolved from the reader. If
 * that resolve throws, no wrapper is created.
 */
final class SingleResultFactory extends LambdaBase implements TwoArgFunction {
    public static final SingleResultFactory INSTANCE = new SingleResultFactory();

    @Override
    public final Object invoke(Object receiver, Object p2) {
        ProtoReader receiver1 = (ProtoReader) receiver;
        InstructionCursorMapper it = (InstructionCursorMapper) p2;
        Intrinsics.checkNotNullParameter(receiver1, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        final VpnPurchaseViewModel invoke = (VpnPurchaseViewModel) receiver1.resolve(Reflection.getOrCreateKotlinClass(VpnPurchaseViewModel.class), null, null);
        final PurchaseStatusViewModel invoke1 = new PurchaseStatusViewModel(invoke);
        return invoke1;
    }

    SingleResultFactory() {
        super(2);
    }

}
