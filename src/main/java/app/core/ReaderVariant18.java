package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import app.core.erm;
import app.core.j;

final class ReaderVariant18 extends Lambda implements Function2 {
    public static final ReaderVariant18 INSTANCE = new ReaderVariant18();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // Only the first argument is used. It must be an erm, and its AntivirusScanner result is
        // cast before wrapping.
        return new ScanHistoryRequest((AntivirusScanner) ((erm) protoReader).read(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (j.aux) null, (Function0) null));
    }

    ReaderVariant18() {
        super(2);
    }
}
