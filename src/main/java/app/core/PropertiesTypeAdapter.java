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
 * Adapter for the schema properties: vpnProtection goes through its own adapter.
 */
public final class PropertiesTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;

    /** The adapter writes and matches its member names itself, so the two tables go unused. */
    public PropertiesTypeAdapter(Gson gson, FieldIndexReader fieldIndexReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        CosmosSchema.Common.Properties value = (CosmosSchema.Common.Properties) object;
        jsonWriter.beginObject();
        jsonWriter.name("vpnProtection");
        TypeAdapterRuntimeWrapper.create(gson, CosmosSchema.Common.Properties.VpnProtection.class, value.vpnProtection).write(jsonWriter, value.vpnProtection);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        CosmosSchema.Common.Properties value = new CosmosSchema.Common.Properties();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The members are matched by their names, so an unknown member is skipped.
            String name = jsonReader.nextName();
            boolean present = jsonReader.peek() != JsonToken.NULL;
            switch (name) {
                case "vpnProtection":
                    if (present) {
                        value.vpnProtection = gson.getAdapter(TypeToken.get(CosmosSchema.Common.Properties.VpnProtection.class)).read(jsonReader);
                    } else {
                        value.vpnProtection = null;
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
