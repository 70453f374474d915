/*
 * Inherits the linked entry storage and also records each entry added through write in a HashMap
 * under the same key, so lookups by key, inserts and removals stay in step.
 */
package app.core;

import java.util.HashMap;

import androidx.arch.core.internal.SafeIterableMap;

// Keeps a hash index of the entries so lookups by key do not walk the list.
public final class MapCache<K, V> extends SafeIterableMap<K, V> {
   public HashMap<K, bf.Con<K, V>> entries = new HashMap<>();

   @Override
   protected final bf.Con<K, V> RemoteActionCompatParcelizer(K key) {
      return this.entries.get(key);
   }

   @Override
   public final V write(K key, V value) {
      // An existing key keeps its stored value: the new value is dropped and the old one returned,
      // so write acts as put-if-absent.
      bf.Con existing = this.entries.get(key);
      if (existing != null) {
         return (V)existing.IconCompatParcelizer;
      } else {
         this.entries.put(key, this.IconCompatParcelizer(key, value));
         return null;
      }
   }

   @Override
   public final V MediaBrowserCompat$CustomActionResultReceiver(K key) {
      V removed = super.MediaBrowserCompat$CustomActionResultReceiver(key);
      // The index entry is dropped only after the base removal, keeping index and linked entries
      // in agreement.
      this.entries.remove(key);
      return removed;
   }
}
