/*
 * Implements the status check by enqueuing an AuthCall on the given client and returning its
 * pending result.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class CommonApiImpl implements ServiceApi {
  @Override
  public final PendingResult<Status> checkService(GoogleApiClient client) {
    return client.enqueue(new AuthCall(this, client));
  }
}
