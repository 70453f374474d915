/*
 * A task that checks its Unit parameter and always answers Boolean.FALSE, either from execute or
 * through validate, which hands the parameter to runSync.
 */
package app.core;

import kotlin.Unit;

public final class FalseResultValidator extends LiveDataTask {
    @Override
    public final Object execute(Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        return Boolean.FALSE;
    }

    /** Runs the check at once; ProtectionManager folds the result. */
    public final AsyncResult validate(Unit parameters) {
        return runSync(parameters);
    }

    public FalseResultValidator(PreferenceReader buildConfiguration) {
        // The configuration goes only to this check and is not stored.
        eex.IconCompatParcelizer(buildConfiguration, "buildConfiguration");
    }
}
