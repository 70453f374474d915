package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import app.core.erm;
import app.core.j;

final class ReaderVariant9 extends Lambda implements Function2 {
    public static final ReaderVariant9 INSTANCE = new ReaderVariant9();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // Only the erm first argument matters. A new ScanInitTask wraps whatever scanner it
        // returns for that class key.
        return new ScanInitTask((AntivirusScanner) ((erm) protoReader).read(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (j.aux) null, (Function0) null));
    }

    ReaderVariant9() {
        super(2);
    }
}
