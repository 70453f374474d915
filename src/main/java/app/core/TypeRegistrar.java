/*
 * Fills the Koin Module it receives with twenty-one definitions, one for each bean type, each
 * pairing a class key with the Function2 that builds it. Every block takes the same steps: create
 * an unqualified root-scope BeanDefinition for the type, attach the factory, set the kind, then
 * pass it to declareDefinition with its options. Twenty definitions are factories that build a new
 * object on every request. AntivirusNotifier alone is a singleton. The factories run only when a
 * type is resolved, so the order of declaration does not decide which dependencies are available.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import app.core.efg;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Options;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.qualifier.Qualifier;

/**
 * An arity-1 lambda whose receiver is the Module being filled. Invoking it is what performs the
 * registrations.
 */
final class TypeRegistrar extends Lambda implements Function1 {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    @Override
    public final Object invoke(Object receiver) {
        // The cast assumes the caller passes a Module; any other object throws before anything is
        // declared.
        Module registry = (Module) receiver;
        Function2 readerReference = ReaderVariant3.INSTANCE;
        // This null is used for both the qualifier and the scope-name arguments of every
        // BeanDefinition below. Each definition is therefore unqualified and lives in the root
        // scope, and lookups must use a null qualifier, as the shown factories do.
        Qualifier creationExtras = null;
        DefinitionFactory definitionFactory = DefinitionFactory.INSTANCE;
        // With the Factory kind, Koin runs the definition again for each request, so two lookups
        // of AntiVirusTask give two distinct objects.
        Kind kind = Kind.Factory;
        // The type key must match what the factory returns. ReaderVariant3 builds an
        // AntiVirusTask, so a lookup of AntiVirusTask gets an object of that class.
        BeanDefinition typeReference = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(AntiVirusTask.class));
        typeReference.setDefinition(readerReference);
        typeReference.setKind(kind);
        // Declared with default Options. Koin rejects a second unqualified definition for the same
        // type unless overriding is allowed.
        registry.declareDefinition(typeReference, new Options());
        // ScanHistoryTask is keyed to WrappedReaderThirteen; changing the reader changes what
        // every ScanHistoryTask lookup receives.
        Function2 readerReference2 = WrappedReaderThirteen.INSTANCE;
        DefinitionFactory definitionFactory2 = DefinitionFactory.INSTANCE;
        Kind kind2 = Kind.Factory;
        BeanDefinition typeReference2 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanHistoryTask.class));
        typeReference2.setDefinition(readerReference2);
        typeReference2.setKind(kind2);
        registry.declareDefinition(typeReference2, new Options());
        // PermissionRequest is built by OtherReaderTwelve, again as a new object on each request.
        Function2 readerReference3 = OtherReaderTwelve.INSTANCE;
        DefinitionFactory definitionFactory3 = DefinitionFactory.INSTANCE;
        Kind kind3 = Kind.Factory;
        BeanDefinition typeReference3 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionRequest.class));
        typeReference3.setDefinition(readerReference3);
        typeReference3.setKind(kind3);
        registry.declareDefinition(typeReference3, new Options());
        // ReaderVariant20 wraps the resolved AntivirusScanner, so each new ScanDateProvider gets
        // whatever scanner instance that definition yields at that moment.
        Function2 readerReference4 = ReaderVariant20.INSTANCE;
        DefinitionFactory definitionFactory4 = DefinitionFactory.INSTANCE;
        Kind kind4 = Kind.Factory;
        BeanDefinition typeReference4 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanDateProvider.class));
        typeReference4.setDefinition(readerReference4);
        typeReference4.setKind(kind4);
        registry.declareDefinition(typeReference4, new Options());
        // ScanHistoryRequest comes from ReaderVariant18, which has the same single-scanner
        // constructor pattern as the request types around it.
        Function2 readerReference5 = ReaderVariant18.INSTANCE;
        DefinitionFactory definitionFactory5 = DefinitionFactory.INSTANCE;
        Kind kind5 = Kind.Factory;
        BeanDefinition typeReference5 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanHistoryRequest.class));
        typeReference5.setDefinition(readerReference5);
        typeReference5.setKind(kind5);
        registry.declareDefinition(typeReference5, new Options());
        // ScanRequest is bound to ReaderVariant19; a lookup fails if the scanner it needs cannot
        // be resolved.
        Function2 readerReference6 = ReaderVariant19.INSTANCE;
        DefinitionFactory definitionFactory6 = DefinitionFactory.INSTANCE;
        Kind kind6 = Kind.Factory;
        BeanDefinition typeReference6 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanRequest.class));
        typeReference6.setDefinition(readerReference6);
        typeReference6.setKind(kind6);
        registry.declareDefinition(typeReference6, new Options());
        // ExecutorTransportFactory is produced by WrappedReaderSeventeen under the Factory kind.
        Function2 readerReference7 = WrappedReaderSeventeen.INSTANCE;
        DefinitionFactory definitionFactory7 = DefinitionFactory.INSTANCE;
        Kind kind7 = Kind.Factory;
        BeanDefinition typeReference7 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ExecutorTransportFactory.class));
        typeReference7.setDefinition(readerReference7);
        typeReference7.setKind(kind7);
        registry.declareDefinition(typeReference7, new Options());
        // DefaultScheduler is keyed to OtherReaderSixteen, so each lookup builds a separate
        // scheduler object.
        Function2 readerReference8 = OtherReaderSixteen.INSTANCE;
        DefinitionFactory definitionFactory8 = DefinitionFactory.INSTANCE;
        Kind kind8 = Kind.Factory;
        BeanDefinition typeReference8 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(DefaultScheduler.class));
        typeReference8.setDefinition(readerReference8);
        typeReference8.setKind(kind8);
        registry.declareDefinition(typeReference8, new Options());
        // ScanStateRequest uses ReaderVariant25, another factory that takes only an
        // AntivirusScanner.
        Function2 readerReference9 = ReaderVariant25.INSTANCE;
        DefinitionFactory definitionFactory9 = DefinitionFactory.INSTANCE;
        Kind kind9 = Kind.Factory;
        BeanDefinition typeReference9 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanStateRequest.class));
        typeReference9.setDefinition(readerReference9);
        typeReference9.setKind(kind9);
        registry.declareDefinition(typeReference9, new Options());
        // ProtectionStatusController is produced by PlaybackPairReader, again as a new object on
        // each request.
        Function2 readerReference10 = PlaybackPairReader.INSTANCE;
        DefinitionFactory definitionFactory10 = DefinitionFactory.INSTANCE;
        Kind kind10 = Kind.Factory;
        BeanDefinition typeReference10 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionStatusController.class));
        typeReference10.setDefinition(readerReference10);
        typeReference10.setKind(kind10);
        registry.declareDefinition(typeReference10, new Options());
        // AntivirusNotifier is built by CompositeReaderVariant5, which resolves four dependencies
        // instead of one.
        Function2 readerReference11 = CompositeReaderVariant5.INSTANCE;
        DefinitionFactory definitionFactory11 = DefinitionFactory.INSTANCE;
        // With the Single kind, the first lookup runs CompositeReaderVariant5 and keeps the
        // notifier, and later lookups return that same object. The four dependencies it received
        // when first created stay fixed for its lifetime.
        Kind kind11 = Kind.Single;
        BeanDefinition typeReference11 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusNotifier.class));
        typeReference11.setDefinition(readerReference11);
        typeReference11.setKind(kind11);
        // Unlike every other block, Options is given two explicit false arguments instead of using
        // the no-argument constructor.
        registry.declareDefinition(typeReference11, new Options(false, false));
        // ScanController2 maps to ReaderVariant2; each request gets a new controller around the
        // resolved scanner.
        Function2 readerReference12 = ReaderVariant2.INSTANCE;
        DefinitionFactory definitionFactory12 = DefinitionFactory.INSTANCE;
        Kind kind12 = Kind.Factory;
        BeanDefinition typeReference12 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController2.class));
        typeReference12.setDefinition(readerReference12);
        typeReference12.setKind(kind12);
        registry.declareDefinition(typeReference12, new Options());
        // ScanController3 maps to ReaderVariant4 and is also rebuilt on every request.
        Function2 readerReference13 = ReaderVariant4.INSTANCE;
        DefinitionFactory definitionFactory13 = DefinitionFactory.INSTANCE;
        Kind kind13 = Kind.Factory;
        BeanDefinition typeReference13 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController3.class));
        typeReference13.setDefinition(readerReference13);
        typeReference13.setKind(kind13);
        registry.declareDefinition(typeReference13, new Options());
        // ScanViewModel2 and ScanViewModel are distinct keys, so a lookup for one never returns
        // the other, even though both readers take only an AntivirusScanner.
        Function2 readerReference14 = ReaderVariant8.INSTANCE;
        DefinitionFactory definitionFactory14 = DefinitionFactory.INSTANCE;
        Kind kind14 = Kind.Factory;
        BeanDefinition typeReference14 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanViewModel2.class));
        typeReference14.setDefinition(readerReference14);
        typeReference14.setKind(kind14);
        registry.declareDefinition(typeReference14, new Options());
        // With the Factory kind, each caller gets its own ScanViewModel, built by ReaderVariant6.
        Function2 readerReference15 = ReaderVariant6.INSTANCE;
        DefinitionFactory definitionFactory15 = DefinitionFactory.INSTANCE;
        Kind kind15 = Kind.Factory;
        BeanDefinition typeReference15 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanViewModel.class));
        typeReference15.setDefinition(readerReference15);
        typeReference15.setKind(kind15);
        registry.declareDefinition(typeReference15, new Options());
        // ScanToggleUseCase is created by ReaderVariant7 each time it is resolved.
        Function2 readerReference16 = ReaderVariant7.INSTANCE;
        DefinitionFactory definitionFactory16 = DefinitionFactory.INSTANCE;
        Kind kind16 = Kind.Factory;
        BeanDefinition typeReference16 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanToggleUseCase.class));
        typeReference16.setDefinition(readerReference16);
        typeReference16.setKind(kind16);
        registry.declareDefinition(typeReference16, new Options());
        // ScanInitTask is keyed to ReaderVariant9, which builds a new task per lookup.
        Function2 readerReference17 = ReaderVariant9.INSTANCE;
        DefinitionFactory definitionFactory17 = DefinitionFactory.INSTANCE;
        Kind kind17 = Kind.Factory;
        BeanDefinition typeReference17 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanInitTask.class));
        typeReference17.setDefinition(readerReference17);
        typeReference17.setKind(kind17);
        registry.declareDefinition(typeReference17, new Options());
        // ProtectionSettingsProvider is bound to WrappedReaderTen under the Factory kind.
        Function2 readerReference18 = WrappedReaderTen.INSTANCE;
        DefinitionFactory definitionFactory18 = DefinitionFactory.INSTANCE;
        Kind kind18 = Kind.Factory;
        BeanDefinition typeReference18 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionSettingsProvider.class));
        typeReference18.setDefinition(readerReference18);
        typeReference18.setKind(kind18);
        registry.declareDefinition(typeReference18, new Options());
        // JobScheduleService is produced by WrappedReaderFourteen, a new instance for each lookup.
        Function2 readerReference19 = WrappedReaderFourteen.INSTANCE;
        DefinitionFactory definitionFactory19 = DefinitionFactory.INSTANCE;
        Kind kind19 = Kind.Factory;
        BeanDefinition typeReference19 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(JobScheduleService.class));
        typeReference19.setDefinition(readerReference19);
        typeReference19.setKind(kind19);
        registry.declareDefinition(typeReference19, new Options());
        // ProtectionStateController is keyed to WrappedReaderEleven.
        Function2 readerReference20 = WrappedReaderEleven.INSTANCE;
        DefinitionFactory definitionFactory20 = DefinitionFactory.INSTANCE;
        Kind kind20 = Kind.Factory;
        BeanDefinition typeReference20 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionStateController.class));
        typeReference20.setDefinition(readerReference20);
        typeReference20.setKind(kind20);
        registry.declareDefinition(typeReference20, new Options());
        // This is the last registration: ScanEnabledTask, built by WrappedReaderFifteen.
        Function2 readerReference21 = WrappedReaderFifteen.INSTANCE;
        DefinitionFactory definitionFactory21 = DefinitionFactory.INSTANCE;
        Kind kind21 = Kind.Factory;
        BeanDefinition typeReference21 = new BeanDefinition(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanEnabledTask.class));
        typeReference21.setDefinition(readerReference21);
        typeReference21.setKind(kind21);
        registry.declareDefinition(typeReference21, new Options());
        // Returns Unit because all the work is done as side effects on the module.
        return Unit.INSTANCE;
    }

    TypeRegistrar() {
        // Arity 1 matches the single Module receiver that invoke takes.
        super(1);
    }
}
