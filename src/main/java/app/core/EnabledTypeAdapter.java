package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwe;
import app.core.dwf;
import app.core.dwv;
import app.core.dww;
import app.core.dxd;

/**
 * Type adapter that reads and writes CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled instances to JSON.
 */
public final class EnabledTypeAdapter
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
  public EnabledTypeAdapter(duk gson,
                            dww reader,
                            dxd writer) {
    // Collaborators are stored without checks. Only gson, indexReader and nameWriter as given are
    // used afterwards.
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
    CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled enabled =
        (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled) value;
    final dxd nameWriter = this.nameWriter;
    // Called before the optional readOnly name. writer.write() follows whether or not the field is
    // written.
    writer.RemoteActionCompatParcelizer();

    // readOnly
    if ((Object) enabled != enabled.readOnly) {
      // Written only when readOnly is a different reference from this object. A null readOnly is
      // passed to the writer unchanged.
      nameWriter.read(writer, 52);
      writer.RemoteActionCompatParcelizer(enabled.readOnly);
    }

    writer.write();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object MediaBrowserCompat$CustomActionResultReceiver(final dwb reader) throws IOException {
    CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled enabled;
    // A JSON null in place of the object is consumed, and null is returned instead of an empty
    // Enabled.
    if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
      reader.MediaSessionCompat$Token();
      return null;
    }

    enabled = new CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled();
    final duk gson = this.gson;

    final dww indexReader = this.indexReader;
    reader.RemoteActionCompatParcelizer();

    while (reader.MediaMetadataCompat()) {
      final int index = indexReader.MediaBrowserCompat$CustomActionResultReceiver(reader);
      // Peeked before reading, so a null value remains for the skip after the switch.
      final boolean isSet = reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL;

      switch (index) {
      case 109: {
        // A JSON null assigns null. A repeated key overwrites the earlier value, null included.
        enabled.readOnly = (isSet)
            ? (Boolean) gson.read(new dwe(Boolean.class)).MediaBrowserCompat$CustomActionResultReceiver(reader)
            : null;
      } break;
      // Unmatched keys skip their value and move to the next key without the null skip.
      default:
        reader.MediaSessionCompat$Token();
        continue;
      }

      // The null token of a matched key has not been read by its case, so it is consumed here.
      if (! isSet) {
        reader.MediaSessionCompat$ResultReceiverWrapper();
      }
    }

    reader.IconCompatParcelizer();
    return enabled;
  }
}
