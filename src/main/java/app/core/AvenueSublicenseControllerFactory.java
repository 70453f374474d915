package app.core;

/**
 * Factory for AvenueSublicenseController. Each call resolves SublicenseProvider from the receiver
 * and constructs a new controller around it.
 */
final class AvenueSublicenseControllerFactory extends Lambda implements Function2 {
    public static final AvenueSublicenseControllerFactory INSTANCE;

    public final Object invoke(final Object obj, final Object o) {
        final ProtoReader $receiver = (ProtoReader)obj;
        final InstructionCursorMapper it = (InstructionCursorMapper)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        Intrinsics.IconCompatParcelizer((Object)it, "it");
        return new AvenueSublicenseController((SublicenseProvider)$receiver.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)SublicenseProvider.class), (Builder.CreationExtras)null, null));
    }

    static {
        INSTANCE = new AvenueSublicenseControllerFactory();
    }

    AvenueSublicenseControllerFactory() {
        super(2);
    }
}
