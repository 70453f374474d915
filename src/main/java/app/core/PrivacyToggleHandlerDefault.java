/*
 * Zero-argument callback passed with the VPN tutorial read in PrivacyToggleHandler. It does
 * nothing and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class PrivacyToggleHandlerDefault extends LambdaBase implements Function0 {
    public static final PrivacyToggleHandlerDefault INSTANCE = new PrivacyToggleHandlerDefault();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    PrivacyToggleHandlerDefault() {
        super(0);
    }
}
