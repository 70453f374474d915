package app.core;

import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.gms.tasks.Task;

public final class ActionDisposer implements OnCompleteListener {

    private ActionDisposer() {
    }

    public ActionDisposer(SessionTracker.SessionListener destructible) {
        this.destructible = destructible;
    }

    @Override
    public final void onComplete(Task backoff) {
        destructible.store.pending.clear((Void) null);
    }

    private SessionTracker.SessionListener destructible;
}
