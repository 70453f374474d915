/*
 * Reacts to the application init states that SubscriptionViewModel's mediator forwards to it. When
 * plain initialization completes, it queues removal of the init-state source from the mediator on
 * AppScheduler's executor and then starts expiration observation. When initialization completes in
 * the browser process, it only queues the removal. Null and every other state are ignored, so the
 * source stays attached until one of the two completion states arrives.
 */
package app.core;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

final class AppInitObserver implements Observer<InitStateSource.InitState> {

    /**
     * View model whose mediator and init source are reached through its static access$ methods;
     * set once by the constructor.
     */
    final SubscriptionViewModel viewModel;

    @Override
    public void onChanged(final InitStateSource.InitState state) {
        if (state != null) {
            switch (state) {
                case APPLICATION_INIT_COMPLETED: {
                    // Stop following the init state once initialization is done
                    final Function0<Unit> task = () -> {
                        SubscriptionViewModel.access$getResult$p(viewModel).removeSource(
                                SubscriptionViewModel.access$getAppInitState$p(viewModel).observe());
                        return Unit.INSTANCE;
                    };
                    checkNotNullParameter(task, "task");
                    AppScheduler.executor.execute(task);
                    // This call is made right after the removal task is handed to the executor,
                    // and that task may not have run yet.
                    SubscriptionViewModel.observeExpiration(viewModel);
                    break;
                }
                case APPLICATION_INIT_COMPLETED_IN_BROWSER_PROCESS: {
                    final Function0<Unit> task = () -> {
                        SubscriptionViewModel.access$getResult$p(viewModel).removeSource(
                                SubscriptionViewModel.access$getAppInitState$p(viewModel).observe());
                        return Unit.INSTANCE;
                    };
                    checkNotNullParameter(task, "task");
                    AppScheduler.executor.execute(task);
                    // Unlike the plain completion case, expiration observation is never started
                    // from here.
                    return;
                }
                default:
                    break;
            }
        }
    }

    AppInitObserver(final SubscriptionViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
