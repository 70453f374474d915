/*
 * Converts UISettings.Xiaomi objects to and from JSON for Gson. The only field is a String. write
 * calls the dxd callback with the writer and a fixed number, then writes the string. read maps
 * each entry name to an integer through the dww reader and decodes the string for the matching
 * integer. A null object maps to JSON null in both directions.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.UISettings.Xiaomi;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import app.core.dwv;
import app.core.dww;
import app.core.dxd;

public final class XiaomiTypeAdapter extends TypeAdapter implements dwv {

    public XiaomiTypeAdapter(Gson gson, dww fieldIndexReader, dxd resultCallback) {
        _gson = gson;
        _fieldIndexReader = fieldIndexReader;
        _resultCallback = resultCallback;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null object becomes JSON null, and read's first check returns null for it.
        if (value == null) {
            out.nullValue();
            return;
        }
        Xiaomi instance = (Xiaomi) value;
        dxd resultCallback = _resultCallback;
        out.beginObject();
        resultCallback.read(out, 31);
        // JsonWriter.value(String) writes JSON null when the string is null.
        out.value(instance.telteno_xiaomi_instructions_knowledge_base_link);
        out.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final Object read(JsonReader in) throws IOException {
        // A top-level null is consumed and returns null instead of an empty object.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        Xiaomi result = new Xiaomi();
        dww fieldIndexReader = _fieldIndexReader;
        in.beginObject();
        while (in.hasNext()) {
            // The dww reader consumes the name and returns an integer, and only one integer
            // selects the string field.
            int fieldIndex = fieldIndexReader.MediaBrowserCompat$CustomActionResultReceiver(in);
            boolean isSet = (in.peek() != JsonToken.NULL);
            switch (fieldIndex) {
                case 31:
                    if (isSet) {
                        // A JSON boolean is accepted and stored as its text, so true becomes
                        // "true". Any other token is read with nextString, which also accepts
                        // numbers.
                        result.telteno_xiaomi_instructions_knowledge_base_link = (in.peek() == JsonToken.BOOLEAN ? Boolean.toString(in.nextBoolean()) : in.nextString());
                        break;
                    }
                    // An explicit null clears the field before nextNull consumes the token.
                    result.telteno_xiaomi_instructions_knowledge_base_link = null;
                    in.nextNull();
                    break;
                default:
                    // Values whose integer has no case are skipped, so extra keys do not stop
                    // parsing.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        return result;
    }

    private Gson _gson;
    private dww _fieldIndexReader;
    private dxd _resultCallback;

}
