/*
 * Handles the Boolean from the privacy-required check. If false, it records privacy as off right
 * away. If true, it reads the VPN tutorial flag and passes that result to
 * PrivacyToggleHandlerCallback, with PrivacyToggleHandlerError and PrivacyToggleHandlerDefault as
 * the other callbacks.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class PrivacyToggleHandler extends LambdaBase implements Function1 {
    final PrivacyOnboardingFlow flow;

    @Override
    public final Object invoke(Object parameters) {
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean.
        boolean isPrivacyOn = (Boolean) parameters;

        if (!isPrivacyOn) {
            return PrivacyOnboardingFlow.getSetPrivacyTurnOnUseCase(flow).execute(false);
        } else {
            return androidx.appcompat.R.if_.IconCompatParcelizer(PrivacyOnboardingFlow.getHasVPNTutorialBeenShown(flow)
                    .read(Unit.INSTANCE), (Function1) new PrivacyToggleHandlerCallback(this), (Function1) PrivacyToggleHandlerError.INSTANCE, (Function0) PrivacyToggleHandlerDefault.INSTANCE);
        }
    }

    PrivacyToggleHandler(PrivacyOnboardingFlow flow) {
        super(1);
        this.flow = flow;
    }
}
