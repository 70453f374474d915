package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;

/** Registers the factory definitions of this module's view models. */
final class ModuleRegistrar extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Holds no state, so one shared instance serves every run of this registration block.
     */
    public static final ModuleRegistrar INSTANCE = new ModuleRegistrar();

    /**
     * Adds four bindings. Each is keyed by a view-model class and built by the matching factory
     * singleton. The Unit result carries nothing; the block matters only for what it registers.
     */
    @Override
    public final Object invoke(Object obj) {
        Registry registryInstance = (Registry) obj;
        eex.IconCompatParcelizer(registryInstance, "$receiver");
        BindingBuilder bindingBuilder = new BindingBuilder(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(InfectionDetailsViewModel.class));
        // The raw cast is unchecked. InfectionDetailsFactory must return an
        // InfectionDetailsViewModel, or callers fail later with ClassCastException.
        Function2<ProtoReader, InstructionCursorMapper, InfectionDetailsViewModel> factoryK = (Function2) InfectionDetailsFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK, "<set-?>");
        // Factory and kind are assigned before register is called, so the builder passed in is
        // already complete. Keep that order when adding bindings.
        bindingBuilder.factory = factoryK;
        Binding2 binding2Eager = Binding2.EAGER;
        // This kind pairs with factories that build a new view model on every call.
        FactoryKind kindFactory = FactoryKind.Factory;
        eex.IconCompatParcelizer(kindFactory, "<set-?>");
        bindingBuilder.kind = kindFactory;
        registryInstance.register(bindingBuilder, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder);
        BindingBuilder bindingBuilder2 = new BindingBuilder(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanViewModel.class));
        Function2<ProtoReader, InstructionCursorMapper, AntivirusScanViewModel> factoryK2 = (Function2) AntivirusScanFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK2, "<set-?>");
        bindingBuilder2.factory = factoryK2;
        Binding2 binding2Eager2 = Binding2.EAGER;
        FactoryKind kindFactory2 = FactoryKind.Factory;
        eex.IconCompatParcelizer(kindFactory2, "<set-?>");
        bindingBuilder2.kind = kindFactory2;
        registryInstance.register(bindingBuilder2, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder2);
        BindingBuilder bindingBuilder3 = new BindingBuilder(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanHistoryViewModel.class));
        Function2<ProtoReader, InstructionCursorMapper, ScanHistoryViewModel> factoryK3 = (Function2) ScanHistoryFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK3, "<set-?>");
        bindingBuilder3.factory = factoryK3;
        Binding2 binding2Eager3 = Binding2.EAGER;
        FactoryKind kindFactory3 = FactoryKind.Factory;
        eex.IconCompatParcelizer(kindFactory3, "<set-?>");
        bindingBuilder3.kind = kindFactory3;
        registryInstance.register(bindingBuilder3, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder3);
        BindingBuilder bindingBuilder4 = new BindingBuilder(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanHistoryViewModel2.class));
        Function2<ProtoReader, InstructionCursorMapper, ScanHistoryViewModel2> factoryK4 = (Function2) ScanHistoryViewModel2Factory.INSTANCE;
        eex.IconCompatParcelizer(factoryK4, "<set-?>");
        bindingBuilder4.factory = factoryK4;
        Binding2 binding2Eager4 = Binding2.EAGER;
        FactoryKind kindFactory4 = FactoryKind.Factory;
        eex.IconCompatParcelizer(kindFactory4, "<set-?>");
        bindingBuilder4.kind = kindFactory4;
        registryInstance.register(bindingBuilder4, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder4);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches Function1; the one argument is the Registry.
     */
    ModuleRegistrar() {
        super(1);
    }
}
