/*
 * Receives subscription-status results for a PrivacySettingsController and releases any settings
 * that were held back. Each onNext casts the item to AsyncResult and passes it to
 * R.if_.IconCompatParcelizer with a status handler and the do-nothing error and empty callbacks.
 * The handler sets the controller's subscribed field, which the merged-values and schema
 * subscribers read to decide whether to apply at once.
 */
package app.core;

import androidx.appcompat.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import io.reactivex.observers.DisposableObserver;

public final class SubscriptionStatusSubscriber extends DisposableObserver {
    final PrivacySettingsController controller;

    SubscriptionStatusSubscriber(PrivacySettingsController privacySettingsController) {
        super();
        this.controller = privacySettingsController;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object value) {
        AsyncResult asyncResult = (AsyncResult) value;
        R.if_.IconCompatParcelizer(asyncResult,
                new Function1<PrivacySubscriptionStatus, Unit>() {
                    @Override
                    public Unit invoke(PrivacySubscriptionStatus it) {
                        // Both values must be true: with initialized=true and enabled=false,
                        // subscribed becomes false, and any pending merged values or schema stay
                        // unapplied.
                        if (it.initialized && it.enabled) {
                            controller.subscribed = true;
                            // Applies merged values that arrived before confirmation, then clears
                            // the pending mark so a later status does not reapply them.
                            if (PrivacySettingsController.isActive(controller)) {
                                PrivacySettingsController.applyProtectionSettings(controller);
                                PrivacySettingsController.setActive(controller, false);
                            }

                            // Does the same for a pending schema; the two checks are independent,
                            // so both, one or neither may run.
                            if (PrivacySettingsController.isFlagged(controller)) {
                                PrivacySettingsController.applySchemaProtection(controller);
                                PrivacySettingsController.setFlagged(controller, false);
                            }
                        } else {
                            controller.subscribed = false;
                        }
                        return Unit.INSTANCE;
                    }
                },
                (Function1) SubscriptionStatusErrorIgnorer.INSTANCE,
                (Function0) SubscriptionStatusEmptyAction.INSTANCE);
    }

    @Override
    public final void onError(Throwable e) {
    }
}
