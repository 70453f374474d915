package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import app.core.erm;
import app.core.j;

final class CompositeReaderVariant5 extends Lambda implements Function2 {
    public static final CompositeReaderVariant5 INSTANCE = new CompositeReaderVariant5();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // Resolves four dependencies in argument order: scanner, notifications, router, clock.
        // Each result is cast to its class, so a registration of another type fails here with
        // ClassCastException.
        return new AntivirusNotifier((AntivirusScanner) ((erm) protoReader).read(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (j.aux) null, (Function0) null), (Notifications) ((erm) protoReader).read(efg.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), (j.aux) null, (Function0) null), (IntentRouter2) ((erm) protoReader).read(efg.MediaBrowserCompat$CustomActionResultReceiver(IntentRouter2.class), (j.aux) null, (Function0) null), (Clock) ((erm) protoReader).read(efg.MediaBrowserCompat$CustomActionResultReceiver(Clock.class), (j.aux) null, (Function0) null));
    }

    CompositeReaderVariant5() {
        super(2);
    }
}
