package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;

/** Registers the factory definition of the dashboard view model. */
final class DashboardRegistrar extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Stateless, so one shared instance serves every run.
     */
    public static final DashboardRegistrar INSTANCE = new DashboardRegistrar();

    @Override
    public final Object invoke(Object obj) {
        Registry registryInstance = (Registry) obj;
        eex.IconCompatParcelizer(registryInstance, "$receiver");
        BindingBuilder bindingBuilder = new BindingBuilder(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(DashboardViewModel.class));
        // The raw cast is unchecked. DashboardFactory must return a DashboardViewModel.
        Function2<ProtoReader, InstructionCursorMapper, DashboardViewModel> factoryK = (Function2) DashboardFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK, "<set-?>");
        // Factory and kind are assigned before register is called, so the builder it receives is
        // complete. Keep that order.
        bindingBuilder.factory = factoryK;
        Binding2 binding2Eager = Binding2.EAGER;
        FactoryKind kindFactory = FactoryKind.Factory;
        eex.IconCompatParcelizer(kindFactory, "<set-?>");
        bindingBuilder.kind = kindFactory;
        registryInstance.register(bindingBuilder, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder);
        return Unit.INSTANCE;
    }

    DashboardRegistrar() {
        super(1);
    }
}
