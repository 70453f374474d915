package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwv;

/**
 * Adapter for Features, whose only member is vpn: id 69 when writing, 47 when reading.
 */
public final class FeaturesTypeAdapter extends dva implements dwv {
   private duk gson;
   private FieldIndexReader indexReader;
   private ResultCallback5 callback;

   public FeaturesTypeAdapter(duk gson, FieldIndexReader indexReader, ResultCallback5 callback) {
      super();
      this.gson = gson;
      this.indexReader = indexReader;
      this.callback = callback;
   }

   @Override
   public void write(dwd writer, Object value) throws IOException {
      if (value == null) {
         writer.MediaBrowserCompat$CustomActionResultReceiver();
         return;
      }
      DoormanServicesJSON.LicenseClientData.Features businessObject = (DoormanServicesJSON.LicenseClientData.Features) value;
      duk gson = this.gson;
      ResultCallback5 callback = this.callback;
      writer.RemoteActionCompatParcelizer();
      // Field names are written as numeric ids
      if ((Object) businessObject != businessObject.vpn) {
         callback.writeId(writer, 69);
         Class type = DoormanServicesJSON.LicenseClientData.Features.Vpn.class;
         java.lang.Object businessField = businessObject.vpn;
         // The Vpn adapter is picked from the declared class together with the runtime value.
         dva adapter = TypeAdapterRuntimeWrapper.create(gson, type, businessField);
         adapter.write(writer, businessField);
      }

      writer.write();
   }

   @Override
   public java.lang.Object MediaBrowserCompat$CustomActionResultReceiver(dwb reader) throws IOException {
      if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == TokenType.NULL) {
         reader.MediaSessionCompat$Token();
         return null;
      }
      java.lang.Object businessObject = new DoormanServicesJSON.LicenseClientData.Features();
      duk gson = this.gson;
      FieldIndexReader indexReader = this.indexReader;
      reader.RemoteActionCompatParcelizer();
      // A repeated vpn id replaces the earlier value; an absent one leaves the default.
      while (reader.MediaMetadataCompat()) {
         // Field names are read as numeric ids
         int id = indexReader.readIndex(reader);
         boolean hasValue = reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != TokenType.NULL;
         // Any id other than 47 has its value skipped, so unknown keys do not stop the read.
         if (id == 47) {
            if (hasValue) {
               java.lang.Object vpn = gson.read(new TypeCapture(DoormanServicesJSON.LicenseClientData.Features.Vpn.class)).MediaBrowserCompat$CustomActionResultReceiver(reader);
               ((DoormanServicesJSON.LicenseClientData.Features) businessObject).vpn = (DoormanServicesJSON.LicenseClientData.Features.Vpn) vpn;
               continue;
            }

            ((DoormanServicesJSON.LicenseClientData.Features) businessObject).vpn = null;
            // Reached only for a null vpn token; a value that was read continues before this call.
            reader.MediaSessionCompat$ResultReceiverWrapper();
         } else {
            reader.MediaSessionCompat$Token();
         }
      }

      reader.IconCompatParcelizer();
      return businessObject;
   }
}
