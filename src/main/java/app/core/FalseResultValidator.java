package app.core;

public final class FalseResultValidator extends LiveDataTask {
    @Override
    public final Object execute(Object parameters) {
        eex.IconCompatParcelizer((ebh) parameters, "parameters");
        return Boolean.FALSE;
    }

    public FalseResultValidator(PreferenceReader buildConfiguration) {
        eex.IconCompatParcelizer(buildConfiguration, "buildConfiguration");
        super();
    }
}
