/*
 * Serves flag values read from a content provider URI as a key-to-value map. One instance exists
 * per URI in a static map guarded by the class lock, and each registers a content observer when
 * built. getMap loads the provider rows once and keeps them until invalidate drops them and
 * notifies listeners.
 */
package app.core;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProviderFlags implements FlagSource {
    private static final Map<Uri, ProviderFlags> instances = new CompactMap<>();
    private static final String[] PROJECTION = new String[] {"key", "value"};
    private final ContentResolver resolver;
    private final Uri uri;
    private final ContentObserver observer = new ProviderObserver(this, null);
    private final Object lock = new Object();
    private final List<ChangeListener> observers = new ArrayList<>(); 
    private ProviderFlags(ContentResolver resolver, Uri uri) {
        Checks.notNull(resolver);
        Checks.notNull(uri);
        this.resolver = resolver;
        this.uri = uri;
        resolver.registerContentObserver(uri, false, observer);
    }
    /**
     * Returns the stored loader for the URI or builds one. A SecurityException during construction
     * leaves the result null, and one from the map insert returns the new loader without storing
     * it.
     */
    public static ProviderFlags getInstance(ContentResolver resolver, Uri uri) {
        ProviderFlags loader;
        synchronized (ProviderFlags.class) {
            loader = instances.get(uri);
            if (loader == null) {
                try {
                    loader = new ProviderFlags(resolver, uri);
                    try {
                        instances.put(uri, loader);
                    } catch (SecurityException unused) {
                    }
                } catch (SecurityException unused2) {
                }
            }
        }
        return loader;
    }
    public final void invalidate() {
        // The cache is cleared under the same lock getMap loads under, so a load in progress
        // finishes before the reset; listeners are then notified under this object's monitor.
        synchronized (lock) {
            cache = null;
           Flag.invalidateCaches();
        }
        synchronized (this) {
            for (ChangeListener invalidate : observers) {
                invalidate.onChanged();
            }
        }
    }
    /**
     * Unregisters each observer before emptying the map, so a later getInstance builds a fresh
     * loader that registers again.
     */
    static void clearInstances() {
        synchronized (ProviderFlags.class) {
            for (ProviderFlags loader : instances.values()) {
                loader.resolver.unregisterContentObserver(loader.observer);
            }
            instances.clear();
        }
    }

    @Override
    public Object getValue(String str) {
        // Returns null for a key the provider did not supply.
        return (String) getMap().get(str);
    }
    
    // Loads the provider contents once and caches them until invalidated.
    public final Map<String, String> getMap() {
        // Double-checked locking on the volatile cache: a failed fetch returns null, which leaves
        // the cache unset so the next call retries, while this caller gets an empty map.
        Map<String, String> map = cache;
        if (map == null) {
            synchronized (lock) {
                map = cache;
                if (map == null) {
                    map = fetchMap();
                    cache = map;
                }
            }
        }
        if (map != null) {
            return map;
        }
        return Collections.emptyMap();
    }
    
    private volatile Map<String, String> cache;
    private final Map<String, String> fetchMap() {
        // Disk reads are allowed for the query, and the previous thread policy is restored in
        // finally even after a failure.
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
           return CallRunner.run(() -> {
                    Cursor query = resolver.query(uri, PROJECTION, null, null, null);
                    if (query == null) {
                        return Collections.emptyMap();
                    }
                    try {
                        int count = query.getCount();
                        if (count == 0) {
                            Map<String, String> emptyMap = Collections.emptyMap();
                            return emptyMap;
                        }
                        // Up to 256 rows go in a CompactMap. Larger results use a HashMap with
                        // load factor 1.0, whose power-of-two capacity is at least count, so 300
                        // rows get 512 buckets and fill without a resize.
                        Map<String, String> hashMap = count <= 256 ? new CompactMap<>(count)
                                : new HashMap<>(count, 1.0f);
                        while (query.moveToNext()) {
                            hashMap.put(query.getString(0), query.getString(1));
                        }
                        return hashMap;
                    } finally {
                        query.close();
                    }
            });
        } catch (SecurityException | SQLiteException | IllegalStateException unused) {
            // Provider errors are logged and turned into null, which getMap reports as an empty
            // map.
            Log.e("ConfigurationContentLoader",
                    "PhenotypeFlag unable to load ContentProvider, using default values");
            return null;
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }
}
