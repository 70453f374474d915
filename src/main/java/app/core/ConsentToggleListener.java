/*
 * Callback that unboxes a Boolean and stores it as the privacy-enforced flag of the controller's
 * privacy view model; ConsentController.execute passes it together with the privacy-enforcement
 * check.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConsentToggleListener extends Lambda implements Function1 {
    private final ConsentController controller;

    ConsentToggleListener(ConsentController consentController) {
        super(1);
        this.controller = consentController;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean enabled = (Boolean) obj;
        ConsentController.getPrivacy(this.controller).setPrivacyEnforced(enabled);
        return Unit.INSTANCE;
    }
}
