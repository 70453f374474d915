/*
 * Receives schema results for a PrivacySettingsController. Each onNext casts the item to
 * AsyncResult and passes it to R.if_.IconCompatParcelizer with a schema handler and the do-nothing
 * error and empty callbacks; completion and stream errors are ignored.
 */
package app.core;

import androidx.appcompat.R;

import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import io.reactivex.observers.DisposableObserver;

public final class SchemaSubscriber extends DisposableObserver {
    final PrivacySettingsController controller;

    SchemaSubscriber(PrivacySettingsController privacySettingsController) {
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
                new Function1<CosmosSchema, Unit>() {
                    @Override
                    public Unit invoke(CosmosSchema it) {
                        // The schema is stored before the branch, so a deferred
                        // applySchemaProtection later reads the newest one.
                        PrivacySettingsController.setSchema(controller, it);
                        if (controller.subscribed) {
                            PrivacySettingsController.applySchemaProtection(controller);
                        } else {
                            // Not yet subscribed: the flag marks the schema as pending until
                            // SubscriptionStatusSubscriber sees an initialized, enabled status,
                            // applies it and clears the flag.
                            PrivacySettingsController.setFlagged(controller, true);
                        }
                        return Unit.INSTANCE;
                    }
                }, (Function1) SchemaErrorIgnorer.INSTANCE, (Function0) SchemaEmptyAction.INSTANCE);
    }

    @Override
    public final void onError(Throwable e) {
    }
}
