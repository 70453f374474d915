/*
 * Receives merged-value results for a PrivacySettingsController. Each onNext casts the item to
 * AsyncResult and passes it to R.if_.IconCompatParcelizer with a value handler and the do-nothing
 * error and empty callbacks. Completion and stream errors are ignored.
 */
package app.core;

import androidx.appcompat.R;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import io.reactivex.observers.DisposableObserver;

public final class MergedValuesSubscriber extends DisposableObserver {
    final PrivacySettingsController controller;

    MergedValuesSubscriber(PrivacySettingsController privacySettingsController) {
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
                new Function1<CosmosMergedValues, Unit>() {
                    @Override
                    public Unit invoke(CosmosMergedValues it) {
                        // The values are stored before the branch, so a deferred
                        // applyProtectionSettings call later reads the newest ones.
                        PrivacySettingsController.setMergedValues(controller, it);
                        if (controller.subscribed) {
                            PrivacySettingsController.applyProtectionSettings(controller);
                        } else {
                            // Not yet subscribed: this marks the stored values as pending, and
                            // SubscriptionStatusSubscriber applies them and clears the mark once a
                            // status is both initialized and enabled.
                            PrivacySettingsController.setActive(controller, true);
                        }
                        return Unit.INSTANCE;
                    }
                }, (Function1) MergedValuesErrorIgnorer.INSTANCE, (Function0) MergedValuesEmptyAction.INSTANCE);
    }

    @Override
    public final void onError(Throwable e) {
    }
}
