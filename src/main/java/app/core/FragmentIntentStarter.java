/*
 * Starts a stored intent for a result from an AndroidX fragment, with the stored request code,
 * when redirect is called.
 */
package app.core;

import android.content.Intent;

import androidx.fragment.app.Fragment;

final class FragmentIntentStarter extends DialogRedirect {
  private final Intent intent;
  private final Fragment fragment;
  private final int requestCode;

  FragmentIntentStarter(Intent intent, Fragment fragment, int requestCode) {
    this.intent = intent;
    this.fragment = fragment;
    this.requestCode = requestCode;
  }

  @Override
  public final void redirect() {
    // A null intent means redirect does nothing.
    if (intent != null) {
      fragment.startActivityForResult(intent, requestCode);
    }
  }
}
