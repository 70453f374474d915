package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.License.Service.Dis2License;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.License.Service.LicenseStatus;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwe;
import app.core.dwf;

/** JSON adapter for {@link Dis2License}; field names are written and read by index. */
public final class Dis2LicenseTypeAdapter extends dva implements GeneratedTypeAdapter {
   private FieldIndexReader indexReader;
   private duk gson;
   private FieldNameWriter fieldWriter;
   public Dis2LicenseTypeAdapter(duk gson, FieldIndexReader indexReader, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.indexReader = indexReader;
      this.fieldWriter = fieldWriter;
   }

   /**
    * A null value becomes a null token. The identity check passes for a null analytics, so it is
    * passed on to the LicenseStatus adapter.
    */
   @Override
   public final void write(dwd writer, Object value) throws IOException {
      if (value == null) {
         writer.MediaBrowserCompat$CustomActionResultReceiver();
      } else {
         Dis2License license = (Dis2License)value;
         duk gson = this.gson;
         FieldNameWriter fieldWriter = this.fieldWriter;
         writer.RemoteActionCompatParcelizer();
         if ((Object)license != license.analytics) {
            // analytics is written as 13 and read as 68. Its own members follow the numbering of
            // the LicenseStatus type.
            fieldWriter.writeFieldName(writer, 13);
            Class<LicenseStatus> type = LicenseStatus.class;
            LicenseStatus analytics = license.analytics;
            TypeAdapterRuntimeWrapper.create(gson, type, analytics).write(writer, analytics);
         }

         writer.write();
      }
   }

   /**
    * A null token yields null. Unknown indexes are skipped, a repeated analytics keeps the last
    * value, and an empty object leaves analytics as constructed.
    */
   @Override
   public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb reader) throws IOException {
      if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
         reader.MediaSessionCompat$Token();
         return null;
      } else {
         Dis2License license = new Dis2License();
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
               case 68:
                  if (notNull) {
                     // The LicenseStatus adapter is looked up from gson on each occurrence and
                     // consumes the whole nested object.
                     license.analytics = (LicenseStatus) gson.read(new dwe(LicenseStatus.class)).MediaBrowserCompat$CustomActionResultReceiver(reader);
                  } else {
                     license.analytics = null;
                     reader.MediaSessionCompat$ResultReceiverWrapper();
                  }
                  break;
               default:
                  reader.MediaSessionCompat$Token();
            }
         }

         reader.IconCompatParcelizer();
         return license;
      }
   }
}
