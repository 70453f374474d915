/*
 * Holds the privacy screen's collaborators and the two LiveData holders its callbacks write into:
 * PrivacyErrorDismissHandler, through PrivacyErrorObserver, sets dismissRequested to true, and
 * ConnectionSuccessHandler, through its PrivacyConnectionStatusObserver, copies each
 * ConnectionStatus into connectionStatus. The constructor passes each dependency to
 * eex.IconCompatParcelizer with its name, stores it, and builds navigation from the same navigate
 * action.
 */
package app.core;

import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

public final class PrivacyViewModel extends ViewModel {
   final NavigateAction navigateManuallyUseCase;
   final UpdatePrivacyStateUseCase togglePrivacyActiveUseCase;
   final AppSettingWriter setShouldShowPrivacyProtectionUnlockedDialogUseCase;
   final ErrorLoggingController observePrivacyErrorUseCase;
   final PrivacyConnectionController observePrivacyStatusUseCase;
   final TrackingSettingWriter setShouldPromotePrivacyProtectionInMainViewUseCase;
   final AnalyticsTracker tracking;
   /**
    * Set to true by PrivacyErrorDismissHandler; it holds null until the first set, since it is
    * created empty and no source is added here.
    */
   final MediatorLiveData<Boolean> dismissRequested;
   /**
    * Receives each ConnectionStatus handed to ConnectionSuccessHandler; like dismissRequested, it
    * is null until first set.
    */
   final MediatorLiveData<ConnectionStatus> connectionStatus;
   /**
    * Built from the navigateManuallyUseCase stored above, so both fields refer to one action
    * object.
    */
   final NavigationEvents navigation;

   public PrivacyViewModel(NavigateAction navigateManuallyUseCase, UpdatePrivacyStateUseCase togglePrivacyActiveUseCase, AppSettingWriter setShouldShowPrivacyProtectionUnlockedDialogUseCase, ErrorLoggingController observePrivacyErrorUseCase, PrivacyConnectionController observePrivacyStatusUseCase, TrackingSettingWriter setShouldPromotePrivacyProtectionInMainViewUseCase, AnalyticsTracker tracking) {
      super();
      // Every dependency goes through eex.IconCompatParcelizer, with its parameter name, before
      // any field is assigned.
      eex.IconCompatParcelizer(navigateManuallyUseCase, "navigateManuallyUseCase");
      eex.IconCompatParcelizer(togglePrivacyActiveUseCase, "togglePrivacyActiveUseCase");
      eex.IconCompatParcelizer(setShouldShowPrivacyProtectionUnlockedDialogUseCase, "setShouldShowPrivacyProtectionUnlockedDialogUseCase");
      eex.IconCompatParcelizer(observePrivacyErrorUseCase, "observePrivacyErrorUseCase");
      eex.IconCompatParcelizer(observePrivacyStatusUseCase, "observePrivacyStatusUseCase");
      eex.IconCompatParcelizer(setShouldPromotePrivacyProtectionInMainViewUseCase, "setShouldPromotePrivacyProtectionInMainViewUseCase");
      eex.IconCompatParcelizer(tracking, "tracking");
      this.navigateManuallyUseCase = navigateManuallyUseCase;
      this.togglePrivacyActiveUseCase = togglePrivacyActiveUseCase;
      this.setShouldShowPrivacyProtectionUnlockedDialogUseCase = setShouldShowPrivacyProtectionUnlockedDialogUseCase;
      this.observePrivacyErrorUseCase = observePrivacyErrorUseCase;
      this.observePrivacyStatusUseCase = observePrivacyStatusUseCase;
      this.setShouldPromotePrivacyProtectionInMainViewUseCase = setShouldPromotePrivacyProtectionInMainViewUseCase;
      this.tracking = tracking;
      // The LiveData holders are created after the dependencies and never replaced, as the fields
      // are final; callbacks reach them through the observers' viewModel reference, so they always
      // write into these same objects.
      this.dismissRequested = new MediatorLiveData<>();
      this.connectionStatus = new MediatorLiveData<>();
      this.navigation = new NavigationEvents(navigateManuallyUseCase);
   }
}
