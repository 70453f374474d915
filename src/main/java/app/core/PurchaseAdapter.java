/*
 * Streams PurchaseResponse, which has two strings and a Boolean, to and from JSON. write emits
 * text, flag and extra in that order, calling the callback with the writer and a fixed number
 * before each. read maps the indexes 20, 73 and 104 from the field index reader to text, extra and
 * flag, and skips the values of other keys. Explicit JSON nulls are consumed and stored as null
 * for all three fields.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;

public final class PurchaseAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private ResultCallback5 callback;

    public PurchaseAdapter(Gson gson, FieldIndexReader fieldIndexReader, ResultCallback5 resultCallback5) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.callback = resultCallback5;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        PurchaseResponse value = (PurchaseResponse) obj;
        JsonWriter jsonWriter2 = jsonWriter;

        // A null response is written as JSON null rather than an empty object.
        if (value == null) {
            jsonWriter2.nullValue();
        } else {
            ResultCallback5 write = this.callback;
            jsonWriter2.beginObject();
            // a field never refers to its own holder, so every field is written, null or not
            if ((Object) value != value.text) {
                write.call(jsonWriter2, 107);
                jsonWriter2.value(value.text);
            }
            if ((Object) value != value.flag) {
                write.call(jsonWriter2, 90);
                jsonWriter2.value(value.flag);
            }
            if ((Object) value != value.extra) {
                write.call(jsonWriter2, 80);
                jsonWriter2.value(value.extra);
            }
            jsonWriter2.endObject();
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        JsonReader jsonReader2 = jsonReader;
        // A null object token is consumed and read returns null, leaving the reader after it.
        if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        PurchaseResponse purchaseResponse = new PurchaseResponse();
        Gson gson = this.gson;
        FieldIndexReader fieldIndexReader = this.fieldIndexReader;
        jsonReader2.beginObject();
        while (jsonReader.hasNext()) {
            int index = fieldIndexReader.readIndex(jsonReader2);
            // Taken after the key is consumed, so it describes this key's value.
            boolean present = jsonReader.peek() != JsonToken.NULL;
            switch (index) {
                case 20:
                    if (present) {
                        // A JSON boolean here becomes the text "true" or "false"; numbers and
                        // strings are read through nextString.
                        purchaseResponse.text = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        purchaseResponse.text = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 73:
                    if (present) {
                        // Same rule as text: booleans become "true" or "false", and anything else
                        // goes through nextString.
                        purchaseResponse.extra = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        purchaseResponse.extra = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 104:
                    if (present) {
                        // The flag goes through Gson's registered Boolean adapter rather than
                        // nextBoolean, so that adapter decides which tokens count as a Boolean.
                        purchaseResponse.flag = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(jsonReader2);
                        break;
                    } else {
                        purchaseResponse.flag = null;
                        jsonReader2.nextNull();
                        break;
                    }
                default:
                    // Skipping the whole value of an unknown key keeps the reader on the next key.
                    jsonReader2.skipValue();
                    break;
            }
        }
        jsonReader2.endObject();
        return purchaseResponse;
    }

}
