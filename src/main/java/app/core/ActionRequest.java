package app.core;

import android.os.Bundle;

/** ActivationUseCaseParams under the name the corporate login screen uses. */
public final class ActionRequest extends ActivationUseCaseParams {
    public ActionRequest(Bundle params, ActionDispatcher.ActionType type) {
        super(params, type);
    }
}
