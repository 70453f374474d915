/*
 * Receives a ConnectionStatus and publishes it to the view model's connectionState. If the status
 * is CONNECTED or NO_NETWORK while the tutorial is still shown, it hides the tutorial and asks the
 * launch-target use case to advance with true.
 */
package app.core;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConnectionVisibilityUpdater extends Lambda implements Function1 {
    private ConnectionStateObserver connectionObserver;

    ConnectionVisibilityUpdater(ConnectionStateObserver connectionObserver) {
        super(1);
        this.connectionObserver = connectionObserver;
    }

    @Override
    public final Object invoke(Object desired) {
        ConnectionStatus connectionStatus = (ConnectionStatus) desired;
        Intrinsics.checkNotNullParameter(connectionStatus, "");

        connectionObserver.viewModel.connectionState.setValue(connectionStatus);

        Object value = connectionObserver.viewModel.shouldBeVisible.getValue();
        if (value == null) value = null;
        Boolean flag = (Boolean) value;

        // An unset visibility counts as shown.
        if (flag == null) flag = true;
        Intrinsics.checkNotNullExpressionValue(flag, "shouldBeVisible.value ?: true");
        boolean visibleFlag = flag;

        boolean isConnectedState = (connectionStatus == ConnectionStatus.CONNECTED || connectionStatus == ConnectionStatus.NO_NETWORK);

        // Visibility is set to false before advancing, so a repeated CONNECTED update fails this
        // check and two CONNECTED updates in a row advance only once.
        if (isConnectedState && visibleFlag) {
            connectionObserver.viewModel.shouldBeVisible.setValue(false);
            VpnTutorialViewModel.getAdvanceToNextLaunchTargetUseCase(connectionObserver.viewModel).execute(true);
        }

        return Unit.INSTANCE;
    }
}
