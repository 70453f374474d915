package app.core;

import androidx.collection.ArrayMap;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Adds java.util.Map views to ArrayMap. One helper is created lazily and shared by all views.
 */
public class ExtendedArrayMap<K, V> extends ArrayMap<K, V> implements Map<K, V> {
    public ExtendedArrayMap() {}

    public ExtendedArrayMap(int i) {
        super(i);
    }

    public ExtendedArrayMap(ArrayMap arrayMap) {
        super(arrayMap);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Reserves space once for size plus incoming entries, so 3 plus 4 reserves 7. Keys already
        // present are overwritten by put and leave the slack unused.
        ensureCapacity(size() + map.size());
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        // Created on the first view request, then reused by entrySet, keySet and values.
        // The view is built once, and later calls return the same object.
        return super.entrySet();
    }

    @Override
    public Set<K> keySet() {
        return super.keySet();
    }

    @Override
    public Collection<V> values() {
        return super.values();
    }
}
