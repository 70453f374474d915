package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.License;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.License.Service;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwe;
import app.core.dwf;

/** JSON adapter for {@link License}; field names are written and read by index. */
public final class LicenseTypeAdapter extends dva implements GeneratedTypeAdapter {
   private FieldIndexReader indexReader;
   private duk gson;
   private FieldNameWriter fieldWriter;
   public LicenseTypeAdapter(duk gson, FieldIndexReader indexReader, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.indexReader = indexReader;
      this.fieldWriter = fieldWriter;
   }

   /**
    * Writes expires, service and state in that order, as 83, 95 and 38. The identity checks pass
    * for null members, so nulls are written rather than left out. expires and state go through the
    * string call, and service goes through the Service adapter.
    */
   @Override
   public final void write(dwd writer, Object value) throws IOException {
      if (value == null) {
         writer.MediaBrowserCompat$CustomActionResultReceiver();
      } else {
         License license = (License)value;
         duk gson = this.gson;
         FieldNameWriter fieldWriter = this.fieldWriter;
         writer.RemoteActionCompatParcelizer();
         if ((Object)license != license.expires) {
            fieldWriter.writeFieldName(writer, 83);
            writer.MediaBrowserCompat$CustomActionResultReceiver(license.expires);
         }

         if ((Object)license != license.service) {
            fieldWriter.writeFieldName(writer, 95);
            Class<Service> type = Service.class;
            Service service = license.service;
            TypeAdapterRuntimeWrapper.create(gson, type, service).write(writer, service);
         }

         if ((Object)license != license.state) {
            fieldWriter.writeFieldName(writer, 38);
            writer.MediaBrowserCompat$CustomActionResultReceiver(license.state);
         }

         writer.write();
      }
   }

   /**
    * A null token yields null. Members absent from the object keep their constructor values,
    * unknown indexes are skipped, and a repeated member keeps the last value.
    */
   @Override
   public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb reader) throws IOException {
      if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
         reader.MediaSessionCompat$Token();
         return null;
      } else {
         License license = new License();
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

            // 22 and 23 are the same read numbers LicenseStatusTypeAdapter uses for expires and
            // state. service is read as 61 although it is written as 95.
            switch (index) {
               case 22:
                  if (notNull) {
                     // A boolean token is stored as text, so true becomes "true". Any other
                     // non-null token is read as a string.
                     if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.BOOLEAN) {
                        license.expires = Boolean.toString(reader.MediaDescriptionCompat());
                     } else {
                        license.expires = reader.MediaSessionCompat$QueueItem();
                     }
                  } else {
                     license.expires = null;
                     reader.MediaSessionCompat$ResultReceiverWrapper();
                  }
                  break;
               case 23:
                  if (notNull) {
                     // Same boolean-to-text rule as expires.
                     if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.BOOLEAN) {
                        license.state = Boolean.toString(reader.MediaDescriptionCompat());
                     } else {
                        license.state = reader.MediaSessionCompat$QueueItem();
                     }
                  } else {
                     license.state = null;
                     reader.MediaSessionCompat$ResultReceiverWrapper();
                  }
                  break;
               case 61:
                  if (notNull) {
                     // The nested Service adapter consumes the whole value, including its dis2
                     // member.
                     license.service = (Service) gson.read(new dwe(Service.class)).MediaBrowserCompat$CustomActionResultReceiver(reader);
                  } else {
                     license.service = null;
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
