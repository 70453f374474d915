/*
 * Binder interface the service uses to report back: the nested Stub decodes incoming transactions
 * and dispatches them to the three callback methods by code.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zza;

public interface GmsCallbacks extends IInterface {
  abstract class Stub extends BinderBase implements GmsCallbacks {
    public Stub() {
      super("com.google.android.gms.common.internal.IGmsCallbacks");
    }
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Code 1 carries a status, a binder and a Bundle; code 2 a status and a Bundle; code 3 a
      // status, a binder and a zza read with its creator. Unknown codes return false with no reply
      // written, and known ones write an empty success reply.
      switch (code) {
        case 1:
          onPostInitComplete(data.readInt(), data.readStrongBinder(),
              ParcelUtils.readParcelable(data, Bundle.CREATOR));
          break;
        case 2:
          onStatusReceived(data.readInt(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
          break;
        case 3:
          onAccountComplete(data.readInt(), data.readStrongBinder(),
              ParcelUtils.readParcelable(data, zza.CREATOR));
          break;
        default:
          return false;
      }
      reply.writeNoException();
      return true;
    }
  }

  void onAccountComplete(int status, IBinder service,
                         zza resolve) throws RemoteException;

  void onPostInitComplete(int status, IBinder service,
                          Bundle response) throws RemoteException;

  void onStatusReceived(int status, Bundle stats) throws RemoteException;
}
