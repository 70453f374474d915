/*
 * Contract for starting a status check on a client and getting back a pending Status.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public interface ServiceApi {
  PendingResult<Status> checkService(GoogleApiClient client);
}
