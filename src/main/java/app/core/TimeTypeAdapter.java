package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwe;
import app.core.dwf;
import app.core.dwv;
import app.core.dww;
import app.core.dwz;
import app.core.dxd;

/**
 * Type adapter that reads and writes CosmosMergedValues.Common.Time instances to JSON.
 */
public final class TimeTypeAdapter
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
  public TimeTypeAdapter(duk gson,
                         dww reader,
                         dxd writer) {
    // The gson instance is used in both directions to resolve the nested Curfew, Quota and Boolean
    // adapters.
    this.gson = gson;
    this.indexReader = reader;
    this.nameWriter = writer;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void write(dwd writer, Object value) throws IOException {
    if (value == null) {
      writer.MediaBrowserCompat$CustomActionResultReceiver();
      return;
    }
    CosmosMergedValues.Common.Time time = (CosmosMergedValues.Common.Time) value;
    final duk gson = this.gson;
    final dxd nameWriter = this.nameWriter;
    writer.RemoteActionCompatParcelizer();

    // curfew
    if ((Object) time != time.curfew) {
      // Reached only when curfew is a different reference from this Time. A null curfew still
      // passes the check and is handed to the delegate adapter.
      nameWriter.read(writer, 81);
      dwz
          .MediaBrowserCompat$CustomActionResultReceiver(gson, CosmosMergedValues.Common.Time.Curfew.class, time.curfew)
          .write(writer, time.curfew);
    }
    // enabled
    nameWriter.read(writer, 109);
    // enabled is always written, with no identity or null check, between curfew and quota.
    writer.RemoteActionCompatParcelizer(time.enabled);
    // quota
    if ((Object) time != time.quota) {
      // Same rule as curfew. The output order is always curfew, enabled, quota, whatever order the
      // input had.
      nameWriter.read(writer, 6);
      dwz
          .MediaBrowserCompat$CustomActionResultReceiver(gson, CosmosMergedValues.Common.Time.Quota.class, time.quota)
          .write(writer, time.quota);
    }

    writer.write();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object MediaBrowserCompat$CustomActionResultReceiver(final dwb reader) throws IOException {
    CosmosMergedValues.Common.Time time;
    // A JSON null for the whole object yields null rather than an empty Time.
    if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
      reader.MediaSessionCompat$Token();
      return null;
    }

    time = new CosmosMergedValues.Common.Time();
    final duk gson = this.gson;

    final dww indexReader = this.indexReader;
    reader.RemoteActionCompatParcelizer();

    while (reader.MediaMetadataCompat()) {
      final int index = indexReader.MediaBrowserCompat$CustomActionResultReceiver(reader);
      // The token is peeked before the value is read. A null value is left for the skip after the
      // switch.
      final boolean isSet = reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL;

      switch (index) {
      case 8: {
        if (isSet) {
          // A null enabled is not assigned, so the field keeps the value it had at construction.
          time.enabled = (Boolean) gson.read(new dwe(Boolean.class))
              .MediaBrowserCompat$CustomActionResultReceiver(reader);
        }
      } break;
      case 67: {
        // A null quota or curfew is stored as null explicitly. A later null for the same key
        // clears an earlier value.
        time.quota = (isSet)
            ? (CosmosMergedValues.Common.Time.Quota) gson.read(new dwe(
                    CosmosMergedValues.Common.Time.Quota.class)).MediaBrowserCompat$CustomActionResultReceiver(reader)
            : null;
      } break;
      case 107: {
        time.curfew = (isSet)
            ? (CosmosMergedValues.Common.Time.Curfew) gson.read(new dwe(
                    CosmosMergedValues.Common.Time.Curfew.class)).MediaBrowserCompat$CustomActionResultReceiver(reader)
            : null;
      } break;
      // Unrecognised keys skip their value and continue, bypassing the null skip below.
      default:
        reader.MediaSessionCompat$Token();
        continue;
      }

      if (! isSet) {
        reader.MediaSessionCompat$ResultReceiverWrapper();
      }
    }

    reader.IconCompatParcelizer();
    return time;
  }
}
