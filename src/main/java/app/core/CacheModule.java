/*
 * Registers one Koin binding: AvenueSublicenseController as a Factory built by
 * AvenueSublicenseControllerFactory.INSTANCE, which pulls a SublicenseProvider from the scope each
 * time. AppModules runs INSTANCE once and stores the result in its cacheModule field.
 */
package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CacheModule extends Lambda implements Function1 {
    public static final CacheModule INSTANCE;

    public final Object invoke(final Object o) {
        final Module $receiver = (Module)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        final AvenueSublicenseControllerFactory avenueSublicenseControllerFactory = (AvenueSublicenseControllerFactory)AvenueSublicenseControllerFactory.INSTANCE;
        final BeanDefinition bindingBuilder = new BeanDefinition<Object>(null, null, Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)AvenueSublicenseController.class));
        final DefinitionFactory binding2 = DefinitionFactory.INSTANCE;
        // With the Factory kind, no instance is cached. Each get calls the factory again, which
        // also looks up SublicenseProvider again.
        final Kind kind = Kind.Factory;
        Intrinsics.IconCompatParcelizer((Object)avenueSublicenseControllerFactory, "<set-?>");
        bindingBuilder.setDefinition(avenueSublicenseControllerFactory);
        Intrinsics.IconCompatParcelizer((Object)kind, "<set-?>");
        bindingBuilder.setKind(kind);
        $receiver.declareDefinition(bindingBuilder, new Options());
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new CacheModule();
    }

    CacheModule() {
        super(1);
    }
}
