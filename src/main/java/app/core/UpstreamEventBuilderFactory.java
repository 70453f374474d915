package app.core;

/**
 * Factory for UpstreamEventBuilder. Each invocation resolves AuthFlowView from the receiver and
 * returns a new builder wrapping it.
 */
final class UpstreamEventBuilderFactory extends Lambda implements Function2 {
    public static final UpstreamEventBuilderFactory INSTANCE;

    public final Object invoke(final Object obj, final Object o) {
        final ProtoReader $receiver = (ProtoReader)obj;
        final InstructionCursorMapper it = (InstructionCursorMapper)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        Intrinsics.IconCompatParcelizer((Object)it, "it");
        return new UpstreamEventBuilder((AuthFlowView)$receiver.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)AuthFlowView.class), (Builder.CreationExtras)null, null));
    }

    static {
        INSTANCE = new UpstreamEventBuilderFactory();
    }

    UpstreamEventBuilderFactory() {
        super(2);
    }
}
