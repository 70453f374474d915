package app.core;

import android.os.Bundle;

/**
 * One activation request: the values entered or received (e-mail and registration key for a
 * login, the referrer's activation info) and where they came from.
 */
public class ActivationUseCaseParams {
    public final Bundle params;
    public final ActionDispatcher.ActionType type;

    public ActivationUseCaseParams(Bundle params, ActionDispatcher.ActionType type) {
        this.params = params;
        this.type = type;
    }
}
