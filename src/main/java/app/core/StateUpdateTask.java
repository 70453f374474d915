package app.core;

import android.os.Bundle;

public final class StateUpdateTask implements Runnable {
    private PlayCoreComponent component;
    private Bundle bundle;
    private PackState packState;

    private StateUpdateTask() {}

    public StateUpdateTask(PlayCoreComponent component, Bundle bundle, PackState packState) {
        this.component = component;
        this.bundle = bundle;
        this.packState = packState;
    }

    @Override
    public final void run() {
        PlayCoreComponent playCore = this.component;
        Bundle bundle = this.bundle;
        PackState state = this.packState;
        if (((Boolean)playCore.sessionLock.runLocked(
                new SessionStatusCondition(playCore.sessionLock, bundle))).booleanValue()) {
            playCore.handler.post(
                    new DeferredTask(playCore, state));
            playCore.listenerRegistry.get().notifyUpdate();
        }
    }
}
