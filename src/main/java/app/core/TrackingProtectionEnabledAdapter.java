/*
 * Converts the Enabled settings of tracking protection properties to and from a JSON object that
 * holds one nullable Boolean, readOnly. Write hands the writer and number 52 to the callback, then
 * writes the Boolean directly. Read keeps only the member the field index reader maps to 109.
 * Write and read use different constants (52 and 109).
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

public final class TrackingProtectionEnabledAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private ResultCallback5 callback;

    public TrackingProtectionEnabledAdapter(Gson gson, FieldIndexReader fieldIndexReader, ResultCallback5 callback) {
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
        CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled enabled = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled) obj;
        // No Gson instance is fetched here, because the Boolean is written by the JsonWriter
        // itself.
        ResultCallback5 callback = this.callback;
        jsonWriter.beginObject();
        // Always true, so the field is written, null or not
        if ((Object) enabled != enabled.readOnly) {
            callback.read(jsonWriter, 52);
            // A null readOnly is written as a JSON null by JsonWriter.value(Boolean), so the
            // member is present even when it is unset.
            jsonWriter.value(enabled.readOnly);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // JSON null at this position gives a null Enabled, not one with readOnly unset.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled enabled = new CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled();
        Gson gson = this.gson;
        FieldIndexReader fieldIndexReader = this.fieldIndexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = fieldIndexReader.nextFieldIndex(jsonReader);
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            // Only index 109 fills readOnly; any other index has its value skipped whole.
            if (fieldIndex != 109) {
                jsonReader.skipValue();
            } else if (hasValue) {
                // Parsed by the Boolean adapter registered on gson, so input is accepted in the
                // same form as every other Boolean read through that Gson.
                enabled.readOnly = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(jsonReader);
            } else {
                enabled.readOnly = null;
                // Consuming the null keeps the reader positioned at the next name or at the end of
                // the object.
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return enabled;
    }

}
