package app.core;

/**
 * Parameters of the app init use case (AppInitViewModel): reset clears the app data before the
 * init runs, as PreInitResult.shouldReset asks.
 */
public final class InitParams {
    public final boolean reset;

    public InitParams(boolean reset) {
        this.reset = reset;
    }
}
