/*
 * Defines a ScanConfig.RemoteCall whose run wraps the Activity with ObjectWrapper and passes it,
 * the RemoteRequest and the inherited callback to invokeWithRequest on the owner's service.
 */
package app.core;

import com.google.android.gms.dynamic.ObjectWrapper;
import android.app.Activity;
import android.os.RemoteException;

final class ActivityCallbackA extends ScanConfig.RemoteCall
{
    private final ScanConfig.Owner owner;
    private final Activity activity;
    private final RemoteRequest request;

    ActivityCallbackA(ScanConfig.Owner owner, Activity activity, RemoteRequest request) {
        // The inner superclass needs an enclosing ScanConfig, taken from owner.outer, which run
        // also uses for the service.
        owner.outer.super();
        this.owner = owner;
        this.activity = activity;
        this.request = request;
    }

    @Override
    final void run() throws RemoteException {
        owner.outer.service.invokeWithRequest(ObjectWrapper.wrap(activity), request, callback);
    }
}
