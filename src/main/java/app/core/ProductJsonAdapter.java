/*
 * Streams ProductJson to and from JSON without reflection. write emits an object with the length,
 * the license size and the type, calling the callback with the writer and a fixed number before
 * each value. read asks the field index reader for a number for each key and fills the matching
 * field for 84, 90 and 95. It skips the value of any other key, so unknown keys don't stop the
 * parse.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public final class ProductJsonAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private ResultCallback5 callback;

    public ProductJsonAdapter(Gson gson, FieldIndexReader fieldIndexReader, ResultCallback5 resultCallback5) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.callback = resultCallback5;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        ProductJson value = (ProductJson) obj;
        JsonWriter jsonWriter2 = jsonWriter;
        // A null ProductJson becomes a JSON null rather than an empty object.
        if (value == null) {
            jsonWriter2.nullValue();
        } else {
            ResultCallback5 callback = this.callback;
            jsonWriter2.beginObject();
            // The two ints are always written, so a length or size the source never set shows as
            // 0.
            callback.call(jsonWriter2, 91);
            jsonWriter2.value(Integer.valueOf(value.subscriptionLength));
            callback.call(jsonWriter2, 65);
            jsonWriter2.value(Integer.valueOf(value.subscriptionLicenseSize));
            // a field never refers to its own holder, so the type is written, null or not
            if ((Object) value != value.subscriptionType) {
                callback.call(jsonWriter2, 22);
                jsonWriter2.value(value.subscriptionType);
            }
            jsonWriter2.endObject();
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        JsonReader jsonReader2 = jsonReader;
        // A JSON null for the whole object is consumed and read returns null, so the caller's
        // reader stays positioned after it.
        if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        ProductJson productJSON = new ProductJson();
        FieldIndexReader fieldIndexReader = this.fieldIndexReader;
        jsonReader2.beginObject();
        while (jsonReader.hasNext()) {
            int index = fieldIndexReader.readIndex(jsonReader2);
            // Checked after readIndex has taken the key, so it looks at that key's value.
            boolean present = jsonReader.peek() != JsonToken.NULL;
            switch (index) {
                case 84:
                    if (present) {
                        try {
                            // A value that doesn't fit an int, such as 1.5, makes nextInt throw
                            // NumberFormatException, which is rewrapped as Gson's
                            // JsonSyntaxException.
                            productJSON.subscriptionLicenseSize = jsonReader.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        // A null license size is consumed and the field keeps its default of 0.
                        jsonReader2.nextNull();
                        break;
                    }
                case 90:
                    if (present) {
                        // A boolean value is turned into the text "true" or "false"; other values
                        // are read with nextString.
                        productJSON.subscriptionType = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        productJSON.subscriptionType = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 95:
                    if (present) {
                        try {
                            productJSON.subscriptionLength = jsonReader.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        jsonReader2.nextNull();
                        break;
                    }
                default:
                    // Skipping the whole value keeps the reader on the next key.
                    jsonReader2.skipValue();
                    break;
            }
        }
        jsonReader2.endObject();
        return productJSON;
    }

}
