/*
 * Declares a Binder interface with one call, registerCallback, through which another process hands
 * over an ExtUpdateCallback. Stub answers descriptor queries and, for transaction code 1, checks
 * the interface token, reads the callback as a binder and turns it into a usable ExtUpdateCallback
 * before calling registerCallback. Only the receiving side is defined here; the callback object it
 * produces can later be called back across processes.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract interface ExtUpdateManager
    extends IInterface
{

    public abstract void registerCallback(ExtUpdateCallback callback);

    public static abstract class Stub extends Binder implements ExtUpdateManager
    {
        static final String DESCRIPTOR = "com.telteno.ucf.provisioning.updater.external.IExtUpdateManager";

        public Stub()
        {
    		attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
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

    			case INTERFACE_TRANSACTION:
    			{
    				reply.writeString(DESCRIPTOR);
    				return true;
    			}

    			case 1:
    			{
    				data.enforceInterface(DESCRIPTOR);
    				ExtUpdateCallback _arg0;
    				IBinder bnd = data.readStrongBinder();
    				// A null binder in the Parcel becomes a null callback, which is still passed
    				// on to registerCallback.
    				if (bnd == null)
    				{
    					_arg0 = null;
    				}
    				else
    				{
    					// When the callback lives in this process, queryLocalInterface returns the
    					// object itself, so later calls skip Parcel marshalling; otherwise a Proxy
    					// forwards onUpdateResult over the binder. The string equals
    					// ExtUpdateCallback.Stub.DESCRIPTOR.
    					IInterface localIInterface = bnd.queryLocalInterface("com.telteno.ucf.provisioning.updater.external.IExtUpdateCallback");
    					if ((localIInterface != null) && ((localIInterface instanceof ExtUpdateCallback)))
    					{
    						_arg0 = (ExtUpdateCallback)localIInterface;
    					}
    					else
    					{
    						_arg0 = new ExtUpdateCallback.Stub.Proxy(bnd);
    					}
    				}
    				registerCallback(_arg0);
    				// Returning true tells the Binder framework that this code was handled.
    				return true;
    			}
    		}
    	}

    }
}
