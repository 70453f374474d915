package app.core;

import kotlin.Unit;

public final class FalseResultValidator extends LiveDataTask {
    @Override
    public final Object execute(Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        return Boolean.FALSE;
    }

    public FalseResultValidator(PreferenceReader buildConfiguration) {
        eex.IconCompatParcelizer(buildConfiguration, "buildConfiguration");
    }
}
