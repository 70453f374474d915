/*
 * Decides whether the stored "location permission requested" marker must be reset. It resets the
 * marker only on API 29 or later, when trusted Wi-Fi networks are saved, and when the app's
 * manifest requests ACCESS_FINE_LOCATION. The marker is then reset only if that permission is not
 * granted or location services are off, and resetting means writing -1 under
 * LocationPermissionRequested. The static initializer fixes the supported flag from the SDK level
 * once, and both private helpers treat an unsupported device as already satisfied. All methods
 * share and advance the static sequence counters.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Build;

import androidx.appcompat.R;

import java.util.Set;

public final class LocationPermissionHelper
{
    private static int readSeq = 1;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static int writeSeq;
    /**
     * With readSeq starting at 1, the API 29+ branch computes 1 + 65 = 66, which is even, so the
     * flag stays true there; below API 29 it is always false.
     */
    private static final boolean supported;

    static
    {
        // The key characters must be set before any tag decoding can run.
        initKeys();
        int i = Build.VERSION.SDK_INT;
        boolean flag = true;
        if(i < 29)
        {
            writeSeq = (readSeq + 87) % 128;
            flag = false;
        } else
        {
            int j = readSeq + 65;
            writeSeq = j % 128;
            if(j % 2 != 0)
            {
                flag = false;
            }
        }
        supported = flag;
    }

    public LocationPermissionHelper()
    {
    }

    /**
     * On an unsupported device this returns true without a check. Otherwise it reads the package's
     * requested permissions and looks for an exact match.
     */
    private static boolean declaresFineLocation(Context context)
    {
        int i = writeSeq + 115;
        readSeq = i % 128;
        if(i % 2 == 0)
        {
            boolean flag = supported;
            ((LocationPermissionHelper)null).hashCode();
            if(!flag)
            {
                return true;
            }
        } else
        if(!supported)
        {
            return true;
        }
        try
        {
            // 4096 is PackageManager.GET_PERMISSIONS, which makes requestedPermissions available
            // on the returned PackageInfo.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096);
            // An app that requests no permissions at all yields a null array, which counts as not
            // declared.
            if(packageInfo.requestedPermissions == null)
            {
                return false;
            }
            String[] requested = packageInfo.requestedPermissions;
            int j = requested.length;
            for(int k = 0; k < j; k++)
            {
                if(requested[k].equals("android.permission.ACCESS_FINE_LOCATION"))
                {
                    return true;
                }
                writeSeq = (readSeq + 117) % 128;
            }
            return false;
        }
        catch(Exception exception)
        {
            writeSeq = (readSeq + 115) % 128;
            // Decodes the log tag pairwise before logging the failure.
            char[] encoded = "".toCharArray();
            char ac[] = new char[encoded.length];
            char ac1[] = new char[2];
            for(int k = 0; k < encoded.length; k += 2)
            {
                writeSeq = (readSeq + 15) % 128;
                ac1[0] = encoded[k];
                int next = k + 1;
                ac1[1] = encoded[next];
                R.if_.read(ac1, keyC, keyA, keyD, keyB);
                ac[k] = ac1[0];
                ac[next] = ac1[1];
            }
            // The first decoded character holds the tag length, and the tag text starts right
            // after it. Any lookup failure is logged and treated as not declared.
            Logger3.error((new String(ac, 1, ac[0])).intern(), "", exception);
            return false;
        }
    }

    /**
     * On an unsupported device this returns true, so callers treat location as on. On a supported
     * one, a missing LocationManager counts as location off.
     */
    private static boolean isLocationEnabled(Context context)
    {
        if(supported)
        {
            readSeq = (writeSeq + 119) % 128;
            LocationManager locationManager = (LocationManager)context.getSystemService("location");
            if(locationManager != null)
            {
                int i = writeSeq + 87;
                readSeq = i % 128;
                if(i % 2 == 0)
                {
                    boolean enabled = locationManager.isLocationEnabled();
                    ((LocationPermissionHelper)null).hashCode();
                    if(enabled)
                    {
                        return true;
                    }
                } else
                if(locationManager.isLocationEnabled())
                {
                    return true;
                }
            }
            return false;
        }
        int j = readSeq + 19;
        writeSeq = j % 128;
        if(j % 2 != 0)
        {
            ((LocationPermissionHelper)null).hashCode();
        }
        return true;
    }

    // Clears the "permission requested" marker when trusted Wi-Fi networks are configured
    // but fine location is not granted or location services are off.
    public static void requestLocationPermissionIfNeeded(Context context)
    {
        int i = readSeq;
        writeSeq = (i + 3) % 128;
        // This stays false unless every condition below holds, so most paths write nothing.
        boolean resetRequest = false;
        if(supported)
        {
            i += 25;
            writeSeq = i % 128;
            // A null default means an absent key behaves like an empty set, and no reset happens.
            Set<String> obj = VpnContext.preferences().getStringSet("settings_trusted_wifis", null);
            if(obj != null && !obj.isEmpty())
            {
                int j = readSeq + 23;
                writeSeq = j % 128;
                if(declaresFineLocation(context))
                {
                    boolean granted;
                    if(supported)
                    {
                        int k = readSeq + 5;
                        writeSeq = k % 128;
                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the
                        // permission is granted.
                        if(context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0)
                        {
                            readSeq = (writeSeq + 109) % 128;
                            granted = false;
                        } else
                        {
                            granted = true;
                        }
                    } else
                    {
                        granted = true;
                    }
                    // Through short-circuiting, location services are queried only when the
                    // permission is granted.
                    if(!granted || !isLocationEnabled(context))
                    {
                        resetRequest = true;
                    }
                }
            }
        }
        if(resetRequest)
        {
            // apply() persists the value in the background, so this call does not block on disk.
            VpnContext.editor().putLong("LocationPermissionRequested", -1L).apply();
            readSeq = (writeSeq + 89) % 128;
        }
    }

    /**
     * Sets the four key characters that the tag decoding in declaresFineLocation reads.
     */
    static void initKeys()
    {
        keyD = '\ud52e';
        keyA = '\u3a3e';
        keyB = '\u7ac3';
        keyC = '\ub289';
    }

}
