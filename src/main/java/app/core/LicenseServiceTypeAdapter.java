package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.License.Service;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.License.Service.Dis2License;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwe;
import app.core.dwf;

/** JSON adapter for {@link Service}; field names are written and read by index. */
public final class LicenseServiceTypeAdapter extends dva implements GeneratedTypeAdapter {
   private FieldIndexReader indexReader;
   private duk gson;
   private FieldNameWriter fieldWriter;
   public LicenseServiceTypeAdapter(duk gson, FieldIndexReader indexReader, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.indexReader = indexReader;
      this.fieldWriter = fieldWriter;
   }

   /**
    * A null value becomes a null token. The identity check passes for a null dis2, so the
    * Dis2License adapter receives null rather than the member being left out.
    */
   @Override
   public final void write(dwd writer, Object value) throws IOException {
      if (value == null) {
         writer.MediaBrowserCompat$CustomActionResultReceiver();
      } else {
         Service service = (Service)value;
         duk gson = this.gson;
         FieldNameWriter fieldWriter = this.fieldWriter;
         writer.RemoteActionCompatParcelizer();
         if ((Object)service != service.dis2) {
            // AllowedApisTypeAdapter also writes its dis2 as 48, and both read it back as 80.
            fieldWriter.writeFieldName(writer, 48);
            Class<Dis2License> type = Dis2License.class;
            Dis2License dis2 = service.dis2;
            TypeAdapterRuntimeWrapper.create(gson, type, dis2).write(writer, dis2);
         }

         writer.write();
      }
   }

   /**
    * A null token yields null. Unknown indexes are skipped, a repeated dis2 keeps the last value,
    * and an empty object leaves dis2 as constructed.
    */
   @Override
   public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb reader) throws IOException {
      if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
         reader.MediaSessionCompat$Token();
         return null;
      } else {
         Service service = new Service();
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
               case 80:
                  if (notNull) {
                     // The nested adapter consumes the whole dis2 value, so the loop resumes at
                     // the next member.
                     service.dis2 = (Dis2License) gson.read(new dwe(Dis2License.class)).MediaBrowserCompat$CustomActionResultReceiver(reader);
                  } else {
                     service.dis2 = null;
                     reader.MediaSessionCompat$ResultReceiverWrapper();
                  }
                  break;
               default:
                  reader.MediaSessionCompat$Token();
            }
         }

         reader.IconCompatParcelizer();
         return service;
      }
   }
}
