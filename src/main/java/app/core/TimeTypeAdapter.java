/*
 * Converts CosmosMergedValues.Common.Time objects to and from JSON. write emits curfew and quota
 * through nested adapters obtained from dwz and writes enabled directly, naming each member
 * through the dxd writer. read maps names to ints with the dww reader and fills the same three
 * fields. It hands curfew and quota to the adapters the Gson instance supplies. Unlike the two
 * object-valued members, enabled ignores a JSON null instead of becoming null.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import app.core.dwv;
import app.core.dww;
import app.core.dwz;
import app.core.dxd;

/**
 * Type adapter that reads and writes CosmosMergedValues.Common.Time instances to JSON.
 */
public final class TimeTypeAdapter
    extends TypeAdapter implements dwv {
  /** GSON instance to use for JSON serialization/deserialization. */
  private Gson gson = null;
  /** Reader for field indexes. */
  private dww indexReader = null;
  /** Writer for field names. */
  private dxd nameWriter = null;

  /**
   * Creates the type adapter with the given parameters.
   *
   * @param gson         GSON instance to use
   * @param reader       JSON field index reader
   * @param writer       JSON field name writer
   */
  public TimeTypeAdapter(Gson gson,
                         dww reader,
                         dxd writer) {
    this.gson = gson;
    this.indexReader = reader;
    this.nameWriter = writer;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void write(JsonWriter writer, Object value) throws IOException {
    // A null Time is written as JSON null.
    if (value == null) {
      writer.nullValue();
      return;
    }
    CosmosMergedValues.Common.Time time = (CosmosMergedValues.Common.Time) value;
    final Gson gson = this.gson;
    final dxd nameWriter = this.nameWriter;
    writer.beginObject();

    // curfew
    if ((Object) time != time.curfew) {
      // curfew is named and written first, followed by enabled and then quota.
      nameWriter.read(writer, 81);
      dwz
          .MediaBrowserCompat$CustomActionResultReceiver(gson, CosmosMergedValues.Common.Time.Curfew.class, time.curfew)
          .write(writer, time.curfew);
    }
    // enabled
    nameWriter.read(writer, 109);
    // enabled is written on every call, with no condition, between curfew and quota.
    writer.value(time.enabled);
    // quota
    if ((Object) time != time.quota) {
      nameWriter.read(writer, 6);
      dwz
          .MediaBrowserCompat$CustomActionResultReceiver(gson, CosmosMergedValues.Common.Time.Quota.class, time.quota)
          .write(writer, time.quota);
    }

    writer.endObject();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object read(final JsonReader reader) throws IOException {
    CosmosMergedValues.Common.Time time;
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    }

    // Members absent from the input keep the values set by the no-argument constructor.
    time = new CosmosMergedValues.Common.Time();
    final Gson gson = this.gson;

    final dww indexReader = this.indexReader;
    reader.beginObject();

    while (reader.hasNext()) {
      final int index = indexReader.MediaBrowserCompat$CustomActionResultReceiver(reader);
      // Computed before the switch because each case treats a null value differently.
      final boolean isSet = reader.peek() != JsonToken.NULL;

      switch (index) {
      case 8: {
        // A null enabled is not assigned, so the field keeps its earlier or constructor value; the
        // null token itself is still consumed after the switch.
        if (isSet) {
          time.enabled = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class))
              .read(reader);
        }
      } break;
      case 67: {
        // quota becomes null on a JSON null, unlike enabled.
        time.quota = (isSet)
            ? (CosmosMergedValues.Common.Time.Quota) gson.getAdapter(TypeToken.get(
                    CosmosMergedValues.Common.Time.Quota.class)).read(reader)
            : null;
      } break;
      case 107: {
        // curfew is parsed by the Gson instance's adapter for Curfew, and a repeated key
        // overwrites the previous value.
        time.curfew = (isSet)
            ? (CosmosMergedValues.Common.Time.Curfew) gson.getAdapter(TypeToken.get(
                    CosmosMergedValues.Common.Time.Curfew.class)).read(reader)
            : null;
      } break;
      default:
        // Unknown members are skipped whole, and continue skips the nextNull step below.
        reader.skipValue();
        continue;
      }

      // Also runs for the enabled case: because that case read nothing, this is what consumes its
      // null token.
      if (! isSet) {
        reader.nextNull();
      }
    }

    reader.endObject();
    return time;
  }
}
