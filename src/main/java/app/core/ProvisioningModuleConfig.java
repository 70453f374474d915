package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class ProvisioningModuleConfig extends LambdaBase implements Function1 {
    public static final ProvisioningModuleConfig INSTANCE = new ProvisioningModuleConfig();

    ProvisioningModuleConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        Module toProvider = (Module) o1;
        Intrinsics.checkParam(toProvider, "$receiver");
        Function2<Scope, DefinitionParameters, ServiceStateHolder> provider = (Function2) ProvisioningManagerFactory.INSTANCE;
        Qualifier definition = null;
        DefinitionFactory binding = DefinitionFactory.INSTANCE;
        Kind kind = Kind.Single;
        BeanDefinition bindingBuilder = new BeanDefinition<>(definition, definition, Reflection.toKClass(ServiceStateHolder.class));
        Intrinsics.checkParam(provider, "<set-?>");
        bindingBuilder.setDefinition(provider);
        Intrinsics.checkParam(kind, "<set-?>");
        bindingBuilder.setKind(kind);
        toProvider.declareDefinition(bindingBuilder, new Options(false, false));
        Function2<Scope, DefinitionParameters, Syncable> provider2 = (Function2) SyncableFactory.INSTANCE;
        DefinitionFactory binding2 = DefinitionFactory.INSTANCE;
        Kind kind2 = Kind.Single;
        BeanDefinition bindingBuilder2 = new BeanDefinition<>(definition, definition, Reflection.toKClass(Syncable.class));
        Intrinsics.checkParam(provider2, "<set-?>");
        bindingBuilder2.setDefinition(provider2);
        Intrinsics.checkParam(kind2, "<set-?>");
        bindingBuilder2.setKind(kind2);
        toProvider.declareDefinition(bindingBuilder2, new Options(false, false));
        return Unit.INSTANCE;
    }
}
