package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adapter for the error detail of an IAP server answer: code and message.
 */
public final class ErrorDetailAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;

    /** The adapter writes and matches its member names itself, so the two tables go unused. */
    public ErrorDetailAdapter(Gson gson, FieldIndexReader fieldIndexReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ErrorDetail value = (ErrorDetail) object;
        jsonWriter.beginObject();
        jsonWriter.name("code");
        jsonWriter.value(value.code);
        jsonWriter.name("message");
        jsonWriter.value(value.message);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        ErrorDetail value = new ErrorDetail();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The members are matched by their names, so an unknown member is skipped.
            String name = jsonReader.nextName();
            boolean present = jsonReader.peek() != JsonToken.NULL;
            switch (name) {
                case "code":
                    if (present) {
                        value.code = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        value.code = null;
                        jsonReader.nextNull();
                    }
                    break;
                case "message":
                    if (present) {
                        value.message = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        value.message = null;
                        jsonReader.nextNull();
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return value;
    }
}
