/*
 * Defines a ScanConfig.RemoteCall whose run wraps the Activity with ObjectWrapper and sends it
 * with the inherited callback through the service's send.
 */
package app.core;

import com.google.android.gms.dynamic.ObjectWrapper;
import android.app.Activity;
import android.os.RemoteException;

final class ActivityCallbackC extends ScanConfig.RemoteCall
{
    private final ScanConfig.Owner owner;
    private final Activity activity;

    ActivityCallbackC(ScanConfig.Owner owner, Activity activity) {
        owner.outer.super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    final void run() throws RemoteException {
        owner.outer.service.send(ObjectWrapper.wrap(activity), callback);
    }
}
