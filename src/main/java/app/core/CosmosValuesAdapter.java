/*
 * A Gson TypeAdapter for CosmosManager.CosmosValues, covering its two fields effSchema and
 * mergedValues. write emits a JSON null for a null value; otherwise it writes an object whose
 * field names come from ResultCallback5 by numeric id, and whose values go to the adapter picked
 * by TypeAdapterRuntimeWrapper. read turns each field name into an index through FieldIndexReader
 * and fills the matching field. It accepts explicit nulls and skips any other field.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.reflect.TypeToken;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;
import com.telteno.ucf.services.cosmos.CosmosManager;

import java.io.IOException;

public final class CosmosValuesAdapter extends TypeAdapter implements GeneratedAdapter {
    private FieldIndexReader fieldReader;
    private Gson gson;
    private ResultCallback5 callback;

    public CosmosValuesAdapter(Gson gson, FieldIndexReader fieldReader, ResultCallback5 callback) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        CosmosManager.CosmosValues values = (CosmosManager.CosmosValues) value;
        if (values == null) {
            writer.nullValue();
            return;
        }
        Gson gson = this.gson;
        ResultCallback5 callback = this.callback;
        writer.beginObject();
        // Identity check against the owning object, so null fields are written too
        if ((Object) values != values.effSchema) {
            callback.writeName(writer, 17);
            // The adapter is chosen from the declared type CosmosSchema together with the runtime
            // value, and then writes that value.
            TypeAdapterRuntimeWrapper.adapterFor(gson, CosmosSchema.class, values.effSchema).write(writer, values.effSchema);
        }
        if ((Object) values != values.mergedValues) {
            callback.writeName(writer, 23);
            TypeAdapterRuntimeWrapper.adapterFor(gson, CosmosMergedValues.class, values.mergedValues).write(writer, values.mergedValues);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null yields null rather than an empty CosmosValues.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Fields missing from the JSON keep whatever the CosmosValues constructor gave them; a
        // repeated name overwrites the earlier value.
        CosmosManager.CosmosValues values = new CosmosManager.CosmosValues();
        Gson gson = this.gson;
        FieldIndexReader fieldReader = this.fieldReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // FieldIndexReader maps the name to an index: 110 selects effSchema, 43 selects
            // mergedValues, and any other index has its whole value skipped, so unknown fields are
            // tolerated.
            int fieldIndex = fieldReader.readIndex(reader);
            // Peeked before dispatch so an explicit null sets the field to null and is consumed
            // with nextNull instead of going to the nested adapter.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldIndex != 43) {
                if (fieldIndex != 110) {
                    reader.skipValue();
                } else if (hasValue) {
                    values.effSchema = (CosmosSchema) gson.getAdapter(TypeToken.get(CosmosSchema.class)).read(reader);
                } else {
                    values.effSchema = null;
                    reader.nextNull();
                }
            } else if (hasValue) {
                values.mergedValues = (CosmosMergedValues) gson.getAdapter(TypeToken.get(CosmosMergedValues.class)).read(reader);
            } else {
                values.mergedValues = null;
                reader.nextNull();
            }
        }
        reader.endObject();
        return values;
    }
}
