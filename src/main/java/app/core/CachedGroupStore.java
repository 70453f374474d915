/*
 * Keeps a preferences store with a single enum key, CACHED_GROUP, and gives the base class a
 * defaults map where that key starts out null.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class CachedGroupStore extends BasePreferences<CachedGroupStore.GroupKey> {

    public enum GroupKey implements Key {
        CACHED_GROUP;

        private final int value;

        GroupKey() {
            value = 1;
        }

        @Override
        public final int value() {
            return 1;
        }
    }

    public CachedGroupStore(Context context) {
        super(context, "", createDefaults());
    }

    /**
     * HashMap accepts a null value, so CACHED_GROUP can have a default of "no cached value".
     */
    private static Map<GroupKey, Object> createDefaults() {
        Map<GroupKey, Object> defaults = new HashMap<>();
        defaults.put(GroupKey.CACHED_GROUP, null);
        return defaults;
    }
}
