/*
 * Koin factory for the DeviceFinder singleton. It resolves Context, SettingsProvider,
 * ServiceStateHolder, LifecycleController and AnalyticsTracker from the Scope, builds one
 * notification, and passes all six to DeviceFinderImpl in that order. The parameters are not read,
 * and a missing binding for any of these classes stops the build.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class NotificationFactory extends Lambda implements Function2 {
    /**
     * Stateless shared instance registered as the DeviceFinder definition.
     */
    public static final NotificationFactory INSTANCE = new NotificationFactory();

    @Override
    public final Object invoke(final Object receiver, final Object argument) {
        final Scope protoReader = (Scope)receiver;
        final DefinitionParameters instructionCursorMapper = (DefinitionParameters)argument;
        Intrinsics.IconCompatParcelizer(protoReader, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        final Qualifier creationExtras = null;
        final Function0 parameters = null;
        final Context context = (Context)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        final SettingsProvider settingsProvider = (SettingsProvider)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(SettingsProvider.class), creationExtras, parameters);
        final ServiceStateHolder serviceStateHolder = (ServiceStateHolder)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ServiceStateHolder.class), creationExtras, parameters);
        final LifecycleController lifecycleController = (LifecycleController)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(LifecycleController.class), creationExtras, parameters);
        final AnalyticsTracker analyticsTracker = (AnalyticsTracker)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, parameters);
        // The Notification is built here, at first resolution, and passed as a finished object
        // rather than as the Notifications service.
        final Notification notification = ((Notifications)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), creationExtras, parameters)).build();
        // Unlike the other factories here, Context is resolved only once and that same reference
        // goes to the constructor.
        return new DeviceFinderImpl(context, settingsProvider, serviceStateHolder, lifecycleController, analyticsTracker, notification);
    }

    NotificationFactory() {
        super(2);
    }
}
