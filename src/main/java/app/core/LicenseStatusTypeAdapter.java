/*
 * Converts a LicenseStatus object to and from a JSON object with two string members, expires and
 * state. Writing puts each member name out through fieldWriter by index and the string with
 * JsonWriter.value. Reading turns each name into an int with indexReader; a boolean token is
 * stored as its text and any other non-null token is read with nextString. No nested adapter is
 * involved, so the Gson instance is never read here.
 */
package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.License.Service.LicenseStatus;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

/** JSON adapter for {@link LicenseStatus}; field names are written and read by index. */
public final class LicenseStatusTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
   private FieldIndexReader indexReader;
   private Gson gson;
   private FieldNameWriter fieldWriter;
   public LicenseStatusTypeAdapter(Gson gson, FieldIndexReader indexReader, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.indexReader = indexReader;
      this.fieldWriter = fieldWriter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         // A null status is written as a JSON null literal, which read turns back into null.
         writer.nullValue();
      } else {
         LicenseStatus status = (LicenseStatus)value;
         FieldNameWriter fieldWriter = this.fieldWriter;
         writer.beginObject();
         if ((Object)status != status.expires) {
            // fieldWriter writes the name for this index; JsonWriter.value writes a null String as
            // a JSON null.
            fieldWriter.writeFieldName(writer, 83);
            writer.value(status.expires);
         }

         if ((Object)status != status.state) {
            fieldWriter.writeFieldName(writer, 38);
            writer.value(status.state);
         }

         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         // skipValue consumes the null token and the method returns null.
         reader.skipValue();
         return null;
      } else {
         // Members absent from the JSON keep the values new LicenseStatus() gave them.
         LicenseStatus status = new LicenseStatus();
         FieldIndexReader indexReader = this.indexReader;
         reader.beginObject();

         while (reader.hasNext()) {
            int index = indexReader.readFieldIndex(reader);
            boolean notNull;
            // peek only looks ahead; each branch below consumes the value itself.
            if (reader.peek() != JsonToken.NULL) {
               notNull = true;
            } else {
               notNull = false;
            }

            switch (index) {
               case 22:
                  if (notNull) {
                     // A JSON true becomes the string "true"; nextString also accepts numbers as
                     // text but throws on an object or array.
                     if (reader.peek() == JsonToken.BOOLEAN) {
                        status.expires = Boolean.toString(reader.nextBoolean());
                     } else {
                        status.expires = reader.nextString();
                     }
                  } else {
                     status.expires = null;
                     // expires is cleared and nextNull consumes the null so the loop resumes at a
                     // name.
                     reader.nextNull();
                  }
                  break;
               case 23:
                  if (notNull) {
                     // Same coercion as expires: true gives "true" and false gives "false".
                     if (reader.peek() == JsonToken.BOOLEAN) {
                        status.state = Boolean.toString(reader.nextBoolean());
                     } else {
                        status.state = reader.nextString();
                     }
                  } else {
                     status.state = null;
                     reader.nextNull();
                  }
                  break;
               default:
                  // Other indexes are skipped with their nested content.
                  reader.skipValue();
            }
         }

         // Succeeds only once every member value has been consumed; a repeated member keeps its
         // last value.
         reader.endObject();
         return status;
      }
   }
}
