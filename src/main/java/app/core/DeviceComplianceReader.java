/*
 * Produces a DeviceComplianceResult for Koin by feeding it the DeviceComplianceChecker and
 * SettingsStore resolved from the requesting scope. The lambda keeps no state, so its single
 * INSTANCE serves every call.
 */
package app.core;

import com.telteno.ucf.utils.DeviceComplianceChecker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class DeviceComplianceReader extends Lambda<DeviceComplianceResult> implements Function2<Scope, DefinitionParameters, DeviceComplianceResult> {
    public static final DeviceComplianceReader INSTANCE = new DeviceComplianceReader();

    DeviceComplianceReader() {
        super(2);
    }

    @Override
    public DeviceComplianceResult invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        // These checks throw before any lookup if Koin passes a null scope or parameter holder.
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The checker is imported from another package but is looked up the same way, by its class
        // with no qualifier.
        return new DeviceComplianceResult(
                (DeviceComplianceChecker) factory.get(Reflection.getOrCreateKotlinClass(DeviceComplianceChecker.class), null, null),
                (SettingsStore) factory.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null)
        );
    }
}
