/*
 * Koin definition callback that builds an ObserveProvisioningStateUseCase from seven scope
 * lookups, each with no qualifier and no parameters.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class RecordSerializer9 extends LambdaBase implements Function2 {

    public static final RecordSerializer9 INSTANCE = new RecordSerializer9();


    RecordSerializer9() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // AntivirusScanner and AnalyticsTracker are the second and third constructor arguments but
        // are resolved first. The lookup order is therefore AntivirusScanner, AnalyticsTracker,
        // ServiceStateHolder, AppControl, Notifications, SettingsProvider,
        // InAppPurchaseRepository.
        AntivirusScanner antivirusScanner = (AntivirusScanner) $receiver.get(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), null, null);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) $receiver.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
        // The remaining five lookups run inline from left to right, and the constructor receives
        // ServiceStateHolder first, then the two locals.
        return new ObserveProvisioningStateUseCase((ServiceStateHolder) $receiver.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null), antivirusScanner, analyticsTracker, (AppControl) $receiver.get(Reflection.getOrCreateKotlinClass(AppControl.class), null, null), (Notifications) $receiver.get(Reflection.getOrCreateKotlinClass(Notifications.class), null, null), (SettingsProvider) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsProvider.class), null, null), (InAppPurchaseRepository) $receiver.get(Reflection.getOrCreateKotlinClass(InAppPurchaseRepository.class), null, null));
    }
}
