package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The web reputation service's binder interface: a URL (and its normalized form) is rated and the
 * answer goes, one-way, to the given callback.
 */
public interface IWebReputation extends IInterface {
    void check(BrowserRequestCallback callback, String url, String normalizedUrl) throws RemoteException;

    public static abstract class Stub extends Binder implements IWebReputation {
        static final String DESCRIPTOR = "com.telteno.ucf.services.browser.connection.IWebReputation";
        static final int TRANSACTION_CHECK = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWebReputation asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IWebReputation ? (IWebReputation) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != TRANSACTION_CHECK) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            IBinder callbackBinder = data.readStrongBinder();
            BrowserRequestCallback callback = null;
            if (callbackBinder != null) {
                IInterface local = callbackBinder.queryLocalInterface("com.telteno.ucf.services.browser.connection.IRequestCallback");
                callback = local instanceof BrowserRequestCallback ? (BrowserRequestCallback) local : new BrowserRequestCallback.Stub.Proxy(callbackBinder);
            }
            check(callback, data.readString(), data.readString());
            return true;
        }

        public static final class Proxy implements IWebReputation {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void check(BrowserRequestCallback callback, String url, String normalizedUrl) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callback == null ? null : callback.asBinder());
                    data.writeString(url);
                    data.writeString(normalizedUrl);
                    remote.transact(TRANSACTION_CHECK, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
