/*
 * Converts the Enabled settings of VPN properties to and from a JSON object that holds one
 * nullable Boolean, readOnly. On write, the callback gets number 52, then the Boolean is written
 * directly. On read, only the member the field index reader maps to 109 is kept.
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

public final class VpnPropertiesEnabledAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private ResultCallback5 callback;

    public VpnPropertiesEnabledAdapter(Gson gson, FieldIndexReader fieldIndexReader, ResultCallback5 callback) {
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
        CosmosSchema.Common.Properties.VpnProtection.VpnProperties.Enabled enabled = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.Enabled) obj;
        // Gson is not needed on write because JsonWriter writes the Boolean itself.
        ResultCallback5 callback = this.callback;
        jsonWriter.beginObject();
        // Always true, so the field is written, null or not
        if ((Object) enabled != enabled.readOnly) {
            callback.read(jsonWriter, 52);
            // JsonWriter.value(Boolean) writes a JSON null when readOnly is null, so the member is
            // always present.
            jsonWriter.value(enabled.readOnly);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // JSON null at this position returns a null Enabled object.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        CosmosSchema.Common.Properties.VpnProtection.VpnProperties.Enabled enabled = new CosmosSchema.Common.Properties.VpnProtection.VpnProperties.Enabled();
        Gson gson = this.gson;
        FieldIndexReader fieldIndexReader = this.fieldIndexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = fieldIndexReader.nextFieldIndex(jsonReader);
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            // Each other index is skipped together with its whole value, so unknown members never
            // fail the read.
            if (fieldIndex != 109) {
                jsonReader.skipValue();
            } else if (hasValue) {
                // Uses gson's Boolean adapter; a repeated key overwrites the earlier value, and a
                // missing key leaves readOnly at its constructor default.
                enabled.readOnly = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(jsonReader);
            } else {
                enabled.readOnly = null;
                // The null token must be consumed, or the next loop pass would see it in place of
                // a name.
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return enabled;
    }

}
