/*
 * Reacts to a ConnectionStatus. It stores the status on the watcher's owner, resyncs the owner's
 * not-connecting state, and then updates the owner's privacy flag.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StateChangeHandler extends Lambda implements Function1 {
    /**
     * Provides both the owner whose values are updated and the check that runs for the first two
     * statuses.
     */
    private ConnectionObserver watcher;

    @Override
    public final Object invoke(Object it) {
        ConnectionStatus state = (ConnectionStatus) it;
        Intrinsics.checkNotNullParameter(state, "");
        watcher.owner.connectionStatus.setValue(state);
        PrivacyViewModel3.syncNotConnecting(watcher.owner);
        // ordinal() + 1 maps the first two constants to cases 1 and 2 (ordinal 1 gives case 2).
        // Those run chromeInstalledCheck and store its result; any later constant stores a
        // successful FALSE.
        switch (state.ordinal() + 1) {
            case 1:
            case 2:
                PrivacyViewModel3.getPrivacyFlag(watcher.owner).setValue(
                        watcher.chromeInstalledCheck.execute(Unit.INSTANCE));
                break;
            default:
                PrivacyViewModel3.getPrivacyFlag(watcher.owner)
                        .setValue(new AsyncResult.SuccessResult<>(Boolean.FALSE));
                break;
        }
        return Unit.INSTANCE;
    }

    StateChangeHandler(ConnectionObserver watcher) {
        super(1);
        this.watcher = watcher;
    }
}
