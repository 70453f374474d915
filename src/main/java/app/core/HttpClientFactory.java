package app.core;

/**
 * Needs no dependencies. Each invoke returns a new GroupItems, which is registered under the
 * ServiceMarker key as a Single.
 */
final class HttpClientFactory extends Lambda implements Function2 {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    @Override
    public final Object invoke(final Object receiver, final Object argument) {
        final ProtoReader protoReader = (ProtoReader)receiver;
        final HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper = (HuaweiInstructionsRepository.InstructionCursorMapper)argument;
        Intrinsics.IconCompatParcelizer(protoReader, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        return new GroupItems();
    }

    HttpClientFactory() {
        super(2);
    }
}
