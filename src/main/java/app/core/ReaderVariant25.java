package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import app.core.erm;
import app.core.j;

final class ReaderVariant25 extends Lambda implements Function2 {
    public static final ReaderVariant25 INSTANCE = new ReaderVariant25();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // Each invoke yields a fresh ScanStateRequest around the resolved scanner. The unused
        // second argument may be anything.
        return new ScanStateRequest((AntivirusScanner) ((erm) protoReader).read(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (j.aux) null, (Function0) null));
    }

    ReaderVariant25() {
        super(2);
    }
}
