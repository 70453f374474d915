/*
 * Sets purchased to true for any non-null FreaGroupData, whatever its subscription fields hold. It
 * never sets purchased to false.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PurchasedCallback extends LambdaBase implements Function1 {
    
    private PurchasedObserver observer;

    @Override
    public final Object invoke(Object t) {
        FreaGroupData it = (FreaGroupData) t;
        Intrinsics.checkNotNullParameter(it, "it");
        observer.viewModel.purchased.setValue(true);
        return Unit.INSTANCE;
    }

    PurchasedCallback(PurchasedObserver observer) {
        super(1);
        this.observer = observer;
    }
}
