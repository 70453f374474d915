package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import app.core.erm;
import app.core.j;

final class ReaderVariant4 extends Lambda implements Function2 {
    public static final ReaderVariant4 INSTANCE = new ReaderVariant4();

    ReaderVariant4() {
        super(2);
    }

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // The second parameter is never read. The AntivirusScanner lookup must succeed before
        // ScanController3 can be constructed.
        return new ScanController3((AntivirusScanner) ((erm) protoReader).read(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (j.aux) null, (Function0) null));
    }
}
