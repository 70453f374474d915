/*
 * Subscribes to the provisioning updater status and reacts to the results it delivers. execute
 * passes provisioning.getUpdaterStatusLiveData() and stateObserver to the inherited result's
 * write. The observer's onChanged hands each value on with ProvisioningUpdateHandler as one of its
 * callbacks. That handler reads the package-private fields below through the observer's useCase
 * reference to update antivirus tracking, notifications, registration and purchases.
 */
package app.core;

import android.os.Bundle;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class ObserveProvisioningStateUseCase extends ObservableTask<Unit, Integer> {
    /**
     * Built in the field initializer, before the constructor assigns the collaborators. This works
     * because the observer only keeps the reference and reads those fields later, when a value
     * arrives.
     */
    private final Observer<AsyncResult<Integer>> stateObserver = new ProvisioningStateObserver<>(this);
    final ServiceStateHolder provisioning;
    final AntivirusScanner antiVirus;
    final AppControl appControl;
    final AnalyticsTracker tracking;
    final Notifications notifications;
    final SettingsProvider push;
    final InAppPurchaseRepository inAppPurchase;

    public ObserveProvisioningStateUseCase(ServiceStateHolder provisioning,
                                           AntivirusScanner antiVirus,
                                           AnalyticsTracker tracking,
                                           AppControl appControl,
                                           Notifications notifications,
                                           SettingsProvider push,
                                           InAppPurchaseRepository inAppPurchase) {
        // Each collaborator goes with its parameter name to eex.IconCompatParcelizer before any
        // field is assigned.
        eex.IconCompatParcelizer(provisioning, "provisioning");
        eex.IconCompatParcelizer(antiVirus, "antiVirus");
        eex.IconCompatParcelizer(tracking, "tracking");
        eex.IconCompatParcelizer(appControl, "appControl");
        eex.IconCompatParcelizer(notifications, "notifications");
        eex.IconCompatParcelizer(push, "push");
        eex.IconCompatParcelizer(inAppPurchase, "inAppPurchase");
        this.notifications = notifications;
        this.tracking = tracking;
        this.antiVirus = antiVirus;
        this.provisioning = provisioning;
        this.inAppPurchase = inAppPurchase;
        this.push = push;
        this.appControl = appControl;
    }

    @Override
    public final void execute(Unit parameters) {
        eex.IconCompatParcelizer(parameters, "parameters");
        result.write(provisioning.getUpdaterStatusLiveData(), stateObserver);
    }
}
