package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteno.ucf.interfaces.browser.SafeSearchSetting;

/**
 * The secure browser's binder interface to the app's browser settings: whether safe search and
 * banking protection are on, the safe search settings, and the callback that receives new settings.
 */
public interface BrowserSettingsInterface extends IInterface {
    String DESCRIPTOR = "com.telteno.ucf.services.browser.connection.IBrowserSettings";

    boolean isSafeSearchEnabled() throws RemoteException;

    boolean isBankingEnabled() throws RemoteException;

    SafeSearchSetting[] getSearchSettings() throws RemoteException;

    void setCallback(BrowserSettingsCallback callback) throws RemoteException;

    abstract class BrowserSettingsStub extends Binder implements BrowserSettingsInterface {
        static final int TRANSACTION_IS_SAFE_SEARCH_ENABLED = 1;
        static final int TRANSACTION_IS_BANKING_ENABLED = 2;
        static final int TRANSACTION_GET_SEARCH_SETTINGS = 3;
        static final int TRANSACTION_SET_CALLBACK = 4;

        public BrowserSettingsStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static BrowserSettingsInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof BrowserSettingsInterface) {
                return (BrowserSettingsInterface) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_IS_SAFE_SEARCH_ENABLED:
                    data.enforceInterface(DESCRIPTOR);
                    boolean safeSearch = isSafeSearchEnabled();
                    reply.writeNoException();
                    reply.writeInt(safeSearch ? 1 : 0);
                    return true;
                case TRANSACTION_IS_BANKING_ENABLED:
                    data.enforceInterface(DESCRIPTOR);
                    boolean banking = isBankingEnabled();
                    reply.writeNoException();
                    reply.writeInt(banking ? 1 : 0);
                    return true;
                case TRANSACTION_GET_SEARCH_SETTINGS:
                    data.enforceInterface(DESCRIPTOR);
                    SafeSearchSetting[] settings = getSearchSettings();
                    reply.writeNoException();
                    reply.writeTypedArray(settings, 1);
                    return true;
                case TRANSACTION_SET_CALLBACK:
                    data.enforceInterface(DESCRIPTOR);
                    IBinder callbackBinder = data.readStrongBinder();
                    setCallback(callbackBinder == null ? null : asCallback(callbackBinder));
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static BrowserSettingsCallback asCallback(IBinder binder) {
            IInterface local = binder.queryLocalInterface("com.telteno.ucf.services.browser.connection.IBrowserSettingsCallback");
            if (local instanceof BrowserSettingsCallback) {
                return (BrowserSettingsCallback) local;
            }
            return new BrowserSettingsCallback.Stub.Proxy(binder);
        }

        static final class Proxy implements BrowserSettingsInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private boolean readFlag(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSafeSearchEnabled() throws RemoteException {
                return readFlag(TRANSACTION_IS_SAFE_SEARCH_ENABLED);
            }

            @Override
            public boolean isBankingEnabled() throws RemoteException {
                return readFlag(TRANSACTION_IS_BANKING_ENABLED);
            }

            @Override
            public SafeSearchSetting[] getSearchSettings() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_GET_SEARCH_SETTINGS, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArray(SafeSearchSetting.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setCallback(BrowserSettingsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callback == null ? null : callback.asBinder());
                    remote.transact(TRANSACTION_SET_CALLBACK, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
