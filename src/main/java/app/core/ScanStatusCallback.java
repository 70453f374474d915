/*
 * Defines a one-way Binder callback through which a scan reports its lifecycle across processes:
 * start with a mode, progress as discovered and scanned counts, per-file start, result and finish,
 * detected infections, and overall finish, each with a long time value. Stub is the receiving
 * side: onTransact checks the interface token, reads the arguments for the transaction code and
 * calls the matching abstract method a subclass implements. Proxy is the sending side: each method
 * writes the token and its arguments in a fixed order and transacts with the one-way flag and no
 * reply, so the sender never blocks on the receiver. The codes are 1 onStarted, 2 onFinished, 3
 * onFileResult, 4 onFileStarted, 5 onInfection, 6 onFileFinished and 7 onProgress; both sides must
 * use the same code and field order for each method. asInterface returns the local Stub when the
 * binder lives in the same process and otherwise wraps it in a Proxy.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteno.ufo.Infection;

public interface ScanStatusCallback extends IInterface {
    void onFileFinished(String file, int result, long time) throws RemoteException;

    void onFileResult(String file, int result, long time) throws RemoteException;

    void onFileStarted(String file, long time) throws RemoteException;

    void onFinished(int result, long time) throws RemoteException;

    void onInfection(Infection infection, long time) throws RemoteException;

    void onProgress(int discovered, int scanned, long time) throws RemoteException;

    void onStarted(int mode, long time) throws RemoteException;

    public static abstract class Stub extends Binder implements ScanStatusCallback {

        public Stub() {
            // Attaching under the descriptor lets asInterface return this object directly to
            // in-process callers.
            attachInterface(this, "com.telteno.ufo.IScanStatusCallback");
        }

        static final class Proxy implements ScanStatusCallback {
            /**
             * Fallback receiver, called only when transact returns false for an unhandled code;
             * while null, such calls are dropped.
             */
            private static ScanStatusCallback defaultImpl = null;
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final void onStarted(int mode, long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.ufo.IScanStatusCallback");
                    data.writeInt(mode);
                    data.writeLong(time);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so the reply is null and the call returns
                    // once the parcel is sent.
                    if (this.remote.transact(1, data, null, 1) || defaultImpl == null) {
                        return;
                    } else {
                        defaultImpl.onStarted(mode, time);
                    }
                } finally {
                    // The finally block recycles the parcel on every path, including a thrown
                    // RemoteException.
                    data.recycle();
                }
            }

            public final void onProgress(int discovered, int scanned, long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.ufo.IScanStatusCallback");
                    data.writeInt(discovered);
                    data.writeInt(scanned);
                    data.writeLong(time);
                    // onProgress uses code 7, the highest, though it is declared second; the
                    // receiver dispatches by code, not by position.
                    if (this.remote.transact(7, data, null, 1) || defaultImpl == null) {
                        return;
                    } else {
                        defaultImpl.onProgress(discovered, scanned, time);
                    }
                } finally {
                    data.recycle();
                }
            }

            public final void onFinished(int result, long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.ufo.IScanStatusCallback");
                    data.writeInt(result);
                    data.writeLong(time);
                    // Code 2, read back in onTransact as an int then a long.
                    if (this.remote.transact(2, data, null, 1) || defaultImpl == null) {
                        return;
                    } else {
                        defaultImpl.onFinished(result, time);
                    }
                } finally {
                    data.recycle();
                }
            }

            public final void onFileStarted(String file, long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.ufo.IScanStatusCallback");
                    data.writeString(file);
                    data.writeLong(time);
                    // Code 4 sends the file name and time only; result codes arrive later through
                    // codes 3 and 6.
                    if (this.remote.transact(4, data, null, 1) || defaultImpl == null) {
                        return;
                    } else {
                        defaultImpl.onFileStarted(file, time);
                    }
                } finally {
                    data.recycle();
                }
            }

            public final void onFileFinished(String file, int result, long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.ufo.IScanStatusCallback");
                    data.writeString(file);
                    data.writeInt(result);
                    data.writeLong(time);
                    // Codes 6 and 3 carry the same string, int, long payload, so only the code
                    // distinguishes onFileFinished from onFileResult.
                    if (this.remote.transact(6, data, null, 1) || defaultImpl == null) {
                        return;
                    } else {
                        defaultImpl.onFileFinished(file, result, time);
                    }
                } finally {
                    data.recycle();
                }
            }

            public final void onFileResult(String file, int result, long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.ufo.IScanStatusCallback");
                    data.writeString(file);
                    data.writeInt(result);
                    data.writeLong(time);
                    if (this.remote.transact(3, data, null, 1) || defaultImpl == null) {
                        return;
                    } else {
                        defaultImpl.onFileResult(file, result, time);
                    }
                } finally {
                    data.recycle();
                }
            }

            public final void onInfection(Infection infection, long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.ufo.IScanStatusCallback");
                    // A leading 1 or 0 tells the receiver whether Infection fields follow, so a
                    // null infection still crosses the boundary as null.
                    if (infection != null) {
                        data.writeInt(1);
                        // Flags 0 means a plain write; the Infection fields go in between the
                        // marker and the time.
                        infection.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeLong(time);
                    // Code 5 is the only call whose payload has a variable shape, decided by the
                    // marker above.
                    if (this.remote.transact(5, data, null, 1) || defaultImpl == null) {
                        return;
                    } else {
                        defaultImpl.onInfection(infection, time);
                    }
                } finally {
                    data.recycle();
                }
            }
        }

        public static ScanStatusCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.telteno.ufo.IScanStatusCallback");
            // Without a matching local object, calls go through a Proxy and are parcelled even
            // within one process.
            if (localInterface == null || !(localInterface instanceof ScanStatusCallback)) {
                return new Proxy(binder);
            }
            return (ScanStatusCallback) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Set only in case 5, where it holds either the unparcelled Infection or null.
            Infection infection;
            switch (code) {
                case 1:
                    data.enforceInterface("com.telteno.ufo.IScanStatusCallback");
                    onStarted(data.readInt(), data.readLong());
                    return true;
                case 2:
                    data.enforceInterface("com.telteno.ufo.IScanStatusCallback");
                    onFinished(data.readInt(), data.readLong());
                    return true;
                case 3:
                    data.enforceInterface("com.telteno.ufo.IScanStatusCallback");
                    onFileResult(data.readString(), data.readInt(), data.readLong());
                    return true;
                case 4:
                    data.enforceInterface("com.telteno.ufo.IScanStatusCallback");
                    onFileStarted(data.readString(), data.readLong());
                    return true;
                case 5:
                    data.enforceInterface("com.telteno.ufo.IScanStatusCallback");
                    // The marker must be read first; a nonzero value means Infection fields
                    // follow.
                    if (data.readInt() != 0) {
                        // Consumes exactly the fields writeToParcel wrote, leaving the read
                        // position at the time value.
                        infection = Infection.CREATOR.createFromParcel(data);
                    } else {
                        infection = null;
                    }
                    // The time is read after the Infection fields, matching the Proxy, which
                    // writes it last.
                    onInfection(infection, data.readLong());
                    return true;
                case 6:
                    data.enforceInterface("com.telteno.ufo.IScanStatusCallback");
                    onFileFinished(data.readString(), data.readInt(), data.readLong());
                    return true;
                case 7:
                    data.enforceInterface("com.telteno.ufo.IScanStatusCallback");
                    // Discovered is read before scanned, in the order the Proxy writes them.
                    onProgress(data.readInt(), data.readInt(), data.readLong());
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    // Descriptor queries are the only case here that writes to reply.
                    reply.writeString("com.telteno.ufo.IScanStatusCallback");
                    return true;
                default:
                    // Codes outside 1 to 7 are left to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public abstract void onFileResult(String file, int result, long time);

        @Override
        public abstract void onFinished(int result, long time);

        @Override
        public abstract void onInfection(Infection infection, long time);

        @Override
        public abstract void onStarted(int mode, long time);

        @Override
        public abstract void onProgress(int discovered, int scanned, long time);

        @Override
        public abstract void onFileFinished(String file, int result, long time);

        @Override
        public abstract void onFileStarted(String file, long time);
    }
}
