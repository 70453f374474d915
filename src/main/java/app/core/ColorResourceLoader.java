/*
 * Loads color state lists for a context, handing off to the platform on API 23 and up and
 * otherwise inflating the XML resource itself behind a per-context cache. loadColorStateList tries
 * getCachedColor first, then inflateColorStateList, stores a successful result through cacheColor,
 * and otherwise falls back to ContextCompat. The cache is a WeakHashMap keyed by Context, so a
 * context's entries can be dropped once the context is no longer strongly reachable, and every
 * read or write of it holds cacheLock. Each entry keeps the Configuration it was loaded under, and
 * a lookup evicts it when that no longer matches. getDrawable only delegates to AppCompat's
 * ResourceManagerInternal.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import java.util.WeakHashMap;

public final class ColorResourceLoader {
    /**
     * One monitor guards all colorCache access, because WeakHashMap is not synchronized on its
     * own.
     */
    private static final Object cacheLock = new Object();

    /**
     * Scratch TypedValue for isColorValue; being per thread, it needs no locking and is not
     * allocated on every lookup.
     */
    private static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();
    /**
     * Maps a context to its cache keyed by resource id, so the same id can hold different lists
     * for different contexts and themes.
     */
    private static final WeakHashMap<Context, SparseArray<CachedColor>> colorCache = new WeakHashMap<>(0);

    public static ColorStateList loadColorStateList(final Context context, final int n) {
        // The platform resolves themed state lists itself here, so the local cache is never read
        // or written on these versions.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(n);
        }
        ColorStateList loadColorStateList = getCachedColor(context, n);
        if (loadColorStateList != null) {
            return loadColorStateList;
        }
        // A null result means the id is a plain color or parsing failed, and nothing is cached in
        // either case.
        loadColorStateList = inflateColorStateList(context, n);
        if (loadColorStateList != null) {
            cacheColor(context, n, loadColorStateList);
            return loadColorStateList;
        }
        return androidx.core.content.ContextCompat.getColorStateList(context, n);
    }

    public static Drawable getDrawable(final Context context, final int n) {
        return ResourceManagerInternal.get().getDrawable(context, n);
    }

    private static ColorStateList inflateColorStateList(final Context context, final int n) {
        // A plain color has no XML to parse, so returning null sends the caller on to the
        // ContextCompat fallback.
        if (isColorValue(context, n)) {
            return null;
        }
        final Resources resources = context.getResources();
        final XmlResourceParser parser = resources.getXml(n);
        try {
            // The context's theme is passed so that theme attributes inside the XML resolve
            // against the caller's theme.
            return androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(resources, parser, context.getTheme());
        }
        catch (Exception ex) {
            return null;
        }
        finally {
            // Runs on both the success and the failure path, so the parser is closed even when
            // inflation throws.
            parser.close();
        }
    }

    private static ColorStateList getCachedColor(final Context context, final int n) {
        final Object cacheLock = ColorResourceLoader.cacheLock;
        synchronized (cacheLock) {
            final SparseArray<CachedColor> sparseArray = colorCache.get(context);
            if (sparseArray != null && sparseArray.size() > 0) {
                final CachedColor cachedColor = sparseArray.get(n);
                if (cachedColor != null) {
                    // Cached entries are only valid for the configuration they were loaded with
                    if (cachedColor.config.equals(context.getResources().getConfiguration())) {
                        return cachedColor.colors;
                    }
                    // A stale entry is removed, the method returns null, and loadColorStateList
                    // then inflates again and caches the fresh result.
                    sparseArray.remove(n);
                }
            }
            return null;
        }
    }

    private static void cacheColor(final Context context, final int n, final ColorStateList list) {
        final Object cacheLock = ColorResourceLoader.cacheLock;
        synchronized (cacheLock) {
            SparseArray<CachedColor> sparseArray;
            if ((sparseArray = colorCache.get(context)) == null) {
                sparseArray = new SparseArray<>();
                colorCache.put(context, sparseArray);
            }
            // SparseArray.append falls back to put when the key is not above the largest stored
            // key, so re-caching an id replaces its old entry.
            sparseArray.append(n, new CachedColor(list, context.getResources().getConfiguration()));
        }
    }

    // True if the resource is a plain color literal rather than a color state list file
    private static boolean isColorValue(final Context context, final int n) {
        final Resources resources = context.getResources();
        final TypedValue value = getTypedValue();
        // resolveRefs is true, so a reference that points at a color is followed and still counts
        // as a color value.
        resources.getValue(n, value, true);
        return value.type >= 28 && value.type <= 31;
    }

    /**
     * Returns the same instance on every call from one thread, so a caller must finish reading it
     * before the next call on that thread.
     */
    private static TypedValue getTypedValue() {
        TypedValue typedValue;
        if ((typedValue = tempValue.get()) == null) {
            typedValue = new TypedValue();
            tempValue.set(typedValue);
        }
        return typedValue;
    }
    /**
     * Pairs a loaded list with the Configuration it was loaded under; getCachedColor compares that
     * Configuration with the current one.
     */
    static class CachedColor {
        final ColorStateList colors;
        final Configuration config;
        CachedColor(final ColorStateList colors, final Configuration config) {
            this.colors = colors;
            this.config = config;
        }
    }
}
