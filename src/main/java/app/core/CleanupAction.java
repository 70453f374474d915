/*
 * Ignores its argument and winds the controller down: it sets the restart flag, resets the
 * configurator, disables the scanner and clears the route subjects, then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CleanupAction extends Lambda implements Function1 {
    private SubscriberAdapter adapter;

    @Override
    public final Object invoke(Object p1) {
        AppStartupController.getRestartFlag(adapter.controller).set(true);
        AppStartupController.getConfigurator(adapter.controller).reset();
        AppStartupController.getScanner(adapter.controller).setEnabled(false);
        AppStartupController.getRouteSubjects(adapter.controller).clear();
        return Unit.INSTANCE;
    }

    CleanupAction(SubscriberAdapter subscriberAdapter) {
        super(1);
        this.adapter = subscriberAdapter;
    }
}
