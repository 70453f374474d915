package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwf;
import app.core.dwv;
import app.core.dww;
import app.core.dxd;

/**
 * Type adapter that reads and writes CosmosMergedValues.Common.Vpn.Timestamp instances to JSON.
 */
public final class TimestampTypeAdapter
    extends dva implements dwv {
  /** GSON instance to use for JSON serialization/deserialization. */
  private duk gson = null;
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
  public TimestampTypeAdapter(duk gson,
                              dww reader,
                              dxd writer) {
    // Collaborators are stored as given, without null checks. A null reader or writer fails only
    // when it is first used.
    this.gson = gson;
    this.indexReader = reader;
    this.nameWriter = writer;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void write(dwd writer, Object value) throws IOException {
    // A null value is written as a single writer call, with no object body and no field names.
    if (value == null) {
      writer.MediaBrowserCompat$CustomActionResultReceiver();
      return;
    }
    CosmosMergedValues.Common.Vpn.Timestamp timestamp =
        (CosmosMergedValues.Common.Vpn.Timestamp) value;
    final dxd nameWriter = this.nameWriter;
    // This call comes before any field name, and writer.write() comes after the last value. Keep
    // new fields between the two.
    writer.RemoteActionCompatParcelizer();

    // manually_disabled
    nameWriter.read(writer, 96);
    // Both counters are written every time, even when zero, and are boxed as Integer.
    writer.MediaBrowserCompat$CustomActionResultReceiver(Integer.valueOf(timestamp.manually_disabled));
    // manually_enabled
    nameWriter.read(writer, 24);
    writer.MediaBrowserCompat$CustomActionResultReceiver(Integer.valueOf(timestamp.manually_enabled));

    writer.write();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object MediaBrowserCompat$CustomActionResultReceiver(final dwb reader) throws IOException {
    CosmosMergedValues.Common.Vpn.Timestamp timestamp;
    // A JSON null in place of the object is consumed and yields null, not a Timestamp holding
    // default counters.
    if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
      reader.MediaSessionCompat$Token();
      return null;
    }

    timestamp = new CosmosMergedValues.Common.Vpn.Timestamp();
    final dww indexReader = this.indexReader;
    reader.RemoteActionCompatParcelizer();

    while (reader.MediaMetadataCompat()) {
      final int index = indexReader.MediaBrowserCompat$CustomActionResultReceiver(reader);
      // The next token is peeked before the value is consumed, so a null value can still be
      // skipped after the switch.
      final boolean isSet = reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL;

      switch (index) {
      case 7: {
        if (isSet) {
          try {
            // A null value leaves the counter at its default. A malformed number is rethrown as
            // JsonSyntaxException rather than NumberFormatException.
            timestamp.manually_enabled = reader.MediaBrowserCompat$SearchResultReceiver();
          } catch (NumberFormatException exception) {
            throw new JsonSyntaxException(exception);
          }
        }
      } break;
      case 32: {
        if (isSet) {
          try {
            timestamp.manually_disabled = reader.MediaBrowserCompat$SearchResultReceiver();
          } catch (NumberFormatException exception) {
            throw new JsonSyntaxException(exception);
          }
        }
      } break;
      // Unknown keys have their value skipped and continue straight away, so they bypass the null
      // skip below.
      default:
        reader.MediaSessionCompat$Token();
        continue;
      }

      // The cases read nothing for a null value, so the null is consumed here. Without this call,
      // the next key read would land on it.
      if (! isSet) {
        reader.MediaSessionCompat$ResultReceiverWrapper();
      }
    }

    reader.IconCompatParcelizer();
    return timestamp;
  }
}
