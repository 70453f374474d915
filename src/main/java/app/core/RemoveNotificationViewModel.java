package app.core;

import app.core.eex;
import app.core.jb;

public final class RemoveNotificationViewModel extends jb {
    final NotificationSender removeNotificationUseCase;

    /**
     * ErrorDialogFragment.onDismiss reads this field directly to cancel its notification.
     */
    public RemoveNotificationViewModel(NotificationSender removeNotificationUseCase) {

        eex.IconCompatParcelizer(removeNotificationUseCase, "removeNotificationUseCase");

        this.removeNotificationUseCase = removeNotificationUseCase;
    }
}
