/*
 * Callback contract for a sign-in client: failure arrives as a ConnectionResult, completion as an
 * account accessor and a set of scopes.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public interface SignInClientCallbacks {
    void onConnectionFailed(ConnectionResult connectionResult);

    void onSignInComplete(AccountAccessor account, Set<Scope> scopes);
}
