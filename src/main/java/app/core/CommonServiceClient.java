/*
 * Service client for the common service: it passes the constant 39 to its base, starts the service
 * with its START action and turns the bound binder into a CommonService.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CommonServiceClient extends ServiceClient2 {
  public CommonServiceClient(Context context,
                             Looper clientContext,
                             ClientSettings clientSettings,
                             GoogleApiClient.ConnectionCallbacks clientContext2,
                             GoogleApiClient.ConnectionFailedListener clientSettings2) {
    super(context, clientContext, 39, clientSettings, clientContext2,
          clientSettings2);
  }

  @Override
  public final IInterface createServiceInterface(IBinder binder) {
    // A null binder yields null; a binder in the same process whose local interface is a
    // CommonService is used directly, and any other binder is wrapped in a proxy for cross-process
    // calls.
    if (binder == null) {
      return null;
    }
    IInterface queryLocalInterface = binder.queryLocalInterface(
        "com.google.android.gms.common.internal.service.ICommonService");
    if (queryLocalInterface instanceof CommonService) {
      return (CommonService) queryLocalInterface;
    }
    return new CommonServiceProxy(binder);
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.common.service.START";
  }

  @Override
  public final String getInterfaceDescriptor() {
    return "com.google.android.gms.common.internal.service.ICommonService";
  }
}
