/*
 * Koin factory for the ProvisioningViewModel singleton, which it fills with a VpnManager built
 * from Context, Application, AnalyticsTracker, a newly created PrivacySettings, the Notifications
 * service itself and Clock. Both boolean constructor arguments are fixed to false.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class UpdateServiceFactory extends Lambda implements Function2 {
    public static final UpdateServiceFactory INSTANCE = new UpdateServiceFactory();

    @Override
    public final Object invoke(final Object receiver, final Object argument) {
        // Koin passes the resolving Scope as receiver and the DefinitionParameters as argument;
        // the parameters are not read.
        final Scope protoReader = (Scope)receiver;
        final DefinitionParameters instructionCursorMapper = (DefinitionParameters)argument;
        Intrinsics.IconCompatParcelizer(protoReader, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        final Qualifier creationExtras = null;
        final Function0 parameters = null;
        protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PreferenceReader.class), creationExtras, parameters);
        final Context context = (Context)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        // Application is looked up as its own binding, separate from Context, so both must be
        // registered for this factory to succeed.
        final Application application = (Application)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Application.class), creationExtras, parameters);
        final AnalyticsTracker analyticsTracker = (AnalyticsTracker)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, parameters);
        final Context context2 = (Context)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        // PrivacySettings is created with new from its own Context lookup, so it is not shared
        // through Koin.
        final PrivacySettings privacySettings = new PrivacySettings(context2);
        // Unlike the other factories, this passes the Notifications service, not a built
        // Notification, so VpnManager decides when to build one.
        final Notifications notifications = (Notifications)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), creationExtras, parameters);
        // Clock is resolved last, inside the argument list, after every other dependency.
        return new VpnManager(context, application, analyticsTracker, privacySettings, notifications, false, false, (Clock)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Clock.class), creationExtras, parameters));
    }

    UpdateServiceFactory() {
        super(2);
    }
}
