package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Api;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Cosmos;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwe;
import app.core.dwf;

/** JSON adapter for {@link Cosmos}; field names are written and read by index. */
public final class CosmosTypeAdapter extends dva implements GeneratedTypeAdapter {
   private FieldIndexReader indexReader;
   private duk gson;
   private FieldNameWriter fieldWriter;
   public CosmosTypeAdapter(duk gson, FieldIndexReader indexReader, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.indexReader = indexReader;
      this.fieldWriter = fieldWriter;
   }

   /**
    * A null value becomes a null token. Otherwise an object holding only client_api is written.
    * The identity check passes when client_api is null, so null is handed to the Api adapter
    * rather than left out.
    */
   @Override
   public final void write(dwd writer, Object value) throws IOException {
      if (value == null) {
         writer.MediaBrowserCompat$CustomActionResultReceiver();
      } else {
         Cosmos cosmos = (Cosmos)value;
         duk gson = this.gson;
         FieldNameWriter fieldWriter = this.fieldWriter;
         writer.RemoteActionCompatParcelizer();
         if ((Object)cosmos != cosmos.client_api) {
            // client_api is written as 26 but matched as 30 when read. fieldWriter and indexReader
            // number fields separately, so change one only together with the other's mapping.
            fieldWriter.writeFieldName(writer, 26);
            Class<Api> type = Api.class;
            Api clientApi = cosmos.client_api;
            TypeAdapterRuntimeWrapper.create(gson, type, clientApi).write(writer, clientApi);
         }

         writer.write();
      }
   }

   /**
    * A null token is consumed and yields null. An empty object leaves client_api as the
    * constructor set it, unknown indexes are skipped, and a repeated client_api keeps the last
    * value.
    */
   @Override
   public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb reader) throws IOException {
      if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
         reader.MediaSessionCompat$Token();
         return null;
      } else {
         Cosmos cosmos = new Cosmos();
         duk gson = this.gson;
         FieldIndexReader indexReader = this.indexReader;
         reader.RemoteActionCompatParcelizer();

         while (reader.MediaMetadataCompat()) {
            int index = indexReader.readFieldIndex(reader);
            boolean notNull;
            // This only peeks, so a null member can be consumed here instead of reaching the Api
            // adapter.
            if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL) {
               notNull = true;
            } else {
               notNull = false;
            }

            switch (index) {
               case 30:
                  if (notNull) {
                     cosmos.client_api = (Api) gson.read(new dwe(Api.class)).MediaBrowserCompat$CustomActionResultReceiver(reader);
                  } else {
                     cosmos.client_api = null;
                     reader.MediaSessionCompat$ResultReceiverWrapper();
                  }
                  break;
               default:
                  reader.MediaSessionCompat$Token();
            }
         }

         reader.IconCompatParcelizer();
         return cosmos;
      }
   }
}
