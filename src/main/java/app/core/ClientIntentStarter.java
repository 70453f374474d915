package app.core;

import android.content.Intent;

final class ClientIntentStarter extends DialogRedirect {
  private final Intent intent;
  private final ActivityHost host;
  private final int requestCode;

  ClientIntentStarter(Intent intent, ActivityHost host, int requestCode) {
    this.intent = intent;
    this.host = host;
    this.requestCode = requestCode;
  }

  @Override
  public final void redirect() {
    if (intent != null) {
      host.startActivityForResult(intent, requestCode);
    }
  }
}
