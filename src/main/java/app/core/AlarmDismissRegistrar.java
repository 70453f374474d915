package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;

/** Registers the factory definition of the alarm dismiss view model. */
final class AlarmDismissRegistrar extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Holds no state, so one shared instance serves every run.
     */
    public static final AlarmDismissRegistrar INSTANCE = new AlarmDismissRegistrar();

    @Override
    public final Object invoke(Object obj) {
        Registry registryInstance = (Registry) obj;
        eex.IconCompatParcelizer(registryInstance, "$receiver");
        BindingBuilder bindingBuilder = new BindingBuilder(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(AlarmDismissViewModel.class));
        Function2<ProtoReader, InstructionCursorMapper, AlarmDismissViewModel> factoryK = (Function2) AlarmDismissFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK, "<set-?>");
        // Factory and kind are set before register is called, so the builder handed over is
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

    /**
     * Arity 1 matches Function1; the single argument is the Registry.
     */
    AlarmDismissRegistrar() {
        super(1);
    }
}
