package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import app.core.erm;
import app.core.j;

final class ReaderVariant19 extends Lambda implements Function2 {
    public static final ReaderVariant19 INSTANCE = new ReaderVariant19();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // Builds a new ScanRequest on every call. The second argument is ignored and the first
        // must be an erm.
        return new ScanRequest((AntivirusScanner) ((erm) protoReader).read(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (j.aux) null, (Function0) null));
    }

    ReaderVariant19() {
        super(2);
    }
}
