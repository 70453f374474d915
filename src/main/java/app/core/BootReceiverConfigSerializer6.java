/*
 * Koin definition callback that builds a ProtectionManager from the given Scope, passing twenty
 * constructor arguments. Every dependency except one is fetched from the scope by its Kotlin
 * class, with no qualifier and no parameters, so the scope needs a definition for each of those
 * types or the lookup fails. The one argument not fetched directly is a ComponentName aimed at
 * OnBootReceiver, built from a resolved Context. The DefinitionParameters argument is not read.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;

import com.telteno.core.OnBootReceiver;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class BootReceiverConfigSerializer6 extends LambdaBase implements Function2 {

    /**
     * Shared instance; the class keeps no fields, so one object can serve every call to invoke.
     */
    public static final BootReceiverConfigSerializer6 INSTANCE = new BootReceiverConfigSerializer6();


    BootReceiverConfigSerializer6() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is resolved twice: once as the first argument and once inside the ComponentName,
        // which takes its package from that Context and its class name from OnBootReceiver. Java
        // evaluates arguments left to right, so the lookups happen in the order written.
        return new ProtectionManager((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), new ComponentName((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), OnBootReceiver.class), (AntivirusScanner) $receiver.get(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), null, null), (ProvisioningViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null), (ServiceStateHolder) $receiver.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null), (AnalyticsTracker) $receiver.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (Clock) $receiver.get(Reflection.getOrCreateKotlinClass(Clock.class), null, null), (ServiceControl) $receiver.get(Reflection.getOrCreateKotlinClass(ServiceControl.class), null, null), (InitStateSource) $receiver.get(Reflection.getOrCreateKotlinClass(InitStateSource.class), null, null), (DoormanClient) $receiver.get(Reflection.getOrCreateKotlinClass(DoormanClient.class), null, null), (StatusReader) $receiver.get(Reflection.getOrCreateKotlinClass(StatusReader.class), null, null), (PushProvisioner) $receiver.get(Reflection.getOrCreateKotlinClass(PushProvisioner.class), null, null), (AppControl) $receiver.get(Reflection.getOrCreateKotlinClass(AppControl.class), null, null), (TimerSource) $receiver.get(Reflection.getOrCreateKotlinClass(TimerSource.class), null, null), (ServiceMarker) $receiver.get(Reflection.getOrCreateKotlinClass(ServiceMarker.class), null, null), (EulaRefreshAction) $receiver.get(Reflection.getOrCreateKotlinClass(EulaRefreshAction.class), null, null), (DeviceFinder) $receiver.get(Reflection.getOrCreateKotlinClass(DeviceFinder.class), null, null), (Syncable) $receiver.get(Reflection.getOrCreateKotlinClass(Syncable.class), null, null), (FalseResultValidator) $receiver.get(Reflection.getOrCreateKotlinClass(FalseResultValidator.class), null, null), (Frea) $receiver.get(Reflection.getOrCreateKotlinClass(Frea.class), null, null));
    }
}
