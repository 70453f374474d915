package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import app.core.erm;
import app.core.j;

final class ReaderVariant7 extends Lambda implements Function2 {
    public static final ReaderVariant7 INSTANCE = new ReaderVariant7();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // No state is kept between calls, so the shared INSTANCE builds a new ScanToggleUseCase
        // each time it runs.
        return new ScanToggleUseCase((AntivirusScanner) ((erm) protoReader).read(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (j.aux) null, (Function0) null));
    }

    ReaderVariant7() {
        super(2);
    }
}
