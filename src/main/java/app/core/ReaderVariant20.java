package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import app.core.erm;
import app.core.j;

final class ReaderVariant20 extends Lambda implements Function2 {
    public static final ReaderVariant20 INSTANCE = new ReaderVariant20();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // Both trailing arguments to read are null, so the lookup passes only the AntivirusScanner
        // class key.
        return new ScanDateProvider((AntivirusScanner) ((erm) protoReader).read(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (j.aux) null, (Function0) null));
    }

    ReaderVariant20() {
        super(2);
    }
}
