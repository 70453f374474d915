/*
 * Adapts an ExtendedArrayMap to the MapCollections hooks by reading and writing the map's size,
 * backing array and index lookups directly.
 */
package app.core;

import java.util.Map;

final class MapCollectionView extends MapCollections {
    final ExtendedArrayMap owner;

    MapCollectionView(ExtendedArrayMap owner) {
        this.owner = owner;
    }

    @Override
    protected final int colGetSize() {
        return owner.size;
    }

    @Override
    protected final Object colGetEntry(int i, int i2) {
        // Keys and values are interleaved in the array, so i2 picks the slot. For example, entry 3
        // with i2 = 1 reads array[7], which holds that entry's value.
        return owner.array[(i << 1) + i2];
    }

    @Override
    protected final int colIndexOfKey(Object obj) {
        // A null key goes to indexOfNull because calling hashCode on null would throw.
        return obj == null ? owner.indexOfNull() : owner.indexOf(obj, obj.hashCode());
    }

    @Override
    protected final int colIndexOfValue(Object obj) {
        return owner.indexOfValue(obj);
    }

    @Override
    protected final Map colGetMap() {
        return owner;
    }

    @Override
    protected final void colPut(Object obj, Object obj2) {
        owner.put(obj, obj2);
    }

    @Override
    protected final Object colSetValue(int i, Object obj) {
        // The value slot is written in place. The key and its hash are left alone, so later
        // lookups of that entry still work.
        int i2 = (i << 1) + 1;
        Object obj2 = owner.array[i2];
        owner.array[i2] = obj;
        return obj2;
    }

    @Override
    protected final void colRemoveAt(int i) {
        owner.removeAt(i);
    }

    @Override
    protected final void colClear() {
        owner.clear();
    }
}
