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
import app.core.dxd;

/**
 * Type adapter that reads and writes CosmosMergedValues.Common.TrackingProtection instances to JSON.
 */
public final class TrackingProtectionTypeAdapter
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
  public TrackingProtectionTypeAdapter(Gson gson,
                                       dww reader,
                                       dxd writer) {
    // nameWriter is used only by write, while gson and indexReader are used only by the reading
    // method.
    this.gson = gson;
    this.indexReader = reader;
    this.nameWriter = writer;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void write(JsonWriter writer, Object value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    CosmosMergedValues.Common.TrackingProtection trackingProtection =
        (CosmosMergedValues.Common.TrackingProtection) value;
    final dxd nameWriter = this.nameWriter;
    // Both this call and writer.write() happen even when enabled is not emitted, so the output is
    // still a complete object.
    writer.beginObject();

    // enabled
    if ((Object) trackingProtection != trackingProtection.enabled) {
      // Emitted only when enabled is a different reference from this object. The field goes to the
      // writer as is, including null.
      nameWriter.read(writer, 109);
      writer.value(trackingProtection.enabled);
    }

    writer.endObject();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object read(final JsonReader reader) throws IOException {
    CosmosMergedValues.Common.TrackingProtection trackingProtection;
    // A top-level JSON null is consumed and returns null rather than an object with enabled unset.
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    }

    trackingProtection = new CosmosMergedValues.Common.TrackingProtection();
    final Gson gson = this.gson;

    final dww indexReader = this.indexReader;
    reader.beginObject();

    while (reader.hasNext()) {
      final int index = indexReader.MediaBrowserCompat$CustomActionResultReceiver(reader);
      // The peek happens before any value is read, so a null value is left for the call after the
      // switch.
      final boolean isSet = reader.peek() != JsonToken.NULL;

      switch (index) {
      case 8: {
        // A JSON null assigns null. With repeated keys, the last occurrence wins, even when it is
        // null.
        trackingProtection.enabled = (isSet)
            ? (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(reader)
            : null;
      } break;
      // Any other key has its value skipped, and the loop continues without reaching the null
      // skip.
      default:
        reader.skipValue();
        continue;
      }

      // Only known keys with a null value get here. Their null token has not been read yet.
      if (! isSet) {
        reader.nextNull();
      }
    }

    reader.endObject();
    return trackingProtection;
  }
}
