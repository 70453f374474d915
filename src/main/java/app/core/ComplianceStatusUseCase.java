/*
 * Disables app control and then returns the compliance checker's protectActivity value each time
 * it is executed. The constructor rejects a null for either collaborator, and execute expects a
 * Unit argument.
 */
package app.core;

import com.telteno.ucf.utils.DeviceComplianceChecker;
import kotlin.Unit;

public final class ComplianceStatusUseCase extends LiveDataTask {
    private final AppControl appControl;
    private final DeviceComplianceChecker complianceChecker;

    @Override
    public final Object execute(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
        // This runs before the value is read, so every call to execute switches app control off,
        // even when the caller discards the result.
        this.appControl.setEnabled(false);
        return this.complianceChecker.protectActivity;
    }

    public ComplianceStatusUseCase(DeviceComplianceChecker deviceComplianceChecker, AppControl appControl) {
        super();
        Intrinsics.checkNotNullParameter(deviceComplianceChecker, "complianceChecker");
        Intrinsics.checkNotNullParameter(appControl, "appControl");
        this.complianceChecker = deviceComplianceChecker;
        this.appControl = appControl;
    }
}
