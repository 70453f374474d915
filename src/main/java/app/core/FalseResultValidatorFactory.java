package app.core;

/**
 * Factory for FalseResultValidator. Each call resolves PreferenceReader from the receiver and
 * constructs a new validator from it.
 */
final class FalseResultValidatorFactory extends Lambda implements Function2 {
    public static final FalseResultValidatorFactory INSTANCE;

    public final Object invoke(final Object obj, final Object o) {
        final ProtoReader $receiver = (ProtoReader)obj;
        final InstructionCursorMapper it = (InstructionCursorMapper)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        Intrinsics.IconCompatParcelizer((Object)it, "it");
        return new FalseResultValidator((PreferenceReader)$receiver.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)PreferenceReader.class), (Builder.CreationExtras)null, null));
    }

    static {
        INSTANCE = new FalseResultValidatorFactory();
    }

    FalseResultValidatorFactory() {
        super(2);
    }
}
