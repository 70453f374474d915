/*
 * Declares four Factory definitions on a Koin Module, mapping FreaViewModel, FreaGroupViewModel,
 * SplitInstallViewModel and HeaderTriple to the lambdas that construct them. Each block builds a
 * BeanDefinition for the class, attaches the lambda and kind, and declares it with default
 * options. Nothing is built until a scope asks for one of these types.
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

final class SchemaRegistrar2 extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final SchemaRegistrar2 INSTANCE = new SchemaRegistrar2();

    SchemaRegistrar2() {
        super(1);
    }

    /**
     * A null module fails the receiver check before any definition is added. Returns Unit once all
     * four definitions are declared.
     */
    @Override
    public Unit invoke(Module receiver) {
        Module manualRegistry = (Module) receiver;
        Intrinsics.checkParameterIsNotNull(manualRegistry, "$receiver");

        {
            // Each FreaViewModel lookup runs PairPayloadReader, which resolves Frea and
            // GetNtpDateUseCase afresh from the requesting scope.
            Function2<Scope, DefinitionParameters, FreaViewModel> factory = PairPayloadReader.INSTANCE;
            Kind kind = Kind.Factory;
            KClass<FreaViewModel> kClass = Reflection.getOrCreateKotlinClass(FreaViewModel.class);
            BeanDefinition<FreaViewModel> builder = new BeanDefinition<>(null, null, kClass);
            Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
            builder.setDefinition(factory);
            Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
            builder.setKind(kind);
            manualRegistry.declareDefinition(builder, new Options());
        }
        {
            // Trace: requesting FreaGroupViewModel runs AliasPairPayloadReader. Its HeaderTriple
            // get hits the Factory below, which runs TripleRecordReader to resolve Frea,
            // ServiceStateHolder and AnalyticsTracker. Declaration order does not matter here
            // because these lambdas run only at lookup time.
            Function2<Scope, DefinitionParameters, FreaGroupViewModel> factory = AliasPairPayloadReader.INSTANCE;
            Kind kind = Kind.Factory;
            KClass<FreaGroupViewModel> kClass = Reflection.getOrCreateKotlinClass(FreaGroupViewModel.class);
            BeanDefinition<FreaGroupViewModel> builder = new BeanDefinition<>(null, null, kClass);
            Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
            builder.setDefinition(factory);
            Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
            builder.setKind(kind);
            manualRegistry.declareDefinition(builder, new Options());
        }
        {
            Function2<Scope, DefinitionParameters, SplitInstallViewModel> factory = SplitInstallViewModelCreator.INSTANCE;
            Kind kind = Kind.Factory;
            KClass<SplitInstallViewModel> kClass = Reflection.getOrCreateKotlinClass(SplitInstallViewModel.class);
            BeanDefinition<SplitInstallViewModel> builder = new BeanDefinition<>(null, null, kClass);
            Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
            builder.setDefinition(factory);
            Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
            builder.setKind(kind);
            manualRegistry.declareDefinition(builder, new Options());
        }
        {
            // Because HeaderTriple is a Factory, each FreaGroupViewModel gets its own HeaderTriple
            // rather than a shared one.
            Function2<Scope, DefinitionParameters, HeaderTriple> factory = TripleRecordReader.INSTANCE;
            Kind kind = Kind.Factory;
            KClass<HeaderTriple> kClass = Reflection.getOrCreateKotlinClass(HeaderTriple.class);
            BeanDefinition<HeaderTriple> builder = new BeanDefinition<>(null, null, kClass);
            Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
            builder.setDefinition(factory);
            Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
            builder.setKind(kind);
            manualRegistry.declareDefinition(builder, new Options());
        }
        return Unit.INSTANCE;
    }
}
