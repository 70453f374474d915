package app.core;

import kotlin.Unit;

/**
 * Whether the app may ask the user to let it ignore battery optimisations. The system request
 * exists from Android 6 (API 23) on; before that there is nothing to ask for.
 */
public final class IgnoreBatteryOptimizationsUseCase extends LiveDataTask<Unit, Boolean> {
    private final PreferenceReader buildConfiguration;

    public IgnoreBatteryOptimizationsUseCase(PreferenceReader buildConfiguration) {
        Intrinsics.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        this.buildConfiguration = buildConfiguration;
    }

    @Override
    public final Boolean execute(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return DeviceUtils.sdkVersion() >= 23;
    }
}
