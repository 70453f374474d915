/*
 * Handles the continue button on the instructions screen. It marks the matching instructions as
 * seen, then either navigates back for FINDER or marks the flow finished for every other type, and
 * finally records a tracking event.
 */
package app.core;

import android.view.View;

import app.core.XiaomiInstructionsViewModel.MoveToNextFunction.InstructionType;
import app.core.eex;

final class ContinueClickListener implements View.OnClickListener {
  private XiaomiInstructionsFragment fragment;

  ContinueClickListener(XiaomiInstructionsFragment receiver) {
    this.fragment = receiver;
  }

  @Override
  public final void onClick(View view) {
      XiaomiInstructionsViewModel viewModel = XiaomiInstructionsFragment.viewModelOf(this.fragment);
      InstructionType instructionType = XiaomiInstructionsFragment.instructionTypeOf(this.fragment);
      eex.IconCompatParcelizer(instructionType, "instructionType");
      // Ordinal 0 is the first-declared instruction type: only that type updates
      // firstInstructionsSeen, and all other types update otherInstructionsSeen.
      switch(instructionType.ordinal()) {
          default:
              viewModel.otherInstructionsSeen.execute(Boolean.TRUE);
              break;
          case 0:
              viewModel.firstInstructionsSeen.execute(Boolean.TRUE);
      }

      switch(instructionType) {
          default:
              viewModel.finished.execute(Boolean.TRUE);
              break;
          case FINDER:
              viewModel.navigation.execute(new NavigationParams(Screen.ACTION_BACK));
      }

      // Sent for every type, after the seen flags and the navigation step.
      viewModel.tracking.trackEvent("xiaomi_instructions_view", "continue_pressed_action",
              viewModel.trackingLabel(instructionType), null, false);
  }
}
