package app.core;

import android.content.Context;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Base of the settings stores: the app's preference store (o.BasePreferences), under the name these
 * stores use. The stores and their callers reach the store's reads and writes under other names;
 * the members below hand each on to the store's own.
 */
public class SettingsStore2<K extends Key> extends o.BasePreferences<K> {

    /** The format of the dates the store keeps as strings. */
    public static final ThreadLocal<DateFormat> DATE_FORMAT = o.BasePreferences.dateFormat;

    /** The store's Gson serializer, under the names the callers use. */
    public final JsonConverter converter = new JsonConverter(gson);
    public final JsonConverter serializer = converter;
    public final JsonConverter valueConverter = converter;
    public final JsonConverter codec = converter;
    public final JsonConverter valueSerializer = converter;

    public SettingsStore2(Context context, String fileName) {
        super(context, fileName);
    }

    public SettingsStore2(Context context, String fileName, Map<K, Object> defaults) {
        super(context, fileName, defaults);
    }

    /** Checks that no two of the store's keys share an id. */
    public final void registerKeys(Key[] keys) {
        if (!allUnique(keys)) {
            throw new IllegalArgumentException("Two keys share an id");
        }
    }

    public final void setKeys(Key[] keys) {
        registerKeys(keys);
    }

    /** Writes the pending changes; the same as flush. */
    public final void save() {
        flush();
    }

    public final boolean unregisterCallback(Callback4 callback) {
        return removeListener(callback);
    }

    public final boolean registerCallback(Callback4 callback) {
        return addListener(callback);
    }

    public final boolean addCallback(Callback4 callback) {
        return addListener(callback);
    }

    public final Boolean getValue(K key) {
        return getBoolean(key);
    }

    public final boolean getBooleanValue(K key) {
        return getBoolean(key);
    }

    public final boolean getFlag(K key) {
        return getBoolean(key);
    }

    public final long getLongValue(K key) {
        return getLong(key);
    }

    public final String getStringValue(K key) {
        return getString(key);
    }

    public final <R> R get(K key, Class<R> type) {
        return getObject(key, type);
    }

    /** getObject under the name the permission repository calls. */
    public final <R> R get(K key, Type type) {
        return getObject(key, type);
    }

    /** Stores a value of any type, as putAll does: a date in the date format, anything else as json. */
    public final void put(K key, Object value) {
        if (value == null) {
            putString(key, null);
        } else if (value instanceof Date) {
            putDate(key, (Date) value);
        } else {
            put(key, value, (Class<Object>) value.getClass());
        }
    }

    /** putAll under the name the EULA migration calls. */
    public final void putValues(Map<K, Object> entries) {
        putAll(entries);
    }

    public final void setValue(K key, String value) {
        putString(key, value);
    }

    public final void putValue(K key, String value) {
        putString(key, value);
    }

    public final void putSerialized(K key, String value) {
        putString(key, value);
    }

    public final void write(K key, Object value) {
        put(key, value);
    }

    public final void setBoolean(K key, boolean value) {
        putBoolean(key, value);
    }

    public final void markFlag(K key) {
        putBoolean(key, true);
    }

    public final void setInt(K key, int value) {
        putInt(key, value);
    }

    public final void setLong(K key, long value) {
        putLong(key, value);
    }

    public final void setDate(K key, Date value) {
        putDate(key, value);
    }

    public final <R> void setObject(K key, R value, Class<R> type) {
        put(key, value, type);
    }

    public final <R> void set(K key, R value, Class<R> type) {
        put(key, value, type);
    }

    public final <R> void setObject(K key, R value, Type type) {
        put(key, value, type);
    }
}
