/*
 * Delegates revoke-access to SignInOperations, passing the client's own settings and false as the
 * last flag.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class RevokeAccessImpl implements SignInApi {
    @Override
    public final PendingResult<Status> revokeAccess(GoogleApiClient googleApiClient) {
        return SignInOperations.revokeAccess(googleApiClient, googleApiClient.getClientSettings(), false);
    }
}
