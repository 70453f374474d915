/*
 * Defines a one-way Binder callback through which a delete operation reports progress, per-file
 * failures and completion across process boundaries. ScanCallback is the receiving side: its
 * onTransact reads each incoming parcel by transaction code and calls the abstract methods a
 * subclass implements. The nested Proxy is the sending side: it writes the interface token and the
 * arguments in the same order and transacts without a reply parcel. asInterface hands callers
 * either the local object or a Proxy. Codes 1, 2 and 3 mean onProgress, onFailed and onDone on
 * both sides and must stay aligned.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeleteStatusCallback extends IInterface {
    void onDone() throws RemoteException;

    void onFailed(String file, int errorCode) throws RemoteException;

    void onProgress(int percentage) throws RemoteException;

    public static abstract class ScanCallback extends Binder implements DeleteStatusCallback {

        public ScanCallback() {
            // Registering under the descriptor lets queryLocalInterface on this same binder return
            // the object, so in-process callers skip parcelling.
            attachInterface(this, "com.telteno.ufo.IDeleteStatusCallback");
        }

        static final class Proxy implements DeleteStatusCallback {
            /**
             * Fallback receiver, consulted only when transact reports the code as unhandled; while
             * it is null such calls are simply dropped.
             */
            private static DeleteStatusCallback defaultImpl = null;
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final void onProgress(int percentage) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.ufo.IDeleteStatusCallback");
                    data.writeInt(percentage);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the caller
                    // does not wait for the receiver. A false return means the code was not
                    // handled, and only then is defaultImpl tried.
                    if (this.remote.transact(1, data, null, 1) || defaultImpl == null) {
                        return;
                    } else {
                        defaultImpl.onProgress(percentage);
                    }
                } finally {
                    // The finally block returns the parcel to the pool even when transact throws.
                    data.recycle();
                }
            }

            public final void onFailed(String file, int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.ufo.IDeleteStatusCallback");
                    // String then int must match the readString then readInt order in onTransact
                    // case 2, or the fields are misread.
                    data.writeString(file);
                    data.writeInt(errorCode);
                    if (this.remote.transact(2, data, null, 1) || defaultImpl == null) {
                        return;
                    } else {
                        defaultImpl.onFailed(file, errorCode);
                    }
                } finally {
                    data.recycle();
                }
            }

            public final void onDone() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.ufo.IDeleteStatusCallback");
                    if (this.remote.transact(3, data, null, 1) || defaultImpl == null) {
                        return;
                    } else {
                        defaultImpl.onDone();
                    }
                } finally {
                    data.recycle();
                }
            }
        }

        public static DeleteStatusCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.telteno.ufo.IDeleteStatusCallback");
            // A local object of another type under the same descriptor is not cast; a Proxy wraps
            // the binder instead.
            if (localInterface == null || !(localInterface instanceof DeleteStatusCallback)) {
                return new Proxy(binder);
            }
            return (DeleteStatusCallback) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // The token check throws a SecurityException if the sender wrote a different
                    // descriptor, before any argument is read.
                    data.enforceInterface("com.telteno.ufo.IDeleteStatusCallback");
                    onProgress(data.readInt());
                    return true;
                case 2:
                    data.enforceInterface("com.telteno.ufo.IDeleteStatusCallback");
                    // Java evaluates arguments left to right, so the file name is read before the
                    // error code, matching the Proxy's write order.
                    onFailed(data.readString(), data.readInt());
                    return true;
                case 3:
                    data.enforceInterface("com.telteno.ufo.IDeleteStatusCallback");
                    onDone();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    // Descriptor queries from the framework are the only calls here that write to
                    // reply, since all the callbacks are one-way.
                    reply.writeString("com.telteno.ufo.IDeleteStatusCallback");
                    return true;
                default:
                    // Codes outside 1 to 3 fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public abstract void onDone();

        @Override
        public abstract void onFailed(String file, int errorCode);

        @Override
        public abstract void onProgress(int percentage);
    }
}
