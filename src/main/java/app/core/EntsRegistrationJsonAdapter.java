/*
 * Converts EntsRegistrationJSON objects to and from JSON with Gson streams, handling two fields,
 * credentials and region. Field names are not written or matched as text: write hands an index to
 * resultCallback and read gets an index from fieldIndexReader, so the index numbers must match
 * what those two objects map. Credentials go through Gson adapters for the Credentials type;
 * region is a plain string.
 */
package app.core;

import com.google.gson.stream.JsonToken;
import com.google.gson.reflect.TypeToken;
import com.telteno.ucf.interfaces.ents.EntsRegistrationJSON;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.core.dwv;

public final class EntsRegistrationJsonAdapter extends TypeAdapter implements dwv {
    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private ResultCallback5 resultCallback;

    public EntsRegistrationJsonAdapter(Gson gson, FieldIndexReader fieldIndexReader, ResultCallback5 resultCallback) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        // A null object becomes a JSON null instead of an empty object.
        if (object == null) {
            jsonWriter.nullValue();
        } else {
            EntsRegistrationJSON entsRegistrationJSON = (EntsRegistrationJSON) object;
            Gson gson = this.gson;
            ResultCallback5 resultCallback = this.resultCallback;
            jsonWriter.beginObject();
            // Field names are written by index: 53 is "credentials", 15 is "region".
            if ((Object) entsRegistrationJSON != entsRegistrationJSON.credentials) {
                resultCallback.read(jsonWriter, 53);
                TypeAdapterRuntimeWrapper.adapterFor(gson, EntsRegistrationJSON.Credentials.class, entsRegistrationJSON.credentials).write(jsonWriter, entsRegistrationJSON.credentials);
            }
            if ((Object) entsRegistrationJSON != entsRegistrationJSON.region) {
                resultCallback.read(jsonWriter, 15);
                // JsonWriter.value with a null string writes a JSON null, so a null region still
                // appears under its name.
                jsonWriter.value(entsRegistrationJSON.region);
            }
            jsonWriter.endObject();
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null input is consumed with skipValue so the reader moves past it, and null is
        // returned.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        // Fields absent from the input keep whatever the new instance starts with.
        EntsRegistrationJSON entsRegistrationJSON = new EntsRegistrationJSON();
        Gson gson = this.gson;
        FieldIndexReader fieldIndexReader = this.fieldIndexReader;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Field index 70 is "credentials", 76 is "region".
            int fieldIndex = fieldIndexReader.readFieldIndex(jsonReader);
            // Peeked before the branch so each known field can consume a null with nextNull and
            // store null, leaving the reader on the next name.
            boolean notNull = jsonReader.peek() != JsonToken.NULL;

            if (fieldIndex != 70) {
                if (fieldIndex != 76) {
                    // Unknown indexes skip the whole value, nested objects included, so extra
                    // fields do not break parsing.
                    jsonReader.skipValue();
                } else if (notNull) {
                    // A boolean token becomes "true" or "false"; other tokens go through
                    // nextString, which in Gson also accepts numbers, so 5 gives "5".
                    entsRegistrationJSON.region = (jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                } else {
                    entsRegistrationJSON.region = null;
                    jsonReader.nextNull();
                }
            } else if (notNull) {
                entsRegistrationJSON.credentials = (EntsRegistrationJSON.Credentials) gson.getAdapter(TypeToken.get(EntsRegistrationJSON.Credentials.class)).read(jsonReader);
            } else {
                entsRegistrationJSON.credentials = null;
                jsonReader.nextNull();
            }
        }

        jsonReader.endObject();
        return entsRegistrationJSON;
    }
}
