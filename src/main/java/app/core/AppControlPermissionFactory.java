/*
 * Koin definition function that builds a new AppControlPermissionViewModel from seven lookups made
 * inline in the constructor call. In argument order they are AccessibilityStatusViewModel,
 * ObserveDeviceAdminEnabled, SubUserChecker, NavigateAction, DeviceAdminFilter, ActivityGuard and
 * HuaweiIntroductionChecker. Java evaluates arguments left to right, so the lookups happen in that
 * order and the first missing binding stops the rest.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AppControlPermissionFactory extends Lambda implements Function2 {
    public static final AppControlPermissionFactory INSTANCE = new AppControlPermissionFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope protoReader = (Scope) obj;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) obj2;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        // AccessibilityStatusViewModel is fetched as an ordinary dependency, so it must have its
        // own binding in the scope.
        return new AppControlPermissionViewModel((AccessibilityStatusViewModel) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AccessibilityStatusViewModel.class), null, null), (ObserveDeviceAdminEnabled) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ObserveDeviceAdminEnabled.class), null, null), (SubUserChecker) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SubUserChecker.class), null, null), (NavigateAction) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), null, null), (DeviceAdminFilter) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceAdminFilter.class), null, null), (ActivityGuard) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ActivityGuard.class), null, null), (HuaweiIntroductionChecker) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(HuaweiIntroductionChecker.class), null, null));
    }

    AppControlPermissionFactory() {
        super(2);
    }
}
