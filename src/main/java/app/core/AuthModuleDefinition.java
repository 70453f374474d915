/*
 * Registers five Koin factory definitions on the module it receives, one for each view model.
 * AntiVirusViewModel comes from NineResultFactory, FinderViewModel from SyncStateDefinition,
 * BrowsingProtectionViewModel from AuthStateDefinition, PrivacyViewModel2 from
 * ThirteenResultFactory, and TrustedWifiViewModel from UserStateDefinition. Each block repeats the
 * same steps: create a BeanDefinition keyed by the view model class, attach the creation function,
 * set Kind.Factory, and declare it with its own new Options. The only value the blocks share is
 * the null qualifier.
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
final class AuthModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final AuthModuleDefinition INSTANCE = new AuthModuleDefinition();

    AuthModuleDefinition() {
        super(1);
    }

    @Override
    public final Unit invoke(Module registry) {
        Intrinsics.IconCompatParcelizer(registry, "$receiver");
        // This null fills both leading BeanDefinition arguments in all five blocks, so every
        // binding is unqualified and is looked up by class alone.
        Qualifier creationExtras = null;
        // The creation function is cast to a Function2 whose result type is AntiVirusViewModel,
        // the same class that serves as the key of this definition.
        Function2<Scope, DefinitionParameters, AntiVirusViewModel> function2 = (Function2) NineResultFactory.INSTANCE;
        DefinitionFactory binding2 = DefinitionFactory.INSTANCE;
        // Kind.Factory makes Koin call the creation function on every request, so each request for
        // the view model yields a new object.
        Kind factoryKind = Kind.Factory;
        BeanDefinition bindingBuilderSingleOf = new BeanDefinition(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(AntiVirusViewModel.class));
        Intrinsics.IconCompatParcelizer(function2, "<set-?>");
        bindingBuilderSingleOf.setDefinition(function2);
        Intrinsics.IconCompatParcelizer(factoryKind, "<set-?>");
        bindingBuilderSingleOf.setKind(factoryKind);
        Options bindingOptions = new Options();
        // The definition is declared only after its creation function and kind have been set
        // above, so the module receives it complete.
        registry.declareDefinition(bindingBuilderSingleOf, bindingOptions);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf);
        // The second block follows the same steps for FinderViewModel, using SyncStateDefinition
        // as its creation function and new local variables with the suffix 2.
        Function2<Scope, DefinitionParameters, FinderViewModel> function22 = (Function2) SyncStateDefinition.INSTANCE;
        DefinitionFactory binding22 = DefinitionFactory.INSTANCE;
        Kind factoryKind2 = Kind.Factory;
        BeanDefinition bindingBuilderSingleOf2 = new BeanDefinition(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(FinderViewModel.class));
        Intrinsics.IconCompatParcelizer(function22, "<set-?>");
        bindingBuilderSingleOf2.setDefinition(function22);
        Intrinsics.IconCompatParcelizer(factoryKind2, "<set-?>");
        bindingBuilderSingleOf2.setKind(factoryKind2);
        Options bindingOptions2 = new Options();
        registry.declareDefinition(bindingBuilderSingleOf2, bindingOptions2);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf2);
        // The third block registers BrowsingProtectionViewModel. AuthStateDefinition resolves
        // twelve dependencies for it.
        Function2<Scope, DefinitionParameters, BrowsingProtectionViewModel> function23 = (Function2) AuthStateDefinition.INSTANCE;
        DefinitionFactory binding23 = DefinitionFactory.INSTANCE;
        Kind factoryKind3 = Kind.Factory;
        BeanDefinition bindingBuilderSingleOf3 = new BeanDefinition(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(BrowsingProtectionViewModel.class));
        Intrinsics.IconCompatParcelizer(function23, "<set-?>");
        bindingBuilderSingleOf3.setDefinition(function23);
        Intrinsics.IconCompatParcelizer(factoryKind3, "<set-?>");
        bindingBuilderSingleOf3.setKind(factoryKind3);
        Options bindingOptions3 = new Options();
        registry.declareDefinition(bindingBuilderSingleOf3, bindingOptions3);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf3);
        // The fourth block registers PrivacyViewModel2 through ThirteenResultFactory.
        Function2<Scope, DefinitionParameters, PrivacyViewModel2> function24 = (Function2) ThirteenResultFactory.INSTANCE;
        DefinitionFactory binding24 = DefinitionFactory.INSTANCE;
        Kind factoryKind4 = Kind.Factory;
        BeanDefinition bindingBuilderSingleOf4 = new BeanDefinition(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(PrivacyViewModel2.class));
        Intrinsics.IconCompatParcelizer(function24, "<set-?>");
        bindingBuilderSingleOf4.setDefinition(function24);
        Intrinsics.IconCompatParcelizer(factoryKind4, "<set-?>");
        bindingBuilderSingleOf4.setKind(factoryKind4);
        Options bindingOptions4 = new Options();
        registry.declareDefinition(bindingBuilderSingleOf4, bindingOptions4);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf4);
        // The fifth block registers TrustedWifiViewModel through UserStateDefinition, which
        // resolves three dependencies for it.
        Function2<Scope, DefinitionParameters, TrustedWifiViewModel> function25 = (Function2) UserStateDefinition.INSTANCE;
        DefinitionFactory binding25 = DefinitionFactory.INSTANCE;
        Kind factoryKind5 = Kind.Factory;
        BeanDefinition bindingBuilderSingleOf5 = new BeanDefinition(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(TrustedWifiViewModel.class));
        Intrinsics.IconCompatParcelizer(function25, "<set-?>");
        bindingBuilderSingleOf5.setDefinition(function25);
        Intrinsics.IconCompatParcelizer(factoryKind5, "<set-?>");
        bindingBuilderSingleOf5.setKind(factoryKind5);
        Options bindingOptions5 = new Options();
        registry.declareDefinition(bindingBuilderSingleOf5, bindingOptions5);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf5);
        // Unit is returned because the module-building function is called only for these
        // registrations and produces no value.
        return Unit.INSTANCE;
    }
}
