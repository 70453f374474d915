/*
 * Task that holds its StateOwner only through a WeakReference, so it does not keep the owner
 * reachable; run calls onTaskRun only if the owner still exists.
 */
package app.core;

import java.lang.ref.WeakReference;

final class WeakTask extends BaseTask {
    private WeakReference<StateOwner> owner;

    WeakTask(StateOwner stateOwner) {
        this.owner = new WeakReference<>(stateOwner);
    }

    @Override
    public final void run() {
        StateOwner stateOwner = this.owner.get();
        if (stateOwner == null) {
            return;
        }
        stateOwner.onTaskRun();
    }
}
