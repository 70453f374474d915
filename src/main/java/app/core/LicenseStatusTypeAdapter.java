package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.License.Service.LicenseStatus;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwf;

/** JSON adapter for {@link LicenseStatus}; field names are written and read by index. */
public final class LicenseStatusTypeAdapter extends dva implements GeneratedTypeAdapter {
   private FieldIndexReader indexReader;
   private duk gson;
   private FieldNameWriter fieldWriter;
   public LicenseStatusTypeAdapter(duk gson, FieldIndexReader indexReader, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.indexReader = indexReader;
      this.fieldWriter = fieldWriter;
   }

   /**
    * Writes expires and then state as plain string values. The identity checks pass for null
    * strings, so a null field still reaches the writer's string call.
    */
   @Override
   public final void write(dwd writer, Object value) throws IOException {
      if (value == null) {
         writer.MediaBrowserCompat$CustomActionResultReceiver();
      } else {
         LicenseStatus status = (LicenseStatus)value;
         FieldNameWriter fieldWriter = this.fieldWriter;
         writer.RemoteActionCompatParcelizer();
         if ((Object)status != status.expires) {
            // These are written as 83 and 38 and read back as 22 and 23. LicenseTypeAdapter uses
            // the same four numbers for its expires and state. 83 names cosmos when
            // AllowedApisTypeAdapter reads, so write and read numbers must not be mixed.
            fieldWriter.writeFieldName(writer, 83);
            writer.MediaBrowserCompat$CustomActionResultReceiver(status.expires);
         }

         if ((Object)status != status.state) {
            fieldWriter.writeFieldName(writer, 38);
            writer.MediaBrowserCompat$CustomActionResultReceiver(status.state);
         }

         writer.write();
      }
   }

   /**
    * A null token yields null. Unknown indexes are skipped, and a repeated member keeps the last
    * value. An empty object leaves both strings as the constructor set them.
    */
   @Override
   public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb reader) throws IOException {
      if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
         reader.MediaSessionCompat$Token();
         return null;
      } else {
         LicenseStatus status = new LicenseStatus();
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
               case 22:
                  if (notNull) {
                     // A JSON boolean is accepted for this string field and stored as its text, so
                     // true becomes "true". Any other non-null token is read as a string.
                     if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.BOOLEAN) {
                        status.expires = Boolean.toString(reader.MediaDescriptionCompat());
                     } else {
                        status.expires = reader.MediaSessionCompat$QueueItem();
                     }
                  } else {
                     status.expires = null;
                     reader.MediaSessionCompat$ResultReceiverWrapper();
                  }
                  break;
               case 23:
                  if (notNull) {
                     // Same boolean-to-text rule as expires: false is stored as "false".
                     if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.BOOLEAN) {
                        status.state = Boolean.toString(reader.MediaDescriptionCompat());
                     } else {
                        status.state = reader.MediaSessionCompat$QueueItem();
                     }
                  } else {
                     status.state = null;
                     reader.MediaSessionCompat$ResultReceiverWrapper();
                  }
                  break;
               default:
                  reader.MediaSessionCompat$Token();
            }
         }

         reader.IconCompatParcelizer();
         return status;
      }
   }
}
