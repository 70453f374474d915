/*
 * Bridges the binder status callback into a result: each reported int is wrapped in a Status and
 * set on the waiting call.
 */
package app.core;

import com.google.android.gms.common.api.Status;

final class StatusCallback2 extends DefaultCallbacks {
  private final ApiCalls.ResultCallbacks<Status> resultCallback;

  public StatusCallback2(ApiCalls.ResultCallbacks<Status> resultCallback) {
    this.resultCallback = resultCallback;
  }

  @Override
  public final void onStatus(int status) {
    resultCallback.setResult(new Status(status));
  }
}
