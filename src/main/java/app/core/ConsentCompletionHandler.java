/*
 * Callback that takes non-null legacy settings data and records in the controller's app settings
 * that legacy settings were imported; ConsentController.execute registers it through
 * observeLegacySettings.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConsentCompletionHandler extends Lambda implements Function1 {
    private final ConsentController controller;

    ConsentCompletionHandler(ConsentController consentController) {
        super(1);
        this.controller = consentController;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((LegacySettingsData) obj, "");
        ConsentController.getAppSettings(this.controller).setLegacySettingsImported(true);
        return Unit.INSTANCE;
    }
}
