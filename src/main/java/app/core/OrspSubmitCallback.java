package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback interface for submit responses.
 */
public interface OrspSubmitCallback extends IInterface {

	/**
	 * Called when the submit response has been received.
	 *
	 * @param status the submit status
	 */
	public void SubmitResponseReceived(int status) throws RemoteException;
	
	
	/**
	 * Binder stub that dispatches incoming submit responses to
	 * {@link #SubmitResponseReceived}.
	 */
	public static abstract class SubmitCallbackStub extends Binder implements OrspSubmitCallback {

		private static final String DESCRIPTOR = "com.telteno.spapi.IOrspSubmitCallback";
		private static final int TRANSACTION_SUBMITRESPONSERECEIVED = (IBinder.FIRST_CALL_TRANSACTION);

		public SubmitCallbackStub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast the given IBinder into implementation of
		 * OrspSubmitCallback-interface, or if impossible, return a
		 * SubmitCallbackProxy.
		 *
		 * @param binder A binder object
		 * @return object implementing OrspSubmitCallback-interface
		 */
		public static OrspSubmitCallback asInterface(IBinder binder) {
			if (binder == null) return null;
			IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof OrspSubmitCallback) {
				return (OrspSubmitCallback)iface;
			}
			return new SubmitCallbackProxy(binder);
		}


		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code){
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_SUBMITRESPONSERECEIVED: {
					data.enforceInterface(DESCRIPTOR);
					int status = data.readInt();
					SubmitResponseReceived(status);
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}


		static final class SubmitCallbackProxy implements OrspSubmitCallback {
			private IBinder remote;

			SubmitCallbackProxy(IBinder binder) {
				this.remote = binder;
			}

			public final IBinder asBinder() {
				return remote;
			}

			public final void SubmitResponseReceived(int status) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(SubmitCallbackStub.DESCRIPTOR);
					data.writeInt(status);
					remote.transact(TRANSACTION_SUBMITRESPONSERECEIVED, data, null, FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}
		}
	}
}
