package app.core;

/**
 * Factory for LauncherTask. Each invocation resolves AuthFlowView from the receiver and returns a
 * new task wrapping it.
 */
final class LauncherTaskFactory extends Lambda implements Function2 {
    public static final LauncherTaskFactory INSTANCE;

    public final Object invoke(final Object obj, final Object o) {
        final ProtoReader $receiver = (ProtoReader)obj;
        final InstructionCursorMapper it = (InstructionCursorMapper)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        Intrinsics.IconCompatParcelizer((Object)it, "it");
        return new LauncherTask((AuthFlowView)$receiver.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)AuthFlowView.class), (Builder.CreationExtras)null, null));
    }

    static {
        INSTANCE = new LauncherTaskFactory();
    }

    LauncherTaskFactory() {
        super(2);
    }
}
