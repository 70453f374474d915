package app.core;

import android.content.ComponentName;

import app.core.ebh;
import app.core.eex;
import app.core.ir;
import app.core.iv;
import app.core.jb;

/**
 * componentName holds the settings component, or null when none is known. The fragment's step list
 * follows its value.
 */
public final class ProtectedModeInstructionsViewModel extends jb {
  final ir<ComponentName> componentName;

  final LaunchTargetAdvancer finishUseCase;

  public ProtectedModeInstructionsViewModel(ComplianceStatusUseCase initProtectedModeInstructionsUseCase,
      LaunchTargetAdvancer finishProtectedModeInstructionsUseCase) {
    super();
    eex.IconCompatParcelizer(initProtectedModeInstructionsUseCase, "initProtectedModeInstructionsUseCase");
    eex.IconCompatParcelizer(finishProtectedModeInstructionsUseCase, "finishProtectedModeInstructionsUseCase");
    this.finishUseCase = finishProtectedModeInstructionsUseCase;
    this.componentName = new ir<>();
    // The init use case runs once per view model instance, at construction. ResultObserver handles
    // each result it emits.
    this.componentName.write(initProtectedModeInstructionsUseCase.execute(
        ebh.read), (iv)(new ResultObserver(this)));
  }
}
