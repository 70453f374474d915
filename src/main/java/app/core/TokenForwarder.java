/*
 * One-argument callback that SessionObserver.onNext builds for each value: it casts its argument
 * to a String token, checks it through Intrinsics.IconCompatParcelizer, and connects the owning
 * controller's doorman with it.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class TokenForwarder extends LambdaBase implements Function1 {
    private SessionObserver observer;

    TokenForwarder(SessionObserver sessionObserver) {
        super(1);
        this.observer = sessionObserver;
    }

    @Override
    public final Object invoke(Object value) {
        String token = (String) value;
        Intrinsics.IconCompatParcelizer((Object) token, "");
        AppStartupController.getDoorman(this.observer.appStartupController).connect(token);
        return Unit.INSTANCE;
    }
}
