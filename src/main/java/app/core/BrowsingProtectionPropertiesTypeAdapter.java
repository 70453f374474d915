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
import app.core.dwz;
import app.core.dxd;

/**
 * Type adapter that reads and writes CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties instances to JSON.
 */
public final class BrowsingProtectionPropertiesTypeAdapter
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
  public BrowsingProtectionPropertiesTypeAdapter(duk gson,
                                                 dww reader,
                                                 dxd writer) {
    // gson serves both directions, supplying delegate adapters for the nested Enabled and
    // HttpsEnabled objects.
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
    CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties browsingProtectionProperties =
        (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties) value;
    final duk gson = this.gson;
    final dxd nameWriter = this.nameWriter;
    // Must run before the first field name. writer.write() after the last field completes the
    // object even if both fields are left out.
    writer.RemoteActionCompatParcelizer();

    // enabled
    if ((Object) browsingProtectionProperties != browsingProtectionProperties.enabled) {
      // Written only when enabled is a different reference from this object. A null enabled passes
      // the check and is handed to the delegate.
      nameWriter.read(writer, 109);
      // The delegate lookup receives both the declared class and the current value.
      dwz.MediaBrowserCompat$CustomActionResultReceiver(  gson,
                                             CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled.class,
                                             browsingProtectionProperties.enabled)
          .write(writer, browsingProtectionProperties.enabled);
    }
    // httpsEnabled
    if ((Object) browsingProtectionProperties != browsingProtectionProperties.httpsEnabled) {
      // Same identity rule as enabled. The output order is always enabled, then httpsEnabled.
      nameWriter.read(writer, 34);
      dwz
          .MediaBrowserCompat$CustomActionResultReceiver(gson, CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled.class, browsingProtectionProperties.httpsEnabled)
          .write(writer, browsingProtectionProperties.httpsEnabled);
    }

    writer.write();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object MediaBrowserCompat$CustomActionResultReceiver(final dwb reader) throws IOException {
    CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties browsingProtectionProperties;
    // A top-level JSON null returns null rather than a properties object with both fields unset.
    if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
      reader.MediaSessionCompat$Token();
      return null;
    }

    browsingProtectionProperties =
          new CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties();
    final duk gson = this.gson;

    final dww indexReader = this.indexReader;
    reader.RemoteActionCompatParcelizer();

    while (reader.MediaMetadataCompat()) {
      final int index = indexReader.MediaBrowserCompat$CustomActionResultReceiver(reader);
      // Peeked before the value is read, so a null value stays in the stream until the skip after
      // the switch.
      final boolean isSet = reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL;

      switch (index) {
      case 8: {
        // Each occurrence resolves the Enabled adapter again through gson. A JSON null stores null
        // and clears an earlier value.
        browsingProtectionProperties.enabled = (isSet)
            ? (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled) gson.read(new dwe(  CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled.class)).MediaBrowserCompat$CustomActionResultReceiver(reader)
            : null;
      } break;
      case 36: {
        // A JSON null stores null. Otherwise the nested object is read by the HttpsEnabled adapter
        // resolved from gson.
        browsingProtectionProperties.httpsEnabled = (isSet)
            ? (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled) gson.read(new dwe(CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled.class)).MediaBrowserCompat$CustomActionResultReceiver(reader)
            : null;
      } break;
      // Unknown keys skip their whole value, nested objects included, and continue without the
      // null skip.
      default:
        reader.MediaSessionCompat$Token();
        continue;
      }

      // Only matched keys with a null value reach this call. Their null token is still pending.
      if (! isSet) {
        reader.MediaSessionCompat$ResultReceiverWrapper();
      }
    }

    reader.IconCompatParcelizer();
    return browsingProtectionProperties;
  }
}
