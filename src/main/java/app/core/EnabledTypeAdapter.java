/*
 * Converts a browsing-protection Enabled object, which holds one readOnly value, to and from a
 * JSON object with at most one member. write names the member through the dxd writer and hands the
 * value straight to JsonWriter. read maps each member name to an int with the dww reader and reads
 * a Boolean through the Gson instance.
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
 * Type adapter that reads and writes CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled instances to JSON.
 */
public final class EnabledTypeAdapter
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
  public EnabledTypeAdapter(Gson gson,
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
    // A null Enabled becomes JSON null rather than an empty object.
    if (value == null) {
      writer.nullValue();
      return;
    }
    CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled enabled =
        (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled) value;
    final dxd nameWriter = this.nameWriter;
    writer.beginObject();

    // readOnly
    if ((Object) enabled != enabled.readOnly) {
      nameWriter.read(writer, 52);
      // Written directly on the JsonWriter; no nested adapter is involved for this member.
      writer.value(enabled.readOnly);
    }

    writer.endObject();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object read(final JsonReader reader) throws IOException {
    CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled enabled;
    // The null token is consumed via skipValue and the result is null, not an empty instance.
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    }

    // If readOnly is absent from the input it keeps its constructor value.
    enabled = new CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled();
    final Gson gson = this.gson;

    final dww indexReader = this.indexReader;
    reader.beginObject();

    while (reader.hasNext()) {
      final int index = indexReader.MediaBrowserCompat$CustomActionResultReceiver(reader);
      // Tested before the switch so a null value sets readOnly to null instead of going through
      // the Boolean adapter.
      final boolean isSet = reader.peek() != JsonToken.NULL;

      switch (index) {
      case 109: {
        // readOnly takes whatever Boolean the Gson instance's adapter produces; a duplicate key
        // overwrites the earlier value.
        enabled.readOnly = (isSet)
            ? (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(reader)
            : null;
      } break;
      // Any other member is skipped wholesale, and continue keeps nextNull from running for it.
      default:
        reader.skipValue();
        continue;
      }

      // Consumes the null left in place by the case so the loop resumes at the next member name.
      if (! isSet) {
        reader.nextNull();
      }
    }

    reader.endObject();
    return enabled;
  }
}
