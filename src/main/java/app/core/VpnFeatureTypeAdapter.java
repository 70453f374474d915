/*
 * Converts a Vpn feature object to and from a JSON object with one member, enabled. Writing always
 * emits that member, its name coming from fieldWriter by index, whatever value the field holds.
 * Reading maps each member name to an int through indexReader and reads case 8 with Gson's adapter
 * for Boolean; any other member is skipped. A JSON null for enabled is consumed without touching
 * the field.
 */
package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.LicenseClientData.Features.Vpn;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/** JSON adapter for {@link Vpn}; field names are written and read by index. */
public final class VpnFeatureTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
   private FieldIndexReader indexReader;
   private Gson gson;
   private FieldNameWriter fieldWriter;
   public VpnFeatureTypeAdapter(Gson gson, FieldIndexReader indexReader, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.indexReader = indexReader;
      this.fieldWriter = fieldWriter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         // A null Vpn is written as a JSON null literal, which read turns back into null.
         writer.nullValue();
      } else {
         Vpn vpn = (Vpn)value;
         FieldNameWriter fieldWriter = this.fieldWriter;
         writer.beginObject();
         // enabled is written with no check, so every non-null Vpn produces exactly one member.
         fieldWriter.writeFieldName(writer, 109);
         writer.value(vpn.enabled);
         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         // The null token is consumed and null is returned instead of an empty Vpn.
         reader.skipValue();
         return null;
      } else {
         // If enabled is missing or null in the JSON, it keeps the value new Vpn() gave it.
         Vpn vpn = new Vpn();
         Gson gson = this.gson;
         FieldIndexReader indexReader = this.indexReader;
         reader.beginObject();

         while (reader.hasNext()) {
            int index = indexReader.readFieldIndex(reader);
            boolean notNull;
            // peek leaves the token for the branch below to read or consume.
            if (reader.peek() != JsonToken.NULL) {
               notNull = true;
            } else {
               notNull = false;
            }

            switch (index) {
               case 8:
                  if (notNull) {
                     // Gson's Boolean adapter consumes the token; the cast holds because that
                     // adapter returns Boolean.
                     vpn.enabled = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(reader);
                  } else {
                     // Only consumes the null token; enabled is left as it was, not set to null.
                     reader.nextNull();
                  }
                  break;
               default:
                  // Unknown indexes are skipped with their nested content.
                  reader.skipValue();
            }
         }

         // Needs every member consumed; if enabled appears twice, the later value wins.
         reader.endObject();
         return vpn;
      }
   }
}
