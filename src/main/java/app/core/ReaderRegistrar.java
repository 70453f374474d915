/*
 * Declares three definitions into the Koin Module passed to invoke: ActivationUseCase built by
 * TripleReader, CountController built by PairReader and ConsentStateController built by
 * SingleReader. Each follows the same steps: pick the eeh factory, create a BeanDefinition keyed
 * by the class with a null qualifier, set its definition and kind, then declare it. The three
 * differ only in kind and in the Options passed.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;

final class ReaderRegistrar extends LambdaBase implements edu {
    public static final ReaderRegistrar INSTANCE = new ReaderRegistrar();

    // ActivationUseCase is registered as a single instance, the others as factories.
    @Override
    public final Object invoke(Object receiverArg) {
        Module receiver = (Module)receiverArg;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eeh param4$iv = (eeh) TripleReader.INSTANCE;
        Qualifier param1 = null;
        DefinitionFactory param3 = DefinitionFactory.INSTANCE;
        // With Kind.Single, Koin keeps the first ActivationUseCase it builds and hands that same
        // object to later lookups. TripleReader's code therefore runs only on the first lookup.
        Kind param5 = Kind.Single;
        BeanDefinition builder$iv$iv = new BeanDefinition(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(ActivationUseCase.class));
        eex.IconCompatParcelizer(param4$iv, "<set-?>");
        builder$iv$iv.setDefinition(param4$iv);
        eex.IconCompatParcelizer(param5, "<set-?>");
        builder$iv$iv.setKind(param5);
        // Options(false, false) sets the create-at-start and override flags explicitly to false.
        // ActivationUseCase is therefore built on its first lookup, not when the module starts.
        receiver.declareDefinition(builder$iv$iv, new Options(false, false));

        eeh param6$iv = (eeh) PairReader.INSTANCE;
        DefinitionFactory param7 = DefinitionFactory.INSTANCE;
        // CountController is a factory, so PairReader runs and resolves its two dependencies again
        // on each lookup.
        Kind param8 = Kind.Factory;
        BeanDefinition builder$iv$iv2 = new BeanDefinition(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(CountController.class));
        eex.IconCompatParcelizer(param6$iv, "<set-?>");
        builder$iv$iv2.setDefinition(param6$iv);
        eex.IconCompatParcelizer(param8, "<set-?>");
        builder$iv$iv2.setKind(param8);
        receiver.declareDefinition(builder$iv$iv2, new Options());

        // SingleReader builds ConsentStateController from a TimerSource, again as a factory.
        eeh param9$iv = (eeh) SingleReader.INSTANCE;
        DefinitionFactory param10 = DefinitionFactory.INSTANCE;
        Kind param11 = Kind.Factory;
        BeanDefinition builder$iv$iv3 = new BeanDefinition(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(ConsentStateController.class));
        eex.IconCompatParcelizer(param9$iv, "<set-?>");
        builder$iv$iv3.setDefinition(param9$iv);
        eex.IconCompatParcelizer(param11, "<set-?>");
        builder$iv$iv3.setKind(param11);
        receiver.declareDefinition(builder$iv$iv3, new Options());
        // Every call returns the same ebh.read, whatever was declared.
        return ebh.read;
    }

    ReaderRegistrar() {
        // The 1 given to LambdaBase equals the single parameter invoke takes.
        super(1);
    }
}
