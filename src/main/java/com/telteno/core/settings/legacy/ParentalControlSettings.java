package com.telteno.core.settings.legacy;

import java.util.EnumMap;
import java.util.Map;

import app.core.CodeProvider;

/**
 * The parental control settings of the app's earlier versions, as the settings snapshot reads them:
 * whether category control is on and the per-category statuses. Nothing is stored until a value is
 * put, so a fresh install reads category control off and no category settings.
 */
@Deprecated
public final class ParentalControlSettings {

    public enum Key implements CodeProvider {
        CATEGORY_CONTROL_ENABLED(0),
        DIGI_PARENTING_CATEGORY_SETTINGS(1);

        private final int code;

        Key(int code) {
            this.code = code;
        }

        @Override
        public final int getCode() {
            return this.code;
        }
    }

    /** The status of each content category by its name. */
    public static final class CategorySettings {
        public Map<String, Boolean> CategoryStatuses;
    }

    private final Map<Key, Object> values = new EnumMap<>(Key.class);

    public ParentalControlSettings() {
    }

    public final synchronized void put(Key key, Object value) {
        values.put(key, value);
    }

    public final synchronized Boolean getBooleanValue(CodeProvider key) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.FALSE;
    }

    public final synchronized <T> T getObjectValue(CodeProvider key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
