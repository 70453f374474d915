package app.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class ShowInstructionsCallback implements InstallStateCallback {
    private PlayCoreRegistry registry;
    private SessionState sessionState;
    private Intent intent;
    private Context context;

    private ShowInstructionsCallback() {}

    public ShowInstructionsCallback(PlayCoreRegistry playCoreRegistry, SessionState sessionState, Intent intent, Context context) {
        this.registry = playCoreRegistry;
        this.sessionState = sessionState;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void onCompleted() {
        PlayCoreRegistry registry = this.registry;
        SessionState sessionState = this.sessionState;
        registry.handler.post(new ResultPoster(registry, sessionState, 5, 0));
    }

    @Override
    public final void onFailed(int errorCode) {
        PlayCoreRegistry registry = this.registry;
        SessionState sessionState = this.sessionState;
        registry.handler.post(new ResultPoster(registry, sessionState, 6, errorCode));
    }

    @Override
    public final void onVerified() {
        if (!this.intent.getBooleanExtra("triggered_from_app_after_verification", false)) {
            this.intent.putExtra("triggered_from_app_after_verification", true);
            this.context.sendBroadcast(this.intent);
            return;
        }
        PlayCoreRegistry playCoreRegistry = this.registry;
        Object[] args = new Object[0];
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            ActivationUseCase.LogMessage.log(playCoreRegistry.logger.tag, "Splits copied and verified more than once.", args);
        }
    }
}
