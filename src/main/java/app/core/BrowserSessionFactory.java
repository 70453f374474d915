/*
 * Koin factory for the AppControl singleton. It pulls its collaborators from the resolving Scope,
 * gathers three display strings, the package name, the browser activity's class name, a settings
 * flag and a freshly built notification, and passes them positionally to AppControlViewModel. Each
 * get is a separate lookup by class, and a missing binding for any of them stops construction
 * before the view model is created.
 */
package app.core;

import android.app.Notification;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.telteno.browser.BrowserActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class BrowserSessionFactory extends Lambda implements Function2 {
    /**
     * Stateless shared instance that BrowserModuleDeclaration registers as the AppControl
     * definition.
     */
    public static final BrowserSessionFactory INSTANCE = new BrowserSessionFactory();

    /**
     * Koin calls this with the resolving Scope and the DefinitionParameters; the parameters are
     * never read, so callers need not pass any.
     */
    @Override
    public final Object invoke(final Object receiver, final Object argument) {
        final Scope protoReader = (Scope)receiver;
        final DefinitionParameters instructionCursorMapper = (DefinitionParameters)argument;
        Intrinsics.IconCompatParcelizer(protoReader, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        // A null qualifier and a null parameter supplier make every lookup below ask for the
        // default, unqualified binding of its class.
        final Qualifier creationExtras = null;
        final Function0 parameters = null;
        // This first Context supplies only the package name; the second lookup is the one the view
        // model receives.
        final Context context = (Context)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        final Context context2 = (Context)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        final CosmosClient cosmosClient = (CosmosClient)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(CosmosClient.class), creationExtras, parameters);
        final Clock clock = (Clock)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Clock.class), creationExtras, parameters);
        final AnalyticsTracker analyticsTracker = (AnalyticsTracker)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, parameters);
        final ScanController4 scanController4 = (ScanController4)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ScanController4.class), creationExtras, parameters);
        final PackageStateSource packageStateSource = (PackageStateSource)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PackageStateSource.class), creationExtras, parameters);
        final DisPsbHandler disPsbHandler = (DisPsbHandler)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(DisPsbHandler.class), creationExtras, parameters);
        final String appName = "Norvale Security";
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver(appName, "context.getString(R.string.APP_NAME)");
        final String appNameLong = "Norvale Business Security";
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver(appNameLong, "context.getString(R.string.APP_NAME_LONG)");
        final String browserName = "Norvale Secure Browser";
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver(browserName, "context.getString(R.string.BROWSER_NAME)");
        final String packageName = context.getPackageName();
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver(packageName, "context.packageName");
        final String name = BrowserActivity.class.getName();
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver(name, "BrowserActivity::class.java.name");
        // The flag is read once, when the singleton is first built, and passed on as a plain
        // boolean.
        final boolean enabled = ((SettingsStore)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), creationExtras, parameters)).isEnabled();
        // build() runs now, so the view model gets the Notification produced at first resolution
        // of AppControl.
        final Notification notification = ((Notifications)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), creationExtras, parameters)).build();
        // both values are read but not used
        final Object value = ((LifecycleController)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(LifecycleController.class), creationExtras, parameters)).activeState().getValue();
        final Object notSet = null;
        // The argument order must match AppControlViewModel's constructor; the three display
        // strings sit side by side with one type, so swapping them would still compile.
        return new AppControlViewModel(context2, cosmosClient, clock, analyticsTracker, scanController4, packageStateSource, disPsbHandler, appName, appNameLong, browserName, packageName, name, enabled, notification);
    }

    BrowserSessionFactory() {
        super(2);
    }
}
