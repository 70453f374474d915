package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.LicenseClientData.Features.Vpn;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwe;
import app.core.dwf;

/** JSON adapter for {@link Vpn}; field names are written and read by index. */
public final class VpnFeatureTypeAdapter extends dva implements GeneratedTypeAdapter {
   private FieldIndexReader indexReader;
   private duk gson;
   private FieldNameWriter fieldWriter;
   public VpnFeatureTypeAdapter(duk gson, FieldIndexReader indexReader, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.indexReader = indexReader;
      this.fieldWriter = fieldWriter;
   }

   /**
    * Unlike the other adapters here, enabled is written with no check at all. A null Vpn still
    * becomes a null token.
    */
   @Override
   public final void write(dwd writer, Object value) throws IOException {
      if (value == null) {
         writer.MediaBrowserCompat$CustomActionResultReceiver();
      } else {
         Vpn vpn = (Vpn)value;
         FieldNameWriter fieldWriter = this.fieldWriter;
         writer.RemoteActionCompatParcelizer();
         // enabled is written as 109 and read back as 8.
         fieldWriter.writeFieldName(writer, 109);
         writer.RemoteActionCompatParcelizer(vpn.enabled);
         writer.write();
      }
   }

   /**
    * A null token yields null. A null enabled member is consumed without assignment, so enabled
    * keeps what new Vpn() gave it. A repeated enabled member overwrites the earlier one.
    */
   @Override
   public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb reader) throws IOException {
      if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
         reader.MediaSessionCompat$Token();
         return null;
      } else {
         Vpn vpn = new Vpn();
         duk gson = this.gson;
         FieldIndexReader indexReader = this.indexReader;
         reader.RemoteActionCompatParcelizer();

         while (reader.MediaMetadataCompat()) {
            int index = indexReader.readFieldIndex(reader);
            boolean notNull;
            if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL) {
               notNull = true;
            } else {
               notNull = false;
            }

            switch (index) {
               case 8:
                  if (notNull) {
                     // The Boolean adapter is looked up from gson each time the member appears.
                     vpn.enabled = (Boolean) gson.read(new dwe(Boolean.class)).MediaBrowserCompat$CustomActionResultReceiver(reader);
                  } else {
                     reader.MediaSessionCompat$ResultReceiverWrapper();
                  }
                  break;
               default:
                  reader.MediaSessionCompat$Token();
            }
         }

         reader.IconCompatParcelizer();
         return vpn;
      }
   }
}
