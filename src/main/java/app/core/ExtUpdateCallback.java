/*
 * Declares a Binder interface with one call, onUpdateResult(int), that carries an update result
 * code from one process to another. Stub is the receiving side: it registers itself under
 * DESCRIPTOR and, for transaction code 1, checks the interface token, reads the int and calls
 * onUpdateResult. Proxy is the sending side: it writes the token and the int into a Parcel and
 * runs transaction 1 on the remote binder. Both sides must agree on the descriptor and the code.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ExtUpdateCallback
    extends IInterface
{

    public abstract void onUpdateResult(int p0) throws RemoteException;

    public static abstract class Stub extends Binder implements ExtUpdateCallback
    {
        static final String DESCRIPTOR = "com.telteno.ucf.provisioning.updater.external.IExtUpdateCallback";

        public Stub()
        {
    		this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException
    	{
    		switch (code)
    		{
    			default:
    			{
    				return super.onTransact(code, data, reply, flags);
    			}

    			// Answers descriptor queries, so a client can check which interface this binder
    			// implements.
    			case INTERFACE_TRANSACTION:
    			{
    				reply.writeString(DESCRIPTOR);
    				return true;
    			}

    			case 1:
    			{
    				// enforceInterface throws if the caller's token differs from DESCRIPTOR, so a
    				// Parcel built for another interface is rejected before any data is read.
    				data.enforceInterface(DESCRIPTOR);
    				int _arg0 = data.readInt();
    				this.onUpdateResult(_arg0);
    				// The no-exception header written here is what Proxy's readException consumes
    				// on the calling side.
    				reply.writeNoException();
    				return true;
    			}
    		}
    	}

    	static final class Proxy implements ExtUpdateCallback
    	{
    		private IBinder remote;

    		Proxy(IBinder ComInterface)
    		{
    			this.remote = ComInterface;
    		}

    		@Override
    		public final IBinder asBinder()
    		{
    			return this.remote;
    		}

    		@Override
    		public final void onUpdateResult(int code) throws RemoteException
    		{
    			Parcel _data = Parcel.obtain();
    			Parcel _reply = Parcel.obtain();
    			try
    			{
    				_data.writeInterfaceToken(DESCRIPTOR);
    				_data.writeInt(code);
    				// Flags 0 make the call synchronous, so it blocks until the remote onTransact
    				// returns; code 1 must match the case handled in Stub.
    				this.remote.transact(1, _data, _reply, 0);
    				// Rethrows any exception that the remote side recorded in the reply.
    				_reply.readException();
    			}
    			finally
    			{
    				// Recycling in finally returns both parcels to the pool even when transact
    				// throws.
    				_reply.recycle();
    				_data.recycle();
    			}
    		}
    	}

    }
}
