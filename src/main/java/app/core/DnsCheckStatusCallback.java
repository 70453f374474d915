/*
 * Defines a one-way Binder callback that carries DNS check status updates and a final timed result
 * between processes. Stub receives: onTransact checks the interface token, reads the arguments by
 * transaction code and calls the abstract onResult or onStatus a subclass supplies. Proxy sends:
 * it writes the token and arguments and transacts with the one-way flag and no reply. asInterface
 * returns the local Stub when the binder lives in this process and a Proxy otherwise. Code 1 is
 * onResult and code 2 is onStatus on both sides, regardless of the order the methods are declared
 * in.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DnsCheckStatusCallback extends IInterface {
    void onResult(long time) throws RemoteException;

    void onStatus(int status, int artifactex, long time) throws RemoteException;

    public static abstract class Stub extends Binder implements DnsCheckStatusCallback {

        public Stub() {
            // Attaching under the descriptor is what lets asInterface find this object through
            // queryLocalInterface.
            attachInterface(this, "com.telteno.ufo.IDNSCheckStatusCallback");
        }

        static final class Proxy implements DnsCheckStatusCallback {
            /**
             * Used only if transact returns false, meaning the remote side did not handle the
             * code.
             */
            private static DnsCheckStatusCallback defaultImpl = null;
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final void onStatus(int status, int artifactex, long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.ufo.IDNSCheckStatusCallback");
                    data.writeInt(status);
                    data.writeInt(artifactex);
                    data.writeLong(time);
                    // Code 2 is onStatus even though it is declared first here. Flag 1 makes the
                    // call one-way, so null is passed for the reply.
                    if (this.remote.transact(2, data, null, 1) || defaultImpl == null) {
                        return;
                    } else {
                        defaultImpl.onStatus(status, artifactex, time);
                    }
                } finally {
                    // Recycling in finally keeps the pooled parcel from leaking when transact
                    // throws RemoteException.
                    data.recycle();
                }
            }

            public final void onResult(long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.ufo.IDNSCheckStatusCallback");
                    data.writeLong(time);
                    if (this.remote.transact(1, data, null, 1) || defaultImpl == null) {
                        return;
                    } else {
                        defaultImpl.onResult(time);
                    }
                } finally {
                    data.recycle();
                }
            }
        }

        public static DnsCheckStatusCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.telteno.ufo.IDNSCheckStatusCallback");
            // Any binder without a matching local object, including one in another process, gets
            // wrapped in a Proxy.
            if (localInterface == null || !(localInterface instanceof DnsCheckStatusCallback)) {
                return new Proxy(binder);
            }
            return (DnsCheckStatusCallback) localInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.telteno.ufo.IDNSCheckStatusCallback");
                    onResult(data.readLong());
                    return true;
                case 2:
                    data.enforceInterface("com.telteno.ufo.IDNSCheckStatusCallback");
                    // Two ints then a long, read left to right, mirror the Proxy's writeInt,
                    // writeInt, writeLong order.
                    onStatus(data.readInt(), data.readInt(), data.readLong());
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    // Replies with the descriptor so the framework can identify the interface of
                    // this binder.
                    reply.writeString("com.telteno.ufo.IDNSCheckStatusCallback");
                    return true;
                default:
                    // Other codes are left to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public abstract void onResult(long time);

        @Override
        public abstract void onStatus(int status, int artifactex, long time);
    }
}
