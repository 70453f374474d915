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
 * Type adapter that reads and writes CosmosMergedValues instances to JSON.
 */
public final class CosmosMergedValuesTypeAdapter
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
  public CosmosMergedValuesTypeAdapter(duk gson,
                                       dww reader,
                                       dxd writer) {
    // gson supplies the delegate adapters for Android and Common in both directions. No argument
    // is checked.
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
    CosmosMergedValues cosmosMergedValues = (CosmosMergedValues) value;
    final duk gson = this.gson;
    final dxd nameWriter = this.nameWriter;
    // Precedes the field names. writer.write() after common completes the object even when neither
    // field is emitted.
    writer.RemoteActionCompatParcelizer();

    // android
    if ((Object) cosmosMergedValues != cosmosMergedValues.android) {
      // Emitted only when android is a different reference from the root object. A null android
      // still reaches the delegate.
      nameWriter.read(writer, 35);
      dwz
          .MediaBrowserCompat$CustomActionResultReceiver(gson, CosmosMergedValues.Android.class, cosmosMergedValues.android)
          .write(writer, cosmosMergedValues.android);
    }
    // common
    if ((Object) cosmosMergedValues != cosmosMergedValues.common) {
      // Same rule as android. android is always written before common, whatever the order they
      // were read in.
      nameWriter.read(writer, 11);
      dwz
          .MediaBrowserCompat$CustomActionResultReceiver(gson, CosmosMergedValues.Common.class, cosmosMergedValues.common)
          .write(writer, cosmosMergedValues.common);
    }

    writer.write();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object MediaBrowserCompat$CustomActionResultReceiver(final dwb reader) throws IOException {
    CosmosMergedValues cosmosMergedValues;
    // A JSON null for the root yields null rather than a CosmosMergedValues with both sections
    // unset.
    if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
      reader.MediaSessionCompat$Token();
      return null;
    }

    cosmosMergedValues = new CosmosMergedValues();
    final duk gson = this.gson;

    final dww indexReader = this.indexReader;
    reader.RemoteActionCompatParcelizer();

    while (reader.MediaMetadataCompat()) {
      final int index = indexReader.MediaBrowserCompat$CustomActionResultReceiver(reader);
      // The peek precedes the value read, so a null section is left for the skip after the switch.
      final boolean isSet = reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL;

      switch (index) {
      case 10: {
        // A null section is stored as null. The Common adapter is looked up through gson on each
        // occurrence.
        cosmosMergedValues.common = (isSet)
            ? (CosmosMergedValues.Common) gson.read(new dwe(CosmosMergedValues.Common.class)).MediaBrowserCompat$CustomActionResultReceiver(reader)
            : null;
      } break;
      case 65: {
        // Keys are matched in any order. A later occurrence of the same key replaces the earlier
        // section.
        cosmosMergedValues.android = (isSet)
            ? (CosmosMergedValues.Android) gson.read(new dwe(CosmosMergedValues.Android.class)).MediaBrowserCompat$CustomActionResultReceiver(reader)
            : null;
      } break;
      // Unknown keys skip their entire value, nested objects included, and continue.
      default:
        reader.MediaSessionCompat$Token();
        continue;
      }

      // Matched keys with a null value still have that null pending, and it is consumed here.
      if (! isSet) {
        reader.MediaSessionCompat$ResultReceiverWrapper();
      }
    }

    reader.IconCompatParcelizer();
    return cosmosMergedValues;
  }
}
