/*
 * Defines a Binder callback that carries one NRS response, a tuple plus a string array, between
 * processes. The stub reads an incoming transaction and hands its arguments to the abstract
 * QueryNrsResponseReceived, while the nested proxy writes the same arguments in the same order and
 * sends them one-way.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteno.spapi.OrspNrsTuple;

/**
 * Binder callback interface for NRS query responses.
 */
public interface OrspNrsCallback extends IInterface {

	/**
	 * Both sides must use this exact token, because enforceInterface in onTransact checks the
	 * token the proxy writes with writeInterfaceToken.
	 */
	static final String DESCRIPTOR = "com.telteno.spapi.IOrspNrsCallback";
	static final int TRANSACTION_QUERYNRSRESPONSERECEIVED = IBinder.FIRST_CALL_TRANSACTION;
	/**
	 * Called when the query response has been received.
	 *
	 * @param orspResponse  the parsed response tuple
	 * @param hookHashList the raw response JSON, or null
	 */
	public void QueryNrsResponseReceived(OrspNrsTuple orspResponse, String[] hookHashList) throws RemoteException;

	/**
	 * Binder stub that dispatches incoming query responses to
	 * {@link #QueryNrsResponseReceived}.
	 */
	public static abstract class NrsCallbackStub extends Binder implements OrspNrsCallback {

		public NrsCallbackStub() {
			// Registering under DESCRIPTOR lets queryLocalInterface return this object directly
			// within the same process.
			this.attachInterface(this, this.DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code){
				case INTERFACE_TRANSACTION: {
					reply.writeString(this.DESCRIPTOR);
					return true;
				}
				case TRANSACTION_QUERYNRSRESPONSERECEIVED: {
					data.enforceInterface(this.DESCRIPTOR);
					OrspNrsTuple _arg0;
					// A 0 marker means a null tuple and any other value means a parcelled tuple
					// follows, mirroring the proxy's writeInt(1) or writeInt(0).
					if (0 != data.readInt()) {
						_arg0 = OrspNrsTuple.CREATOR.createFromParcel(data);
					} else {
						_arg0 = null;
					}
					// Reads must follow the proxy's write order: marker, tuple, then string array.
					String[] _arg1 = data.createStringArray();

					this.QueryNrsResponseReceived(_arg0, _arg1);
					return true;
				}
			}
			// Unrecognised codes fall back to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		static final class NrsCallbackProxy implements OrspNrsCallback {

			private IBinder remote;

			NrsCallbackProxy(IBinder remote) {
				this.remote = remote;
			}

			public final IBinder asBinder() {
				return remote;
			}

			public final void QueryNrsResponseReceived(OrspNrsTuple orspResponse, String[] hookHashList) throws RemoteException {
				Parcel _data = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);

					if (orspResponse != null) {
						_data.writeInt(1);
						orspResponse.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}

					_data.writeStringArray(hookHashList);

					// FLAG_ONEWAY returns without waiting for the callee, so no reply parcel is
					// passed.
					remote.transact(TRANSACTION_QUERYNRSRESPONSERECEIVED, _data, null, FLAG_ONEWAY);
				} finally {
					// Recycling in finally returns the parcel to its pool even when transact
					// throws.
					_data.recycle();
				}
			}
		}
	}
}
