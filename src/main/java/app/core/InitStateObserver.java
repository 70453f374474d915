/*
 * Reacts to each init-state value that execute routes into the controller's result mediator. In
 * the main process, a completed state queues detaching the init-state source and then wires the
 * remaining start-up sources. In the browser process, a completed state only queues the detach.
 * Null and any other state change nothing, so the source stays attached and the observer keeps
 * waiting.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MediatorLiveData;

final class InitStateObserver implements Observer {
    /**
     * Set once at construction; every branch acts on this controller only through its static
     * getters.
     */
    final AppStartupController controller;

    InitStateObserver(AppStartupController appStartupController) {
        this.controller = appStartupController;
    }

    @Override
    public final void onChanged(Object obj) {
        InitStateSource.InitState initState = (InitStateSource.InitState) obj;
        if (initState != null) {
            switch (initState) {
                case APPLICATION_INIT_COMPLETED:
                    AppScheduler appScheduler = AppScheduler.INSTANCE;
                    final AppStartupController appStartupController = this.controller;
                    // The detach is submitted to AppScheduler.executor before
                    // onProtectionStateChanged is called below.
                    AppScheduler.executor.execute(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Detach the init-state source from the result mediator.
                            MediatorLiveData result = AppStartupController.getResult(appStartupController);
                            LiveData data = AppStartupController.getAppInitState(appStartupController).getInitState();
                            LiveData source =
                                    data;
                            // getInitState() may give null, and then nothing is removed.
                            if (source != null) {
                                result.removeSource(source);
                            }
                            return Unit.INSTANCE;
                        }
                    });
                    // Called directly rather than queued with the detach, so the wiring does not
                    // wait for the executor.
                    AppStartupController.onProtectionStateChanged(this.controller);
                    return;
                case APPLICATION_INIT_COMPLETED_IN_BROWSER_PROCESS:
                    AppScheduler appScheduler2 = AppScheduler.INSTANCE;
                    final AppStartupController appStartupController2 = this.controller;
                    // Same detach as in the case above, but the browser process gets no further
                    // sources.
                    AppScheduler.executor.execute(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Detach the init-state source from the result mediator.
                            MediatorLiveData result = AppStartupController.getResult(appStartupController2);
                            LiveData data = AppStartupController.getAppInitState(appStartupController2).getInitState();
                            LiveData source =
                                    data;
                            if (source != null) {
                                result.removeSource(source);
                            }
                            return Unit.INSTANCE;
                        }
                    });
                    return;
                default:
                    return;
            }
        }
    }
}
