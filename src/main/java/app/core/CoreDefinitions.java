/*
 * Registers five factory bindings in one Koin module: three instruction view models, a use case
 * that observes a knowledge-base URL, and an instructions repository. Each is paired with its own
 * builder singleton. Every block follows the same steps: create a definition keyed by the target
 * class, attach the builder, mark it Kind.Factory so each lookup constructs a new instance, and
 * declare it with default Options. Each of the first four blocks is braced, so the local names
 * binding and factoryKind can be reused.
 */
package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class CoreDefinitions extends LambdaBase implements OneArgFunction {
    public static final CoreDefinitions INSTANCE = new CoreDefinitions();

    @Override
    public final Object invoke(Object receiver) {
        Module registry = (Module) receiver;
        Intrinsics.checkNotNullParameter(registry, "$receiver");
        {
            // The builder is cast to Function2 here, while the fourth block in this file casts to
            // TwoArgFunction; setDefinition accepts both forms.
            BeanDefinition binding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ChromeLiteModeInstructionsViewModel.class));
            Intrinsics.checkNotNullParameter(FourEntityFactory.INSTANCE, "<set-?>");
            binding.setDefinition((Function2) FourEntityFactory.INSTANCE);
            Kind factoryKind = Kind.Factory;
            Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
            binding.setKind(factoryKind);
            registry.declareDefinition(binding, new Options());
            androidx.appcompat.R.if_.write(binding);
        }

        {
            BeanDefinition binding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ProtectedModeInstructionsViewModel.class));
            Intrinsics.checkNotNullParameter(PairEntityFactory.INSTANCE, "<set-?>");
            binding.setDefinition((Function2) PairEntityFactory.INSTANCE);
            Kind factoryKind = Kind.Factory;
            Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
            binding.setKind(factoryKind);
            registry.declareDefinition(binding, new Options());
            androidx.appcompat.R.if_.write(binding);
        }

        {
            BeanDefinition binding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(XiaomiInstructionsViewModel.class));
            Intrinsics.checkNotNullParameter(SevenEntityFactory.INSTANCE, "<set-?>");
            binding.setDefinition((Function2) SevenEntityFactory.INSTANCE);
            Kind factoryKind = Kind.Factory;
            Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
            binding.setKind(factoryKind);
            registry.declareDefinition(binding, new Options());
            androidx.appcompat.R.if_.write(binding);
        }

        {
            // This block sets the builder and kind without the null checks and without the
            // R.if_.write call made by the other four. The binding is still declared as a factory
            // with default Options.
            BeanDefinition binding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase.class));
            binding.setDefinition((TwoArgFunction) ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCaseFactory.INSTANCE);
            binding.setKind(Kind.Factory);
            registry.declareDefinition(binding, new Options());
        }

        // The last binding is declared outside braces, so its locals occupy the method scope. Any
        // registration added after it needs new names for binding and factoryKind.
        BeanDefinition binding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(HuaweiInstructionsRepository.class));
        Intrinsics.checkNotNullParameter(SixEntityFactory.INSTANCE, "<set-?>");
        binding.setDefinition((Function2) SixEntityFactory.INSTANCE);
        Kind factoryKind = Kind.Factory;
        Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
        binding.setKind(factoryKind);
        registry.declareDefinition(binding, new Options());
        androidx.appcompat.R.if_.write(binding);
        return Unit.INSTANCE;
    }

    CoreDefinitions() {
        super(1);
    }

}
