/*
 * Uses the VPN tutorial flag as the privacy-on value: true records privacy as on, false as off. It
 * reaches the recorder through its handler's flow.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class PrivacyToggleHandlerCallback extends LambdaBase implements Function1 {
    private PrivacyToggleHandler handler;

    @Override
    public final Object invoke(Object parameters) {
        boolean vpnTutorialShown = (Boolean) parameters;
        return PrivacyOnboardingFlow.getSetPrivacyTurnOnUseCase(handler.flow).execute(vpnTutorialShown);
    }

    PrivacyToggleHandlerCallback(PrivacyToggleHandler handler) {
        super(1);
        this.handler = handler;
    }
}
