/*
 * Gson TypeAdapter that converts EntsRegistrationJSON.Credentials using numeric ids in place of
 * member names. write emits each id through ResultCallback5.writeId and then the string value:
 * client_password uses id 108 and client_uuid uses id 47. read gets each id from
 * FieldIndexReader.readIndex, where 6 maps to client_password and 106 maps to client_uuid. Any
 * other id is skipped.
 */
package app.core;

import com.google.gson.stream.JsonToken;
import com.telteno.ucf.interfaces.ents.EntsRegistrationJSON;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.core.dwv;

public final class CredentialsTypeAdapter extends TypeAdapter implements dwv {
   private Gson gson;
   private FieldIndexReader indexReader;
   private ResultCallback5 callback;

   public CredentialsTypeAdapter(Gson gson, FieldIndexReader indexReader, ResultCallback5 callback) {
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
      EntsRegistrationJSON.Credentials businessObject = (EntsRegistrationJSON.Credentials) value;
      ResultCallback5 callback = this.callback;
      writer.beginObject();
      // Field names are written as numeric ids
      if ((Object) businessObject != businessObject.client_password) {
         callback.writeId(writer, 108);
         writer.value(businessObject.client_password);
      }

      if ((Object) businessObject != businessObject.client_uuid) {
         callback.writeId(writer, 47);
         writer.value(businessObject.client_uuid);
      }

      writer.endObject();
   }

   @Override
   public java.lang.Object read(JsonReader reader) throws IOException {
      // A JSON null at the top level consumes the token and returns null, not an empty
      // Credentials.
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      }
      java.lang.Object businessObject = new EntsRegistrationJSON.Credentials();
      FieldIndexReader indexReader = this.indexReader;
      reader.beginObject();
      while (reader.hasNext()) {
         // Field names are read as numeric ids
         int id = indexReader.readIndex(reader);
         // Checked before the switch so that a null member can be stored as a null field and the
         // token then consumed once by the nextNull after the switch.
         boolean hasValue = reader.peek() != JsonToken.NULL;
         switch (id) {
            case 6:
               if (hasValue) {
                  String clientPassword;
                  // A boolean is stored as text, so true becomes "true". nextString also accepts
                  // string and number tokens, and it throws on an object or array.
                  if (reader.peek() != JsonToken.BOOLEAN) {
                     clientPassword = reader.nextString();
                  } else {
                     boolean boolValue = reader.nextBoolean();
                     clientPassword = Boolean.toString(boolValue);
                  }

                  ((EntsRegistrationJSON.Credentials) businessObject).client_password = clientPassword;
                  // continue skips the shared nextNull below, which only the null branch needs.
                  continue;
               }

               ((EntsRegistrationJSON.Credentials) businessObject).client_password = null;
               break;
            case 106:
               if (hasValue) {
                  String clientUuid = reader.peek() == JsonToken.BOOLEAN ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                  ((EntsRegistrationJSON.Credentials) businessObject).client_uuid = clientUuid;
                  continue;
               }

               ((EntsRegistrationJSON.Credentials) businessObject).client_uuid = null;
               break;
            default:
               // The value of an unknown id is skipped whole, nested content included, so extra
               // members do not stop parsing.
               reader.skipValue();
               continue;
         }
         reader.nextNull();
      }

      reader.endObject();
      return businessObject;
   }
}
