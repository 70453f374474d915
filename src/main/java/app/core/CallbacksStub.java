/*
 * Binder stub for the common callbacks descriptor: transaction code 1 reads an int status, passes
 * it to onStatus and writes an empty success reply.
 */
package app.core;

import android.os.Parcel;

public abstract class CallbacksStub extends ServiceBinderBase implements CommonCallbacks {

  public CallbacksStub() {
    super("com.google.android.gms.common.internal.service.ICommonCallbacks");
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      onStatus(data.readInt());
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
