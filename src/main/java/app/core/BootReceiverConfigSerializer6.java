package app.core;

import android.content.ComponentName;
import android.content.Context;

import com.telteno.core.OnBootReceiver;

/**
 * Builds a ProtectionManager from twenty constructor arguments, nineteen read directly off the
 * ProtoReader and one built here.
 */
final class BootReceiverConfigSerializer6 extends LambdaBase implements Function2 {

    public static final BootReceiverConfigSerializer6 INSTANCE = new BootReceiverConfigSerializer6();


    BootReceiverConfigSerializer6() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProtoReader $receiver = (ProtoReader) p1;
        HuaweiInstructionsRepository.InstructionCursorMapper it = (HuaweiInstructionsRepository.InstructionCursorMapper) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is read twice: once passed as the first argument, and once to build the second
        // argument, a ComponentName naming OnBootReceiver in that context's package. Reads run
        // left to right, so the twenty reads happen in argument order.
        return new ProtectionManager((Context) $receiver.read(Reflection.getOrCreateKotlinClass(Context.class), null, null), new ComponentName((Context) $receiver.read(Reflection.getOrCreateKotlinClass(Context.class), null, null), OnBootReceiver.class), (AntivirusScanner) $receiver.read(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), null, null), (ProvisioningViewModel) $receiver.read(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null), (ServiceStateHolder) $receiver.read(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null), (AnalyticsTracker) $receiver.read(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (Clock) $receiver.read(Reflection.getOrCreateKotlinClass(Clock.class), null, null), (ServiceControl) $receiver.read(Reflection.getOrCreateKotlinClass(ServiceControl.class), null, null), (InitStateSource) $receiver.read(Reflection.getOrCreateKotlinClass(InitStateSource.class), null, null), (DoormanClient) $receiver.read(Reflection.getOrCreateKotlinClass(DoormanClient.class), null, null), (StatusReader) $receiver.read(Reflection.getOrCreateKotlinClass(StatusReader.class), null, null), (PushProvisioner) $receiver.read(Reflection.getOrCreateKotlinClass(PushProvisioner.class), null, null), (StatusTracker) $receiver.read(Reflection.getOrCreateKotlinClass(StatusTracker.class), null, null), (TimerSource) $receiver.read(Reflection.getOrCreateKotlinClass(TimerSource.class), null, null), (ServiceMarker) $receiver.read(Reflection.getOrCreateKotlinClass(ServiceMarker.class), null, null), (EulaRefreshAction) $receiver.read(Reflection.getOrCreateKotlinClass(EulaRefreshAction.class), null, null), (DeviceFinder) $receiver.read(Reflection.getOrCreateKotlinClass(DeviceFinder.class), null, null), (Syncable) $receiver.read(Reflection.getOrCreateKotlinClass(Syncable.class), null, null), (FalseResultValidator) $receiver.read(Reflection.getOrCreateKotlinClass(FalseResultValidator.class), null, null), (Frea) $receiver.read(Reflection.getOrCreateKotlinClass(Frea.class), null, null));
    }
}
