/*
 * Reports whether the build flavor from the injected PreferenceReader is non-empty: execute takes
 * only the Unit placeholder and returns a Boolean that is true for any flavor of one or more
 * characters.
 */
package app.core;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class BuildFlavorCheck extends LiveDataTask {
    private final PreferenceReader buildConfig;

    @Override
    public final Object execute(Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        return ((CharSequence) buildConfig.getFlavor()).length() > 0;
    }

    public BuildFlavorCheck(PreferenceReader buildConfig) {
        eex.IconCompatParcelizer(buildConfig, "buildConfig");
        this.buildConfig = buildConfig;
    }
}
