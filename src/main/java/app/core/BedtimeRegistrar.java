package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;

/** Registers the factory definition of the bedtime view model. */
final class BedtimeRegistrar extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Stateless, so a single shared instance is enough.
     */
    public static final BedtimeRegistrar INSTANCE = new BedtimeRegistrar();

    @Override
    public final Object invoke(Object obj) {
        Registry registryInstance = (Registry) obj;
        eex.IconCompatParcelizer(registryInstance, "$receiver");
        BindingBuilder bindingBuilder = new BindingBuilder(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(BedtimeViewModel.class));
        Function2<ProtoReader, InstructionCursorMapper, BedtimeViewModel> factoryK = (Function2) BedtimeFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK, "<set-?>");
        bindingBuilder.factory = factoryK;
        Binding2 binding2Eager = Binding2.EAGER;
        // This kind pairs with BedtimeFactory, which builds a new view model on each call.
        FactoryKind kindFactory = FactoryKind.Factory;
        eex.IconCompatParcelizer(kindFactory, "<set-?>");
        // Kind and factory must both be set before register receives the builder.
        bindingBuilder.kind = kindFactory;
        registryInstance.register(bindingBuilder, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder);
        return Unit.INSTANCE;
    }

    BedtimeRegistrar() {
        // Arity 1: the Registry.
        super(1);
    }
}
