package app.core;

final class WrappedRecordSerializer48
        extends LambdaBase
        implements Function2 {

    public static final WrappedRecordSerializer48
            INSTANCE =
            new WrappedRecordSerializer48();

    WrappedRecordSerializer48() {
        // The 2 matches the two parameters that invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(
            Object p1,
            Object p2) {
        // A null p1 or p2 passes these casts, and the checks below reject it before anything is
        // read.
        ProtoReader receiver = (ProtoReader) p1;
        HuaweiInstructionsRepository.InstructionCursorMapper it =
                (HuaweiInstructionsRepository.InstructionCursorMapper) p2;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");

        // ServiceControl is the only value read for this ConnectivityState.
        return new ConnectivityState(
                (ServiceControl)
                receiver.read(
                        Reflection.getOrCreateKotlinClass(
                                ServiceControl.class), null, null));
    }
}
