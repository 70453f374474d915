/*
 * Converts a TrackingProtection value to and from a JSON object whose only member is the nested
 * properties object, which is passed on to its own adapter. On write, the callback gets the writer
 * and number 68, then the value goes to an adapter chosen at runtime from the declared class and
 * the actual value. On read, member names become ints through the field index reader, and only
 * index 14 fills properties. All other members are skipped, so extra keys in the input never cause
 * a failure.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.reflect.TypeToken;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import java.io.IOException;

public final class TrackingProtectionAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    /**
     * Its numbering decides which member index 14 refers to; this adapter relies on the same
     * mapping as the constant in read.
     */
    private FieldIndexReader fieldIndexReader;
    private ResultCallback5 callback;

    public TrackingProtectionAdapter(Gson gson, FieldIndexReader fieldIndexReader, ResultCallback5 callback) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        // The cast comes before beginObject, so a wrong type fails without writing a partial
        // object.
        CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection trackingProtection = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection) obj;
        Gson gson = this.gson;
        ResultCallback5 callback = this.callback;
        jsonWriter.beginObject();
        // Always true, so the field is written, null or not
        if ((Object) trackingProtection != trackingProtection.properties) {
            // The callback is invoked ahead of the nested value, so anything it emits comes before
            // properties within the object.
            callback.read(jsonWriter, 68);
            Class<CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties> type = CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.class;
            // Also called with a null properties; the chosen adapter then decides what null looks
            // like in the output.
            TypeAdapterRuntimeWrapper.adapterFor(gson, type, trackingProtection.properties).write(jsonWriter, trackingProtection.properties);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null returns null rather than an empty TrackingProtection.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection trackingProtection = new CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection();
        Gson gson = this.gson;
        FieldIndexReader fieldIndexReader = this.fieldIndexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = fieldIndexReader.nextFieldIndex(jsonReader);
            // Peeks at the value after the name, so null and non-null values can take different
            // branches.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            // Any other index, or a repeated unknown key, has its entire value skipped.
            if (fieldIndex != 14) {
                jsonReader.skipValue();
            } else if (hasValue) {
                // Duplicate keys overwrite, so the last one wins; without the key, properties
                // stays at its constructor default.
                trackingProtection.properties = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties) gson.getAdapter(TypeToken.get(CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.class)).read(jsonReader);
            } else {
                trackingProtection.properties = null;
                // Consumes the null so the next pass of the loop starts at a name.
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return trackingProtection;
    }

}
