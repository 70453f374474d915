/*
 * Converts a VPN Timestamp with two integer members, manually_enabled and manually_disabled, to
 * and from JSON. write emits both members as numbers, naming them through the dxd writer. read
 * maps each name to an int with the dww reader and parses the numbers straight from the
 * JsonReader, without going through the Gson instance.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import app.core.dwv;
import app.core.dww;
import app.core.dxd;

/**
 * Type adapter that reads and writes CosmosMergedValues.Common.Vpn.Timestamp instances to JSON.
 */
public final class TimestampTypeAdapter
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
  public TimestampTypeAdapter(Gson gson,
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
    // A null Timestamp is written as JSON null.
    if (value == null) {
      writer.nullValue();
      return;
    }
    CosmosMergedValues.Common.Vpn.Timestamp timestamp =
        (CosmosMergedValues.Common.Vpn.Timestamp) value;
    final dxd nameWriter = this.nameWriter;
    writer.beginObject();

    // manually_disabled
    nameWriter.read(writer, 96);
    // Integer.valueOf boxes the value so JsonWriter writes it as a number; both members appear on
    // every call, disabled before enabled.
    writer.value(Integer.valueOf(timestamp.manually_disabled));
    // manually_enabled
    nameWriter.read(writer, 24);
    writer.value(Integer.valueOf(timestamp.manually_enabled));

    writer.endObject();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object read(final JsonReader reader) throws IOException {
    CosmosMergedValues.Common.Vpn.Timestamp timestamp;
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    }

    // Members absent from the input keep the constructor's values.
    timestamp = new CosmosMergedValues.Common.Vpn.Timestamp();
    final dww indexReader = this.indexReader;
    reader.beginObject();

    while (reader.hasNext()) {
      final int index = indexReader.MediaBrowserCompat$CustomActionResultReceiver(reader);
      final boolean isSet = reader.peek() != JsonToken.NULL;

      switch (index) {
      case 7: {
        // On a JSON null manually_enabled is left unchanged, and nextNull after the switch
        // consumes the token.
        if (isSet) {
          try {
            // nextInt throws NumberFormatException when the value is not an int, such as 1.5 or
            // 3000000000, which exceeds the int range. The exception is rethrown as
            // JsonSyntaxException, so bad input surfaces as a Gson syntax error.
            timestamp.manually_enabled = reader.nextInt();
          } catch (NumberFormatException exception) {
            throw new JsonSyntaxException(exception);
          }
        }
      } break;
      case 32: {
        // Same handling for manually_disabled: a null leaves it unchanged, and a repeated key
        // overwrites the earlier number.
        if (isSet) {
          try {
            timestamp.manually_disabled = reader.nextInt();
          } catch (NumberFormatException exception) {
            throw new JsonSyntaxException(exception);
          }
        }
      } break;
      default:
        // skipValue consumes any unmapped member, and continue keeps nextNull from running for it.
        reader.skipValue();
        continue;
      }

      // Consumes the null a handled case left unread, so the next turn starts at a member name.
      if (! isSet) {
        reader.nextNull();
      }
    }

    reader.endObject();
    return timestamp;
  }
}
