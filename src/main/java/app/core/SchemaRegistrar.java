package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eeh;
import app.core.eex;
import app.core.efg;

/** Registers a factory definition for each component of the module. */
final class SchemaRegistrar extends LambdaBase implements edu {

    /**
     * Holds no fields, so one shared instance can serve every caller and repeated invocations.
     */
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    @Override
    public final Object invoke(Object target) {
        // target must be a FinderStatusHandler.Registry. Any other type fails here with a
        // ClassCastException, before a single binding is added.
        FinderStatusHandler.Registry registry = (FinderStatusHandler.Registry) target;
        eex.IconCompatParcelizer(registry, "$receiver");
        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, EulaSettingsWriter> creator = EulaSettingsWriterCreator.INSTANCE;
        // This null fills both leading builder arguments of every binding below, so all fifteen
        // builders are created the same way.
        Builder.CreationExtras extras = null;
        Binding2 eager = Binding2.Eager;
        // Every binding in this method uses FactoryKind.Factory. Changing the kind in one block
        // affects only that block's builder.
        FactoryKind kind = FactoryKind.Factory;

        // The class literal is the key this binding is stored under. It must name the same type as
        // the creator's third type argument, so keep the two in step when editing a block.
        BindingBuilder bindingBuilder = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaSettingsWriter.class));
        eex.IconCompatParcelizer(creator, "<set-?>");
        // creator and kind are both assigned before the builder is handed to registry.read, so the
        // registry never receives a half-set builder.
        bindingBuilder.creator = creator;
        eex.IconCompatParcelizer(kind, "<set-?>");
        bindingBuilder.kind = kind;
        // Bindings are registered in the order written. If registry.read throws, the types after
        // this one stay unregistered. Each binding gets its own BindingOptions instance.
        registry.read(bindingBuilder, new BindingOptions((byte) 0));

        // Every later block repeats the first one with its own creator, class key and builder.
        // Only the bound type differs.
        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, FooterOnlyRecord> creator2 = FooterOnlyRecordCreator.INSTANCE;
        Binding2 eager2 = Binding2.Eager;
        FactoryKind kind2 = FactoryKind.Factory;

        BindingBuilder bindingBuilder2 = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(FooterOnlyRecord.class));
        eex.IconCompatParcelizer(creator2, "<set-?>");
        bindingBuilder2.creator = creator2;
        eex.IconCompatParcelizer(kind2, "<set-?>");
        bindingBuilder2.kind = kind2;
        registry.read(bindingBuilder2, new BindingOptions((byte) 0));

        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, ExtraOnlyRecord> creator3 = ExtraOnlyRecordCreator.INSTANCE;
        Binding2 eager3 = Binding2.Eager;
        FactoryKind kind3 = FactoryKind.Factory;

        BindingBuilder bindingBuilder3 = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(ExtraOnlyRecord.class));
        eex.IconCompatParcelizer(creator3, "<set-?>");
        bindingBuilder3.creator = creator3;
        eex.IconCompatParcelizer(kind3, "<set-?>");
        bindingBuilder3.kind = kind3;
        registry.read(bindingBuilder3, new BindingOptions((byte) 0));

        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, EulaStatusCheck> creator4 = EulaStatusCheckCreator.INSTANCE;
        Binding2 eager4 = Binding2.Eager;
        FactoryKind kind4 = FactoryKind.Factory;

        BindingBuilder bindingBuilder4 = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaStatusCheck.class));
        eex.IconCompatParcelizer(creator4, "<set-?>");
        bindingBuilder4.creator = creator4;
        eex.IconCompatParcelizer(kind4, "<set-?>");
        bindingBuilder4.kind = kind4;
        registry.read(bindingBuilder4, new BindingOptions((byte) 0));

        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, PackageScanner> creator5 = PackageScannerCreator.INSTANCE;
        Binding2 eager5 = Binding2.Eager;
        FactoryKind kind5 = FactoryKind.Factory;

        BindingBuilder bindingBuilder5 = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(PackageScanner.class));
        eex.IconCompatParcelizer(creator5, "<set-?>");
        bindingBuilder5.creator = creator5;
        eex.IconCompatParcelizer(kind5, "<set-?>");
        bindingBuilder5.kind = kind5;
        registry.read(bindingBuilder5, new BindingOptions((byte) 0));

        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, ResourceLoader> creator6 = ResourceLoaderCreator.INSTANCE;
        Binding2 eager6 = Binding2.Eager;
        FactoryKind kind6 = FactoryKind.Factory;

        BindingBuilder bindingBuilder6 = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(ResourceLoader.class));
        eex.IconCompatParcelizer(creator6, "<set-?>");
        bindingBuilder6.creator = creator6;
        eex.IconCompatParcelizer(kind6, "<set-?>");
        bindingBuilder6.kind = kind6;
        registry.read(bindingBuilder6, new BindingOptions((byte) 0));

        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, ManifestLoader> creator7 = ManifestLoaderCreator.INSTANCE;
        Binding2 eager7 = Binding2.Eager;
        FactoryKind kind7 = FactoryKind.Factory;

        BindingBuilder bindingBuilder7 = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(ManifestLoader.class));
        eex.IconCompatParcelizer(creator7, "<set-?>");
        bindingBuilder7.creator = creator7;
        eex.IconCompatParcelizer(kind7, "<set-?>");
        bindingBuilder7.kind = kind7;
        registry.read(bindingBuilder7, new BindingOptions((byte) 0));

        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, NativeLibraryManager> creator8 = NativeLibraryManagerCreator.INSTANCE;
        Binding2 eager8 = Binding2.Eager;
        FactoryKind kind8 = FactoryKind.Factory;

        BindingBuilder bindingBuilder8 = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(NativeLibraryManager.class));
        eex.IconCompatParcelizer(creator8, "<set-?>");
        bindingBuilder8.creator = creator8;
        eex.IconCompatParcelizer(kind8, "<set-?>");
        bindingBuilder8.kind = kind8;
        registry.read(bindingBuilder8, new BindingOptions((byte) 0));

        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, FinderStatusPresenter> creator9 = FinderStatusPresenterCreator.INSTANCE;
        Binding2 eager9 = Binding2.Eager;
        FactoryKind kind9 = FactoryKind.Factory;

        BindingBuilder bindingBuilder9 = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(FinderStatusPresenter.class));
        eex.IconCompatParcelizer(creator9, "<set-?>");
        bindingBuilder9.creator = creator9;
        eex.IconCompatParcelizer(kind9, "<set-?>");
        bindingBuilder9.kind = kind9;
        registry.read(bindingBuilder9, new BindingOptions((byte) 0));

        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, AlarmPresenter> creator10 = AlarmPresenterCreator.INSTANCE;
        Binding2 eager10 = Binding2.Eager;
        FactoryKind kind10 = FactoryKind.Factory;

        BindingBuilder bindingBuilder10 = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(AlarmPresenter.class));
        eex.IconCompatParcelizer(creator10, "<set-?>");
        bindingBuilder10.creator = creator10;
        eex.IconCompatParcelizer(kind10, "<set-?>");
        bindingBuilder10.kind = kind10;
        registry.read(bindingBuilder10, new BindingOptions((byte) 0));

        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, ApkExportPresenter> creator11 = ApkExportPresenterCreator.INSTANCE;
        Binding2 eager11 = Binding2.Eager;
        FactoryKind kind11 = FactoryKind.Factory;

        BindingBuilder bindingBuilder11 = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(ApkExportPresenter.class));
        eex.IconCompatParcelizer(creator11, "<set-?>");
        bindingBuilder11.creator = creator11;
        eex.IconCompatParcelizer(kind11, "<set-?>");
        bindingBuilder11.kind = kind11;
        registry.read(bindingBuilder11, new BindingOptions((byte) 0));

        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, FinderHandler> creator12 = FinderHandlerCreator.INSTANCE;
        Binding2 eager12 = Binding2.Eager;
        FactoryKind kind12 = FactoryKind.Factory;

        BindingBuilder bindingBuilder12 = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(FinderHandler.class));
        eex.IconCompatParcelizer(creator12, "<set-?>");
        bindingBuilder12.creator = creator12;
        eex.IconCompatParcelizer(kind12, "<set-?>");
        bindingBuilder12.kind = kind12;
        registry.read(bindingBuilder12, new BindingOptions((byte) 0));

        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, ShowXiaomiFinderInstructions> creator13 = ShowXiaomiFinderInstructionsCreator.INSTANCE;
        Binding2 eager13 = Binding2.Eager;
        FactoryKind kind13 = FactoryKind.Factory;

        BindingBuilder bindingBuilder13 = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(ShowXiaomiFinderInstructions.class));
        eex.IconCompatParcelizer(creator13, "<set-?>");
        bindingBuilder13.creator = creator13;
        eex.IconCompatParcelizer(kind13, "<set-?>");
        bindingBuilder13.kind = kind13;
        registry.read(bindingBuilder13, new BindingOptions((byte) 0));

        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, SyncTrigger> creator14 = SyncTriggerCreator.INSTANCE;
        Binding2 eager14 = Binding2.Eager;
        FactoryKind kind14 = FactoryKind.Factory;

        BindingBuilder bindingBuilder14 = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(SyncTrigger.class));
        eex.IconCompatParcelizer(creator14, "<set-?>");
        bindingBuilder14.creator = creator14;
        eex.IconCompatParcelizer(kind14, "<set-?>");
        bindingBuilder14.kind = kind14;
        registry.read(bindingBuilder14, new BindingOptions((byte) 0));

        eeh<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, AvailabilityController> creator15 = AvailabilityControllerCreator.INSTANCE;
        Binding2 eager15 = Binding2.Eager;
        FactoryKind kind15 = FactoryKind.Factory;

        BindingBuilder bindingBuilder15 = new BindingBuilder(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(AvailabilityController.class));
        eex.IconCompatParcelizer(creator15, "<set-?>");
        bindingBuilder15.creator = creator15;
        eex.IconCompatParcelizer(kind15, "<set-?>");
        bindingBuilder15.kind = kind15;
        registry.read(bindingBuilder15, new BindingOptions((byte) 0));

        // The same value is returned however many bindings were added.
        return ebh.read;
    }

    /**
     * The 1 passed to LambdaBase equals the number of parameters invoke takes.
     */
    SchemaRegistrar() {
        super(1);
    }
}
