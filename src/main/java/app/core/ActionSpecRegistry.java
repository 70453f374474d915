/*
 * Fills a Koin module with seven factory bindings when invoked with that module as receiver. For
 * each type it takes the shared creator lambda from a definition class, wraps it in a
 * BeanDefinition keyed by the type's Kotlin class, sets the kind to Factory and declares it.
 * Creators run only when something later asks the container for one of these types. So the order
 * of declarations here does not decide which dependencies exist at that time; for example,
 * FinishSafeLoginUseCase is declared before the PrivacyOnboardingFlow it needs.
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

/**
 * Arity-1 Kotlin lambda whose single argument is the Module being configured; the Unit it returns
 * carries no data.
 */
final class ActionSpecRegistry extends Lambda implements Function1 {
    /**
     * One shared object serves every caller, since the class keeps no state of its own.
     */
    public static final ActionSpecRegistry INSTANCE = new ActionSpecRegistry();

    ActionSpecRegistry() {
        // Arity 1 matches Function1, whose invoke takes the module as its only argument.
        super(1);
    }

    // Registers each definition as a factory binding.
    @Override
    public final Object invoke(Object receiver) {
        Module registry = (Module) receiver;
        // A null module fails this Kotlin null check before any binding is declared.
        Intrinsics.checkNotNullParameter(registry, "$receiver");
        Function2<Scope, DefinitionParameters, FinishSafeLoginUseCase> creator = FinishSafeLoginUseCaseDefinition.INSTANCE;
        DefinitionFactory eagerKind = DefinitionFactory.INSTANCE;
        Kind kind = Kind.Factory;
        // No qualifier or scope name is given, so the binding is found by class alone, which is
        // what the definition classes' get(..., null, null) lookups ask for.
        BeanDefinition binding = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FinishSafeLoginUseCase.class));
        Intrinsics.checkNotNullParameter(creator, "<set-?>");
        binding.setDefinition(creator);
        Intrinsics.checkNotNullParameter(kind, "<set-?>");
        // Factory kind makes Koin run the creator on every lookup, so each consumer gets its own
        // FinishSafeLoginUseCase instead of a shared one.
        binding.setKind(kind);
        // Default Options leave the binding neither created at start nor marked as an override.
        registry.declareDefinition(binding, new Options());
        Function2<Scope, DefinitionParameters, CcrSessionReader> creator2 = CcrSessionReaderDefinition.INSTANCE;
        DefinitionFactory eagerKind2 = DefinitionFactory.INSTANCE;
        Kind kind2 = Kind.Factory;
        BeanDefinition binding2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CcrSessionReader.class));
        Intrinsics.checkNotNullParameter(creator2, "<set-?>");
        binding2.setDefinition(creator2);
        Intrinsics.checkNotNullParameter(kind2, "<set-?>");
        binding2.setKind(kind2);
        registry.declareDefinition(binding2, new Options());
        Function2<Scope, DefinitionParameters, ClientUuidProvider> creator3 = ClientUuidProviderDefinition.INSTANCE;
        DefinitionFactory eagerKind3 = DefinitionFactory.INSTANCE;
        Kind kind3 = Kind.Factory;
        BeanDefinition binding3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ClientUuidProvider.class));
        Intrinsics.checkNotNullParameter(creator3, "<set-?>");
        binding3.setDefinition(creator3);
        Intrinsics.checkNotNullParameter(kind3, "<set-?>");
        binding3.setKind(kind3);
        registry.declareDefinition(binding3, new Options());
        // TrackerADefinition's invoke returns a CcrTokenRenewer built from an AppRepository, which
        // is why it pairs with the CcrTokenRenewer key below.
        Function2<Scope, DefinitionParameters, CcrTokenRenewer> creator4 = TrackerADefinition.INSTANCE;
        DefinitionFactory eagerKind4 = DefinitionFactory.INSTANCE;
        Kind kind4 = Kind.Factory;
        BeanDefinition binding4 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CcrTokenRenewer.class));
        Intrinsics.checkNotNullParameter(creator4, "<set-?>");
        binding4.setDefinition(creator4);
        Intrinsics.checkNotNullParameter(kind4, "<set-?>");
        binding4.setKind(kind4);
        registry.declareDefinition(binding4, new Options());
        // PrivacyOnboardingFlow is also a constructor argument of FinishSafeLoginUseCase, so with
        // this factory binding each new use case resolves a fresh flow.
        Function2<Scope, DefinitionParameters, PrivacyOnboardingFlow> creator5 = PrivacyOnboardingFlowDefinition.INSTANCE;
        DefinitionFactory eagerKind5 = DefinitionFactory.INSTANCE;
        Kind kind5 = Kind.Factory;
        BeanDefinition binding5 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PrivacyOnboardingFlow.class));
        Intrinsics.checkNotNullParameter(creator5, "<set-?>");
        binding5.setDefinition(creator5);
        Intrinsics.checkNotNullParameter(kind5, "<set-?>");
        binding5.setKind(kind5);
        registry.declareDefinition(binding5, new Options());
        Function2<Scope, DefinitionParameters, LoginPresenter> creator6 = LoginPresenterDefinition.INSTANCE;
        DefinitionFactory eagerKind6 = DefinitionFactory.INSTANCE;
        Kind kind6 = Kind.Factory;
        BeanDefinition binding6 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginPresenter.class));
        Intrinsics.checkNotNullParameter(creator6, "<set-?>");
        binding6.setDefinition(creator6);
        Intrinsics.checkNotNullParameter(kind6, "<set-?>");
        binding6.setKind(kind6);
        registry.declareDefinition(binding6, new Options());
        Function2<Scope, DefinitionParameters, SetCcrPausedUseCase> creator7 = SetCcrPausedUseCaseDefinition.INSTANCE;
        DefinitionFactory eagerKind7 = DefinitionFactory.INSTANCE;
        Kind kind7 = Kind.Factory;
        BeanDefinition binding7 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SetCcrPausedUseCase.class));
        Intrinsics.checkNotNullParameter(creator7, "<set-?>");
        binding7.setDefinition(creator7);
        Intrinsics.checkNotNullParameter(kind7, "<set-?>");
        binding7.setKind(kind7);
        registry.declareDefinition(binding7, new Options());
        // Unit is returned only because Function1.invoke must produce an Object.
        return Unit.INSTANCE;
    }
}
