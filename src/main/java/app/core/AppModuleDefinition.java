/*
 * Runs as a module-building function and registers one Koin factory that produces
 * SafeLoginViewModel through AppDefinition.INSTANCE. It builds a BeanDefinition keyed by the view
 * model class, attaches the creation function and the Factory kind, and then declares it on the
 * module with a fresh default Options.
 */
package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Registers the view model factory of this module. */
final class AppModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    AppModuleDefinition() {
        super(1);
    }

    @Override
    public final Unit invoke(Module registry) {
        Intrinsics.IconCompatParcelizer(registry, "$receiver");
        // Null is passed for both leading BeanDefinition arguments, so the binding has no
        // qualifier and callers find it by class alone.
        Qualifier creationExtras = null;
        Function2<Scope, DefinitionParameters, SafeLoginViewModel> function2 = (Function2) AppDefinition.INSTANCE;
        DefinitionFactory binding2 = DefinitionFactory.INSTANCE;
        // With Kind.Factory, Koin runs the creation function on every request instead of keeping
        // one cached instance.
        Kind factoryKind = Kind.Factory;
        BeanDefinition bindingBuilderSingleOf = new BeanDefinition(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(SafeLoginViewModel.class));
        Intrinsics.IconCompatParcelizer(function2, "<set-?>");
        // Both the definition and the kind are set on the BeanDefinition before declareDefinition
        // is called below, so the module receives a fully configured entry.
        bindingBuilderSingleOf.setDefinition(function2);
        Intrinsics.IconCompatParcelizer(factoryKind, "<set-?>");
        bindingBuilderSingleOf.setKind(factoryKind);
        Options bindingOptions = new Options();
        registry.declareDefinition(bindingBuilderSingleOf, bindingOptions);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf);
        return Unit.INSTANCE;
    }
}
