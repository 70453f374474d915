/*
 * Reads an IBinder stored in a Bundle under a key. On API 18 and later it calls Bundle#getBinder
 * directly; on older versions it delegates to a reflective fallback that resolves the method once
 * and caches the result.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BundleCompat {
    public static IBinder getBinder(Bundle bundle, String str) {
        return Build.VERSION.SDK_INT >= 18 ? bundle.getBinder(str) : IBinderFallback.getBinderFallback(bundle, str);
    }

    static class IBinderFallback {
        /**
         * Cached reflective handle that stays null when the lookup failed or a later invoke threw,
         * after which every call returns null.
         */
        private static Method getIBinderMethod;
        private static boolean lookedUp;

        // Below API 18 Bundle#getBinder is missing, so the hidden getIBinder is looked up once by reflection.
        public static IBinder getBinderFallback(Bundle bundle, String str) {
            if (!lookedUp) {
                try {
                    getIBinderMethod = Bundle.class.getMethod("getIBinder", String.class);
                    getIBinderMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    // Method is absent; the fallback then yields null.
                }
                // Set even when the lookup failed, so a missing method is never searched for
                // again.
                lookedUp = true;
            }
            Method method = getIBinderMethod;
            if (method != null) {
                try {
                    return (IBinder) method.invoke(bundle, str);
                } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                    // Clearing the handle turns reflection off for all later calls, because
                    // lookedUp stays true.
                    getIBinderMethod = null;
                    return null;
                }
            }
            return null;
        }
    }
}
