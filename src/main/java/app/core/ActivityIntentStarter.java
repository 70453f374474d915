/*
 * Launches a stored intent from an activity, expecting a result under the stored request code,
 * when its redirect is triggered.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

final class ActivityIntentStarter extends DialogRedirect {
  private final Intent intent;
  private final Activity activity;
  private final int requestCode;

  ActivityIntentStarter(Intent intent, Activity activity, int requestCode) {
    this.intent = intent;
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public final void redirect() {
    // A null intent makes redirect do nothing.
    if (intent != null) {
      activity.startActivityForResult(intent, requestCode);
    }
  }
}
