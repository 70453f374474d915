/*
 * Binder base for a service interface named at construction; subclasses handle their own
 * transaction codes by overriding onCustomTransact.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseInterfaceStub extends Binder implements IInterface
{
    public BaseInterfaceStub(String fqName) {
        // Registers this object under fqName, which getInterfaceDescriptor then returns.
        attachInterface(this, fqName);
    }

    // System transaction codes go to Binder; others are checked against the interface descriptor first.
    @Override
    public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        if (code > 16777215) {
            handled = super.onTransact(code, parcel, reply, flags);
        } else {
            // Throws SecurityException on a descriptor mismatch, so onCustomTransact sees only
            // matching calls.
            parcel.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        // The short-circuit skips onCustomTransact once Binder has handled a system code.
        return handled || onCustomTransact(code, parcel, reply, flags);
    }

    protected boolean onCustomTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
