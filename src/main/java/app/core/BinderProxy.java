/*
 * Client side of a Binder call: a subclass starts with newRequest, which writes the descriptor as
 * the interface token, adds its arguments, then hands the parcel to transact, which sends it as
 * transaction code 1 and returns the reply.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel newRequest() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * The call is synchronous (flags 0), and readException rethrows any exception the remote side
     * wrote. The data parcel is recycled on every path; the reply is recycled on failure, and
     * otherwise the caller must read and recycle it.
     */
    protected final Parcel transact(Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(1, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
