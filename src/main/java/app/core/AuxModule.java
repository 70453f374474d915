package app.core;

/**
 * This module registers three bindings in order: LauncherTask, MarketingDataEvent, then
 * UpstreamEventBuilder, each with kind FactoryKind.Factory. All three factories resolve
 * AuthFlowView, so building any of them needs that type from the receiver.
 */
final class AuxModule extends Lambda implements Function1 {
    public static final AuxModule INSTANCE;

    public final Object invoke(final Object o) {
        final Registry $receiver = (Registry)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        final LauncherTaskFactory launcherTaskFactory = (LauncherTaskFactory)LauncherTaskFactory.INSTANCE;
        final BindingBuilder bindingBuilder = new BindingBuilder<Object>(null, null, Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)LauncherTask.class));
        final Binding2 binding2 = Binding2.INSTANCE;
        final FactoryKind kind = FactoryKind.Factory;
        Intrinsics.IconCompatParcelizer((Object)launcherTaskFactory, "<set-?>");
        bindingBuilder.factory = launcherTaskFactory;
        Intrinsics.IconCompatParcelizer((Object)kind, "<set-?>");
        bindingBuilder.kind = kind;
        // Each registration uses its own builder and its own BindingOptions, and none is shared
        // with the next block. Adding another binding means repeating the full set-factory,
        // set-kind, register sequence.
        $receiver.register(bindingBuilder, new BindingOptions((byte)0));
        final MarketingDataEventFactory marketingDataEventFactory = (MarketingDataEventFactory)MarketingDataEventFactory.INSTANCE;
        final BindingBuilder bindingBuilder3 = new BindingBuilder<Object>(null, null, Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)MarketingDataEvent.class));
        final Binding2 binding3 = Binding2.INSTANCE;
        final FactoryKind kind2 = FactoryKind.Factory;
        Intrinsics.IconCompatParcelizer((Object)marketingDataEventFactory, "<set-?>");
        bindingBuilder3.factory = marketingDataEventFactory;
        Intrinsics.IconCompatParcelizer((Object)kind2, "<set-?>");
        bindingBuilder3.kind = kind2;
        $receiver.register(bindingBuilder3, new BindingOptions((byte)0));
        final UpstreamEventBuilderFactory upstreamEventBuilderFactory = (UpstreamEventBuilderFactory)UpstreamEventBuilderFactory.INSTANCE;
        final BindingBuilder bindingBuilder5 = new BindingBuilder<Object>(null, null, Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)UpstreamEventBuilder.class));
        final Binding2 binding4 = Binding2.INSTANCE;
        final FactoryKind kind3 = FactoryKind.Factory;
        Intrinsics.IconCompatParcelizer((Object)upstreamEventBuilderFactory, "<set-?>");
        bindingBuilder5.factory = upstreamEventBuilderFactory;
        Intrinsics.IconCompatParcelizer((Object)kind3, "<set-?>");
        bindingBuilder5.kind = kind3;
        $receiver.register(bindingBuilder5, new BindingOptions((byte)0));
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new AuxModule();
    }

    AuxModule() {
        super(1);
    }
}
