/*
 * A task that checks its Unit parameter and returns the session token from the configuration given
 * to its constructor.
 */
package app.core;

import kotlin.Unit;

public final class SessionTokenTask extends LiveDataTask {
    private final PreferenceReader buildConfiguration;

    public SessionTokenTask(PreferenceReader buildConfiguration2) {
        eex.IconCompatParcelizer(buildConfiguration2, "buildConfiguration");
        this.buildConfiguration = buildConfiguration2;
    }

    @Override
    public final Object execute(Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        // Reads the token on each call, so the result follows the configuration's current value.
        return this.buildConfiguration.getSessionToken();
    }
}
