/*
 * Koin factory function, registered by NetworkModule, that builds a RemoveNotificationViewModel
 * around the NotificationSender found in the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class NetworkModuleRemoveNotificationFactory extends Lambda implements Function2 {
    public static final NetworkModuleRemoveNotificationFactory INSTANCE = new NetworkModuleRemoveNotificationFactory();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope)receiver;
        // A null qualifier and null parameters select the default NotificationSender binding. The
        // parameters argument of invoke is not read, and a missing binding makes Koin throw.
        Qualifier extras = null;
        Function0 parametersDefinition = null;
        KClass notificationSenderClass = Reflection.getOrCreateKotlinClass(NotificationSender.class);
        NotificationSender notificationSender = (NotificationSender)scope.get(notificationSenderClass, extras, parametersDefinition);
        return new RemoveNotificationViewModel(notificationSender);
    }

    NetworkModuleRemoveNotificationFactory() {
        super(2);
    }
}
