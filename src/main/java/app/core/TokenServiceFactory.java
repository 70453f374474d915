/*
 * Koin factory for the AntivirusScanner singleton, which it fills with a SessionManager. It first
 * asks IntentRouter2 for an intent to the antivirus scan screen, then resolves Context,
 * AnalyticsTracker, Clock and PackageStateSource and creates ScanSettings and ScanStateStore from
 * fresh Context lookups. It then assembles a ScanServiceClient from settings, preferences, a fixed
 * endpoint string, a built notification, that intent and AppInfo. The client is the last
 * SessionManager argument, so every lookup it needs runs before SessionManager is constructed.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class TokenServiceFactory extends Lambda implements Function2 {
    public static final TokenServiceFactory INSTANCE = new TokenServiceFactory();

    /**
     * The parameters are never read; each get asks for the default, unqualified binding of its
     * class.
     */
    @Override
    public final Object invoke(final Object receiver, final Object argument) {
        final Scope protoReader = (Scope)receiver;
        final DefinitionParameters instructionCursorMapper = (DefinitionParameters)argument;
        Intrinsics.IconCompatParcelizer(protoReader, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        final Qualifier creationExtras = null;
        final Function0 parameters = null;
        // Built first, before any other lookup, and later handed unchanged to ScanServiceClient.
        final Intent intent = ((IntentRouter2)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(IntentRouter2.class), creationExtras, parameters)).createIntent(IntentRouter2.TargetScreen.TARGET_ANTIVIRUS_SCAN_VIEW, (Bundle)null);
        protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PreferenceReader.class), creationExtras, parameters);
        final Context context = (Context)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        final AnalyticsTracker analyticsTracker = (AnalyticsTracker)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, parameters);
        final Clock clock = (Clock)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Clock.class), creationExtras, parameters);
        final PackageStateSource packageStateSource = (PackageStateSource)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PackageStateSource.class), creationExtras, parameters);
        final Context context2 = (Context)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        // ScanSettings and ScanStateStore are created with new rather than resolved, so this
        // SessionManager gets its own instances instead of shared bindings.
        final ScanSettings scanSettings = new ScanSettings(context2);
        final Context context3 = (Context)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        final ScanStateStore scanStateStore = new ScanStateStore(context3);
        protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        final SettingsStore settingsStore = (SettingsStore)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), creationExtras, parameters);
        final PreferenceReader preferenceReader = (PreferenceReader)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PreferenceReader.class), creationExtras, parameters);
        final Context context4 = (Context)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        final Notification notification = ((Notifications)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), creationExtras, parameters)).build();
        // ScanServiceClient gets the same endpoint string as DoormanClientFactory, plus a null and
        // a false in fixed positions; the positional order must match its constructor, and AppInfo
        // is resolved inside the argument list, last of all.
        return new SessionManager(context, analyticsTracker, clock, packageStateSource, scanSettings, scanStateStore, new ScanServiceClient(settingsStore, preferenceReader, context4, "https://tokens.service.example/v1/tokens", null, notification, intent, (AppInfo)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AppInfo.class), creationExtras, parameters), false));
    }

    TokenServiceFactory() {
        super(2);
    }
}
