/*
 * Converts a License object to and from a JSON object holding the strings expires and state and a
 * nested Service. Member names go out through fieldWriter by index and come back as ints from
 * indexReader, which select the switch cases in read. The strings are written and read directly, a
 * boolean token being stored as "true" or "false", while the Service is written by the adapter
 * TypeAdapterRuntimeWrapper.create returns and read by Gson's adapter for Service. Members are
 * written in the order expires, service, state, but can be read in any order.
 */
package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.License;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.License.Service;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/** JSON adapter for {@link License}; field names are written and read by index. */
public final class LicenseTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
   private FieldIndexReader indexReader;
   private Gson gson;
   private FieldNameWriter fieldWriter;
   public LicenseTypeAdapter(Gson gson, FieldIndexReader indexReader, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.indexReader = indexReader;
      this.fieldWriter = fieldWriter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         // A null License is written as a JSON null literal, which read returns as null.
         writer.nullValue();
      } else {
         License license = (License)value;
         Gson gson = this.gson;
         FieldNameWriter fieldWriter = this.fieldWriter;
         writer.beginObject();
         if ((Object)license != license.expires) {
            fieldWriter.writeFieldName(writer, 83);
            // JsonWriter.value writes a null String as a JSON null, so this call needs no separate
            // branch for a missing expiry.
            writer.value(license.expires);
         }

         if ((Object)license != license.service) {
            // The Service value that follows is written by the adapter create returns.
            fieldWriter.writeFieldName(writer, 95);
            Class<Service> type = Service.class;
            Service service = license.service;
            TypeAdapterRuntimeWrapper.create(gson, type, service).write(writer, service);
         }

         if ((Object)license != license.state) {
            fieldWriter.writeFieldName(writer, 38);
            writer.value(license.state);
         }

         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         // The null token is consumed, and null is returned instead of an empty License.
         reader.skipValue();
         return null;
      } else {
         // Absent members keep whatever new License() gave them.
         License license = new License();
         Gson gson = this.gson;
         FieldIndexReader indexReader = this.indexReader;
         reader.beginObject();

         while (reader.hasNext()) {
            int index = indexReader.readFieldIndex(reader);
            boolean notNull;
            // The token is peeked only; each branch consumes the value itself.
            if (reader.peek() != JsonToken.NULL) {
               notNull = true;
            } else {
               notNull = false;
            }

            switch (index) {
               case 22:
                  if (notNull) {
                     // A boolean token is stored as its text, so true becomes "true"; nextString
                     // below also takes numbers but fails on objects or arrays.
                     if (reader.peek() == JsonToken.BOOLEAN) {
                        license.expires = Boolean.toString(reader.nextBoolean());
                     } else {
                        license.expires = reader.nextString();
                     }
                  } else {
                     license.expires = null;
                     // nextNull consumes the null after the field is cleared, keeping the reader
                     // at the next member name.
                     reader.nextNull();
                  }
                  break;
               case 23:
                  if (notNull) {
                     // Same coercion as expires: false is stored as "false".
                     if (reader.peek() == JsonToken.BOOLEAN) {
                        license.state = Boolean.toString(reader.nextBoolean());
                     } else {
                        license.state = reader.nextString();
                     }
                  } else {
                     license.state = null;
                     reader.nextNull();
                  }
                  break;
               case 61:
                  if (notNull) {
                     // Gson's adapter for Service consumes the whole nested object.
                     license.service = (Service) gson.getAdapter(TypeToken.get(Service.class)).read(reader);
                  } else {
                     license.service = null;
                     reader.nextNull();
                  }
                  break;
               default:
                  // Members with any other index are skipped with their nested content.
                  reader.skipValue();
            }
         }

         // Succeeds only if every member value was consumed; a repeated member keeps its last
         // value.
         reader.endObject();
         return license;
      }
   }
}
