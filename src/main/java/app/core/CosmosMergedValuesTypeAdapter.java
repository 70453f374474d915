/*
 * Converts CosmosMergedValues objects to and from JSON with Gson's streaming API, one level deep.
 * On write, android and common go through adapters obtained from dwz, with member names produced
 * by the dxd writer. On read, each member name is first turned into an int by the dww reader. The
 * values are then parsed by the adapters the Gson instance supplies for Android and Common.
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
 * Type adapter that reads and writes CosmosMergedValues instances to JSON.
 */
public final class CosmosMergedValuesTypeAdapter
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
  public CosmosMergedValuesTypeAdapter(Gson gson,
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
    // A null root is written as JSON null, which read turns back into null.
    if (value == null) {
      writer.nullValue();
      return;
    }
    CosmosMergedValues cosmosMergedValues = (CosmosMergedValues) value;
    final Gson gson = this.gson;
    final dxd nameWriter = this.nameWriter;
    // android is written before common; the read loop does not depend on that order.
    writer.beginObject();

    // android
    if ((Object) cosmosMergedValues != cosmosMergedValues.android) {
      nameWriter.read(writer, 35);
      // Nested serialization of Android uses the adapter dwz returns for the declared class and
      // the current value.
      dwz
          .MediaBrowserCompat$CustomActionResultReceiver(gson, CosmosMergedValues.Android.class, cosmosMergedValues.android)
          .write(writer, cosmosMergedValues.android);
    }
    // common
    if ((Object) cosmosMergedValues != cosmosMergedValues.common) {
      nameWriter.read(writer, 11);
      dwz
          .MediaBrowserCompat$CustomActionResultReceiver(gson, CosmosMergedValues.Common.class, cosmosMergedValues.common)
          .write(writer, cosmosMergedValues.common);
    }

    writer.endObject();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object read(final JsonReader reader) throws IOException {
    CosmosMergedValues cosmosMergedValues;
    // peek leaves the token in place, so skipValue is needed to consume the null before returning.
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    }

    // Members missing from the input keep the values the no-argument constructor set.
    cosmosMergedValues = new CosmosMergedValues();
    final Gson gson = this.gson;

    final dww indexReader = this.indexReader;
    reader.beginObject();

    while (reader.hasNext()) {
      // Maps the next member name to an int; only 10 and 65 are handled, and anything else is
      // skipped.
      final int index = indexReader.MediaBrowserCompat$CustomActionResultReceiver(reader);
      // Evaluated before the switch so a null value is stored as null without calling a nested
      // adapter.
      final boolean isSet = reader.peek() != JsonToken.NULL;

      switch (index) {
      // Index 10 fills common; a repeated key replaces the earlier value.
      case 10: {
        cosmosMergedValues.common = (isSet)
            ? (CosmosMergedValues.Common) gson.getAdapter(TypeToken.get(CosmosMergedValues.Common.class)).read(reader)
            : null;
      } break;
      case 65: {
        cosmosMergedValues.android = (isSet)
            ? (CosmosMergedValues.Android) gson.getAdapter(TypeToken.get(CosmosMergedValues.Android.class)).read(reader)
            : null;
      } break;
      // skipValue consumes the whole unknown value, nested objects included, and continue avoids
      // the nextNull call below.
      default:
        reader.skipValue();
        continue;
      }

      // Consumes the null the case left unread; without it the next turn would meet a value where
      // a member name is expected.
      if (! isSet) {
        reader.nextNull();
      }
    }

    reader.endObject();
    return cosmosMergedValues;
  }
}
