package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import java.io.IOException;
import java.util.ArrayList;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwv;

/**
 * Adapter for DoormanServicesJSON; every member is a nested object or list delegated to the gson
 * instance.
 */
public final class DoormanServicesTypeAdapter extends dva implements dwv {
   private duk gson;
   private FieldIndexReader indexReader;
   private ResultCallback5 callback;

   public DoormanServicesTypeAdapter(duk gson, FieldIndexReader indexReader, ResultCallback5 callback) {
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
      DoormanServicesJSON businessObject = (DoormanServicesJSON) value;
      duk gson = this.gson;
      ResultCallback5 callback = this.callback;
      // Write order is allowed_apis (82), denied_apis (100), license (16), license_client_data
      // (50).
      writer.RemoteActionCompatParcelizer();
      // Field names are written as numeric ids
      if ((Object) businessObject != businessObject.allowed_apis) {
         callback.writeId(writer, 82);
         Class type = DoormanServicesJSON.AllowedApis.class;
         java.lang.Object businessField = businessObject.allowed_apis;
         dva adapter = TypeAdapterRuntimeWrapper.create(gson, type, businessField);
         adapter.write(writer, businessField);
      }

      if ((Object) businessObject != businessObject.denied_apis) {
         callback.writeId(writer, 100);
         // A fresh StringListTypeToken carries the generic list type that a plain Class object
         // cannot express.
         StringListTypeToken typeToken = new StringListTypeToken();
         java.lang.Object businessField = businessObject.denied_apis;
         dva adapter = TypeAdapterRuntimeWrapper.createFromTypeToken(gson, typeToken, businessField);
         adapter.write(writer, businessField);
      }

      if ((Object) businessObject != businessObject.license) {
         callback.writeId(writer, 16);
         Class type = DoormanServicesJSON.License.class;
         java.lang.Object businessField = businessObject.license;
         dva adapter = TypeAdapterRuntimeWrapper.create(gson, type, businessField);
         adapter.write(writer, businessField);
      }

      if ((Object) businessObject != businessObject.license_client_data) {
         callback.writeId(writer, 50);
         Class type = DoormanServicesJSON.LicenseClientData.class;
         java.lang.Object businessField = businessObject.license_client_data;
         dva adapter = TypeAdapterRuntimeWrapper.create(gson, type, businessField);
         adapter.write(writer, businessField);
      }

      writer.write();
   }

   @Override
   public java.lang.Object MediaBrowserCompat$CustomActionResultReceiver(dwb reader) throws IOException {
      // A null token yields null rather than an empty DoormanServicesJSON.
      if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == TokenType.NULL) {
         reader.MediaSessionCompat$Token();
         return null;
      }
      java.lang.Object businessObject = new DoormanServicesJSON();
      duk gson = this.gson;
      FieldIndexReader indexReader = this.indexReader;
      reader.RemoteActionCompatParcelizer();
      while (reader.MediaMetadataCompat()) {
         // Field names are read as numeric ids
         int id = indexReader.readIndex(reader);
         boolean hasValue = reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != TokenType.NULL;
         // Read ids 33, 57, 77 and 93 stand for allowed_apis, license_client_data, denied_apis and
         // license; they differ from the write ids.
         switch (id) {
            case 33:
               if (hasValue) {
                  java.lang.Object allowedApis = gson.read(new TypeCapture(DoormanServicesJSON.AllowedApis.class)).MediaBrowserCompat$CustomActionResultReceiver(reader);
                  ((DoormanServicesJSON) businessObject).allowed_apis = (DoormanServicesJSON.AllowedApis) allowedApis;
                  continue;
               }

               ((DoormanServicesJSON) businessObject).allowed_apis = null;
               // break routes explicit nulls to the call after the switch; values that were read
               // continue past it.
               break;
            case 57:
               if (hasValue) {
                  java.lang.Object licenseClientData = gson.read(new TypeCapture(DoormanServicesJSON.LicenseClientData.class)).MediaBrowserCompat$CustomActionResultReceiver(reader);
                  ((DoormanServicesJSON) businessObject).license_client_data = (DoormanServicesJSON.LicenseClientData) licenseClientData;
                  continue;
               }

               ((DoormanServicesJSON) businessObject).license_client_data = null;
               break;
            case 77:
               if (hasValue) {
                  java.lang.Object deniedApis = gson.read(new StringListTypeToken()).MediaBrowserCompat$CustomActionResultReceiver(reader);
                  ((DoormanServicesJSON) businessObject).denied_apis = (ArrayList<String>) deniedApis;
                  continue;
               }

               ((DoormanServicesJSON) businessObject).denied_apis = null;
               break;
            case 93:
               if (hasValue) {
                  java.lang.Object license = gson.read(new TypeCapture(DoormanServicesJSON.License.class)).MediaBrowserCompat$CustomActionResultReceiver(reader);
                  ((DoormanServicesJSON) businessObject).license = (DoormanServicesJSON.License) license;
                  continue;
               }

               ((DoormanServicesJSON) businessObject).license = null;
               break;
            default:
               // Unknown ids have their value skipped and parsing goes on with the next key.
               reader.MediaSessionCompat$Token();
               continue;
         }
         reader.MediaSessionCompat$ResultReceiverWrapper();
      }

      reader.IconCompatParcelizer();
      return businessObject;
   }
}
