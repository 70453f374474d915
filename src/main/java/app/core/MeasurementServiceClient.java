/*
 * Client for the Google Play services measurement service, built on BaseGmsClient. The constructor
 * passes the context, looper and callbacks to the base class. The overrides supply the start
 * action, the minimum APK version and the interface descriptor. createServiceInterface turns the
 * bound IBinder into an IMeasurementService.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Service client for the measurement service.
 */
public final class MeasurementServiceClient extends BaseGmsClient {
    public MeasurementServiceClient(Context context,
                                    Looper looper,
                                    ClientConnectionCallbacks clientConnectionCallbacks,
                                    ConnectionFailedCallbacks connectionFailedCallbacks) {
        // The null last argument and the 93 are passed to the base class unchanged.
        super(context, looper, 93, clientConnectionCallbacks, connectionFailedCallbacks, null);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        IMeasurementService localIMeasurementService = null;

        // With no binder there is no service, so null is returned.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns the service object directly when it lives in the same
        // process; otherwise it returns null. This descriptor must match getServiceDescriptor.
        IInterface localIInterface = iBinder
                .queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if ((localIInterface instanceof IMeasurementService)) {
            localIMeasurementService = (IMeasurementService) localIInterface;
        } else {
            // For a service in another process, calls go through a proxy that wraps the binder.
            localIMeasurementService = new MeasurementServiceProxy(iBinder);
        }
        return localIMeasurementService;
    }

    @Override
    public final String getStartServiceAction() {
        // Action string handed to the base client for the measurement service.
        return "com.google.android.gms.measurement.START";
    }

    @Override
    public final int getMinApkVersion() {
        // Minimum APK version handed to the base client.
        return 12451000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }
}
