package app.core;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A settings push arrived: the remote settings are synced again.
 */
final class BundleSuccessFunction extends Lambda implements Function1 {
    private final CosmosBundleSubscriber subscriber;

    BundleSuccessFunction(CosmosBundleSubscriber subscriber) {
        super(1);
        this.subscriber = subscriber;
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.IconCompatParcelizer((Object) (Bundle) value, "bundle");
        CosmosBundleSubscriber.accessClient(this.subscriber).sync();
        return Unit.INSTANCE;
    }
}
