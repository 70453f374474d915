/*
 * Gson TypeAdapter for DoormanServicesJSON.LicenseClientData that uses numeric ids in place of
 * member names. write emits fcm_sender_id as id 30 and product_variant as id 1, both as plain
 * strings, and features as id 87 through an adapter from TypeAdapterRuntimeWrapper. read takes ids
 * from FieldIndexReader.readIndex. Id 15 is features, parsed by Gson's adapter for Features, while
 * 25 is product_variant and 112 is fcm_sender_id, both read as strings. Null members become null
 * fields, and unknown ids are skipped.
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

public final class LicenseClientDataTypeAdapter extends TypeAdapter implements dwv {
   private Gson gson;
   private FieldIndexReader indexReader;
   private ResultCallback5 callback;

   public LicenseClientDataTypeAdapter(Gson gson, FieldIndexReader indexReader, ResultCallback5 callback) {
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
      DoormanServicesJSON.LicenseClientData businessObject = (DoormanServicesJSON.LicenseClientData) value;
      Gson gson = this.gson;
      ResultCallback5 callback = this.callback;
      writer.beginObject();
      // Field names are written as numeric ids
      if ((Object) businessObject != businessObject.fcm_sender_id) {
         callback.writeId(writer, 30);
         // JsonWriter.value with a String writes a JSON string, or JSON null when the field is
         // null.
         writer.value(businessObject.fcm_sender_id);
      }

      if ((Object) businessObject != businessObject.features) {
         callback.writeId(writer, 87);
         Class type = DoormanServicesJSON.LicenseClientData.Features.class;
         java.lang.Object businessField = businessObject.features;
         // This adapter writes only id 87 here and leaves the whole Features value to the
         // wrapper's adapter.
         TypeAdapter adapter = TypeAdapterRuntimeWrapper.create(gson, type, businessField);
         adapter.write(writer, businessField);
      }

      if ((Object) businessObject != businessObject.product_variant) {
         callback.writeId(writer, 1);
         writer.value(businessObject.product_variant);
      }

      writer.endObject();
   }

   @Override
   public java.lang.Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      }
      java.lang.Object businessObject = new DoormanServicesJSON.LicenseClientData();
      Gson gson = this.gson;
      FieldIndexReader indexReader = this.indexReader;
      reader.beginObject();
      while (reader.hasNext()) {
         // Field names are read as numeric ids
         int id = indexReader.readIndex(reader);
         // Null-ness is read before the switch so each case can set its field to null and leave
         // the token to the shared nextNull after the switch.
         boolean hasValue = reader.peek() != JsonToken.NULL;
         switch (id) {
            case 15:
               if (hasValue) {
                  java.lang.Object features = gson.getAdapter(TypeToken.get(DoormanServicesJSON.LicenseClientData.Features.class)).read(reader);
                  ((DoormanServicesJSON.LicenseClientData) businessObject).features = (DoormanServicesJSON.LicenseClientData.Features) features;
                  continue;
               }

               ((DoormanServicesJSON.LicenseClientData) businessObject).features = null;
               break;
            case 25:
               if (hasValue) {
                  String productVariant;
                  // A boolean token is kept as its text, so false stores "false". String and
                  // number tokens go through nextString.
                  if (reader.peek() != JsonToken.BOOLEAN) {
                     productVariant = reader.nextString();
                  } else {
                     boolean boolValue = reader.nextBoolean();
                     productVariant = Boolean.toString(boolValue);
                  }

                  ((DoormanServicesJSON.LicenseClientData) businessObject).product_variant = productVariant;
                  continue;
               }

               ((DoormanServicesJSON.LicenseClientData) businessObject).product_variant = null;
               break;
            case 112:
               if (hasValue) {
                  // Applies the same boolean-to-text rule as product_variant, written as a
                  // conditional expression.
                  String fcmSenderId = reader.peek() == JsonToken.BOOLEAN ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                  ((DoormanServicesJSON.LicenseClientData) businessObject).fcm_sender_id = fcmSenderId;
                  continue;
               }

               ((DoormanServicesJSON.LicenseClientData) businessObject).fcm_sender_id = null;
               break;
            default:
               // An unknown id skips its full value and continues, bypassing the shared nextNull.
               reader.skipValue();
               continue;
         }
         // Only the null branches reach here. Without this call, the reader would still sit on the
         // null value when the next id is read.
         reader.nextNull();
      }

      reader.endObject();
      return businessObject;
   }
}
