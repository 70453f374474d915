package app.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public final class LocationWrapper implements LocationProvider {
    private static char[] table = {};
    private final LocationManager locationManager;

    public LocationWrapper(Context context) {
        this.locationManager = (LocationManager) context.getSystemService("location");
    }

    @Override
    public final boolean isProviderEnabled(String provider) {
        return this.locationManager.isProviderEnabled(provider);
    }

    @Override
    public final void removeUpdates(LocationListener locationListener) {
        this.locationManager.removeUpdates(locationListener);
    }

    @Override
    public final Location getLastKnownLocation(String provider) {
        try {
            return this.locationManager.getLastKnownLocation(provider);
        } catch (SecurityException unused) {
            unscramble(new byte[0], new int[0], true).intern();
            return null;
        }
    }

    @Override
    public final void requestLocationUpdates(String provider, LocationListener locationListener, Looper looper) {
        try {
            this.locationManager.requestLocationUpdates(provider, 0L, 0.0f, locationListener, looper);
        } catch (SecurityException unused) {
            unscramble(new byte[0], new int[0], true).intern();
        }
    }

    // Decodes a string from the packed character table.
    private static String unscramble(byte[] flags, int[] params, boolean reverse) {
        if (params.length == 0) return ""; // the first commit left the table empty
        int offset = params[0];
        int length = params[1];
        int delta = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(table, offset, chars, 0, length);
        if (flags != null) {
            char[] decoded = new char[length];
            char previous = 0;
            for (int i = 0; i < length; i++) {
                previous = (char) ((flags[i] == 1 ? (chars[i] << 1) + 1 : chars[i] << 1) - previous);
                decoded[i] = previous;
            }
            chars = decoded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[(length - i) - 1];
            }
            chars = reversed;
        }
        if (delta > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (chars[i] - params[2]);
            }
        }
        return new String(chars);
    }
}
