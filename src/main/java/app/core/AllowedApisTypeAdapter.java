/*
 * Converts an AllowedApis object to and from a JSON object whose members hold nested Cosmos, Dis2,
 * Fate, Push and Ucfvpn values. Member names are written through the shared FieldNameWriter from
 * an integer index and are read back through the FieldIndexReader as an integer index, so neither
 * method handles name strings itself. Nested values are written by the adapter
 * TypeAdapterRuntimeWrapper.create returns and read by the adapter the Gson instance returns for
 * each declared class. The three constructor arguments are stored once and reused by every call,
 * so the adapter keeps no per-call state.
 */
package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Cosmos;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Dis2;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Fate;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Push;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Ucfvpn;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/** JSON adapter for {@link AllowedApis}; field names are written and read by index. */
public final class AllowedApisTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
   private FieldIndexReader indexReader;
   private Gson gson;
   private FieldNameWriter fieldWriter;
   public AllowedApisTypeAdapter(Gson gson, FieldIndexReader indexReader, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.indexReader = indexReader;
      this.fieldWriter = fieldWriter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      // A null root is written as a JSON null literal, which read turns back into null.
      if (value == null) {
         writer.nullValue();
      } else {
         AllowedApis apis = (AllowedApis)value;
         Gson gson = this.gson;
         FieldNameWriter fieldWriter = this.fieldWriter;
         writer.beginObject();
         if ((Object)apis != apis.cosmos) {
            // fieldWriter turns the index into the member name; members go out in the fixed order
            // cosmos, dis2, fate, push, ucfvpn.
            fieldWriter.writeFieldName(writer, 44);
            Class<Cosmos> cosmosType = Cosmos.class;
            Cosmos cosmos = apis.cosmos;
            // The adapter returned by create writes the nested value right after the member name
            // written above.
            TypeAdapterRuntimeWrapper.create(gson, cosmosType, cosmos).write(writer, cosmos);
         }

         if ((Object)apis != apis.dis2) {
            fieldWriter.writeFieldName(writer, 48);
            Class<Dis2> dis2Type = Dis2.class;
            Dis2 dis2 = apis.dis2;
            TypeAdapterRuntimeWrapper.create(gson, dis2Type, dis2).write(writer, dis2);
         }

         if ((Object)apis != apis.fate) {
            fieldWriter.writeFieldName(writer, 29);
            Class<Fate> fateType = Fate.class;
            Fate fate = apis.fate;
            TypeAdapterRuntimeWrapper.create(gson, fateType, fate).write(writer, fate);
         }

         if ((Object)apis != apis.push) {
            fieldWriter.writeFieldName(writer, 40);
            Class<Push> pushType = Push.class;
            Push push = apis.push;
            TypeAdapterRuntimeWrapper.create(gson, pushType, push).write(writer, push);
         }

         if ((Object)apis != apis.ucfvpn) {
            fieldWriter.writeFieldName(writer, 113);
            Class<Ucfvpn> ucfvpnType = Ucfvpn.class;
            Ucfvpn ucfvpn = apis.ucfvpn;
            TypeAdapterRuntimeWrapper.create(gson, ucfvpnType, ucfvpn).write(writer, ucfvpn);
         }

         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      // A JSON null in place of the object is consumed by skipValue and yields null, so the reader
      // always ends up past the token.
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      } else {
         // Members absent from the JSON keep whatever new AllowedApis() gave them.
         AllowedApis apis = new AllowedApis();
         Gson gson = this.gson;
         FieldIndexReader indexReader = this.indexReader;
         reader.beginObject();

         while (reader.hasNext()) {
            // readFieldIndex consumes the member name and returns an int that selects one of the
            // cases below.
            int index = indexReader.readFieldIndex(reader);
            boolean notNull;
            // peek only inspects the token, so each case can still read, consume or skip the
            // value.
            if (reader.peek() != JsonToken.NULL) {
               notNull = true;
            } else {
               notNull = false;
            }

            switch (index) {
               case 80:
                  if (notNull) {
                     apis.dis2 = (Dis2) gson.getAdapter(TypeToken.get(Dis2.class)).read(reader);
                     // The nested adapter has consumed the whole value, so continue skips the
                     // nextNull at the end of the loop.
                     continue;
                  } else {
                     // A null member only clears the field; break leads to the nextNull below,
                     // which consumes the null token so hasNext sees the next member.
                     apis.dis2 = null;
                  }
                  break;
               case 83:
                  if (notNull) {
                     apis.cosmos = (Cosmos) gson.getAdapter(TypeToken.get(Cosmos.class)).read(reader);
                     continue;
                  } else {
                     apis.cosmos = null;
                  }
                  break;
               case 96:
                  if (notNull) {
                     apis.push = (Push) gson.getAdapter(TypeToken.get(Push.class)).read(reader);
                     continue;
                  } else {
                     apis.push = null;
                  }
                  break;
               case 101:
                  if (notNull) {
                     apis.ucfvpn = (Ucfvpn) gson.getAdapter(TypeToken.get(Ucfvpn.class)).read(reader);
                     continue;
                  } else {
                     apis.ucfvpn = null;
                  }
                  break;
               case 111:
                  if (notNull) {
                     apis.fate = (Fate) gson.getAdapter(TypeToken.get(Fate.class)).read(reader);
                     continue;
                  } else {
                     apis.fate = null;
                  }
                  break;
               default:
                  // An unknown member's value is discarded with its nested content, and continue
                  // avoids nextNull, which would fail on the token that follows.
                  reader.skipValue();
                  continue;
            }

            // a known field holding null: consume the null token
            reader.nextNull();
         }

         // endObject needs every member consumed by the loop; if a member appears twice, the last
         // one read wins.
         reader.endObject();
         return apis;
      }
   }
}
