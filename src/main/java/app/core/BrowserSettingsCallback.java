package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteno.ucf.interfaces.browser.SafeSearchSetting;

public interface BrowserSettingsCallback extends IInterface {
    void onSettingsReceived(SafeSearchSetting[] settings);

    /** onSettingsReceived under the name the settings service uses. */
    default void onSettings(SafeSearchSetting[] settings) {
        onSettingsReceived(settings);
    }

    public static abstract class Stub extends Binder implements BrowserSettingsCallback {

        static final class Proxy implements BrowserSettingsCallback {
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onSettingsReceived(SafeSearchSetting[] settings) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.telteno.ucf.services.browser.connection.IBrowserSettingsCallback");
                        data.writeTypedArray(settings, 0);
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
            attachInterface(this, "com.telteno.ucf.services.browser.connection.IBrowserSettingsCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.telteno.ucf.services.browser.connection.IBrowserSettingsCallback");
                return true;
            }
            data.enforceInterface("com.telteno.ucf.services.browser.connection.IBrowserSettingsCallback");
            onSettingsReceived((SafeSearchSetting[]) data.createTypedArray(SafeSearchSetting.CREATOR));
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
