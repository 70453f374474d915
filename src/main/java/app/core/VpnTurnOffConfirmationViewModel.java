/*
 * Holds only the privacy toggle action and the analytics tracker that the confirmation fragment's
 * two click listeners use; each passes through eex.IconCompatParcelizer with its name before being
 * stored.
 */
package app.core;

import app.core.eex;
import androidx.lifecycle.ViewModel;

public final class VpnTurnOffConfirmationViewModel extends ViewModel {
   final UpdatePrivacyStateUseCase togglePrivacyActiveUseCase;
   final AnalyticsTracker tracking;

   public VpnTurnOffConfirmationViewModel(UpdatePrivacyStateUseCase togglePrivacyActiveUseCase, AnalyticsTracker tracking) {
      super();
      eex.IconCompatParcelizer(togglePrivacyActiveUseCase, "togglePrivacyActiveUseCase");
      eex.IconCompatParcelizer(tracking, "tracking");
      this.togglePrivacyActiveUseCase = togglePrivacyActiveUseCase;
      this.tracking = tracking;
   }
}
