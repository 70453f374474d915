/*
 * Fills a Koin Module with ten bean definitions, each pairing a result class with the INSTANCE of
 * the reader lambda that constructs it from the scope. Every block follows the same steps: pick
 * the lambda and kind, create a BeanDefinition for the class, set the definition and kind, then
 * declare it on the module. Nine blocks use Kind.Factory, so every lookup runs the lambda anew.
 * FourFieldRecord alone uses Kind.Single. The lambdas run only when an instance is requested, so
 * the block order does not need to follow the dependencies between these types.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ProtocolSchemaRegistrar extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * Stateless, so one shared instance serves every invocation.
     */
    public static final ProtocolSchemaRegistrar INSTANCE = new ProtocolSchemaRegistrar();

    ProtocolSchemaRegistrar() {
        // Arity 1: the only argument is the Module being filled.
        super(1);
    }

    /**
     * Receives the module to populate and returns Unit once all ten definitions are declared. A
     * null module fails the check below before anything is registered.
     */
    @Override
    public Unit invoke(Module receiver) {
        Module manualRegistry = (Module) receiver;
        Intrinsics.checkParameterIsNotNull(manualRegistry, "$receiver");

        {
            // The reader's INSTANCE becomes the definition body, so every TokenUseCase lookup
            // calls TokenUseCaseReader.invoke with the requesting scope.
            Function2<Scope, DefinitionParameters, TokenUseCase> factory = TokenUseCaseReader.INSTANCE;
            Kind kind = Kind.Factory;
            KClass<TokenUseCase> kClass = Reflection.getOrCreateKotlinClass(TokenUseCase.class);
            // The null arguments leave the definition unqualified. This matches the null qualifier
            // the readers pass to get, so lookups find it by class alone.
            BeanDefinition<TokenUseCase> builder = new BeanDefinition<>(null, null, kClass);
            // This check throws if the lambda is null. A missing reader therefore fails while the
            // module is being built, not at first lookup.
            Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
            builder.setDefinition(factory);
            Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
            builder.setKind(kind);
            // Each block gets a fresh default Options with override off. Declaring a second
            // definition for the same class in the loaded modules is then rejected by Koin instead
            // of replacing the first.
            manualRegistry.declareDefinition(builder, new Options());
        }
        {
            Function2<Scope, DefinitionParameters, ActivationUseCase2> factory = ActivationUseCaseReader.INSTANCE;
            Kind kind = Kind.Factory;
            KClass<ActivationUseCase2> kClass = Reflection.getOrCreateKotlinClass(ActivationUseCase2.class);
            BeanDefinition<ActivationUseCase2> builder = new BeanDefinition<>(null, null, kClass);
            Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
            builder.setDefinition(factory);
            Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
            builder.setKind(kind);
            manualRegistry.declareDefinition(builder, new Options());
        }
        {
            // SingleWrapReader builds ServiceStateWrapper. The kind is still Factory, so each
            // lookup gets a new wrapper around the scope's ServiceStateHolder.
            Function2<Scope, DefinitionParameters, ServiceStateWrapper> factory = SingleWrapReader.INSTANCE;
            Kind kind = Kind.Factory;
            KClass<ServiceStateWrapper> kClass = Reflection.getOrCreateKotlinClass(ServiceStateWrapper.class);
            BeanDefinition<ServiceStateWrapper> builder = new BeanDefinition<>(null, null, kClass);
            Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
            builder.setDefinition(factory);
            Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
            builder.setKind(kind);
            manualRegistry.declareDefinition(builder, new Options());
        }
        {
            Function2<Scope, DefinitionParameters, NameUseCase> factory = NameUseCaseReader.INSTANCE;
            Kind kind = Kind.Factory;
            KClass<NameUseCase> kClass = Reflection.getOrCreateKotlinClass(NameUseCase.class);
            BeanDefinition<NameUseCase> builder = new BeanDefinition<>(null, null, kClass);
            Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
            builder.setDefinition(factory);
            Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
            builder.setKind(kind);
            manualRegistry.declareDefinition(builder, new Options());
        }
        {
            Function2<Scope, DefinitionParameters, ServiceStateObserver> factory = ServiceStateObserverReader.INSTANCE;
            Kind kind = Kind.Factory;
            KClass<ServiceStateObserver> kClass = Reflection.getOrCreateKotlinClass(ServiceStateObserver.class);
            BeanDefinition<ServiceStateObserver> builder = new BeanDefinition<>(null, null, kClass);
            Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
            builder.setDefinition(factory);
            Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
            builder.setKind(kind);
            manualRegistry.declareDefinition(builder, new Options());
        }
        {
            Function2<Scope, DefinitionParameters, SyncUseCase> factory = SyncUseCaseReader.INSTANCE;
            Kind kind = Kind.Factory;
            KClass<SyncUseCase> kClass = Reflection.getOrCreateKotlinClass(SyncUseCase.class);
            BeanDefinition<SyncUseCase> builder = new BeanDefinition<>(null, null, kClass);
            Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
            builder.setDefinition(factory);
            Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
            builder.setKind(kind);
            manualRegistry.declareDefinition(builder, new Options());
        }
        {
            Function2<Scope, DefinitionParameters, InstanceIdTask> factory = InstanceIdTaskReader.INSTANCE;
            Kind kind = Kind.Factory;
            KClass<InstanceIdTask> kClass = Reflection.getOrCreateKotlinClass(InstanceIdTask.class);
            BeanDefinition<InstanceIdTask> builder = new BeanDefinition<>(null, null, kClass);
            Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
            builder.setDefinition(factory);
            Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
            builder.setKind(kind);
            manualRegistry.declareDefinition(builder, new Options());
        }
        {
            Function2<Scope, DefinitionParameters, FourFieldRecord> factory = FourFieldReader.INSTANCE;
            // Single makes Koin run FourFieldReader once and give every later lookup the same
            // FourFieldRecord. Its four dependencies, including ProvisioningViewModel, are
            // captured at that first lookup and never resolved again.
            Kind kind = Kind.Single;
            KClass<FourFieldRecord> kClass = Reflection.getOrCreateKotlinClass(FourFieldRecord.class);
            BeanDefinition<FourFieldRecord> builder = new BeanDefinition<>(null, null, kClass);
            Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
            builder.setDefinition(factory);
            Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
            builder.setKind(kind);
            // Options are spelled out here with both flags false. The single is not created at
            // startup, so it is built lazily on first request, and it does not override an
            // existing definition.
            manualRegistry.declareDefinition(builder, new Options(false, false));
        }
        {
            Function2<Scope, DefinitionParameters, VpnUpsellChecker> factory = VpnUpsellCheckerReader.INSTANCE;
            Kind kind = Kind.Factory;
            KClass<VpnUpsellChecker> kClass = Reflection.getOrCreateKotlinClass(VpnUpsellChecker.class);
            BeanDefinition<VpnUpsellChecker> builder = new BeanDefinition<>(null, null, kClass);
            Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
            builder.setDefinition(factory);
            Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
            builder.setKind(kind);
            manualRegistry.declareDefinition(builder, new Options());
        }
        {
            // Trace: a SubscriptionViewModel lookup runs FiveFieldReader. Its SyncUseCase get hits
            // the Factory declared above, so every view model receives its own SyncUseCase.
            Function2<Scope, DefinitionParameters, SubscriptionViewModel> factory = FiveFieldReader.INSTANCE;
            Kind kind = Kind.Factory;
            KClass<SubscriptionViewModel> kClass = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
            BeanDefinition<SubscriptionViewModel> builder = new BeanDefinition<>(null, null, kClass);
            Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
            builder.setDefinition(factory);
            Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
            builder.setKind(kind);
            manualRegistry.declareDefinition(builder, new Options());
        }
        return Unit.INSTANCE;
    }
}
