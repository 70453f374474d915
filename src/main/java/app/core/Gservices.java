/*
 * Reads string settings from a content provider by key and caches each answer, misses included, in
 * static maps guarded by the class lock. The first call registers a SettingsObserver whose change
 * callback sets the changed flag, and the next call then clears every cache and takes a new token.
 * Per-key queries run outside the lock, and putCache keeps a result only while that token is still
 * current.
 */
package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public class Gservices {

    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    private static final Uri PREFIX_URI =
            Uri.parse("content://com.google.android.gsf.gservices/prefix");
    /**
     * Matched case-insensitively against the whole string: "Yes" and "ON" match the true pattern,
     * while "2" matches neither.
     */
    public static final Pattern TRUE_PATTERN =
            Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN =
            Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
    static final AtomicBoolean changed = new AtomicBoolean();
    /**
     * Null until the first getString call; a key mapped to null records a confirmed miss, so it
     * returns the default without querying again.
     */
    private static HashMap<String, String> cache;
    private static final HashMap<String, Boolean> boolCache = new HashMap<>();
    private static final HashMap<String, Integer> intCache = new HashMap<>();
    private static final HashMap<String, Long> longCache = new HashMap<>();
    private static final HashMap<String, Float> floatCache = new HashMap<>();
    private static Object cacheToken;
    private static boolean cacheFilled;
    /**
     * Keys starting with any of these prefixes are answered from one bulk prefix load rather than
     * per-key queries.
     */
    private static String[] hermeticPrefixes = new String[0];

    public static String getString(ContentResolver contentResolver, String key, String defValue) {
        Object token;
        synchronized (Gservices.class) {
            if (cache == null) {
                // Reset before registering so a flag set earlier does not wipe the new cache on
                // the next call.
                changed.set(false);
                cache = new HashMap<>();
                cacheToken = new Object();
                cacheFilled = false;
                contentResolver.registerContentObserver(CONTENT_URI, true,
                        new SettingsObserver(null));
            } else if (changed.getAndSet(false)) {
                cache.clear();
                boolCache.clear();
                intCache.clear();
                longCache.clear();
                floatCache.clear();
                cacheToken = new Object();
                cacheFilled = false;
            }
            token = cacheToken;
            if (cache.containsKey(key)) {
                String result = cache.get(key);
                return result != null ? result : defValue;
            }
            for (String prefix : hermeticPrefixes) {
                if (key.startsWith(prefix)) {
                    // Once a fill has run and the cache holds any entry, a prefixed key not in it
                    // returns the default without another load; if the cache is still empty, the
                    // fill is retried.
                    if (cacheFilled && !cache.isEmpty()) {
                        return defValue;
                    }
                    cache.putAll(loadOverrides(contentResolver, hermeticPrefixes));
                    cacheFilled = true;
                    if (cache.containsKey(key)) {
                        String value = cache.get(key);
                        if (value == null) {
                            return defValue;
                        } else {
                            return value;
                        }
                    } else {
                        return defValue;
                    }
                }
            }
        }

        // Runs outside the lock with the key as the only selection argument; a null cursor returns
        // the default and caches nothing, so the next call queries again.
        final Cursor cursor = contentResolver.query(CONTENT_URI, null, null, new String[]{key}, null);
        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return defValue;
        }
        try {
            String value;
            if (!cursor.moveToFirst()) {
                // No row is cached as null, so later calls for this key skip the query.
                putCache(token, key, null);
                return defValue;
            }
            value = cursor.getString(1);
            if (value != null && value.equals(null)) {
                value = null;
            }
            putCache(token, key, value);
            if (value != null) {
                return value;
            }
            return defValue;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Stores the value only if the cache was not reset since the token was taken.
    private static void putCache(Object token, String key, String value) {
        synchronized (Gservices.class) {
            // Example: a thread takes token T1 and starts its query, the observer fires, and
            // another call resets the cache with token T2; the first result then fails this check
            // and is dropped.
            if (token == cacheToken) {
                cache.put(key, value);
            }
        }
    }

    private static Map<String, String> loadOverrides(ContentResolver cr, String... prefixes) {
        final Cursor cursor = cr.query(PREFIX_URI, null, null, prefixes, null);
        // Kept sorted by key; a null cursor yields an empty map, and each row supplies column 0 as
        // the key and column 1 as the value.
        final TreeMap<String, String> result = new TreeMap<>();
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                result.put(cursor.getString(0), cursor.getString(1));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
