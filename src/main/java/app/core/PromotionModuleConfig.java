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

final class PromotionModuleConfig extends LambdaBase implements Function1 {
    public static final PromotionModuleConfig INSTANCE = new PromotionModuleConfig();

    PromotionModuleConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        Module toProvider = (Module) o1;
        Intrinsics.checkParam(toProvider, "$receiver");
        Function2<Scope, DefinitionParameters, PromotionEligibility> provider = (Function2) PromotionEligibilityFactory.INSTANCE;
        Qualifier definition = null;
        DefinitionFactory binding = DefinitionFactory.INSTANCE;
        Kind kind = Kind.Factory;
        BeanDefinition bindingBuilder = new BeanDefinition<>(definition, definition, Reflection.toKClass(PromotionEligibility.class));
        Intrinsics.checkParam(provider, "<set-?>");
        bindingBuilder.setDefinition(provider);
        Intrinsics.checkParam(kind, "<set-?>");
        bindingBuilder.setKind(kind);
        toProvider.declareDefinition(bindingBuilder, new Options());
        Function2<Scope, DefinitionParameters, LoginlessEnabledUseCase> loginlessProvider = (Function2) LoginlessEnabledUseCaseFactory.INSTANCE;
        Kind loginlessKind = Kind.Factory;
        BeanDefinition loginlessBuilder = new BeanDefinition<>(definition, definition, Reflection.toKClass(LoginlessEnabledUseCase.class));
        Intrinsics.checkParam(loginlessProvider, "<set-?>");
        loginlessBuilder.setDefinition(loginlessProvider);
        Intrinsics.checkParam(loginlessKind, "<set-?>");
        loginlessBuilder.setKind(loginlessKind);
        toProvider.declareDefinition(loginlessBuilder, new Options());
        return Unit.INSTANCE;
    }
}
