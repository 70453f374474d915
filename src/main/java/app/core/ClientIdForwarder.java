/*
 * One-argument callback that casts its argument to a client id, passes it with the label
 * "clientId" to Intrinsics.IconCompatParcelizer, queues it on the provisioning object of the
 * observer's AppStartupController and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ClientIdForwarder extends LambdaBase implements Function1 {
    private ClientIdObserver resultObserver;

    ClientIdForwarder(ClientIdObserver resultObserver) {
        super(1);
        this.resultObserver = resultObserver;
    }

    @Override
    public final Object invoke(Object value) {
        String clientId = (String) value;
        Intrinsics.IconCompatParcelizer((Object) clientId, "clientId");
        AppStartupController.getProvisioning(this.resultObserver.appStartupController).enqueueClientId((String) clientId);
        return Unit.INSTANCE;
    }
}
