package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;

/** Registers the factory definitions of the EULA update and tracking view models. */
final class EulaUpdateRegistrar extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Stateless, so one shared instance serves every run.
     */
    public static final EulaUpdateRegistrar INSTANCE = new EulaUpdateRegistrar();

    /**
     * Adds two bindings in order, EulaUpdateViewModel then TrackingViewModel, each keyed by its
     * own class.
     */
    @Override
    public final Object invoke(Object obj) {
        Registry registryInstance = (Registry) obj;
        eex.IconCompatParcelizer(registryInstance, "$receiver");
        BindingBuilder bindingBuilder = new BindingBuilder(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaUpdateViewModel.class));
        Function2<ProtoReader, InstructionCursorMapper, EulaUpdateViewModel> factoryK = (Function2) EulaUpdateFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK, "<set-?>");
        // Factory and kind are assigned before register is called, so it receives a complete
        // builder. The second binding follows the same order.
        bindingBuilder.factory = factoryK;
        Binding2 binding2Eager = Binding2.EAGER;
        FactoryKind kindFactory = FactoryKind.Factory;
        eex.IconCompatParcelizer(kindFactory, "<set-?>");
        bindingBuilder.kind = kindFactory;
        registryInstance.register(bindingBuilder, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder);
        BindingBuilder bindingBuilder2 = new BindingBuilder(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(TrackingViewModel.class));
        // The raw cast is unchecked. TrackingFactory must return a TrackingViewModel.
        Function2<ProtoReader, InstructionCursorMapper, TrackingViewModel> factoryK2 = (Function2) TrackingFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK2, "<set-?>");
        bindingBuilder2.factory = factoryK2;
        Binding2 binding2Eager2 = Binding2.EAGER;
        FactoryKind kindFactory2 = FactoryKind.Factory;
        eex.IconCompatParcelizer(kindFactory2, "<set-?>");
        bindingBuilder2.kind = kindFactory2;
        registryInstance.register(bindingBuilder2, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder2);
        return Unit.INSTANCE;
    }

    EulaUpdateRegistrar() {
        // Arity 1: the Registry.
        super(1);
    }
}
