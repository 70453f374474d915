package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;
import com.telteno.ucf.services.avenue.AvenueManager;

import java.io.IOException;

/**
 * Adapter for the provisioning answer: the sublicense under data, the transaction id and the error.
 */
public final class ProvisionSublicenseAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;

    /** The adapter writes and matches its member names itself, so the two tables go unused. */
    public ProvisionSublicenseAdapter(Gson gson, FieldIndexReader fieldIndexReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        AvenueManager.ProvisionSublicenseContainer value = (AvenueManager.ProvisionSublicenseContainer) object;
        jsonWriter.beginObject();
        jsonWriter.name("data");
        TypeAdapterRuntimeWrapper.create(gson, ProvisionSublicense.class, value.data).write(jsonWriter, value.data);
        jsonWriter.name("transaction_id");
        jsonWriter.value(value.transaction_id);
        jsonWriter.name("error");
        TypeAdapterRuntimeWrapper.create(gson, AvenueManager.ProvisionSublicenseContainer.SublicenseError.class, value.error).write(jsonWriter, value.error);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        AvenueManager.ProvisionSublicenseContainer value = new AvenueManager.ProvisionSublicenseContainer();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The members are matched by their names, so an unknown member is skipped.
            String name = jsonReader.nextName();
            boolean present = jsonReader.peek() != JsonToken.NULL;
            switch (name) {
                case "data":
                    if (present) {
                        value.data = (ProvisionSublicense) gson.getAdapter(TypeToken.get(ProvisionSublicense.class)).read(jsonReader);
                    } else {
                        value.data = null;
                        jsonReader.nextNull();
                    }
                    break;
                case "transaction_id":
                    if (present) {
                        value.transaction_id = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        value.transaction_id = null;
                        jsonReader.nextNull();
                    }
                    break;
                case "error":
                    if (present) {
                        value.error = (AvenueManager.ProvisionSublicenseContainer.SublicenseError) gson.getAdapter(TypeToken.get(AvenueManager.ProvisionSublicenseContainer.SublicenseError.class)).read(jsonReader);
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
