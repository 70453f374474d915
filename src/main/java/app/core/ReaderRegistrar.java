package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import app.core.j;

/**
 * Registers ActivationUseCase, CountController and ConsentStateController, with TripleReader,
 * PairReader and SingleReader as their factories.
 */
final class ReaderRegistrar extends LambdaBase implements edu {
    public static final ReaderRegistrar INSTANCE = new ReaderRegistrar();

    // ActivationUseCase is registered as a single instance, the others as factories.
    @Override
    public final Object invoke(Object receiverArg) {
        Registry receiver = (Registry)receiverArg;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eeh param4$iv = (eeh) TripleReader.INSTANCE;
        j.aux param1 = null;
        Kind5 param3 = Kind5.DEFAULT;
        // Single for ActivationUseCase only. Switching it to Factory would create a new
        // ActivationUseCase, with fresh lookups of its three dependencies, on each request.
        FactoryKind param5 = FactoryKind.Single;
        BindingBuilder builder$iv$iv = new BindingBuilder(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(ActivationUseCase.class));
        eex.IconCompatParcelizer(param4$iv, "<set-?>");
        builder$iv$iv.factory = param4$iv;
        eex.IconCompatParcelizer(param5, "<set-?>");
        builder$iv$iv.kind = param5;
        // The single binding uses the two-boolean BindingOptions constructor; the factory bindings
        // below use the byte one.
        receiver.register(builder$iv$iv, new BindingOptions(false, false));

        eeh param6$iv = (eeh) PairReader.INSTANCE;
        Kind5 param7 = Kind5.DEFAULT;
        FactoryKind param8 = FactoryKind.Factory;
        BindingBuilder builder$iv$iv2 = new BindingBuilder(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(CountController.class));
        eex.IconCompatParcelizer(param6$iv, "<set-?>");
        builder$iv$iv2.factory = param6$iv;
        eex.IconCompatParcelizer(param8, "<set-?>");
        builder$iv$iv2.kind = param8;
        receiver.register(builder$iv$iv2, new BindingOptions((byte)0));

        eeh param9$iv = (eeh) SingleReader.INSTANCE;
        Kind5 param10 = Kind5.DEFAULT;
        FactoryKind param11 = FactoryKind.Factory;
        BindingBuilder builder$iv$iv3 = new BindingBuilder(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(ConsentStateController.class));
        eex.IconCompatParcelizer(param9$iv, "<set-?>");
        builder$iv$iv3.factory = param9$iv;
        eex.IconCompatParcelizer(param11, "<set-?>");
        builder$iv$iv3.kind = param11;
        receiver.register(builder$iv$iv3, new BindingOptions((byte)0));
        return ebh.read;
    }

    /**
     * 1 matches invoke's single Registry argument.
     */
    ReaderRegistrar() {
        super(1);
    }
}
