package app.core;

/**
 * Factory for SessionTokenTask. Each call resolves PreferenceReader from the receiver and
 * constructs a new task from it.
 */
final class SessionTokenTaskFactory extends Lambda implements Function2 {
    public static final SessionTokenTaskFactory INSTANCE;

    public final Object invoke(final Object obj, final Object o) {
        final ProtoReader $receiver = (ProtoReader)obj;
        final InstructionCursorMapper it = (InstructionCursorMapper)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        Intrinsics.IconCompatParcelizer((Object)it, "it");
        return new SessionTokenTask((PreferenceReader)$receiver.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)PreferenceReader.class), (Builder.CreationExtras)null, null));
    }

    static {
        INSTANCE = new SessionTokenTaskFactory();
    }

    SessionTokenTaskFactory() {
        super(2);
    }
}
