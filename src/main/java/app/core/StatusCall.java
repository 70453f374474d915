/*
 * Call whose failed result is the failure Status itself, returned unchanged as the result.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

abstract class StatusCall extends CommonApiCall {
  public StatusCall(GoogleApiClient client) {
    super(client);
  }

  @Override
  public Result createFailedResult(Status status) {
    return status;
  }
}
