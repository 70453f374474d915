/*
 * Converts a BrowsingProtection value to and from a JSON object with one member, its nested
 * properties object, and hands that nested object to other Gson adapters. On write, the callback
 * receives the writer and a field number, then properties goes through an adapter chosen at
 * runtime. On read, the field index reader turns each name into an int, and only index 14 is kept.
 * The number given on write (68) and the index matched on read (14) are separate constants, so
 * changing one does not change the other.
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

public final class BrowsingProtectionAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    /**
     * Maps each JSON member name to the int that read compares against; the constants in read only
     * work with this reader's numbering.
     */
    private FieldIndexReader fieldIndexReader;
    private ResultCallback5 callback;

    public BrowsingProtectionAdapter(Gson gson, FieldIndexReader fieldIndexReader, ResultCallback5 callback) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException  {
        // A null value becomes a JSON null rather than an empty object.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        // Anything other than a BrowsingProtection throws ClassCastException here, before any
        // output is written.
        CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection browsingProtection = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection) obj;
        Gson gson = this.gson;
        ResultCallback5 callback = this.callback;
        jsonWriter.beginObject();
        // Always true, so the field is written, null or not
        if ((Object) browsingProtection != browsingProtection.properties) {
            // The callback runs before the nested value is written, so anything it writes appears
            // ahead of the properties value inside this object.
            callback.read(jsonWriter, 68);
            Class<CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties> type = CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.class;
            // The wrapper gets both the declared class and the current value to pick the adapter,
            // and it is still called when properties is null.
            TypeAdapterRuntimeWrapper.adapterFor(gson, type, browsingProtection.properties).write(jsonWriter, browsingProtection.properties);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null at this position yields null instead of an empty BrowsingProtection.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection browsingProtection = new CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection();
        Gson gson = this.gson;
        FieldIndexReader fieldIndexReader = this.fieldIndexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Members are matched by index, not by string; every index other than 14 has its whole
            // value skipped, nested content included.
            int fieldIndex = fieldIndexReader.nextFieldIndex(jsonReader);
            // Looks at the value token that follows the name, before any branch below consumes it.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (fieldIndex != 14) {
                jsonReader.skipValue();
            } else if (hasValue) {
                // A repeated key overwrites the earlier value, so the last one wins; if the key
                // never appears, properties keeps what the no-arg constructor gave it.
                browsingProtection.properties = (CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties) gson.getAdapter(TypeToken.get(CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.class)).read(jsonReader);
            } else {
                browsingProtection.properties = null;
                // The null token has to be consumed here; otherwise the next hasNext and
                // nextFieldIndex would meet it instead of a name.
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return browsingProtection;
    }

}
