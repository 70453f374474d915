/*
 * Registers three Koin factory definitions on the module it receives. GroupViewModel3 comes from
 * CipherDefinition, SubscriptionStatusViewModel from SessionDefinition, and IapPurchaseViewModel
 * from VaultDefinition. Each block creates a BeanDefinition keyed by its view model class,
 * attaches the creation function, sets Kind.Factory, and declares it with its own new Options. The
 * three blocks share only the null qualifier.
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

/** Registers the view model factories of this module. */
final class VaultModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final VaultModuleDefinition INSTANCE = new VaultModuleDefinition();

    VaultModuleDefinition() {
        super(1);
    }

    @Override
    public final Unit invoke(Module registry) {
        Intrinsics.IconCompatParcelizer(registry, "$receiver");
        // This null fills both leading BeanDefinition arguments in all three blocks, so every
        // binding is unqualified and is found by class alone.
        Qualifier creationExtras = null;
        // The cast gives the creation function a GroupViewModel3 result type, matching the class
        // used as this definition's key.
        Function2<Scope, DefinitionParameters, GroupViewModel3> function2 = (Function2) CipherDefinition.INSTANCE;
        DefinitionFactory binding2 = DefinitionFactory.INSTANCE;
        Kind factoryKind = Kind.Factory;
        BeanDefinition bindingBuilderSingleOf = new BeanDefinition(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(GroupViewModel3.class));
        Intrinsics.IconCompatParcelizer(function2, "<set-?>");
        // The creation function and Kind.Factory are set before the definition is declared, so
        // each request to Koin runs CipherDefinition again and gets a new GroupViewModel3.
        bindingBuilderSingleOf.setDefinition(function2);
        Intrinsics.IconCompatParcelizer(factoryKind, "<set-?>");
        bindingBuilderSingleOf.setKind(factoryKind);
        Options bindingOptions = new Options();
        registry.declareDefinition(bindingBuilderSingleOf, bindingOptions);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf);
        // The second block repeats the same steps for SubscriptionStatusViewModel, using
        // SessionDefinition and new locals with the suffix 2.
        Function2<Scope, DefinitionParameters, SubscriptionStatusViewModel> function22 = (Function2) SessionDefinition.INSTANCE;
        DefinitionFactory binding22 = DefinitionFactory.INSTANCE;
        Kind factoryKind2 = Kind.Factory;
        BeanDefinition bindingBuilderSingleOf2 = new BeanDefinition(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(SubscriptionStatusViewModel.class));
        Intrinsics.IconCompatParcelizer(function22, "<set-?>");
        bindingBuilderSingleOf2.setDefinition(function22);
        Intrinsics.IconCompatParcelizer(factoryKind2, "<set-?>");
        bindingBuilderSingleOf2.setKind(factoryKind2);
        Options bindingOptions2 = new Options();
        registry.declareDefinition(bindingBuilderSingleOf2, bindingOptions2);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf2);
        // The third block registers IapPurchaseViewModel through VaultDefinition, which resolves
        // ten dependencies for it.
        Function2<Scope, DefinitionParameters, IapPurchaseViewModel> function23 = (Function2) VaultDefinition.INSTANCE;
        DefinitionFactory binding23 = DefinitionFactory.INSTANCE;
        Kind factoryKind3 = Kind.Factory;
        BeanDefinition bindingBuilderSingleOf3 = new BeanDefinition(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(IapPurchaseViewModel.class));
        Intrinsics.IconCompatParcelizer(function23, "<set-?>");
        bindingBuilderSingleOf3.setDefinition(function23);
        Intrinsics.IconCompatParcelizer(factoryKind3, "<set-?>");
        bindingBuilderSingleOf3.setKind(factoryKind3);
        Options bindingOptions3 = new Options();
        registry.declareDefinition(bindingBuilderSingleOf3, bindingOptions3);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf3);
        // Unit is returned because this function only registers definitions and produces no value
        // of its own.
        return Unit.INSTANCE;
    }
}
