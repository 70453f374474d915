package app.core;

/**
 * Factory for AssetPackStateTask. Each call resolves PreferenceReader from the receiver and
 * constructs a new task from it.
 */
final class AssetPackStateTaskFactory extends Lambda implements Function2 {
    public static final AssetPackStateTaskFactory INSTANCE;

    public final Object invoke(final Object obj, final Object o) {
        final ProtoReader $receiver = (ProtoReader)obj;
        final InstructionCursorMapper it = (InstructionCursorMapper)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        Intrinsics.IconCompatParcelizer((Object)it, "it");
        return new AssetPackStateTask((PreferenceReader)$receiver.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)PreferenceReader.class), (Builder.CreationExtras)null, null));
    }

    static {
        INSTANCE = new AssetPackStateTaskFactory();
    }

    AssetPackStateTaskFactory() {
        super(2);
    }
}
