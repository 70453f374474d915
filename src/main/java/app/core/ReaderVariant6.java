package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import app.core.erm;
import app.core.j;

final class ReaderVariant6 extends Lambda implements Function2 {
    public static final ReaderVariant6 INSTANCE = new ReaderVariant6();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // Resolves AntivirusScanner through the erm first argument and hands it to a new
        // ScanViewModel. The second argument goes unused.
        return new ScanViewModel((AntivirusScanner) ((erm) protoReader).read(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (j.aux) null, (Function0) null));
    }

    ReaderVariant6() {
        super(2);
    }
}
