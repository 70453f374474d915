package app.core;

import kotlin.Unit;

/**
 * Use case: whether this build offers browsing protection (the content-blocking feature of the
 * build configuration).
 */
public final class IsBrowsingProtectionAvailableUseCase extends LiveDataTask<Unit, Boolean> {
    private final PreferenceReader buildConfiguration;

    public IsBrowsingProtectionAvailableUseCase(PreferenceReader buildConfiguration) {
        Checks.checkNotNull(buildConfiguration, "buildConfiguration");
        this.buildConfiguration = buildConfiguration;
    }

    @Override
    public final Boolean execute(Unit parameters) {
        Checks.checkNotNull(parameters, "parameters");
        return Boolean.valueOf(buildConfiguration.isFeatureEnabled(FeatureFlag.CONTENT_BLOCKING));
    }
}
