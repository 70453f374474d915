/*
 * Observes the privacy status stream. Each AsyncResult of a ConnectionStatus is handed to
 * R.if_.IconCompatParcelizer together with a ConnectionVisibilityUpdater bound to this observer,
 * the shared ConnectionErrorLogger and the no-op NoOpAction.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class ConnectionStateObserver<T> implements Observer {
    final VpnTutorialViewModel viewModel;

    ConnectionStateObserver(VpnTutorialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object payload) {
        AsyncResult result = (AsyncResult) payload;
        Intrinsics.checkNotNullExpressionValue(result, "connection");
        R.if_.IconCompatParcelizer(result, (Function1) new ConnectionVisibilityUpdater(this),
                (Function1) ConnectionErrorLogger.INSTANCE,
                (Function0) NoOpAction.INSTANCE);
    }
}
