/*
 * Converts a License Service object to and from a JSON object with one known member, dis2, holding
 * a Dis2License. Writing sends the member name through fieldWriter by index and the nested value
 * through the adapter TypeAdapterRuntimeWrapper.create returns. Reading turns each name into an
 * int with indexReader, reads case 80 with Gson's adapter for Dis2License, and skips any other
 * member. Each branch consumes exactly one value.
 */
package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.License.Service;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.License.Service.Dis2License;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/** JSON adapter for {@link Service}; field names are written and read by index. */
public final class LicenseServiceTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
   private FieldIndexReader indexReader;
   private Gson gson;
   private FieldNameWriter fieldWriter;
   public LicenseServiceTypeAdapter(Gson gson, FieldIndexReader indexReader, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.indexReader = indexReader;
      this.fieldWriter = fieldWriter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         // A null Service is written as a JSON null literal, which read turns back into null.
         writer.nullValue();
      } else {
         Service service = (Service)value;
         Gson gson = this.gson;
         FieldNameWriter fieldWriter = this.fieldWriter;
         writer.beginObject();
         if ((Object)service != service.dis2) {
            // The name for this index comes from fieldWriter; the Dis2License value follows it.
            fieldWriter.writeFieldName(writer, 48);
            Class<Dis2License> type = Dis2License.class;
            Dis2License dis2 = service.dis2;
            TypeAdapterRuntimeWrapper.create(gson, type, dis2).write(writer, dis2);
         }

         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         // Consumes the null token and returns null rather than an empty Service.
         reader.skipValue();
         return null;
      } else {
         // Absent members keep the values new Service() gave them.
         Service service = new Service();
         Gson gson = this.gson;
         FieldIndexReader indexReader = this.indexReader;
         reader.beginObject();

         while (reader.hasNext()) {
            int index = indexReader.readFieldIndex(reader);
            boolean notNull;
            // The token is peeked only; the branch below consumes it.
            if (reader.peek() != JsonToken.NULL) {
               notNull = true;
            } else {
               notNull = false;
            }

            switch (index) {
               case 80:
                  if (notNull) {
                     // The nested adapter consumes the whole Dis2License object.
                     service.dis2 = (Dis2License) gson.getAdapter(TypeToken.get(Dis2License.class)).read(reader);
                  } else {
                     service.dis2 = null;
                     // dis2 is cleared and nextNull consumes the null, so the next readFieldIndex
                     // starts at a name.
                     reader.nextNull();
                  }
                  break;
               default:
                  // Unknown members are skipped with everything nested in them.
                  reader.skipValue();
            }
         }

         // Needs every member consumed; if dis2 appears twice, the later value wins.
         reader.endObject();
         return service;
      }
   }
}
