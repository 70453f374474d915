package app.core;

final class RecordSerializer9 extends LambdaBase implements Function2 {

    public static final RecordSerializer9 INSTANCE = new RecordSerializer9();


    RecordSerializer9() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProtoReader $receiver = (ProtoReader) p1;
        HuaweiInstructionsRepository.InstructionCursorMapper it = (HuaweiInstructionsRepository.InstructionCursorMapper) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // AntivirusScanner and AnalyticsTracker are read before ServiceStateHolder, even though
        // the constructor takes ServiceStateHolder first.
        AntivirusScanner antivirusScanner = (AntivirusScanner) $receiver.read(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), null, null);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) $receiver.read(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
        // ServiceStateHolder is read here, third, then StatusTracker, Notifications,
        // SettingsProvider and InAppPurchaseRepository in argument order.
        return new ObserveProvisioningStateUseCase((ServiceStateHolder) $receiver.read(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null), antivirusScanner, analyticsTracker, (StatusTracker) $receiver.read(Reflection.getOrCreateKotlinClass(StatusTracker.class), null, null), (Notifications) $receiver.read(Reflection.getOrCreateKotlinClass(Notifications.class), null, null), (SettingsProvider) $receiver.read(Reflection.getOrCreateKotlinClass(SettingsProvider.class), null, null), (InAppPurchaseRepository) $receiver.read(Reflection.getOrCreateKotlinClass(InAppPurchaseRepository.class), null, null));
    }
}
