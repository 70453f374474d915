/*
 * Server side of a Binder interface; the constructor registers this object under its descriptor.
 */
package app.core;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VpnBinderStub extends Binder implements IInterface {
    private static Lifecycle.Builder builder = null;

    public VpnBinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        // Codes above 16777215, Binder's last user call code, are system transactions that Binder
        // handles itself. User codes must carry the matching interface token, or enforceInterface
        // throws SecurityException.
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (handled) {
            return true;
        }
        if (builder == null) {
            return false;
        }
        // An unhandled call returns the shared builder's read result, or false when no builder is
        // set.
        return builder.read();
    }
}
