/*
 * Resolves eight dependencies for an InAppPushHandler into locals, then passes them to the
 * constructor in a different order. InAppPushSpecFactory registers this creator as a factory, so
 * Koin runs it again on every lookup of InAppPushHandler.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class InAppPushHandlerDefinition extends Lambda implements Function2 {
    public static final InAppPushHandlerDefinition INSTANCE = new InAppPushHandlerDefinition();

    InAppPushHandlerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // Lookups happen in the order of these statements, not in constructor order, so a missing
        // binding is reported for the first absent type in this list.
        SettingsProvider settingsProvider = (SettingsProvider) protoReader.get(Reflection.getOrCreateKotlinClass(SettingsProvider.class), null, null);
        SettingsStore settingsStore = (SettingsStore) protoReader.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
        IntentRouter2 intentRouter = (IntentRouter2) protoReader.get(Reflection.getOrCreateKotlinClass(IntentRouter2.class), null, null);
        Notifications notifications = (Notifications) protoReader.get(Reflection.getOrCreateKotlinClass(Notifications.class), null, null);
        AccountInfoAction accountInfoAction = (AccountInfoAction) protoReader.get(Reflection.getOrCreateKotlinClass(AccountInfoAction.class), null, null);
        DecryptedStringAction decryptedStringAction = (DecryptedStringAction) protoReader.get(Reflection.getOrCreateKotlinClass(DecryptedStringAction.class), null, null);
        AppSettingsCheck appSettingsCheck = (AppSettingsCheck) protoReader.get(Reflection.getOrCreateKotlinClass(AppSettingsCheck.class), null, null);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) protoReader.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
        // The constructor takes settingsProvider, accountInfoAction, intentRouter, notifications,
        // appSettingsCheck, decryptedStringAction, analyticsTracker, settingsStore; match by
        // position when editing, since the locals above are declared in another order.
        return new InAppPushHandler(settingsProvider, accountInfoAction, intentRouter, notifications, appSettingsCheck, decryptedStringAction, analyticsTracker, settingsStore);
    }
}
