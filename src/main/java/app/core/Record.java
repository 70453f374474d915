/*
 * Stores a normalized record made of a key, a field map and a UUID. changedKeys merges another
 * record's fields into this map and returns dotted "key.field" names for the fields it added or
 * changed, adjusting an optional size estimate as it goes. builder() and clone() both go through
 * RecordBuilder, which copies the field map into a fresh LinkedHashMap.
 */
package app.core;

import androidx.cardview.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Record {
  /**
   * -1 means no estimate has been computed, and adjustSize leaves it at -1.
   */
  private int sizeEstimate = -1;
  public final String key;
  public final Map<String, Object> fields;
  public volatile UUID uuid;

  public Record(String key, Map<String, Object> fields, UUID mutationId) {

    this.key = key;
    this.fields = fields;
    this.uuid = mutationId;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder().append("Record{key='").append(this.key).append('\'').append(", fields=");

    return builder.append(this.fields).append('}').toString();
  }

  /** Copies the given record's fields into this one and returns the keys of the fields that changed. */
  public final Set<String> changedKeys(Record record) {
    Set<String> changed = new HashSet<>();
    Iterator<Map.Entry<String, Object>> iterator = record.fields.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry<String, Object> entry = iterator.next();
      Object newValue = entry.getValue();
      boolean hasKey = this.fields.containsKey(entry.getKey());
      Object oldValue = this.fields.get(entry.getKey());

      // An existing key counts as changed only when null becomes non-null or a non-null value
      // differs by equals; a missing key is always added, even with a null value.
      if (hasKey) {

        if (oldValue == null && newValue != null) {

        } else if (oldValue != null && !oldValue.equals(newValue)) {

        } else {
          continue;
        }
      }

      this.fields.put(entry.getKey(), newValue);
      String fieldKey = this.key;
      // For example, record key "Q" and field "b" give "Q.b".
      fieldKey = fieldKey + "." + entry.getKey();

      changed.add(fieldKey);
      this.adjustSize(newValue, oldValue);
    }

    // The UUID is taken from the other record even when no field changed.
    this.uuid = record.uuid;
    return changed;
  }

  private void adjustSize(Object newValue, Object oldValue) {
    synchronized (this) {
      if (this.sizeEstimate != -1) {
        // Summed in long and cast back to int, removing the old value's share and adding the new
        // one's.
        this.sizeEstimate = (int) ((long) this.sizeEstimate
            + R.iF.MediaBrowserCompat$CustomActionResultReceiver(newValue)
            - R.iF.MediaBrowserCompat$CustomActionResultReceiver(oldValue));
      }
    }
  }

  @Override
  public final Object clone() {
    // The builder copies the map, so the clone gets its own field map that holds the same value
    // objects.
    Record.RecordBuilder builder = new Record.RecordBuilder(this.key, this.fields, this.uuid);

    return new Record(builder.key, builder.fields, builder.uuid);
  }

  public static Record.RecordBuilder builder(String key) {
    if (key == null) {
      throw new NullPointerException("key == null");
    } else {

      return new Record.RecordBuilder(key, new LinkedHashMap<>(), null);
    }
  }

  public static final class RecordBuilder {
    public final String key;
    public final Map<String, Object> fields;
    public UUID uuid;

    public RecordBuilder(String key, Map<String, Object> fields, UUID mutationId) {

      this.key = key;
      this.fields = new LinkedHashMap<>(fields);
      this.uuid = mutationId;
    }
  }
}
