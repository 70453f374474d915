/*
 * Fills the Koin Module it is given with fifteen definitions, each pairing a target class with a
 * reader INSTANCE typed to return that class. Every block repeats four steps: pick the reader,
 * choose a Kind, create a BeanDefinition keyed by the target class, then set the definition
 * function and kind before calling declareDefinition. Fourteen bindings are factories that build a
 * new object on every request; FinderPermissionsViewModel alone is a singleton. One null qualifier
 * is shared by all blocks, so none of the bindings is named.
 */
package app.core;

import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import app.core.ebh;
import app.core.edu;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Options;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

/**
 * Has no fields besides INSTANCE, so the same object can serve as the declaration block for any
 * Module it is applied to.
 */
final class ActionSchemaPermissions extends eez implements edu {
    public static final ActionSchemaPermissions INSTANCE = new ActionSchemaPermissions();

    ActionSchemaPermissions() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module registry = (Module) receiver;
        eex.IconCompatParcelizer(registry, "$receiver");
        eeh<Scope, DefinitionParameters, PermissionCheckUseCase> function2 = SixFieldReader.INSTANCE;
        // This single null Qualifier is reused in both of the first two constructor arguments of
        // all fifteen BeanDefinitions. As a result, every binding in this module is unnamed and is
        // matched by type alone.
        Qualifier qualifier = null;
        DefinitionFactory eagerKind = DefinitionFactory.INSTANCE;
        // Kind.Factory: Koin calls SixFieldReader.INSTANCE on every request for
        // PermissionCheckUseCase, so no instance is cached between callers.
        Kind factoryKind = Kind.Factory;
        BeanDefinition bindingBuilder = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionCheckUseCase.class));
        eex.IconCompatParcelizer(function2, "<set-?>");
        bindingBuilder.setDefinition(function2);
        eex.IconCompatParcelizer(factoryKind, "<set-?>");
        bindingBuilder.setKind(factoryKind);
        // The no-argument Options leave this definition to be built on request rather than at
        // container start. The same holds for every other block here that passes new Options().
        registry.declareDefinition(bindingBuilder, new Options());
        // The second binding, FinderPermissionCheck, is again a factory under the shared null
        // qualifier. From here on, each block repeats the set-definition, set-kind and declare
        // sequence with its own numbered locals.
        eeh<Scope, DefinitionParameters, FinderPermissionCheck> function23 = TripleFieldReader.INSTANCE;
        DefinitionFactory eagerKind2 = DefinitionFactory.INSTANCE;
        Kind factoryKind2 = Kind.Factory;
        BeanDefinition bindingBuilder2 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(FinderPermissionCheck.class));
        eex.IconCompatParcelizer(function23, "<set-?>");
        bindingBuilder2.setDefinition(function23);
        eex.IconCompatParcelizer(factoryKind2, "<set-?>");
        bindingBuilder2.setKind(factoryKind2);
        registry.declareDefinition(bindingBuilder2, new Options());
        // SubUserChecker is bound to DualFieldReader.INSTANCE as a factory. Each block creates its
        // own BeanDefinition, so no builder object is handed to declareDefinition twice.
        eeh<Scope, DefinitionParameters, SubUserChecker> function25 = DualFieldReader.INSTANCE;
        DefinitionFactory eagerKind3 = DefinitionFactory.INSTANCE;
        Kind factoryKind3 = Kind.Factory;
        BeanDefinition bindingBuilder3 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(SubUserChecker.class));
        eex.IconCompatParcelizer(function25, "<set-?>");
        bindingBuilder3.setDefinition(function25);
        eex.IconCompatParcelizer(factoryKind3, "<set-?>");
        bindingBuilder3.setKind(factoryKind3);
        registry.declareDefinition(bindingBuilder3, new Options());
        // AccessibilityStatusViewModel is a factory binding, so two consumers that request it
        // receive separate objects rather than sharing one.
        eeh<Scope, DefinitionParameters, AccessibilityStatusViewModel> function27 = SingleFieldReaderD.INSTANCE;
        DefinitionFactory eagerKind4 = DefinitionFactory.INSTANCE;
        Kind factoryKind4 = Kind.Factory;
        BeanDefinition bindingBuilder4 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(AccessibilityStatusViewModel.class));
        eex.IconCompatParcelizer(function27, "<set-?>");
        bindingBuilder4.setDefinition(function27);
        eex.IconCompatParcelizer(factoryKind4, "<set-?>");
        bindingBuilder4.setKind(factoryKind4);
        registry.declareDefinition(bindingBuilder4, new Options());
        // ObserveDeviceAdminEnabled follows the same factory pattern, with
        // SingleFieldReaderG.INSTANCE building a new object on each request.
        eeh<Scope, DefinitionParameters, ObserveDeviceAdminEnabled> function29 = SingleFieldReaderG.INSTANCE;
        DefinitionFactory eagerKind5 = DefinitionFactory.INSTANCE;
        Kind factoryKind5 = Kind.Factory;
        BeanDefinition bindingBuilder5 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(ObserveDeviceAdminEnabled.class));
        eex.IconCompatParcelizer(function29, "<set-?>");
        bindingBuilder5.setDefinition(function29);
        eex.IconCompatParcelizer(factoryKind5, "<set-?>");
        bindingBuilder5.setKind(factoryKind5);
        registry.declareDefinition(bindingBuilder5, new Options());
        eeh<Scope, DefinitionParameters, FinderPermissionsViewModel> function211 = NineFieldReader.INSTANCE;
        DefinitionFactory eagerKind6 = DefinitionFactory.INSTANCE;
        // Kind.Single is the one exception in this module. Koin keeps the first
        // FinderPermissionsViewModel that NineFieldReader builds and returns that same object to
        // every later request in the container, so all consumers share its state.
        Kind factoryKind6 = Kind.Single;
        BeanDefinition bindingBuilder6 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(FinderPermissionsViewModel.class));
        eex.IconCompatParcelizer(function211, "<set-?>");
        bindingBuilder6.setDefinition(function211);
        eex.IconCompatParcelizer(factoryKind6, "<set-?>");
        bindingBuilder6.setKind(factoryKind6);
        // Options(false, false) passes explicit false values for Koin's created-at-start and
        // override flags, so this singleton is still built lazily, on the first request.
        registry.declareDefinition(bindingBuilder6, new Options(false, false));
        // AppControlViewModel3 here and AppControlMediator in the next block are both factories,
        // so neither shares an instance across requests.
        eeh<Scope, DefinitionParameters, AppControlViewModel3> function213 = DualFieldReaderB.INSTANCE;
        DefinitionFactory eagerKind7 = DefinitionFactory.INSTANCE;
        Kind factoryKind7 = Kind.Factory;
        BeanDefinition bindingBuilder7 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(AppControlViewModel3.class));
        eex.IconCompatParcelizer(function213, "<set-?>");
        bindingBuilder7.setDefinition(function213);
        eex.IconCompatParcelizer(factoryKind7, "<set-?>");
        bindingBuilder7.setKind(factoryKind7);
        registry.declareDefinition(bindingBuilder7, new Options());
        eeh<Scope, DefinitionParameters, AppControlMediator> function215 = DualFieldReaderC.INSTANCE;
        DefinitionFactory eagerKind8 = DefinitionFactory.INSTANCE;
        Kind factoryKind8 = Kind.Factory;
        BeanDefinition bindingBuilder8 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(AppControlMediator.class));
        eex.IconCompatParcelizer(function215, "<set-?>");
        bindingBuilder8.setDefinition(function215);
        eex.IconCompatParcelizer(factoryKind8, "<set-?>");
        bindingBuilder8.setKind(factoryKind8);
        registry.declareDefinition(bindingBuilder8, new Options());
        // UserProfileViewModel is bound as a factory to SingleFieldReaderF.INSTANCE, under the
        // same unnamed key scheme as the blocks above.
        eeh<Scope, DefinitionParameters, UserProfileViewModel> function217 = SingleFieldReaderF.INSTANCE;
        DefinitionFactory eagerKind9 = DefinitionFactory.INSTANCE;
        Kind factoryKind9 = Kind.Factory;
        BeanDefinition bindingBuilder9 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(UserProfileViewModel.class));
        eex.IconCompatParcelizer(function217, "<set-?>");
        bindingBuilder9.setDefinition(function217);
        eex.IconCompatParcelizer(factoryKind9, "<set-?>");
        bindingBuilder9.setKind(factoryKind9);
        registry.declareDefinition(bindingBuilder9, new Options());
        // UserTypeController uses SingleFieldReaderB.INSTANCE and Kind.Factory, so each request
        // for it triggers a separate build.
        eeh<Scope, DefinitionParameters, UserTypeController> function219 = SingleFieldReaderB.INSTANCE;
        DefinitionFactory eagerKind10 = DefinitionFactory.INSTANCE;
        Kind factoryKind10 = Kind.Factory;
        BeanDefinition bindingBuilder10 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(UserTypeController.class));
        eex.IconCompatParcelizer(function219, "<set-?>");
        bindingBuilder10.setDefinition(function219);
        eex.IconCompatParcelizer(factoryKind10, "<set-?>");
        bindingBuilder10.setKind(factoryKind10);
        registry.declareDefinition(bindingBuilder10, new Options());
        // DeviceAdminFilter is declared as a factory built by SingleFieldReaderC.INSTANCE.
        eeh<Scope, DefinitionParameters, DeviceAdminFilter> function221 = SingleFieldReaderC.INSTANCE;
        DefinitionFactory eagerKind11 = DefinitionFactory.INSTANCE;
        Kind factoryKind11 = Kind.Factory;
        BeanDefinition bindingBuilder11 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceAdminFilter.class));
        eex.IconCompatParcelizer(function221, "<set-?>");
        bindingBuilder11.setDefinition(function221);
        eex.IconCompatParcelizer(factoryKind11, "<set-?>");
        bindingBuilder11.setKind(factoryKind11);
        registry.declareDefinition(bindingBuilder11, new Options());
        // ActivityKeyHandler is a factory whose definition function is
        // SingleFieldReaderA.INSTANCE.
        eeh<Scope, DefinitionParameters, ActivityKeyHandler> function223 = SingleFieldReaderA.INSTANCE;
        DefinitionFactory eagerKind12 = DefinitionFactory.INSTANCE;
        Kind factoryKind12 = Kind.Factory;
        BeanDefinition bindingBuilder12 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(ActivityKeyHandler.class));
        eex.IconCompatParcelizer(function223, "<set-?>");
        bindingBuilder12.setDefinition(function223);
        eex.IconCompatParcelizer(factoryKind12, "<set-?>");
        bindingBuilder12.setKind(factoryKind12);
        registry.declareDefinition(bindingBuilder12, new Options());
        // DeviceAdminPermissionStep is bound to ThreeFieldReaderB.INSTANCE as a factory, with
        // default Options like the other factory blocks.
        eeh<Scope, DefinitionParameters, DeviceAdminPermissionStep> function225 = ThreeFieldReaderB.INSTANCE;
        DefinitionFactory eagerKind13 = DefinitionFactory.INSTANCE;
        Kind factoryKind13 = Kind.Factory;
        BeanDefinition bindingBuilder13 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceAdminPermissionStep.class));
        eex.IconCompatParcelizer(function225, "<set-?>");
        bindingBuilder13.setDefinition(function225);
        eex.IconCompatParcelizer(factoryKind13, "<set-?>");
        bindingBuilder13.setKind(factoryKind13);
        registry.declareDefinition(bindingBuilder13, new Options());
        // ActivityGuard is registered as a factory built by SingleFieldReaderE.INSTANCE.
        eeh<Scope, DefinitionParameters, ActivityGuard> function227 = SingleFieldReaderE.INSTANCE;
        DefinitionFactory eagerKind14 = DefinitionFactory.INSTANCE;
        Kind factoryKind14 = Kind.Factory;
        BeanDefinition bindingBuilder14 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(ActivityGuard.class));
        eex.IconCompatParcelizer(function227, "<set-?>");
        bindingBuilder14.setDefinition(function227);
        eex.IconCompatParcelizer(factoryKind14, "<set-?>");
        bindingBuilder14.setKind(factoryKind14);
        registry.declareDefinition(bindingBuilder14, new Options());
        // PermissionGate comes last and uses ActionPermissionGateReader, which resolves
        // PermissionRepository2 from the scope. Koin resolves dependencies when a definition is
        // requested, not when it is declared, so the order of declarations inside this method does
        // not affect that lookup.
        eeh<Scope, DefinitionParameters, PermissionGate> function229 = ActionPermissionGateReader.INSTANCE;
        DefinitionFactory eagerKind15 = DefinitionFactory.INSTANCE;
        Kind factoryKind15 = Kind.Factory;
        BeanDefinition bindingBuilder15 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionGate.class));
        eex.IconCompatParcelizer(function229, "<set-?>");
        bindingBuilder15.setDefinition(function229);
        eex.IconCompatParcelizer(factoryKind15, "<set-?>");
        bindingBuilder15.setKind(factoryKind15);
        registry.declareDefinition(bindingBuilder15, new Options());
        // Returns ebh.read only after all fifteen declarations. If any earlier declareDefinition
        // call throws, the blocks after it are never added to the module.
        return ebh.read;
    }
}
