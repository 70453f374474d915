/*
 * Converts a Cosmos object to and from a JSON object with one known member, the client_api value
 * of type Api. Writing emits that member under a name fieldWriter produces from an index and hands
 * the Api value to the adapter TypeAdapterRuntimeWrapper.create returns. Reading maps each member
 * name to an int through indexReader and reads the Api with Gson's adapter for that class. Each
 * case consumes its own value, null included, so the loop needs no continue.
 */
package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Api;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Cosmos;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/** JSON adapter for {@link Cosmos}; field names are written and read by index. */
public final class CosmosTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
   private FieldIndexReader indexReader;
   private Gson gson;
   private FieldNameWriter fieldWriter;
   public CosmosTypeAdapter(Gson gson, FieldIndexReader indexReader, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.indexReader = indexReader;
      this.fieldWriter = fieldWriter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         // A null object becomes a JSON null literal, matching the null check at the start of
         // read.
         writer.nullValue();
      } else {
         Cosmos cosmos = (Cosmos)value;
         Gson gson = this.gson;
         FieldNameWriter fieldWriter = this.fieldWriter;
         writer.beginObject();
         if ((Object)cosmos != cosmos.client_api) {
            // The index is turned into the member name by fieldWriter before the Api value is
            // written.
            fieldWriter.writeFieldName(writer, 26);
            Class<Api> type = Api.class;
            Api clientApi = cosmos.client_api;
            TypeAdapterRuntimeWrapper.create(gson, type, clientApi).write(writer, clientApi);
         }

         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         // Consumes the null token and returns null instead of building an empty Cosmos.
         reader.skipValue();
         return null;
      } else {
         Cosmos cosmos = new Cosmos();
         Gson gson = this.gson;
         FieldIndexReader indexReader = this.indexReader;
         reader.beginObject();

         while (reader.hasNext()) {
            int index = indexReader.readFieldIndex(reader);
            boolean notNull;
            // peek leaves the token in place for the branch below to read or consume.
            if (reader.peek() != JsonToken.NULL) {
               notNull = true;
            } else {
               notNull = false;
            }

            switch (index) {
               case 30:
                  if (notNull) {
                     cosmos.client_api = (Api) gson.getAdapter(TypeToken.get(Api.class)).read(reader);
                  } else {
                     // A JSON null sets client_api to null and nextNull consumes the token;
                     // leaving it would make the next readFieldIndex see a value instead of a
                     // name.
                     cosmos.client_api = null;
                     reader.nextNull();
                  }
                  break;
               default:
                  // Any other index: skipValue drops the value with its nested content, so extra
                  // members do not stop the read.
                  reader.skipValue();
            }
         }

         // Fails if a value was left unconsumed; each branch above consumes exactly one.
         reader.endObject();
         return cosmos;
      }
   }
}
