package app.core;

/**
 * One feature's state as the provisioning reports it: whether the feature is enabled.
 */
public final class FeatureState {
    public final boolean enabled;

    public FeatureState(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FeatureState && ((FeatureState) other).enabled == enabled;
    }

    @Override
    public final int hashCode() {
        return enabled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "FeatureState(enabled=" + enabled + ")";
    }
}
