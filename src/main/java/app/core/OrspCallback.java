/*
 * Defines a one-method Binder callback under the descriptor "com.telteno.spapi.IOrspCallback" that
 * delivers an array of OrspTuple. CallbackProxy sends the array one-way as transaction 1, and
 * CallbackStub.onTransact unpacks it and calls the subclass's onResult. OrspService.Stub decides
 * whether an incoming callback binder is used as a local object or wrapped in a proxy.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteno.spapi.OrspTuple;

public interface OrspCallback extends IInterface {
    void onResult(OrspTuple[] tuples) throws RemoteException;

    abstract class CallbackStub extends Binder implements OrspCallback {
        public CallbackStub() {
            attachInterface(this, "com.telteno.spapi.IOrspCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.telteno.spapi.IOrspCallback");
                return true;
            } else {
                // No reply is written for code 1 because the proxy sends one-way and passes no
                // reply parcel.
                data.enforceInterface("com.telteno.spapi.IOrspCallback");
                onResult(data.createTypedArray(OrspTuple.CREATOR));
                return true;
            }
        }

        static final class CallbackProxy implements OrspCallback {
            private IBinder remote;

            CallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void onResult(OrspTuple[] result) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.spapi.IOrspCallback");
                    data.writeTypedArray(result, 0);
                    // Flag 1 is FLAG_ONEWAY, so transact returns without waiting for the receiving
                    // side to run onResult.
                    remote.transact(1, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
