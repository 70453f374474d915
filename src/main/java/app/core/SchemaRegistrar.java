/*
 * Fills a Koin Module with factory definitions. For each of fifteen components, in a fixed order,
 * it builds a BeanDefinition keyed by the component class, attaches that component's creator
 * singleton, marks it Kind.Factory and declares it on the module. The creators run later, when
 * Koin resolves a type, and each pulls its own dependencies from the resolving Scope. Because
 * resolution happens at request time, the order of the declarations here does not limit which
 * definitions may depend on which. Every block follows the same steps, so adding a component takes
 * its own creator and its own block.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Registers a factory definition for each component of the module. */
final class SchemaRegistrar extends LambdaBase implements edu {

    /**
     * This is the one shared instance. The registrar has no instance fields, so nothing carries
     * over between invocations.
     */
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    @Override
    public final Object invoke(Object target) {
        Module registry = (Module) target;
        eex.IconCompatParcelizer(registry, "$receiver");
        eeh<Scope, DefinitionParameters, EulaSettingsWriter> creator = EulaSettingsWriterCreator.INSTANCE;
        // This single null Qualifier serves as both the qualifier and the scope argument of every
        // BeanDefinition below. Each component is therefore registered unnamed and at root level,
        // and lookups find it by type alone.
        Qualifier extras = null;
        DefinitionFactory eager = DefinitionFactory.INSTANCE;
        // Kind.Factory makes Koin call the creator on each request instead of caching one
        // instance. For example, two requests for an AlarmPresenter run its creator twice, making
        // four dependency lookups and returning two separate presenters.
        Kind kind = Kind.Factory;

        // The primary type key is built by efg from the component class. Creators build their
        // dependency keys with the same efg call, so a get on a class reaches the definition
        // registered for that class.
        BeanDefinition bindingBuilder = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaSettingsWriter.class));
        // Each setter argument is first passed to eex with the setter's parameter name and then
        // set. The creator is the only part of the definition that knows how to build the
        // instance.
        eex.IconCompatParcelizer(creator, "<set-?>");
        bindingBuilder.setDefinition(creator);
        eex.IconCompatParcelizer(kind, "<set-?>");
        bindingBuilder.setKind(kind);
        // A fresh default Options object per declaration leaves the eager-creation and override
        // flags at their defaults for each definition.
        registry.declareDefinition(bindingBuilder, new Options());

        // The second block registers FooterOnlyRecord, whose creator resolves a DeviceFinder, with
        // the same null qualifier and factory kind.
        eeh<Scope, DefinitionParameters, FooterOnlyRecord> creator2 = FooterOnlyRecordCreator.INSTANCE;
        DefinitionFactory eager2 = DefinitionFactory.INSTANCE;
        Kind kind2 = Kind.Factory;

        BeanDefinition bindingBuilder2 = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(FooterOnlyRecord.class));
        eex.IconCompatParcelizer(creator2, "<set-?>");
        bindingBuilder2.setDefinition(creator2);
        eex.IconCompatParcelizer(kind2, "<set-?>");
        bindingBuilder2.setKind(kind2);
        registry.declareDefinition(bindingBuilder2, new Options());

        // ExtraOnlyRecord is built from a PermissionRepository2 rather than a DeviceFinder, so
        // this definition relies on that repository being declared in a loaded module.
        eeh<Scope, DefinitionParameters, ExtraOnlyRecord> creator3 = ExtraOnlyRecordCreator.INSTANCE;
        DefinitionFactory eager3 = DefinitionFactory.INSTANCE;
        Kind kind3 = Kind.Factory;

        BeanDefinition bindingBuilder3 = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(ExtraOnlyRecord.class));
        eex.IconCompatParcelizer(creator3, "<set-?>");
        bindingBuilder3.setDefinition(creator3);
        eex.IconCompatParcelizer(kind3, "<set-?>");
        bindingBuilder3.setKind(kind3);
        registry.declareDefinition(bindingBuilder3, new Options());

        // EulaStatusCheck is built from a DeviceFinder, like the EulaSettingsWriter declared
        // first.
        eeh<Scope, DefinitionParameters, EulaStatusCheck> creator4 = EulaStatusCheckCreator.INSTANCE;
        DefinitionFactory eager4 = DefinitionFactory.INSTANCE;
        Kind kind4 = Kind.Factory;

        BeanDefinition bindingBuilder4 = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaStatusCheck.class));
        eex.IconCompatParcelizer(creator4, "<set-?>");
        bindingBuilder4.setDefinition(creator4);
        eex.IconCompatParcelizer(kind4, "<set-?>");
        bindingBuilder4.setKind(kind4);
        registry.declareDefinition(bindingBuilder4, new Options());

        // PackageScanner is built from a DeviceFinder on each request.
        eeh<Scope, DefinitionParameters, PackageScanner> creator5 = PackageScannerCreator.INSTANCE;
        DefinitionFactory eager5 = DefinitionFactory.INSTANCE;
        Kind kind5 = Kind.Factory;

        BeanDefinition bindingBuilder5 = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(PackageScanner.class));
        eex.IconCompatParcelizer(creator5, "<set-?>");
        bindingBuilder5.setDefinition(creator5);
        eex.IconCompatParcelizer(kind5, "<set-?>");
        bindingBuilder5.setKind(kind5);
        registry.declareDefinition(bindingBuilder5, new Options());

        // ResourceLoader is built from a DeviceFinder on each request.
        eeh<Scope, DefinitionParameters, ResourceLoader> creator6 = ResourceLoaderCreator.INSTANCE;
        DefinitionFactory eager6 = DefinitionFactory.INSTANCE;
        Kind kind6 = Kind.Factory;

        BeanDefinition bindingBuilder6 = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(ResourceLoader.class));
        eex.IconCompatParcelizer(creator6, "<set-?>");
        bindingBuilder6.setDefinition(creator6);
        eex.IconCompatParcelizer(kind6, "<set-?>");
        bindingBuilder6.setKind(kind6);
        registry.declareDefinition(bindingBuilder6, new Options());

        // ManifestLoader is built from a DeviceFinder on each request.
        eeh<Scope, DefinitionParameters, ManifestLoader> creator7 = ManifestLoaderCreator.INSTANCE;
        DefinitionFactory eager7 = DefinitionFactory.INSTANCE;
        Kind kind7 = Kind.Factory;

        BeanDefinition bindingBuilder7 = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(ManifestLoader.class));
        eex.IconCompatParcelizer(creator7, "<set-?>");
        bindingBuilder7.setDefinition(creator7);
        eex.IconCompatParcelizer(kind7, "<set-?>");
        bindingBuilder7.setKind(kind7);
        registry.declareDefinition(bindingBuilder7, new Options());

        // The NativeLibraryManager creator makes six lookups per request, so every new manager
        // costs six resolutions from the scope.
        eeh<Scope, DefinitionParameters, NativeLibraryManager> creator8 = NativeLibraryManagerCreator.INSTANCE;
        DefinitionFactory eager8 = DefinitionFactory.INSTANCE;
        Kind kind8 = Kind.Factory;

        BeanDefinition bindingBuilder8 = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(NativeLibraryManager.class));
        eex.IconCompatParcelizer(creator8, "<set-?>");
        bindingBuilder8.setDefinition(creator8);
        eex.IconCompatParcelizer(kind8, "<set-?>");
        bindingBuilder8.setKind(kind8);
        registry.declareDefinition(bindingBuilder8, new Options());

        // FinderStatusPresenter is built from a DeviceFinder.
        eeh<Scope, DefinitionParameters, FinderStatusPresenter> creator9 = FinderStatusPresenterCreator.INSTANCE;
        DefinitionFactory eager9 = DefinitionFactory.INSTANCE;
        Kind kind9 = Kind.Factory;

        BeanDefinition bindingBuilder9 = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(FinderStatusPresenter.class));
        eex.IconCompatParcelizer(creator9, "<set-?>");
        bindingBuilder9.setDefinition(creator9);
        eex.IconCompatParcelizer(kind9, "<set-?>");
        bindingBuilder9.setKind(kind9);
        registry.declareDefinition(bindingBuilder9, new Options());

        // AlarmPresenter's creator resolves both a DeviceFinder and an AuthFlowView, so both need
        // definitions when it is requested.
        eeh<Scope, DefinitionParameters, AlarmPresenter> creator10 = AlarmPresenterCreator.INSTANCE;
        DefinitionFactory eager10 = DefinitionFactory.INSTANCE;
        Kind kind10 = Kind.Factory;

        BeanDefinition bindingBuilder10 = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(AlarmPresenter.class));
        eex.IconCompatParcelizer(creator10, "<set-?>");
        bindingBuilder10.setDefinition(creator10);
        eex.IconCompatParcelizer(kind10, "<set-?>");
        bindingBuilder10.setKind(kind10);
        registry.declareDefinition(bindingBuilder10, new Options());

        // ApkExportPresenter is built from a DeviceFinder.
        eeh<Scope, DefinitionParameters, ApkExportPresenter> creator11 = ApkExportPresenterCreator.INSTANCE;
        DefinitionFactory eager11 = DefinitionFactory.INSTANCE;
        Kind kind11 = Kind.Factory;

        BeanDefinition bindingBuilder11 = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(ApkExportPresenter.class));
        eex.IconCompatParcelizer(creator11, "<set-?>");
        bindingBuilder11.setDefinition(creator11);
        eex.IconCompatParcelizer(kind11, "<set-?>");
        bindingBuilder11.setKind(kind11);
        registry.declareDefinition(bindingBuilder11, new Options());

        // FinderHandler is built from a DeviceFinder.
        eeh<Scope, DefinitionParameters, FinderHandler> creator12 = FinderHandlerCreator.INSTANCE;
        DefinitionFactory eager12 = DefinitionFactory.INSTANCE;
        Kind kind12 = Kind.Factory;

        BeanDefinition bindingBuilder12 = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(FinderHandler.class));
        eex.IconCompatParcelizer(creator12, "<set-?>");
        bindingBuilder12.setDefinition(creator12);
        eex.IconCompatParcelizer(kind12, "<set-?>");
        bindingBuilder12.setKind(kind12);
        registry.declareDefinition(bindingBuilder12, new Options());

        // The thirteenth component is built from a DeviceFinder and an instructions use case, both
        // resolved on each request.
        eeh<Scope, DefinitionParameters, ShowXiaomiFinderInstructions> creator13 = ShowXiaomiFinderInstructionsCreator.INSTANCE;
        DefinitionFactory eager13 = DefinitionFactory.INSTANCE;
        Kind kind13 = Kind.Factory;

        BeanDefinition bindingBuilder13 = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(ShowXiaomiFinderInstructions.class));
        eex.IconCompatParcelizer(creator13, "<set-?>");
        bindingBuilder13.setDefinition(creator13);
        eex.IconCompatParcelizer(kind13, "<set-?>");
        bindingBuilder13.setKind(kind13);
        registry.declareDefinition(bindingBuilder13, new Options());

        // SyncTrigger is built from a DeviceFinder.
        eeh<Scope, DefinitionParameters, SyncTrigger> creator14 = SyncTriggerCreator.INSTANCE;
        DefinitionFactory eager14 = DefinitionFactory.INSTANCE;
        Kind kind14 = Kind.Factory;

        BeanDefinition bindingBuilder14 = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(SyncTrigger.class));
        eex.IconCompatParcelizer(creator14, "<set-?>");
        bindingBuilder14.setDefinition(creator14);
        eex.IconCompatParcelizer(kind14, "<set-?>");
        bindingBuilder14.setKind(kind14);
        registry.declareDefinition(bindingBuilder14, new Options());

        // AvailabilityController is declared last and is built from a DeviceFinder and a
        // PreferenceReader.
        eeh<Scope, DefinitionParameters, AvailabilityController> creator15 = AvailabilityControllerCreator.INSTANCE;
        DefinitionFactory eager15 = DefinitionFactory.INSTANCE;
        Kind kind15 = Kind.Factory;

        BeanDefinition bindingBuilder15 = new BeanDefinition(extras, extras, efg.MediaBrowserCompat$CustomActionResultReceiver(AvailabilityController.class));
        eex.IconCompatParcelizer(creator15, "<set-?>");
        bindingBuilder15.setDefinition(creator15);
        eex.IconCompatParcelizer(kind15, "<set-?>");
        bindingBuilder15.setKind(kind15);
        registry.declareDefinition(bindingBuilder15, new Options());

        // This line is reached only after all fifteen declarations succeed. If one
        // declareDefinition call throws, the definitions declared before it stay on the module.
        return ebh.read;
    }

    /**
     * Callers use INSTANCE rather than constructing new registrars, since the registrar holds no
     * state of its own.
     */
    SchemaRegistrar() {
        super(1);
    }
}
