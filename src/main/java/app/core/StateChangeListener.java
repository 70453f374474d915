/*
 * Watches the app init state for a PrivacySettingsController and starts its data flow once
 * initialization completes. On APPLICATION_INIT_COMPLETED it posts a task to
 * AppScheduler.dispatcher that removes the init-state source from the controller's result
 * LiveData. It then subscribes the subscription-status, merged-values and schema subscribers. A
 * null state and every other state are ignored.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MediatorLiveData;

final class StateChangeListener implements Observer<InitStateSource.InitState> {
    final PrivacySettingsController controller;

    StateChangeListener(PrivacySettingsController privacySettingsController) {
        this.controller = privacySettingsController;
    }

    @Override
    public final void onChanged(InitStateSource.InitState t) {
        if (t != null) {
            switch (t) {
                case APPLICATION_INIT_COMPLETED:
                    Function0<Unit> task = new Function0<Unit>() {
                        // Detaches the init state source from the result live data.
                        @Override
                        public Unit invoke() {
                            MediatorLiveData resultLiveData = PrivacySettingsController.getResultLiveData(controller);
                            // observeInitState is called again to get the LiveData to remove, and
                            // nothing is removed if it returns null.
                            LiveData source = PrivacySettingsController.getInitStateSource(controller).observeInitState();
                            LiveData removed = source;
                            if (removed != null) {
                                resultLiveData.removeSource(removed);
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    AppScheduler.dispatcher.post(task);
                    // Any arrival order is handled: merged values or a schema that arrive before a
                    // confirmed status are stored and flagged, then applied by
                    // SubscriptionStatusSubscriber.
                    PrivacySettingsController.getProvisioning(controller)
                            .subscribeSubscriptionStatus(PrivacySettingsController.getSubscriptionStatusSubscriber(controller));
                    PrivacySettingsController.getCosmosClient(controller)
                            .subscribeMergedValues(PrivacySettingsController.getMergedValuesSubscriber(controller));
                    PrivacySettingsController.getCosmosClient(controller)
                            .subscribeSchema(PrivacySettingsController.getSchemaSubscriber(controller));
                    break;
                default:
                    break;
            }
        }
    }
}
