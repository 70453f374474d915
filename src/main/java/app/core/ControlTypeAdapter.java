/*
 * Converts Control objects to and from JSON for Gson: two nullable Boolean flags, allow_unknown
 * and enabled, plus a map from String to ControlApp. write emits both flags unconditionally and
 * then the map, which passes the reference check and is written through an adapter that
 * dwz.IconCompatParcelizer picks using a ControlAppMapTypeToken and the map value. Before each of
 * the three outputs it calls the dxd callback with the writer and a fixed number. read gets an
 * integer per entry name from the dww reader and decodes the matching field. A null Control maps
 * to JSON null in both directions.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Applications.Control;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Applications.Control.ControlApp;

import java.io.IOException;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import app.core.dwv;
import app.core.dww;
import app.core.dwz;
import app.core.dxd;

public final class ControlTypeAdapter extends TypeAdapter implements dwv {

    public ControlTypeAdapter(Gson gson, dww fieldIndexReader, dxd resultCallback) {
        _gson = gson;
        _fieldIndexReader = fieldIndexReader;
        _resultCallback = resultCallback;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null Control is written as JSON null, and read's first check turns that back into
        // null.
        if (value == null) {
            out.nullValue();
            return;
        }
        Control instance = (Control) value;
        Gson gson = _gson;
        dxd resultCallback = _resultCallback;
        out.beginObject();
        resultCallback.read(out, 106);
        // Both flags are Boolean objects, and JsonWriter.value(Boolean) writes JSON null for a
        // null flag.
        out.value(instance.allow_unknown);
        resultCallback.read(out, 109);
        out.value(instance.enabled);

        Map<String, ControlApp> controlAppVal = instance.map;
        // Reference check: the field is only skipped when it points back to this object.
        if ((Object) instance != controlAppVal) {
            resultCallback.read(out, 62);
            // The adapter is picked from the declared map type together with the actual value, and
            // the map is handed to it unchanged.
            TypeAdapter adapter = dwz.IconCompatParcelizer(gson, new ControlAppMapTypeToken(), controlAppVal);
            adapter.write(out, controlAppVal);
        }

        out.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final Object read(JsonReader in) throws IOException {
        // A top-level null is consumed and returns null, so no empty Control is created.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        Control result = new Control();
        Gson gson = _gson;
        dww fieldIndexReader = _fieldIndexReader;
        in.beginObject();
        while (in.hasNext()) {
            int fieldIndex = fieldIndexReader.MediaBrowserCompat$CustomActionResultReceiver(in);
            // isSet is read after the dww call has consumed the name, so it reflects the value
            // about to be decoded.
            boolean isSet = (in.peek() != JsonToken.NULL);
            switch (fieldIndex) {
                case 99:
                    if (isSet) {
                        result.allow_unknown = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        break;
                    }
                    // A JSON null for allow_unknown is consumed without an assignment, so the
                    // field keeps the value the new Control gave it. The enabled case behaves the
                    // same way.
                    in.nextNull();
                    break;
                case 8:
                    if (isSet) {
                        result.enabled = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        break;
                    }
                    in.nextNull();
                    break;
                case 41:
                    if (isSet) {
                        // A new ControlAppMapTypeToken of the same type as the one write uses
                        // keeps the element type consistent between reading and writing.
                        result.map = (Map<String, ControlApp>) gson.getAdapter(new ControlAppMapTypeToken()).read(in);
                        break;
                    }
                    // Unlike the two flag cases, an explicit null for the map sets the field to
                    // null before the token is consumed.
                    result.map = null;
                    in.nextNull();
                    break;
                default:
                    // Values whose integer has no case are skipped, so unknown entries do not stop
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
