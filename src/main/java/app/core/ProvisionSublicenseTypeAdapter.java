/*
 * Converts a ProvisionSublicense object to and from a flat JSON object of seven entries:
 * has_profile as a Boolean and six string fields. write emits them in alphabetical order of field
 * name, each named through the FieldNameWriter. read accepts them in any order and dispatches on
 * the index the FieldIndexReader returns. Strings are read directly from the JsonReader and
 * has_profile through Gson's Boolean adapter, and any entry with an unrecognised index is skipped.
 * An explicit JSON null sets the matching field to null for each of the seven.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.reflect.TypeToken;
import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;

import java.io.IOException;

public final class ProvisionSublicenseTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private FieldNameWriter fieldNameWriter;
    
    /**
     * The Gson instance is needed only by read, for has_profile; the write path uses the index
     * writer alone.
     */
    public ProvisionSublicenseTypeAdapter(final Gson gson, final FieldIndexReader fieldIndexReader, final FieldNameWriter fieldNameWriter) {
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
        final ProvisionSublicense provisionSublicense = (ProvisionSublicense) object;
        final FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        // The reference checks only skip a field that points back at the object; null fields are written too
        if ((Object) provisionSublicense != provisionSublicense.has_profile) {
            fieldNameWriter.writeFieldName(jsonWriter, 94);
            // value(Boolean) writes true, false or a JSON null, so a null has_profile still
            // appears as an entry.
            jsonWriter.value(provisionSublicense.has_profile);
        }
        if ((Object) provisionSublicense != provisionSublicense.license_uuid_privacy) {
            fieldNameWriter.writeFieldName(jsonWriter, 99);
            // Each string field is written as a JSON string, or as JSON null when it is null.
            jsonWriter.value(provisionSublicense.license_uuid_privacy);
        }
        if ((Object) provisionSublicense != provisionSublicense.profile_user_type) {
            fieldNameWriter.writeFieldName(jsonWriter, 12);
            jsonWriter.value(provisionSublicense.profile_user_type);
        }
        if ((Object) provisionSublicense != provisionSublicense.profile_uuid) {
            fieldNameWriter.writeFieldName(jsonWriter, 111);
            jsonWriter.value(provisionSublicense.profile_uuid);
        }
        if ((Object) provisionSublicense != provisionSublicense.shared_secret_privacy) {
            fieldNameWriter.writeFieldName(jsonWriter, 102);
            jsonWriter.value(provisionSublicense.shared_secret_privacy);
        }
        if ((Object) provisionSublicense != provisionSublicense.user_client_uuid) {
            fieldNameWriter.writeFieldName(jsonWriter, 20);
            jsonWriter.value(provisionSublicense.user_client_uuid);
        }
        if ((Object) provisionSublicense != provisionSublicense.user_uuid) {
            fieldNameWriter.writeFieldName(jsonWriter, 98);
            jsonWriter.value(provisionSublicense.user_uuid);
        }
        jsonWriter.endObject();
    }
    
    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and gives null rather than an empty object.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        final ProvisionSublicense provisionSublicense = new ProvisionSublicense();
        final Gson gson = this.gson;
        final FieldIndexReader fieldIndexReader = this.fieldIndexReader;
        jsonReader.beginObject();
        // A missing entry leaves its field as the no-arg constructor set it, and a duplicate key
        // keeps the last value read.
        while (jsonReader.hasNext()) {
            final int read = fieldIndexReader.read(jsonReader);
            // This is evaluated after the index is read, so the peek sees the entry's value; each
            // case relies on it to choose between reading and nextNull.
            final boolean b = jsonReader.peek() != JsonToken.NULL;
            switch (read) {
                default: {
                    jsonReader.skipValue();
                    // Skipping keeps the reader aligned on the next name even when the unknown
                    // value is an object or array.
                    break;
                }
                // Read indices don't match the write ones: user_uuid is 98 when written and 37
                // here, profile_uuid is 111 versus 9, and has_profile is 94 versus 40.
                case 37: {
                    if (b) {
                        // A boolean token is stored as its text, so true becomes "true"; a number
                        // such as 7 comes back from nextString as "7".
                        provisionSublicense.user_uuid = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    }
                    else {
                        provisionSublicense.user_uuid = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
                case 9: {
                    if (b) {
                        provisionSublicense.profile_uuid = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    }
                    else {
                        provisionSublicense.profile_uuid = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
                case 69: {
                    if (b) {
                        provisionSublicense.shared_secret_privacy = ((jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()));
                    }
                    else {
                        provisionSublicense.shared_secret_privacy = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
                case 42: {
                    if (b) {
                        provisionSublicense.profile_user_type = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    }
                    else {
                        provisionSublicense.profile_user_type = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
                case 40: {
                    if (b) {
                        // Gson's Boolean adapter also parses a JSON string with
                        // Boolean.parseBoolean, so "True" yields true and "no" yields false.
                        provisionSublicense.has_profile = (Boolean)gson.getAdapter(TypeToken.get(Boolean.class)).read(jsonReader);
                    }
                    else {
                        provisionSublicense.has_profile = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
                case 1: {
                    if (b) {
                        provisionSublicense.user_client_uuid = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    }
                    else {
                        provisionSublicense.user_client_uuid = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
                case 59: {
                    if (b) {
                        provisionSublicense.license_uuid_privacy = ((jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()));
                    }
                    else {
                        provisionSublicense.license_uuid_privacy = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
            }
        }
        // endObject needs the closing brace next, which holds because the loop runs until hasNext
        // reports no more entries.
        jsonReader.endObject();
        return provisionSublicense;
    }
}
