/*
 * Configures a Koin module with two factory bindings, InAppPushHandler and AppSettingsHandler,
 * each built by its definition class whenever the container is asked for it. Invoked with the
 * Module as receiver, it keys each BeanDefinition by the type's Kotlin class, attaches the creator
 * and the Factory kind, then declares it with default Options.
 */
package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.scope.Scope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class InAppPushSpecFactory extends Lambda implements Function1 {
    public static final InAppPushSpecFactory INSTANCE = new InAppPushSpecFactory();

    InAppPushSpecFactory() {
        super(1);
    }

    // Registers each definition as a factory binding.
    @Override
    public final Object invoke(Object receiver) {
        Module registry = (Module) receiver;
        // A null module fails this check before anything is declared.
        Intrinsics.checkNotNullParameter(registry, "$receiver");
        Function2<Scope, DefinitionParameters, InAppPushHandler> creator = InAppPushHandlerDefinition.INSTANCE;
        DefinitionFactory eagerKind = DefinitionFactory.INSTANCE;
        Kind kind = Kind.Factory;
        // No qualifier is set, so consumers find the handler by class alone.
        BeanDefinition binding = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(InAppPushHandler.class));
        Intrinsics.checkNotNullParameter(creator, "<set-?>");
        binding.setDefinition(creator);
        Intrinsics.checkNotNullParameter(kind, "<set-?>");
        // Factory kind: every lookup runs InAppPushHandlerDefinition again and returns a new
        // handler.
        binding.setKind(kind);
        registry.declareDefinition(binding, new Options());
        Function2<Scope, DefinitionParameters, AppSettingsHandler> creator2 = AppSettingsHandlerDefinition.INSTANCE;
        DefinitionFactory eagerKind2 = DefinitionFactory.INSTANCE;
        Kind kind2 = Kind.Factory;
        BeanDefinition binding2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppSettingsHandler.class));
        Intrinsics.checkNotNullParameter(creator2, "<set-?>");
        binding2.setDefinition(creator2);
        Intrinsics.checkNotNullParameter(kind2, "<set-?>");
        binding2.setKind(kind2);
        registry.declareDefinition(binding2, new Options());
        // Unit is returned only because Function1 needs an Object result.
        return Unit.INSTANCE;
    }
}
