/*
 * Observes AsyncResult values, rejects null, and hands each one to R.if_.IconCompatParcelizer
 * together with a TenantProvisioningHandler bound to this observer, the shared failure handler and
 * UnitSupplier.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ProvisioningObserver implements Observer {
    /**
     * Read by TenantProvisioningHandler to reach the controller's event channels.
     */
    final AppStartupController controller;

    @Override
    public final void onChanged(Object value) {
        AsyncResult result = (AsyncResult) value;
        Intrinsics.checkNotNullExpressionValue(result, "");
        R.if_.IconCompatParcelizer(result, (Function1) new TenantProvisioningHandler(this),
                (Function1) ProvisioningFailureHandler.INSTANCE,
                (Function0) UnitSupplier.INSTANCE);
    }

    ProvisioningObserver(AppStartupController controller) {
        this.controller = controller;
    }
}
