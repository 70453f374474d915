/*
 * Streams ProductResponse to and from JSON and hands the map itself to other adapters. write emits
 * an object holding the map, written through TypeAdapterRuntimeWrapper with a fresh
 * ProductMapTypeToken. read fills the map when the field index reader returns 79 and skips the
 * values of all other keys.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.util.Map;

public final class ProductResponseAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private ResultCallback5 callback;

    public ProductResponseAdapter(Gson gson, FieldIndexReader fieldIndexReader, ResultCallback5 resultCallback5) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.callback = resultCallback5;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        ProductResponse value = (ProductResponse) obj;
        JsonWriter jsonWriter2 = jsonWriter;

        if (value == null) {
            jsonWriter2.nullValue();
        } else {
            Gson gson = this.gson;
            ResultCallback5 callback = this.callback;
            jsonWriter2.beginObject();
            // a field never refers to its own holder, so the map is written, null or not
            if ((Object) value != value.productJsonList) {
                callback.call(jsonWriter2, 51);
                Map<String, ProductJson> map = value.productJsonList;
                TypeAdapterRuntimeWrapper.createFromTypeToken(gson, new ProductMapTypeToken(), map).write(jsonWriter2, map);
            }
            jsonWriter2.endObject();
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        JsonReader jsonReader2 = jsonReader;

        // A JSON null for the whole response yields null instead of an empty ProductResponse.
        if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        ProductResponse productResponse = new ProductResponse();
        Gson gson = this.gson;

        FieldIndexReader fieldIndexReader = this.fieldIndexReader;
        jsonReader2.beginObject();
        while (jsonReader.hasNext()) {
            int index = fieldIndexReader.readIndex(jsonReader2);
            // Peeked after the key is read, so it describes this key's value.
            boolean present = jsonReader.peek() != JsonToken.NULL;
            switch (index) {
                case 79:
                    if (present) {
                        // Gson's adapter for the map type decodes each entry, so whatever adapter
                        // Gson has for ProductJson decides how entries are read.
                        productResponse.productJsonList = (Map) gson.getAdapter(new ProductMapTypeToken()).read(jsonReader2);
                        break;
                    } else {
                        // An explicit null map is stored as null, and the null token is consumed
                        // so the loop continues at the next key.
                        productResponse.productJsonList = null;
                        jsonReader2.nextNull();
                        break;
                    }
                default:
                    // Any other key's value, including an object or array, is skipped whole.
                    jsonReader2.skipValue();
                    break;
            }
        }
        jsonReader2.endObject();
        return productResponse;
    }
}
