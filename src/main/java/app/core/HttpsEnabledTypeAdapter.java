/*
 * Converts a browsing-protection HttpsEnabled object, holding one readOnly value, to and from
 * JSON. It follows the same pattern as the other adapters here: names are written through the dxd
 * writer, names are read as ints through the dww reader, and readOnly is parsed by the Boolean
 * adapter from the Gson instance.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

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
 * Type adapter that reads and writes CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled instances to JSON.
 */
public final class HttpsEnabledTypeAdapter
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
  public HttpsEnabledTypeAdapter(Gson gson,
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
    // Null input produces a JSON null, the counterpart of read returning null for a null token.
    if (value == null) {
      writer.nullValue();
      return;
    }
    CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled httpsEnabled =
        (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled) value;
    final dxd nameWriter = this.nameWriter;
    // The object is opened even when readOnly ends up not being written, so the output is then an
    // empty object.
    writer.beginObject();

    // readOnly
    if ((Object) httpsEnabled != httpsEnabled.readOnly) {
      nameWriter.read(writer, 52);
      writer.value(httpsEnabled.readOnly);
    }

    writer.endObject();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object read(final JsonReader reader) throws IOException {
    CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled httpsEnabled;
    // A leading null token is consumed with skipValue and no instance is created.
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    }

    // A missing readOnly member leaves the field at its constructor value.
    httpsEnabled =
          new CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled();
    final Gson gson = this.gson;

    final dww indexReader = this.indexReader;
    reader.beginObject();

    while (reader.hasNext()) {
      final int index = indexReader.MediaBrowserCompat$CustomActionResultReceiver(reader);
      // A null value is detected here, before dispatch, so it bypasses the Boolean adapter and is
      // assigned as null.
      final boolean isSet = reader.peek() != JsonToken.NULL;

      switch (index) {
      case 109: {
        // Index 109 fills readOnly, and the last occurrence wins if the key repeats.
        httpsEnabled.readOnly = (isSet)
            ? (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(reader)
            : null;
      } break;
      // Members the index reader maps to other ints are skipped entirely, and continue avoids a
      // second read through nextNull.
      default:
        reader.skipValue();
        continue;
      }

      // Only reached by a handled case; it consumes the null that case left unread, keeping the
      // reader aligned on member names.
      if (! isSet) {
        reader.nextNull();
      }
    }

    // Safe to close here because every member value, null or not, was consumed in the loop.
    reader.endObject();
    return httpsEnabled;
  }
}
