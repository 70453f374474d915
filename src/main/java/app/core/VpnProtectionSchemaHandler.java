/*
 * Takes a CosmosSchema and, if its common properties carry a VpnProtection entry, publishes that
 * entry as a success result. The result goes into the LiveData of the subscriber that owns the
 * observer.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VpnProtectionSchemaHandler extends Lambda
implements Function1 {
    private CosmosSchemaObserver observer;

    VpnProtectionSchemaHandler(CosmosSchemaObserver cosmosSchemaObserver) {
        super(1);
        this.observer = cosmosSchemaObserver;
    }

    @Override
    public final Object invoke(Object object) {
        CosmosSchema cosmosSchema = (CosmosSchema)object;
        Intrinsics.checkNotNullParameter(cosmosSchema, "data");
        Unit unit = null;
        CosmosSchema.Common.Properties.VpnProtection vpnProtection2 = cosmosSchema.common.properties.vpnProtection;
        // When the entry is absent, nothing is published and invoke returns null instead of Unit,
        // so the LiveData keeps its previous value.
        if (vpnProtection2 != null) {
            CosmosSchemaObserver cosmosSchemaObserver = this.observer;
            VpnProtectionSubscriber.getLiveData(cosmosSchemaObserver.subscriber).setValue(new AsyncResult.SuccessResult<CosmosSchema.Common.Properties.VpnProtection>(vpnProtection2));
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
