/*
 * Gson TypeAdapter for DoormanServicesJSON that writes and reads its four members under numeric
 * ids instead of names. write emits each id through ResultCallback5.writeId and hands the value to
 * an adapter from TypeAdapterRuntimeWrapper. That adapter is chosen using gson, the declared type
 * and the value. read takes ids from FieldIndexReader.readIndex, and for a non-null value it asks
 * gson.getAdapter for the member's declared type and stores the result. A null value sets the
 * field to null and is consumed after the switch. The ids differ by direction: allowed_apis is 82
 * out and 33 in, denied_apis 100 and 77, license 16 and 93, license_client_data 50 and 57.
 */
package app.core;

import com.google.gson.stream.JsonToken;
import com.google.gson.reflect.TypeToken;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import java.io.IOException;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.core.dwv;

public final class DoormanServicesTypeAdapter extends TypeAdapter implements dwv {
   private Gson gson;
   private FieldIndexReader indexReader;
   private ResultCallback5 callback;

   public DoormanServicesTypeAdapter(Gson gson, FieldIndexReader indexReader, ResultCallback5 callback) {
      super();
      this.gson = gson;
      this.indexReader = indexReader;
      this.callback = callback;
   }

   @Override
   public void write(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         writer.nullValue();
         return;
      }
      DoormanServicesJSON businessObject = (DoormanServicesJSON) value;
      Gson gson = this.gson;
      ResultCallback5 callback = this.callback;
      writer.beginObject();
      // Field names are written as numeric ids
      if ((Object) businessObject != businessObject.allowed_apis) {
         callback.writeId(writer, 82);
         Class type = DoormanServicesJSON.AllowedApis.class;
         java.lang.Object businessField = businessObject.allowed_apis;
         // This adapter writes only the id. The nested value is written by whatever adapter the
         // wrapper returns for gson, the declared class and the value itself.
         TypeAdapter adapter = TypeAdapterRuntimeWrapper.create(gson, type, businessField);
         adapter.write(writer, businessField);
      }

      if ((Object) businessObject != businessObject.denied_apis) {
         callback.writeId(writer, 100);
         // A new StringListTypeToken is built on each call to carry the generic list type, which a
         // plain Class cannot express. The read side uses the same token type for denied_apis.
         StringListTypeToken typeToken = new StringListTypeToken();
         java.lang.Object businessField = businessObject.denied_apis;
         TypeAdapter adapter = TypeAdapterRuntimeWrapper.createFromTypeToken(gson, typeToken, businessField);
         adapter.write(writer, businessField);
      }

      if ((Object) businessObject != businessObject.license) {
         callback.writeId(writer, 16);
         Class type = DoormanServicesJSON.License.class;
         java.lang.Object businessField = businessObject.license;
         TypeAdapter adapter = TypeAdapterRuntimeWrapper.create(gson, type, businessField);
         adapter.write(writer, businessField);
      }

      if ((Object) businessObject != businessObject.license_client_data) {
         callback.writeId(writer, 50);
         Class type = DoormanServicesJSON.LicenseClientData.class;
         java.lang.Object businessField = businessObject.license_client_data;
         TypeAdapter adapter = TypeAdapterRuntimeWrapper.create(gson, type, businessField);
         adapter.write(writer, businessField);
      }

      writer.endObject();
   }

   @Override
   public java.lang.Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      }
      java.lang.Object businessObject = new DoormanServicesJSON();
      Gson gson = this.gson;
      FieldIndexReader indexReader = this.indexReader;
      reader.beginObject();
      while (reader.hasNext()) {
         // Field names are read as numeric ids
         int id = indexReader.readIndex(reader);
         boolean hasValue = reader.peek() != JsonToken.NULL;
         switch (id) {
            case 33:
               if (hasValue) {
                  // gson.getAdapter is called for every member read. Gson caches adapters by type,
                  // so repeated lookups are served from that cache.
                  java.lang.Object allowedApis = gson.getAdapter(TypeToken.get(DoormanServicesJSON.AllowedApis.class)).read(reader);
                  ((DoormanServicesJSON) businessObject).allowed_apis = (DoormanServicesJSON.AllowedApis) allowedApis;
                  continue;
               }

               ((DoormanServicesJSON) businessObject).allowed_apis = null;
               break;
            case 57:
               if (hasValue) {
                  java.lang.Object licenseClientData = gson.getAdapter(TypeToken.get(DoormanServicesJSON.LicenseClientData.class)).read(reader);
                  ((DoormanServicesJSON) businessObject).license_client_data = (DoormanServicesJSON.LicenseClientData) licenseClientData;
                  continue;
               }

               ((DoormanServicesJSON) businessObject).license_client_data = null;
               break;
            case 77:
               if (hasValue) {
                  java.lang.Object deniedApis = gson.getAdapter(new StringListTypeToken()).read(reader);
                  ((DoormanServicesJSON) businessObject).denied_apis = (ArrayList<String>) deniedApis;
                  continue;
               }

               ((DoormanServicesJSON) businessObject).denied_apis = null;
               break;
            case 93:
               if (hasValue) {
                  java.lang.Object license = gson.getAdapter(TypeToken.get(DoormanServicesJSON.License.class)).read(reader);
                  ((DoormanServicesJSON) businessObject).license = (DoormanServicesJSON.License) license;
                  continue;
               }

               ((DoormanServicesJSON) businessObject).license = null;
               break;
            default:
               // Members with ids this adapter does not know are skipped, along with any nested
               // content.
               reader.skipValue();
               continue;
         }
         // Reached only from the null branches, which use break rather than continue, to consume
         // the JSON null that the field was set from.
         reader.nextNull();
      }

      reader.endObject();
      return businessObject;
   }
}
