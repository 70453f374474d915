package app.core;

/**
 * Factory for MarketingDataEvent. Each invocation resolves AuthFlowView from the receiver and
 * returns a new event wrapping it.
 */
final class MarketingDataEventFactory extends Lambda implements Function2 {
    public static final MarketingDataEventFactory INSTANCE;

    public final Object invoke(final Object obj, final Object o) {
        final ProtoReader $receiver = (ProtoReader)obj;
        final InstructionCursorMapper it = (InstructionCursorMapper)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        Intrinsics.IconCompatParcelizer((Object)it, "it");
        return new MarketingDataEvent((AuthFlowView)$receiver.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)AuthFlowView.class), (Builder.CreationExtras)null, null));
    }

    static {
        INSTANCE = new MarketingDataEventFactory();
    }

    MarketingDataEventFactory() {
        super(2);
    }
}
