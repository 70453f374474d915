package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adapter for the error body of an IAP server answer: its error member goes through the ErrorDetail
 * adapter.
 */
public final class ErrorEnvelopeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;

    /** The adapter writes and matches its member names itself, so the two tables go unused. */
    public ErrorEnvelopeAdapter(Gson gson, FieldIndexReader fieldIndexReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ErrorEnvelope value = (ErrorEnvelope) object;
        jsonWriter.beginObject();
        jsonWriter.name("error");
        TypeAdapterRuntimeWrapper.create(gson, ErrorDetail.class, value.error).write(jsonWriter, value.error);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        ErrorEnvelope value = new ErrorEnvelope();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The members are matched by their names, so an unknown member is skipped.
            String name = jsonReader.nextName();
            boolean present = jsonReader.peek() != JsonToken.NULL;
            switch (name) {
                case "error":
                    if (present) {
                        value.error = (ErrorDetail) gson.getAdapter(TypeToken.get(ErrorDetail.class)).read(jsonReader);
                    } else {
                        value.error = null;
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
