/*
 * Converts BrowsingProtectionProperties objects to and from JSON objects with Gson's streaming
 * API. write opens an object and emits each member name through the dxd name writer. It then emits
 * each nested value through the adapter that dwz hands back for that member's class. read walks
 * the object's members, turns each name into an int with the dww index reader, and passes nested
 * values to the adapters the Gson instance supplies. The three collaborators are stored once at
 * construction and shared by both directions.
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
import app.core.dwz;
import app.core.dxd;

/**
 * Type adapter that reads and writes CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties instances to JSON.
 */
public final class BrowsingProtectionPropertiesTypeAdapter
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
  public BrowsingProtectionPropertiesTypeAdapter(Gson gson,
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
    // A null instance is written as a JSON null rather than an empty object, which matches read
    // turning a null token back into null.
    if (value == null) {
      writer.nullValue();
      return;
    }
    CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties browsingProtectionProperties =
        (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties) value;
    final Gson gson = this.gson;
    final dxd nameWriter = this.nameWriter;
    // Members are written in a fixed order, enabled before httpsEnabled, while read accepts them
    // in any order.
    writer.beginObject();

    // enabled
    if ((Object) browsingProtectionProperties != browsingProtectionProperties.enabled) {
      // The member name goes out first, then the value is written by the adapter dwz picks for the
      // Enabled class and the current value.
      nameWriter.read(writer, 109);
      dwz.MediaBrowserCompat$CustomActionResultReceiver(  gson,
                                             CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled.class,
                                             browsingProtectionProperties.enabled)
          .write(writer, browsingProtectionProperties.enabled);
    }
    // httpsEnabled
    if ((Object) browsingProtectionProperties != browsingProtectionProperties.httpsEnabled) {
      nameWriter.read(writer, 34);
      dwz
          .MediaBrowserCompat$CustomActionResultReceiver(gson, CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled.class, browsingProtectionProperties.httpsEnabled)
          .write(writer, browsingProtectionProperties.httpsEnabled);
    }

    // Closes the object opened above; when neither member is written the output is an empty
    // object.
    writer.endObject();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object read(final JsonReader reader) throws IOException {
    CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties browsingProtectionProperties;
    // peek does not consume the token, so a null here is consumed by skipValue before returning; a
    // JSON null therefore yields no instance at all.
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    }

    // A fresh instance is filled member by member, and members absent from the JSON keep whatever
    // the no-argument constructor gave them.
    browsingProtectionProperties =
          new CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties();
    final Gson gson = this.gson;

    final dww indexReader = this.indexReader;
    reader.beginObject();

    while (reader.hasNext()) {
      // The index reader turns the next member name into an int that selects a case below; any int
      // not listed falls to default.
      final int index = indexReader.MediaBrowserCompat$CustomActionResultReceiver(reader);
      // Checked before dispatch so a null value is never handed to a nested adapter; the case
      // stores null and the token is consumed after the switch.
      final boolean isSet = reader.peek() != JsonToken.NULL;

      switch (index) {
      case 8: {
        // Nested parsing goes to whichever adapter the Gson instance returns for Enabled; if the
        // key appears twice, the later value overwrites the earlier one.
        browsingProtectionProperties.enabled = (isSet)
            ? (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled) gson.getAdapter(TypeToken.get(  CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled.class)).read(reader)
            : null;
      } break;
      case 36: {
        browsingProtectionProperties.httpsEnabled = (isSet)
            ? (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled) gson.getAdapter(TypeToken.get(CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled.class)).read(reader)
            : null;
      } break;
      // Unknown members are skipped whole, null values included, so continue bypasses the nextNull
      // step that would otherwise try to consume a second token.
      default:
        reader.skipValue();
        continue;
      }

      // A null member was left unread by its case, and nextNull consumes it so the next turn
      // starts at a name. For example, index 8 with value null sets enabled to null, then this
      // reads the null.
      if (! isSet) {
        reader.nextNull();
      }
    }

    // Succeeds because each loop turn consumed exactly one member value, leaving the reader at the
    // closing brace.
    reader.endObject();
    return browsingProtectionProperties;
  }
}
