/*
 * Generic service client whose action string, interface descriptor and service interface all come
 * from the public serviceDescriptor field, which must be set before any of them is requested.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class GmsServiceClient<T extends IInterface> extends ServiceClient2<T> {
  public Api.ServiceDescriptor<T> serviceDescriptor;

  protected GmsServiceClient() {
    super((Context) null, (Looper) null, 0, (ClientSettings) null, (ConnectionListener) null,
        (ConnectionResultHandler) null);
  }

  @Override
  protected final String getStartServiceAction() {
    return serviceDescriptor.getStartServiceAction();
  }

  @Override
  protected final String getInterfaceDescriptor() {
    return serviceDescriptor.getInterfaceDescriptor();
  }

  @Override
  protected final T createServiceInterface(IBinder binder) {
    // The binder argument is ignored; the descriptor creates the interface on its own.
    return serviceDescriptor.createServiceInterface();
  }

  public final Api.ServiceDescriptor<T> getServiceDescriptor() {
    return serviceDescriptor;
  }

  @Override
  protected final void onSetConnectionState(int state, T iInterface) {
  }
}
