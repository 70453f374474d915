/*
 * Tracks pending API calls so that every one of them can be failed or detached at once.
 * addPendingResult records a call and attaches a RegistryCallback that removes it again on
 * completion. cancelAll fails every tracked call with CONNECTION_LOST. releaseAll detaches each
 * call from the registry and hands calls that have an API key to a ClientDeathListener tied to
 * their client's binder.
 */
package app.core;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    private static final ApiPendingResult<?>[] EMPTY_ARRAY = new ApiPendingResult[0];
    public static final Status CONNECTION_LOST = new Status(8, "The connection to Google Play services was lost");
    /**
     * Weak keys let a call be garbage collected once nothing else holds it. Both loops iterate a
     * toArray snapshot, so they can remove entries while looping.
     */
    final Set<ApiPendingResult<?>> pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private final Map<Api.ClientKey<?>, Api.ClientSpec> clientSpecs;
    private final PendingResultListener registryCallback = new RegistryCallback(this);


    public PendingResultRegistry(Map<Api.ClientKey<?>, Api.ClientSpec> clientSpecs) {
        this.clientSpecs = clientSpecs;
    }

    final void addPendingResult(ApiPendingResult<? extends Result> pendingResult) {
        this.pendingResults.add(pendingResult);
        pendingResult.setResultCallback(this.registryCallback);
    }

    public final void releaseAll() {
        ApiPendingResult[] asyncFutures;
        for (ApiPendingResult pendingResult : asyncFutures = (ApiPendingResult[]) this.pendingResults.toArray(EMPTY_ARRAY)) {
            // Detach this registry's callback first so a completion during release no longer
            // touches this set.
            pendingResult.setResultCallback((PendingResultListener) null);

            // Calls without an API key stay tracked unless isRemovable() allows dropping them.
            if (pendingResult.getApiKey() == null) {
                if (pendingResult.isRemovable()) this.pendingResults.remove(pendingResult);
                continue;
            }

            pendingResult.setCallback(null);
            IBinder iBinder = this.clientSpecs.get(((ApiCalls.TypedApiCall) pendingResult).getClientKey()).getBinder();
            boolean finished = pendingResult.isFinished();

            ClientDeathListener clientDeathListener = new ClientDeathListener(pendingResult, null, iBinder, null);
            
            // A finished call only needs the listener as a completion callback; there is no binder
            // death to watch for.
            if (finished) pendingResult.setResultCallback(clientDeathListener);
            else if (iBinder == null || !iBinder.isBinderAlive()) {
                pendingResult.setResultCallback((PendingResultListener) null);
                pendingResult.cancel();
                ((CallbackRegistry) null).remove(pendingResult.getApiKey());
            } else {
                pendingResult.setResultCallback(clientDeathListener);
                // The listener stays attached both ways, so whichever comes first, completion or
                // binder death, releases it. linkToDeath throws RemoteException if the remote
                // process has already died, and the call is then canceled.
                try {
                    iBinder.linkToDeath(clientDeathListener, 0);
                } catch (RemoteException remoteException) {
                    pendingResult.cancel();
                    ((CallbackRegistry) null).remove(pendingResult.getApiKey());
                }
            }

            this.pendingResults.remove(pendingResult);
        }
    }

    public final void cancelAll() {
        ApiPendingResult[] asyncFutures;
        for (ApiPendingResult pendingResult : asyncFutures = (ApiPendingResult[]) this.pendingResults.toArray(EMPTY_ARRAY)) {
            pendingResult.cancelWithStatus(CONNECTION_LOST);
        }
    }


}
