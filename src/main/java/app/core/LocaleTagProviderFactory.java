package app.core;

/**
 * Factory for LocaleTagProvider. Each call builds a new provider from two dependencies resolved
 * from the receiver.
 */
final class LocaleTagProviderFactory extends Lambda implements Function2 {
    public static final LocaleTagProviderFactory INSTANCE;

    public final Object invoke(final Object obj, final Object o) {
        final ProtoReader $receiver = (ProtoReader)obj;
        final InstructionCursorMapper it = (InstructionCursorMapper)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        Intrinsics.IconCompatParcelizer((Object)it, "it");
        // ScanController4 is resolved before AntivirusScanner, matching the constructor's argument
        // order.
        final ScanController4 resolve = (ScanController4)$receiver.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)ScanController4.class), (Builder.CreationExtras)null, null);
        return new LocaleTagProvider(resolve, (AntivirusScanner)$receiver.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)AntivirusScanner.class), (Builder.CreationExtras)null, null));
    }

    static {
        INSTANCE = new LocaleTagProviderFactory();
    }

    LocaleTagProviderFactory() {
        super(2);
    }
}
