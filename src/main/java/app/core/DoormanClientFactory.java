/*
 * Koin factory for the TimerSource singleton, which it fills with a BrowserProtectionController
 * built from Context, Clock, AnalyticsTracker, a resource string array, a fixed endpoint string
 * and three more resolved services. It depends on the ServiceMarker and ScanCallbacks bindings
 * declared in the same module, so resolving TimerSource also builds those singletons if they do
 * not exist yet.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class DoormanClientFactory extends Lambda implements Function2 {
    public static final DoormanClientFactory INSTANCE = new DoormanClientFactory();

    @Override
    public final Object invoke(final Object receiver, final Object argument) {
        final Scope protoReader = (Scope)receiver;
        final DefinitionParameters instructionCursorMapper = (DefinitionParameters)argument;
        Intrinsics.IconCompatParcelizer(protoReader, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        final Qualifier creationExtras = null;
        final Function0 parameters = null;
        // Only this first Context is used, to read resources; the second lookup is the one handed
        // to the controller.
        final Context context = (Context)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        final Context context2 = (Context)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Context.class), creationExtras, parameters);
        final Clock clock = (Clock)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Clock.class), creationExtras, parameters);
        final AnalyticsTracker analyticsTracker = (AnalyticsTracker)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, parameters);
        // Resources.getStringArray throws Resources.NotFoundException if the id is absent from the
        // installed package.
        final String[] stringArray = context.getResources().getStringArray(2130903041);
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver(stringArray, "context.resources.getStr\u2026ORMAN_SIMPLE_CREDENTIALS)");
        final String doormanUri = "https://tokens.service.example/v1/tokens";
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver(doormanUri, "context.resources.getString(R.string.DOORMAN_URI)");
        final CosmosClient cosmosClient = (CosmosClient)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(CosmosClient.class), creationExtras, parameters);
        final ServiceMarker serviceMarker = (ServiceMarker)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ServiceMarker.class), creationExtras, parameters);
        // ScanCallbacks is resolved inside the argument list, after every other dependency has
        // already been obtained.
        return new BrowserProtectionController(context2, clock, analyticsTracker, stringArray, doormanUri, cosmosClient, serviceMarker, (ScanCallbacks)protoReader.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ScanCallbacks.class), creationExtras, parameters));
    }

    DoormanClientFactory() {
        super(2);
    }
}
