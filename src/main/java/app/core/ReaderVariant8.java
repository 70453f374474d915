package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import app.core.erm;
import app.core.j;

final class ReaderVariant8 extends Lambda implements Function2 {
    public static final ReaderVariant8 INSTANCE = new ReaderVariant8();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // The lookup key comes from the AntivirusScanner class. The result is cast, so a
        // mismatched registration fails on this line.
        return new ScanViewModel2((AntivirusScanner) ((erm) protoReader).read(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (j.aux) null, (Function0) null));
    }

    ReaderVariant8() {
        super(2);
    }
}
