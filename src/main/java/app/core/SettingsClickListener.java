/*
 * Handles the settings button on the instructions screen. It builds an explicit intent into the
 * security-center app for the current instruction type, starts it when it resolves or falls back
 * to general settings, then records a tracking event.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.core.XiaomiInstructionsViewModel.MoveToNextFunction.InstructionType;
import app.core.eex;

final class SettingsClickListener implements View.OnClickListener {
  private XiaomiInstructionsFragment fragment;

  SettingsClickListener(XiaomiInstructionsFragment receiver) {
    this.fragment = receiver;
  }

  @Override
  public final void onClick(View it) {
      Intent intent = new Intent();
      // GENERIC opens the application details screen keyed by package_name; every other type opens
      // the permissions editor keyed by extra_pkgname. Both carry this app's package name, or null
      // when the fragment has no context.
      switch(XiaomiInstructionsFragment.instructionTypeOf(this.fragment)) {
          default:
              intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
              Context context = this.fragment.getContext();
              intent.putExtra("extra_pkgname", context != null? context.getPackageName() : null);
              break;

          case GENERIC:
              intent.setClassName("com.miui.securitycenter", "com.miui.appmanager.ApplicationsDetailsActivity");
              Context appContext = this.fragment.getContext();
              intent.putExtra("package_name", appContext != null? appContext.getPackageName() : null);
      }

      // With no context nothing is launched, but the tracking event below is still sent.
      Context ctx = this.fragment.getContext();
      if(ctx != null) {
          XiaomiInstructionsFragment.viewModelOf(this.fragment);
          eex.MediaBrowserCompat$CustomActionResultReceiver(ctx, "ctx");
          // Fall back to the general settings screen when the MIUI screen can't be opened
          if(XiaomiInstructionsViewModel.canResolve(ctx, intent)) {
              this.fragment.startActivity(intent, null);
          } else {
              this.fragment.startActivity(new Intent("android.settings.SETTINGS"));
          }
      }

      XiaomiInstructionsViewModel viewModel = XiaomiInstructionsFragment.viewModelOf(this.fragment);
      InstructionType instructionType = XiaomiInstructionsFragment.instructionTypeOf(this.fragment);
      eex.IconCompatParcelizer(instructionType, "instructionType");
      // The label comes from the view model for the same instruction type that chose the intent.
      viewModel.tracking.trackEvent("xiaomi_instructions_view", "settings_pressed_action",
              viewModel.trackingLabel(instructionType), null, false);
  }
}
