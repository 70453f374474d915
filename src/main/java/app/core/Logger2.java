/*
 * Defines a one-way Binder log callback carrying a level, a tag and a message. Stub receives: for
 * code 1 it checks the interface token, reads the int and two strings in order and passes them to
 * the abstract onLog. Proxy sends: it writes the same three values after the token and transacts
 * with the one-way flag, so logging never waits on the receiver.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface Logger2 extends IInterface {
    void onLog(int level, String tag, String message) throws RemoteException;

    public static abstract class Stub extends Binder implements Logger2 {

        public Stub() {
            attachInterface(this, "com.telteno.ufo.ILogger");
        }

        static final class Proxy implements Logger2 {
            /**
             * Fallback logger, tried only when transact returns false; while it is null such
             * messages are dropped.
             */
            private static Logger2 defaultImpl = null;
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final void onLog(int level, String tag, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.ufo.ILogger");
                    data.writeInt(level);
                    data.writeString(tag);
                    data.writeString(message);
                    // Flag 1 is IBinder.FLAG_ONEWAY, hence no reply parcel; the level, tag,
                    // message order must match the reads in onTransact.
                    if (this.remote.transact(1, data, null, 1) || defaultImpl == null) {
                        return;
                    } else {
                        defaultImpl.onLog(level, tag, message);
                    }
                } finally {
                    data.recycle();
                }
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("com.telteno.ufo.ILogger");
                // Arguments are read left to right: level, then tag, then message.
                onLog(data.readInt(), data.readString(), data.readString());
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.telteno.ufo.ILogger");
                return true;
            }
        }

        @Override
        public abstract void onLog(int level, String tag, String message);

        public IBinder asBinder() {
            return this;
        }
    }
}
