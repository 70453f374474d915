/*
 * Exposes the settings component for the protected-mode screen, along with the use case that
 * finishes the screen.
 */
package app.core;

import android.content.ComponentName;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

public final class ProtectedModeInstructionsViewModel extends ViewModel {
  final MediatorLiveData<ComponentName> componentName;

  final LaunchTargetAdvancer finishUseCase;

  public ProtectedModeInstructionsViewModel(ComplianceStatusUseCase initProtectedModeInstructionsUseCase,
      LaunchTargetAdvancer finishProtectedModeInstructionsUseCase) {
    super();
    eex.IconCompatParcelizer(initProtectedModeInstructionsUseCase, "initProtectedModeInstructionsUseCase");
    eex.IconCompatParcelizer(finishProtectedModeInstructionsUseCase, "finishProtectedModeInstructionsUseCase");
    this.finishUseCase = finishProtectedModeInstructionsUseCase;
    // componentName relays the init use case's live data through ComponentNameObserver. As a
    // MediatorLiveData, it only observes that source while componentName itself has active
    // observers, such as the fragment's view.
    this.componentName = new MediatorLiveData<>();
    this.componentName.addSource(initProtectedModeInstructionsUseCase.asLiveData(
        ebh.read), (Observer)(new ComponentNameObserver(this)));
  }
}
