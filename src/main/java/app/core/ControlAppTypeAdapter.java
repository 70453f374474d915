/*
 * Converts a ControlApp object to and from a JSON object with allowed, packageId and time_limited
 * entries. write always emits allowed and time_limited, and emits packageId only behind its
 * reference check, in the order allowed, packageId, time_limited. read maps FieldIndexReader
 * indices 11, 21 and 38 to allowed, packageId and time_limited. It reads the two flags through
 * Gson's Boolean adapter and packageId as text, and skips unrecognised entries.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.reflect.TypeToken;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import java.io.IOException;

public final class ControlAppTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private FieldNameWriter fieldNameWriter;

    public ControlAppTypeAdapter(final Gson gson, final FieldIndexReader fieldIndexReader, final FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        final CosmosMergedValues.Common.Applications.Control.ControlApp controlApp = (CosmosMergedValues.Common.Applications.Control.ControlApp) object;
        final FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        // allowed and time_limited carry no reference check, so both names are written on every
        // call.
        fieldNameWriter.writeFieldName(jsonWriter, 89);
        jsonWriter.value(controlApp.allowed);
        // The reference check only skips a field that points back at the object; a null field is written too
        if ((Object) controlApp != controlApp.packageId) {
            fieldNameWriter.writeFieldName(jsonWriter, 25);
            jsonWriter.value(controlApp.packageId);
        }
        fieldNameWriter.writeFieldName(jsonWriter, 84);
        jsonWriter.value(controlApp.time_limited);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        // A JSON null yields null instead of an empty ControlApp.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        final CosmosMergedValues.Common.Applications.Control.ControlApp controlApp = new CosmosMergedValues.Common.Applications.Control.ControlApp();
        final Gson gson = this.gson;
        final FieldIndexReader fieldIndexReader = this.fieldIndexReader;
        jsonReader.beginObject();
        // Entries may arrive in any order; an absent entry leaves the field as constructed, and a
        // repeated one overwrites the earlier value.
        while (jsonReader.hasNext()) {
            final int read = fieldIndexReader.read(jsonReader);
            final boolean b = jsonReader.peek() != JsonToken.NULL;
            switch (read) {
                default: {
                    jsonReader.skipValue();
                    break;
                }
                case 38: {
                    if (b) {
                        // Gson's Boolean adapter also accepts a JSON string and parses it with
                        // Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false.
                        controlApp.time_limited = (Boolean)gson.getAdapter(TypeToken.get(Boolean.class)).read(jsonReader);
                    }
                    else {
                        // A null leaves the current value unchanged
                        jsonReader.nextNull();
                    }
                    continue;
                }
                case 21: {
                    if (b) {
                        // A boolean token is turned into its text, so false becomes "false";
                        // numbers come back as their digits from nextString.
                        controlApp.packageId = (jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()));
                    }
                    else {
                        // Unlike the two flags, packageId is cleared by an explicit null.
                        controlApp.packageId = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
                case 11: {
                    if (b) {
                        controlApp.allowed = (Boolean)gson.getAdapter(TypeToken.get(Boolean.class)).read(jsonReader);
                    }
                    else {
                        // A null leaves the current value unchanged
                        jsonReader.nextNull();
                    }
                    continue;
                }
            }
        }
        jsonReader.endObject();
        return controlApp;
    }
}
