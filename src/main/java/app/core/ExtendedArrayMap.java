package app.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Adds java.util.Map views to ArrayMap. One helper is created lazily and shared by all views.
 */
public class ExtendedArrayMap<K, V> extends ArrayMap<K, V> implements Map<K, V> {
    private MapCollections<K, V> mapCollections;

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
        ensureCapacity(this.size + map.size());
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        // Created on the first view request, then reused by entrySet, keySet and values.
        if (this.mapCollections == null) {
            this.mapCollections = new MapCollectionView(this);
        }
        MapCollections<K, V> collections = this.mapCollections;
        // The view is built once, and later calls return the same object.
        if (collections.entrySet == null) {
            collections.entrySet = collections.new EntrySet();
        }
        return collections.entrySet;
    }

    @Override
    public Set<K> keySet() {
        if (this.mapCollections == null) {
            this.mapCollections = new MapCollectionView(this);
        }
        MapCollections<K, V> collections = this.mapCollections;
        if (collections.keySet == null) {
            collections.keySet = collections.new KeySet();
        }
        return collections.keySet;
    }

    @Override
    public Collection<V> values() {
        if (this.mapCollections == null) {
            this.mapCollections = new MapCollectionView(this);
        }
        MapCollections<K, V> collections = this.mapCollections;
        if (collections.values == null) {
            collections.values = collections.new ValuesCollection();
        }
        return collections.values;
    }
}
