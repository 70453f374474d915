/*
 * Converts tracking protection properties to and from a JSON object whose single member is the
 * nested Enabled object. Write passes number 109 to the callback before the member, then sends
 * enabled to the adapter the runtime wrapper chooses. Read asks the field index reader for each
 * member's index and fills enabled only for index 8, delegating its contents to Gson's adapter for
 * Enabled. Read thus sits between TrackingProtectionAdapter, which hands properties down, and
 * TrackingProtectionEnabledAdapter, which reads readOnly, whenever Gson routes those types to
 * these adapters.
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

public final class TrackingProtectionPropertiesAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private ResultCallback5 callback;

    public TrackingProtectionPropertiesAdapter(Gson gson, FieldIndexReader fieldIndexReader, ResultCallback5 callback) {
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
        // A wrong type throws ClassCastException here, before the opening brace is written.
        CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties trackingProtectionProperties = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties) obj;
        Gson gson = this.gson;
        ResultCallback5 callback = this.callback;
        jsonWriter.beginObject();
        // Always true, so the field is written, null or not
        if ((Object) trackingProtectionProperties != trackingProtectionProperties.enabled) {
            // Number 109 here is the write-side constant for enabled; read matches the same member
            // with index 8.
            callback.read(jsonWriter, 109);
            Class<CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled> type = CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled.class;
            // Read once into a local, so the same reference goes to adapterFor and to write.
            CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled enabled = trackingProtectionProperties.enabled;
            // Also runs when enabled is null; the adapter picked for the declared class then
            // writes it.
            TypeAdapterRuntimeWrapper.adapterFor(gson, type, enabled).write(jsonWriter, enabled);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null yields null instead of an empty properties object.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties trackingProtectionProperties = new CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties();
        Gson gson = this.gson;
        FieldIndexReader fieldIndexReader = this.fieldIndexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The result is compared with 8 below; each key that maps elsewhere has its value
            // skipped.
            int fieldIndex = fieldIndexReader.nextFieldIndex(jsonReader);
            // Evaluated on the value token after the name, before any branch consumes it.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (fieldIndex != 8) {
                jsonReader.skipValue();
            } else if (hasValue) {
                // Delegates the whole nested object to the Enabled adapter; if the key repeats,
                // the last value wins.
                trackingProtectionProperties.enabled = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled) gson.getAdapter(TypeToken.get(CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled.class)).read(jsonReader);
            } else {
                // An explicit null clears enabled, and nextNull consumes the token so the loop can
                // continue with the next name.
                trackingProtectionProperties.enabled = null;
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return trackingProtectionProperties;
    }


}
