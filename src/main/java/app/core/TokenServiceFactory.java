package app.core;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the SessionManager that BrowserModuleDeclaration registers under the AntivirusScanner
 * key. The resolver arrives as the receiver.
 */
final class TokenServiceFactory extends Lambda implements Function2 {
    public static final TokenServiceFactory INSTANCE = new TokenServiceFactory();

    @Override
    public final Object invoke(final Object receiver, final Object argument) {
        final ProtoReader protoReader = (ProtoReader)receiver;
        final HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper = (HuaweiInstructionsRepository.InstructionCursorMapper)argument;
        Intrinsics.IconCompatParcelizer(protoReader, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        // Both stay null for every lookup below, so none of these reads passes extras or
        // parameters.
        final Builder.CreationExtras creationExtras = null;
        final Function0 parameters = null;
        // The intent is created before the other lookups and handed to ScanServiceClient as its
        // target for the antivirus scan screen.
        final Intent intent = ((IntentRouter2)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(IntentRouter2.class), creationExtras, parameters)).createIntent(IntentRouter2.TargetScreen.TARGET_ANTIVIRUS_SCAN_VIEW, (Bundle)null);
        protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PreferenceReader.class), creationExtras, parameters);
        final Context context = (Context)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        final AnalyticsTracker analyticsTracker = (AnalyticsTracker)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, parameters);
        final Clock clock = (Clock)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Clock.class), creationExtras, parameters);
        final PackageStateSource packageStateSource = (PackageStateSource)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PackageStateSource.class), creationExtras, parameters);
        // ScanSettings and ScanStateStore each get their own Context lookup rather than sharing
        // the one passed to SessionManager.
        final Context context2 = (Context)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        final ScanSettings scanSettings = new ScanSettings(context2);
        final Context context3 = (Context)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        final ScanStateStore scanStateStore = new ScanStateStore(context3);
        protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        final SettingsStore settingsStore = (SettingsStore)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), creationExtras, parameters);
        final PreferenceReader preferenceReader = (PreferenceReader)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PreferenceReader.class), creationExtras, parameters);
        final Context context4 = (Context)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        // build() runs once per invoke, and the resulting Notification is what ScanServiceClient
        // receives.
        final Notification notification = ((Notifications)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), creationExtras, parameters)).build();
        // AppInfo is resolved last, inside the argument list. Any failed lookup above propagates
        // out of invoke, since nothing here catches it.
        return new SessionManager(context, analyticsTracker, clock, packageStateSource, scanSettings, scanStateStore, new ScanServiceClient(settingsStore, preferenceReader, context4, "https://tokens.service.example/v1/tokens", null, notification, intent, (AppInfo)protoReader.read(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AppInfo.class), creationExtras, parameters), false));
    }

    /**
     * Arity 2 matches Function2: the resolver and the parameter holder.
     */
    TokenServiceFactory() {
        super(2);
    }
}
