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
 * Adapter for the VPN protection properties of the schema: enabled, trackingProtection and
 * browsingProtection, each an object with its own adapter.
 */
public final class VpnPropertiesTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;

    /** The adapter writes and matches its member names itself, so the two tables go unused. */
    public VpnPropertiesTypeAdapter(Gson gson, FieldIndexReader fieldIndexReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        CosmosSchema.Common.Properties.VpnProtection.VpnProperties value = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties) object;
        jsonWriter.beginObject();
        jsonWriter.name("enabled");
        TypeAdapterRuntimeWrapper.create(gson, CosmosSchema.Common.Properties.VpnProtection.VpnProperties.Enabled.class, value.enabled).write(jsonWriter, value.enabled);
        jsonWriter.name("trackingProtection");
        TypeAdapterRuntimeWrapper.create(gson, CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.class, value.trackingProtection).write(jsonWriter, value.trackingProtection);
        jsonWriter.name("browsingProtection");
        TypeAdapterRuntimeWrapper.create(gson, CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.class, value.browsingProtection).write(jsonWriter, value.browsingProtection);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        CosmosSchema.Common.Properties.VpnProtection.VpnProperties value = new CosmosSchema.Common.Properties.VpnProtection.VpnProperties();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The members are matched by their names, so an unknown member is skipped.
            String name = jsonReader.nextName();
            boolean present = jsonReader.peek() != JsonToken.NULL;
            switch (name) {
                case "enabled":
                    if (present) {
                        value.enabled = gson.getAdapter(TypeToken.get(CosmosSchema.Common.Properties.VpnProtection.VpnProperties.Enabled.class)).read(jsonReader);
                    } else {
                        value.enabled = null;
                        jsonReader.nextNull();
                    }
                    break;
                case "trackingProtection":
                    if (present) {
                        value.trackingProtection = gson.getAdapter(TypeToken.get(CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.class)).read(jsonReader);
                    } else {
                        value.trackingProtection = null;
                        jsonReader.nextNull();
                    }
                    break;
                case "browsingProtection":
                    if (present) {
                        value.browsingProtection = gson.getAdapter(TypeToken.get(CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.class)).read(jsonReader);
                    } else {
                        value.browsingProtection = null;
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
