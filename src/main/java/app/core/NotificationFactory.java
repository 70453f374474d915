package app.core;

import android.app.Notification;
import android.content.Context;

/**
 * Builds the DeviceFinderImpl registered under the DeviceFinder key.
 */
final class NotificationFactory extends Lambda implements Function2 {
    public static final NotificationFactory INSTANCE = new NotificationFactory();

    @Override
    public final Object invoke(final Object receiver, final Object argument) {
        final ProtoReader protoReader = (ProtoReader)receiver;
        final HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper = (HuaweiInstructionsRepository.InstructionCursorMapper)argument;
        Intrinsics.IconCompatParcelizer(protoReader, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        final Builder.CreationExtras creationExtras = null;
        final Function0 parameters = null;
        // Six lookups, one per constructor argument. Each resolves by type with null extras and
        // parameters.
        final Context context = (Context)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        final SettingsProvider settingsProvider = (SettingsProvider)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(SettingsProvider.class), creationExtras, parameters);
        final ServiceStateHolder serviceStateHolder = (ServiceStateHolder)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ServiceStateHolder.class), creationExtras, parameters);
        final LifecycleController lifecycleController = (LifecycleController)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(LifecycleController.class), creationExtras, parameters);
        final AnalyticsTracker analyticsTracker = (AnalyticsTracker)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, parameters);
        // build() is called once per invoke, so the finder holds one Notification built at
        // construction.
        final Notification notification = ((Notifications)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), creationExtras, parameters)).build();
        // Argument order mirrors the lookups above. A failed lookup stops construction and
        // propagates out of invoke.
        return new DeviceFinderImpl(context, settingsProvider, serviceStateHolder, lifecycleController, analyticsTracker, notification);
    }

    NotificationFactory() {
        super(2);
    }
}
