/*
 * Handles a Status result: it calls cancel on what
 * IgnoreBatteryOptimizationsUseCase.instance.cancelFor returns for the owner's apiKey, then tells
 * the owner its state is complete when the status passes write() and the owner is ready. Only
 * after that is the status handed to the result setter, and completion follows only when
 * shouldFinish was true.
 */
package app.core;

import com.google.android.gms.common.api.Status;

final class StatusResultCallback implements ResultCallback2 {

    private final ResultSetter resultSetter;
    private final ResultCompleter completer;
    private final StateOwner owner;
    private final boolean shouldFinish;

    StatusResultCallback(StateOwner owner, ResultSetter resultSetter, boolean shouldFinish, ResultCompleter completer) {
        this.owner = owner;
        this.resultSetter = resultSetter;
        this.shouldFinish = shouldFinish;
        this.completer = completer;
    }

    @Override
    public final void onResult(Result result) {
        // The cast requires a Status; any other Result type throws ClassCastException.
        Status status = (Status) result;

        IgnoreBatteryOptimizationsUseCase.instance.cancelFor(this.owner.apiKey).cancel();
        if (status.write() && this.owner.isReady()) {
            this.owner.onStateComplete();
        }

        this.resultSetter.setResult(status);
        if (this.shouldFinish) {
            this.completer.complete();
        }
    }
}
