/*
 * Converts a Dis2License object to and from a JSON object whose one known member, analytics, holds
 * a LicenseStatus. Writing sends the member name through fieldWriter by index and the value
 * through the adapter TypeAdapterRuntimeWrapper.create returns. Reading turns each member name
 * into an int through indexReader, reads case 68 with Gson's adapter for LicenseStatus, and skips
 * the rest. Unlike AllowedApisTypeAdapter, each case consumes its own null, so break is enough.
 */
package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.License.Service.Dis2License;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.License.Service.LicenseStatus;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/** JSON adapter for {@link Dis2License}; field names are written and read by index. */
public final class Dis2LicenseTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
   private FieldIndexReader indexReader;
   private Gson gson;
   private FieldNameWriter fieldWriter;
   public Dis2LicenseTypeAdapter(Gson gson, FieldIndexReader indexReader, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.indexReader = indexReader;
      this.fieldWriter = fieldWriter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         // A null license is written as a JSON null literal, which read returns as null.
         writer.nullValue();
      } else {
         Dis2License license = (Dis2License)value;
         Gson gson = this.gson;
         FieldNameWriter fieldWriter = this.fieldWriter;
         writer.beginObject();
         if ((Object)license != license.analytics) {
            // fieldWriter writes the member name for this index; the nested status follows.
            fieldWriter.writeFieldName(writer, 13);
            Class<LicenseStatus> type = LicenseStatus.class;
            LicenseStatus analytics = license.analytics;
            TypeAdapterRuntimeWrapper.create(gson, type, analytics).write(writer, analytics);
         }

         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         // skipValue consumes the null token so the caller's reader stays in step.
         reader.skipValue();
         return null;
      } else {
         // Members missing from the JSON keep the values new Dis2License() gave them.
         Dis2License license = new Dis2License();
         Gson gson = this.gson;
         FieldIndexReader indexReader = this.indexReader;
         reader.beginObject();

         while (reader.hasNext()) {
            int index = indexReader.readFieldIndex(reader);
            boolean notNull;
            // The token is only peeked here; the chosen branch consumes it.
            if (reader.peek() != JsonToken.NULL) {
               notNull = true;
            } else {
               notNull = false;
            }

            switch (index) {
               case 68:
                  if (notNull) {
                     // Gson's adapter for LicenseStatus consumes the whole nested value.
                     license.analytics = (LicenseStatus) gson.getAdapter(TypeToken.get(LicenseStatus.class)).read(reader);
                  } else {
                     license.analytics = null;
                     // nextNull consumes the null token after analytics is cleared, so the loop
                     // resumes at the next member name.
                     reader.nextNull();
                  }
                  break;
               default:
                  // Unmapped indexes are skipped with their nested content rather than rejected.
                  reader.skipValue();
            }
         }

         // Succeeds only if every member value was consumed above; a repeated member keeps its
         // last value.
         reader.endObject();
         return license;
      }
   }
}
