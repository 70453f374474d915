package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.aor;
import app.core.efg;
import app.core.eqt;
import app.core.eqw;
import app.core.eqx;
import app.core.eqz;
import app.core.j;

/**
 * Registers twenty-one entries into the receiver, each pairing a class key with the reader that
 * builds that class.
 */
final class TypeRegistrar extends Lambda implements Function1 {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    @Override
    public final Object invoke(Object receiver) {
        // Invoking this with anything other than an aor.iF throws ClassCastException at this cast,
        // before any entry is registered.
        aor.iF registry = (aor.iF) receiver;
        // ReaderVariant3 and the other ReaderVariant readers look up AntivirusScanner, which no
        // entry here registers. It must be resolvable before they run.
        Function2 readerReference = ReaderVariant3.INSTANCE;
        // One null serves as both leading constructor arguments of every eqt below, so no entry
        // carries a value there.
        j.aux creationExtras = null;
        eqx definitionFactory = eqx.read;
        eqz kind = eqz.Factory;
        // This is keyed by the same efg.MediaBrowserCompat$CustomActionResultReceiver call that
        // the readers use for lookups, so a class registered here is found by that lookup.
        eqt typeReference = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(AntiVirusTask.class));
        // The reader and kind are assigned before registry.read receives the object, so both are
        // in place when it is registered.
        typeReference.write = readerReference;
        typeReference.IconCompatParcelizer = kind;
        // Every Factory entry passes an eqw built from a zero byte. Only the AntivirusNotifier
        // entry uses a different form.
        registry.read(typeReference, new eqw((byte) 0));
        // The same steps repeat for every entry. A new entry needs its own eqt, reader, kind and
        // registry.read call, in that order.
        Function2 readerReference2 = WrappedReaderThirteen.INSTANCE;
        eqx definitionFactory2 = eqx.read;
        eqz kind2 = eqz.Factory;
        eqt typeReference2 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanHistoryTask.class));
        typeReference2.write = readerReference2;
        typeReference2.IconCompatParcelizer = kind2;
        registry.read(typeReference2, new eqw((byte) 0));
        Function2 readerReference3 = OtherReaderTwelve.INSTANCE;
        eqx definitionFactory3 = eqx.read;
        eqz kind3 = eqz.Factory;
        eqt typeReference3 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionRequest.class));
        typeReference3.write = readerReference3;
        typeReference3.IconCompatParcelizer = kind3;
        registry.read(typeReference3, new eqw((byte) 0));
        Function2 readerReference4 = ReaderVariant20.INSTANCE;
        eqx definitionFactory4 = eqx.read;
        eqz kind4 = eqz.Factory;
        eqt typeReference4 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanDateProvider.class));
        typeReference4.write = readerReference4;
        typeReference4.IconCompatParcelizer = kind4;
        registry.read(typeReference4, new eqw((byte) 0));
        Function2 readerReference5 = ReaderVariant18.INSTANCE;
        eqx definitionFactory5 = eqx.read;
        eqz kind5 = eqz.Factory;
        eqt typeReference5 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanHistoryRequest.class));
        typeReference5.write = readerReference5;
        typeReference5.IconCompatParcelizer = kind5;
        registry.read(typeReference5, new eqw((byte) 0));
        Function2 readerReference6 = ReaderVariant19.INSTANCE;
        eqx definitionFactory6 = eqx.read;
        eqz kind6 = eqz.Factory;
        eqt typeReference6 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanRequest.class));
        typeReference6.write = readerReference6;
        typeReference6.IconCompatParcelizer = kind6;
        registry.read(typeReference6, new eqw((byte) 0));
        Function2 readerReference7 = WrappedReaderSeventeen.INSTANCE;
        eqx definitionFactory7 = eqx.read;
        eqz kind7 = eqz.Factory;
        eqt typeReference7 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ExecutorTransportFactory.class));
        typeReference7.write = readerReference7;
        typeReference7.IconCompatParcelizer = kind7;
        registry.read(typeReference7, new eqw((byte) 0));
        Function2 readerReference8 = OtherReaderSixteen.INSTANCE;
        eqx definitionFactory8 = eqx.read;
        eqz kind8 = eqz.Factory;
        eqt typeReference8 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(DefaultScheduler.class));
        typeReference8.write = readerReference8;
        typeReference8.IconCompatParcelizer = kind8;
        registry.read(typeReference8, new eqw((byte) 0));
        Function2 readerReference9 = ReaderVariant25.INSTANCE;
        eqx definitionFactory9 = eqx.read;
        eqz kind9 = eqz.Factory;
        eqt typeReference9 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanStateRequest.class));
        typeReference9.write = readerReference9;
        typeReference9.IconCompatParcelizer = kind9;
        registry.read(typeReference9, new eqw((byte) 0));
        Function2 readerReference10 = PlaybackPairReader.INSTANCE;
        eqx definitionFactory10 = eqx.read;
        eqz kind10 = eqz.Factory;
        eqt typeReference10 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionStatusController.class));
        typeReference10.write = readerReference10;
        typeReference10.IconCompatParcelizer = kind10;
        registry.read(typeReference10, new eqw((byte) 0));
        // CompositeReaderVariant5 resolves four dependencies, so the scanner, notifications,
        // router and clock must all be resolvable whenever this entry is read.
        Function2 readerReference11 = CompositeReaderVariant5.INSTANCE;
        eqx definitionFactory11 = eqx.read;
        // This is the only entry whose kind is eqz.Single rather than eqz.Factory, and it is
        // paired with eqw(false, false) instead of the zero-byte form.
        eqz kind11 = eqz.Single;
        eqt typeReference11 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusNotifier.class));
        typeReference11.write = readerReference11;
        typeReference11.IconCompatParcelizer = kind11;
        registry.read(typeReference11, new eqw(false, false));
        Function2 readerReference12 = ReaderVariant2.INSTANCE;
        eqx definitionFactory12 = eqx.read;
        eqz kind12 = eqz.Factory;
        eqt typeReference12 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController2.class));
        typeReference12.write = readerReference12;
        typeReference12.IconCompatParcelizer = kind12;
        registry.read(typeReference12, new eqw((byte) 0));
        Function2 readerReference13 = ReaderVariant4.INSTANCE;
        eqx definitionFactory13 = eqx.read;
        eqz kind13 = eqz.Factory;
        eqt typeReference13 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController3.class));
        typeReference13.write = readerReference13;
        typeReference13.IconCompatParcelizer = kind13;
        registry.read(typeReference13, new eqw((byte) 0));
        Function2 readerReference14 = ReaderVariant8.INSTANCE;
        eqx definitionFactory14 = eqx.read;
        eqz kind14 = eqz.Factory;
        eqt typeReference14 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanViewModel2.class));
        typeReference14.write = readerReference14;
        typeReference14.IconCompatParcelizer = kind14;
        registry.read(typeReference14, new eqw((byte) 0));
        Function2 readerReference15 = ReaderVariant6.INSTANCE;
        eqx definitionFactory15 = eqx.read;
        eqz kind15 = eqz.Factory;
        eqt typeReference15 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanViewModel.class));
        typeReference15.write = readerReference15;
        typeReference15.IconCompatParcelizer = kind15;
        registry.read(typeReference15, new eqw((byte) 0));
        Function2 readerReference16 = ReaderVariant7.INSTANCE;
        eqx definitionFactory16 = eqx.read;
        eqz kind16 = eqz.Factory;
        eqt typeReference16 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanToggleUseCase.class));
        typeReference16.write = readerReference16;
        typeReference16.IconCompatParcelizer = kind16;
        registry.read(typeReference16, new eqw((byte) 0));
        Function2 readerReference17 = ReaderVariant9.INSTANCE;
        eqx definitionFactory17 = eqx.read;
        eqz kind17 = eqz.Factory;
        eqt typeReference17 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanInitTask.class));
        typeReference17.write = readerReference17;
        typeReference17.IconCompatParcelizer = kind17;
        registry.read(typeReference17, new eqw((byte) 0));
        Function2 readerReference18 = WrappedReaderTen.INSTANCE;
        eqx definitionFactory18 = eqx.read;
        eqz kind18 = eqz.Factory;
        eqt typeReference18 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionSettingsProvider.class));
        typeReference18.write = readerReference18;
        typeReference18.IconCompatParcelizer = kind18;
        registry.read(typeReference18, new eqw((byte) 0));
        Function2 readerReference19 = WrappedReaderFourteen.INSTANCE;
        eqx definitionFactory19 = eqx.read;
        eqz kind19 = eqz.Factory;
        eqt typeReference19 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(JobScheduleService.class));
        typeReference19.write = readerReference19;
        typeReference19.IconCompatParcelizer = kind19;
        registry.read(typeReference19, new eqw((byte) 0));
        Function2 readerReference20 = WrappedReaderEleven.INSTANCE;
        eqx definitionFactory20 = eqx.read;
        eqz kind20 = eqz.Factory;
        eqt typeReference20 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionStateController.class));
        typeReference20.write = readerReference20;
        typeReference20.IconCompatParcelizer = kind20;
        registry.read(typeReference20, new eqw((byte) 0));
        Function2 readerReference21 = WrappedReaderFifteen.INSTANCE;
        eqx definitionFactory21 = eqx.read;
        eqz kind21 = eqz.Factory;
        eqt typeReference21 = new eqt(creationExtras, creationExtras, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanEnabledTask.class));
        typeReference21.write = readerReference21;
        typeReference21.IconCompatParcelizer = kind21;
        registry.read(typeReference21, new eqw((byte) 0));
        // Function1 needs a return value, and Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }

    TypeRegistrar() {
        // Arity 1 matches the single receiver argument of invoke.
        super(1);
    }
}
