/*
 * Starts a stored intent for a result through a lifecycle fragment host, with the stored request
 * code, when its redirect fires.
 */
package app.core;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import android.content.Intent;

final class ClientIntentStarter extends DialogRedirect {
  private final Intent intent;
  private final LifecycleFragment host;
  private final int requestCode;

  ClientIntentStarter(Intent intent, LifecycleFragment host, int requestCode) {
    this.intent = intent;
    this.host = host;
    this.requestCode = requestCode;
  }

  @Override
  public final void redirect() {
    // Nothing is started if the intent is null.
    if (intent != null) {
      host.startActivityForResult(intent, requestCode);
    }
  }
}
