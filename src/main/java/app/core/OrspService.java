/*
 * Defines a Binder interface under the descriptor "com.telteno.spapi.IOrsp" with twelve remote
 * calls, plus three default methods that call existing ones under other names. Stub is the
 * receiving side: onTransact reads the arguments from the incoming Parcel according to the
 * transaction code and dispatches them to the abstract methods a concrete subclass supplies. Proxy
 * is the sending side: each of its methods writes the interface token and its arguments in a fixed
 * order, transacts with the matching code, and reads back the exception header and the result. The
 * parcel carries no field names, so any change to argument order or codes must be made in Stub and
 * Proxy together.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OrspService extends IInterface {
    String getId() throws RemoteException;

    void setTimeout(long timeout) throws RemoteException;

    int getStatus(int property) throws RemoteException;

    int register(String wsUrl, OrspSubmitCallback callback) throws RemoteException;

    long getSize(String watchword) throws RemoteException;

    String getInfo(String param) throws RemoteException;

    long getTime() throws RemoteException;

    int submit(byte[] watchword, byte[] messageId, String bundleId, String data, OrspSubmitCallback callback) throws RemoteException;

    String getVersion() throws RemoteException;

    int verify(byte[] watchword, byte[] rnsReceipt, OrspSubmitCallback callback) throws RemoteException;

    int registerNrs(long ctx, String wildcardSubstitute, int nrsMode, boolean nrsDefault, OrspNrsCallback callback) throws RemoteException;

    int subscribe(byte[] watchword, int userContext, int nrsMode, int timeout, OrspCallback callback) throws RemoteException;

    /*
     * The reputation session calls under the names the scan service's NRS wrapper uses; each is the
     * one method of this interface with the same parameter and return types.
     */
    default long openSession(String domain) throws RemoteException {
        // On a Proxy this sends transaction 2 with domain as its only string, and openSession
        // returns whatever long the remote getSize replies with.
        return getSize(domain);
    }

    default void closeSession(long id) throws RemoteException {
        // The id travels as the single long of transaction 3. Nothing is returned, but the call
        // still waits for the reply, so a remote exception is rethrown here.
        setTimeout(id);
    }

    default int query(long id, String domain, int timeout, boolean nrsDefault, OrspNrsCallback callback) throws RemoteException {
        // Arguments keep their positions, so the timeout argument fills registerNrs's nrsMode slot
        // and goes out as the int after the domain string in transaction 4.
        return registerNrs(id, domain, timeout, nrsDefault, callback);
    }

    /**
     * This is the receiving side, and a service implementation subclasses it. The constructor
     * registers this object under the descriptor so that queryLocalInterface, called in the same
     * process, returns it.
     */
    abstract class Stub extends Binder implements OrspService {
        public Stub() {
            attachInterface(this, "com.telteno.spapi.IOrsp");
        }

        /**
         * Turns a binder handed to a client into an OrspService. A null binder stays null. A Stub
         * living in the caller's process is returned directly, so calls on it are plain method
         * calls with no parceling. Any other binder is wrapped in a Proxy.
         */
        public static OrspService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.telteno.spapi.IOrsp");
            // The instanceof test also sends a local object that is registered under this
            // descriptor but does not implement the interface to a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OrspService)) ? new Proxy(binder) : (OrspService) queryLocalInterface;
        }

        /**
         * Dispatches one incoming transaction. Each case must read values in exactly the order the
         * matching Proxy method writes them, because Parcel reads are positional and a mismatch
         * shifts every later value.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is answered with the descriptor
            // alone and no exception header.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                // Declared outside the switch because cases 1 and 4 each need one local callback,
                // each of a different type.
                OrspCallback orspCallback;
                OrspNrsCallback orspNrsCallback;
                switch (code) {
                    case 1: {
                        // enforceInterface checks the token that the Proxy writes first and throws
                        // SecurityException on a mismatch, so nothing else is read for a caller
                        // speaking another interface.
                        data.enforceInterface("com.telteno.spapi.IOrsp");
                        // The read order for subscribe is byte array, three ints, then the
                        // callback binder, mirroring Proxy.subscribe.
                        byte[] watchword = data.createByteArray();
                        int userContext = data.readInt();
                        int nrsMode = data.readInt();
                        int timeout = data.readInt();
                        IBinder callbackBinder = data.readStrongBinder();
                        // A Proxy given a null callback writes a null binder, which arrives here
                        // as null and is passed on unchanged.
                        if (callbackBinder == null) {
                            orspCallback = null;
                        } else {
                            // This resolves the binder the same way asInterface does, but against
                            // the callback descriptor. A callback in this process is used
                            // directly, and a remote one is wrapped in a CallbackProxy that sends
                            // one-way.
                            IInterface queryLocalInterface = callbackBinder.queryLocalInterface("com.telteno.spapi.IOrspCallback");
                            orspCallback = (queryLocalInterface == null || !(queryLocalInterface instanceof OrspCallback)) ? new OrspCallback.CallbackStub.CallbackProxy(callbackBinder) : (OrspCallback) queryLocalInterface;
                        }
                        // If subscribe throws, the success header and result below are not
                        // written.
                        int subscribeResult = subscribe(watchword, userContext, nrsMode, timeout, orspCallback);
                        // The success header must come before the result, because the Proxy reads
                        // the header first and then the int.
                        reply.writeNoException();
                        reply.writeInt(subscribeResult);
                        return true;
                    }
                    case 2:
                        data.enforceInterface("com.telteno.spapi.IOrsp");
                        // getSize takes one string and returns one long.
                        long size = getSize(data.readString());
                        reply.writeNoException();
                        reply.writeLong(size);
                        return true;
                    case 3:
                        data.enforceInterface("com.telteno.spapi.IOrsp");
                        // setTimeout returns nothing, so the reply holds only the success header.
                        setTimeout(data.readLong());
                        reply.writeNoException();
                        return true;
                    case 4: {
                        data.enforceInterface("com.telteno.spapi.IOrsp");
                        // The read order for registerNrs is long, string, int, the boolean as an
                        // int, then the callback binder.
                        long ctx = data.readLong();
                        String wildcardSubstitute = data.readString();
                        int nrsMode = data.readInt();
                        // Booleans cross as ints. The Proxy writes 1 or 0, and any nonzero value
                        // is taken as true here.
                        boolean nrsDefault = data.readInt() != 0;
                        IBinder callbackBinder = data.readStrongBinder();
                        if (callbackBinder == null) {
                            orspNrsCallback = null;
                        } else {
                            // Resolved against the NRS callback descriptor. A local object is used
                            // as it is; otherwise the binder is wrapped in an NrsCallbackProxy.
                            IInterface queryLocalInterface = callbackBinder.queryLocalInterface("com.telteno.spapi.IOrspNrsCallback");
                            orspNrsCallback = (queryLocalInterface == null || !(queryLocalInterface instanceof OrspNrsCallback)) ? new OrspNrsCallback.NrsCallbackStub.NrsCallbackProxy(callbackBinder) : (OrspNrsCallback) queryLocalInterface;
                        }
                        int registerNrsResult = registerNrs(ctx, wildcardSubstitute, nrsMode, nrsDefault, orspNrsCallback);
                        reply.writeNoException();
                        reply.writeInt(registerNrsResult);
                        return true;
                    }
                    case 5:
                        data.enforceInterface("com.telteno.spapi.IOrsp");
                        // getInfo takes a string and returns a string, and a null string written
                        // by the Proxy reads back as null.
                        String info = getInfo(data.readString());
                        reply.writeNoException();
                        reply.writeString(info);
                        return true;
                    case 6:
                        data.enforceInterface("com.telteno.spapi.IOrsp");
                        // Java evaluates these arguments left to right, which keeps the reads in
                        // the Proxy's write order: watchword bytes, messageId bytes, bundleId,
                        // data, then the callback binder.
                        int submit = submit(data.createByteArray(), data.createByteArray(), data.readString(), data.readString(), OrspSubmitCallback.SubmitCallbackStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(submit);
                        return true;
                    case 7:
                        data.enforceInterface("com.telteno.spapi.IOrsp");
                        // These are also read in argument order: watchword bytes, receipt bytes,
                        // then the callback binder.
                        int verify = verify(data.createByteArray(), data.createByteArray(), OrspSubmitCallback.SubmitCallbackStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(verify);
                        return true;
                    case 8:
                        data.enforceInterface("com.telteno.spapi.IOrsp");
                        // The URL string is read before the callback binder. Here the callback is
                        // converted by the submit-callback stub's asInterface rather than inline
                        // as in cases 1 and 4.
                        int register = register(data.readString(), OrspSubmitCallback.SubmitCallbackStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(register);
                        return true;
                    case 9:
                        data.enforceInterface("com.telteno.spapi.IOrsp");
                        // Codes 9, 10 and 12 carry no arguments beyond the token.
                        long time = getTime();
                        reply.writeNoException();
                        reply.writeLong(time);
                        return true;
                    case 10:
                        data.enforceInterface("com.telteno.spapi.IOrsp");
                        String version = getVersion();
                        reply.writeNoException();
                        reply.writeString(version);
                        return true;
                    case 11:
                        data.enforceInterface("com.telteno.spapi.IOrsp");
                        // getStatus takes one int property and returns an int.
                        int status = getStatus(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(status);
                        return true;
                    case 12:
                        data.enforceInterface("com.telteno.spapi.IOrsp");
                        String id = getId();
                        reply.writeNoException();
                        reply.writeString(id);
                        return true;
                    // Unknown codes fall back to Binder's own handling instead of being read as
                    // data.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString("com.telteno.spapi.IOrsp");
            return true;
        }

        /**
         * The Stub is its own Binder, so passing it across Binder exposes this very object.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The client side, used when the service lives in another process. Every method transacts
         * with flags 0, so each one blocks until the remote side replies.
         */
        static final class Proxy implements OrspService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                // Returns the remote binder so that the proxy can itself be passed across Binder
                // again.
                return remote;
            }

            @Override
            public final int subscribe(byte[] watchword, int userContext, int nrsMode, int timeout, OrspCallback callback) throws RemoteException {
                // Parcels come from a pool and are recycled in the finally block, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must be written first, because Stub.onTransact checks it before
                    // reading anything else.
                    _data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    _data.writeByteArray(watchword);
                    _data.writeInt(userContext);
                    _data.writeInt(nrsMode);
                    _data.writeInt(timeout);
                    // A null callback is sent as a null binder. Otherwise the callback's
                    // underlying binder is sent, which lets the service call back into this
                    // process.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 1 selects the subscribe case in Stub.onTransact.
                    remote.transact(1, _data, _reply, 0);
                    // readException consumes the header written by writeNoException and rethrows
                    // any exception the service side recorded in its place.
                    _reply.readException();
                    // The userContext parameter is reused to hold the reply, so the returned value
                    // is the remote result, not the caller's original context.
                    userContext = _reply.readInt();
                    return userContext;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final long getSize(String watchword) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    _data.writeString(watchword);
                    // Code 2 must stay paired with the getSize case in the Stub.
                    remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    long readLong = _reply.readLong();
                    return readLong;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void setTimeout(long timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    _data.writeLong(timeout);
                    // Code 3. Although nothing is returned, the call is synchronous, so a remote
                    // failure still surfaces through readException.
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final int registerNrs(long ctx, String wildcardSubstitute, int nrsMode, boolean nrsDefault, OrspNrsCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    _data.writeLong(ctx);
                    _data.writeString(wildcardSubstitute);
                    _data.writeInt(nrsMode);
                    // Written as 1 or 0 to match the Stub's nonzero test.
                    _data.writeInt(nrsDefault ? 1 : 0);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 4 pairs with the registerNrs case, which reads the same five values in
                    // this order.
                    remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    int readInt = _reply.readInt();
                    return readInt;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getInfo(String param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    _data.writeString(param);
                    remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    // As in subscribe, the parameter variable is reused to hold the reply string.
                    param = _reply.readString();
                    return param;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final int submit(byte[] watchword, byte[] messageId, String bundleId, String data, OrspSubmitCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    _data.writeByteArray(watchword);
                    _data.writeByteArray(messageId);
                    _data.writeString(bundleId);
                    _data.writeString(data);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 6. The two byte arrays go before the two strings, matching the Stub's
                    // left-to-right reads.
                    remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    int readInt = _reply.readInt();
                    return readInt;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final int verify(byte[] watchword, byte[] rnsReceipt, OrspSubmitCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    _data.writeByteArray(watchword);
                    _data.writeByteArray(rnsReceipt);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 7 pairs with the verify case.
                    remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    int readInt = _reply.readInt();
                    return readInt;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final int register(String wsUrl, OrspSubmitCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    _data.writeString(wsUrl);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 8 pairs with the register case.
                    remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    int readInt = _reply.readInt();
                    return readInt;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final long getTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    // Code 9 sends only the token, and the reply carries the header and a long.
                    remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                    long readLong = _reply.readLong();
                    return readLong;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    // Code 10 sends only the token, and the reply is a string.
                    remote.transact(10, _data, _reply, 0);
                    _reply.readException();
                    String readString = _reply.readString();
                    return readString;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final int getStatus(int property) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    _data.writeInt(property);
                    // Code 11 sends one int property.
                    remote.transact(11, _data, _reply, 0);
                    _reply.readException();
                    int readInt = _reply.readInt();
                    return readInt;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    // Code 12 sends only the token, and the reply is a string.
                    remote.transact(12, _data, _reply, 0);
                    _reply.readException();
                    String readString = _reply.readString();
                    return readString;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
