package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteno.ucf.interfaces.browser.RequestResponse;

public interface BrowserRequestCallback extends IInterface {
    void onResponse(RequestResponse requestResponse);

    public static abstract class Stub extends Binder implements BrowserRequestCallback {

        static final class Proxy implements BrowserRequestCallback {
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onResponse(RequestResponse requestResponse) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.telteno.ucf.services.browser.connection.IRequestCallback");
                        if (requestResponse != null) {
                            data.writeInt(1);
                            requestResponse.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        this.remote.transact(1, data, (Parcel) null, 1);
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
                throw (T) th;
            }
        }

        public Stub() {
            attachInterface(this, "com.telteno.ucf.services.browser.connection.IRequestCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.telteno.ucf.services.browser.connection.IRequestCallback");
                return true;
            }
            data.enforceInterface("com.telteno.ucf.services.browser.connection.IRequestCallback");
            onResponse(data.readInt() != 0 ? RequestResponse.CREATOR.createFromParcel(data) : null);
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
