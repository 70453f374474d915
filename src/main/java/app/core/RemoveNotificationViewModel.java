/*
 * Holds the NotificationSender that ErrorDialogFragment.onDismiss runs. The field is
 * package-visible, so the fragment reads it directly.
 */
package app.core;

import app.core.eex;
import androidx.lifecycle.ViewModel;

public final class RemoveNotificationViewModel extends ViewModel {
    final NotificationSender removeNotificationUseCase;

    public RemoveNotificationViewModel(NotificationSender removeNotificationUseCase) {

        eex.IconCompatParcelizer(removeNotificationUseCase, "removeNotificationUseCase");

        this.removeNotificationUseCase = removeNotificationUseCase;
    }
}
