/*
 * Gson TypeAdapter for DoormanServicesJSON.LicenseClientData.Features that handles a single
 * member, vpn. write emits id 69 through ResultCallback5.writeId and then lets the adapter from
 * TypeAdapterRuntimeWrapper write the Vpn value. read accepts id 47 from
 * FieldIndexReader.readIndex for vpn and skips every other id. Because there is one member, the
 * read loop uses a single if instead of a switch.
 */
package app.core;

import com.google.gson.stream.JsonToken;
import com.google.gson.reflect.TypeToken;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.core.dwv;

public final class FeaturesTypeAdapter extends TypeAdapter implements dwv {
   private Gson gson;
   private FieldIndexReader indexReader;
   private ResultCallback5 callback;

   public FeaturesTypeAdapter(Gson gson, FieldIndexReader indexReader, ResultCallback5 callback) {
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
      DoormanServicesJSON.LicenseClientData.Features businessObject = (DoormanServicesJSON.LicenseClientData.Features) value;
      Gson gson = this.gson;
      ResultCallback5 callback = this.callback;
      writer.beginObject();
      // Field names are written as numeric ids
      if ((Object) businessObject != businessObject.vpn) {
         callback.writeId(writer, 69);
         Class type = DoormanServicesJSON.LicenseClientData.Features.Vpn.class;
         java.lang.Object businessField = businessObject.vpn;
         TypeAdapter adapter = TypeAdapterRuntimeWrapper.create(gson, type, businessField);
         adapter.write(writer, businessField);
      }

      writer.endObject();
   }

   @Override
   public java.lang.Object read(JsonReader reader) throws IOException {
      // A top-level JSON null returns null, not a Features with a null vpn.
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      }
      java.lang.Object businessObject = new DoormanServicesJSON.LicenseClientData.Features();
      Gson gson = this.gson;
      FieldIndexReader indexReader = this.indexReader;
      reader.beginObject();
      while (reader.hasNext()) {
         // Field names are read as numeric ids
         int id = indexReader.readIndex(reader);
         boolean hasValue = reader.peek() != JsonToken.NULL;
         if (id == 47) {
            if (hasValue) {
               // The whole Vpn value, nested object included, is parsed by the adapter Gson
               // returns for the Vpn class, so its members are not read in this loop.
               java.lang.Object vpn = gson.getAdapter(TypeToken.get(DoormanServicesJSON.LicenseClientData.Features.Vpn.class)).read(reader);
               ((DoormanServicesJSON.LicenseClientData.Features) businessObject).vpn = (DoormanServicesJSON.LicenseClientData.Features.Vpn) vpn;
               continue;
            }

            ((DoormanServicesJSON.LicenseClientData.Features) businessObject).vpn = null;
            // A null vpn is stored as null and its token is consumed right here, because this
            // branch has no shared nextNull after it.
            reader.nextNull();
         } else {
            // Any other id has its whole value skipped, so unknown members leave the Features
            // unchanged.
            reader.skipValue();
         }
      }

      reader.endObject();
      return businessObject;
   }
}
