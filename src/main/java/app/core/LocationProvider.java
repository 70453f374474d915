package app.core;

import android.location.Location;
import android.location.LocationListener;
import android.os.Looper;

public interface LocationProvider {
    Location getLastKnownLocation(String provider);

    void requestLocationUpdates(String provider, LocationListener locationListener, Looper looper);

    boolean isProviderEnabled(String provider);

    void removeUpdates(LocationListener locationListener);
}
