package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import java.io.IOException;

/**
 * Adapter for CosmosSchema, the effective schema: its one member, common, goes through the Common adapter.
 */
public final class CosmosSchemaTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;

    /** The adapter writes and matches its member names itself, so the two tables go unused. */
    public CosmosSchemaTypeAdapter(Gson gson, FieldIndexReader fieldIndexReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        CosmosSchema value = (CosmosSchema) object;
        jsonWriter.beginObject();
        jsonWriter.name("common");
        TypeAdapterRuntimeWrapper.create(gson, CosmosSchema.Common.class, value.common).write(jsonWriter, value.common);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        CosmosSchema value = new CosmosSchema();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The members are matched by their names, so an unknown member is skipped.
            String name = jsonReader.nextName();
            boolean present = jsonReader.peek() != JsonToken.NULL;
            switch (name) {
                case "common":
                    if (present) {
                        value.common = gson.getAdapter(TypeToken.get(CosmosSchema.Common.class)).read(jsonReader);
                    } else {
                        value.common = null;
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
