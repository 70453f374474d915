/*
 * Converts SafeBrowsingSettings objects to and from JSON for Gson. The only field is an array of
 * SafeSearchSetting values. write emits the array when the reference check allows, using the
 * adapter that dwz.MediaBrowserCompat$CustomActionResultReceiver picks from the array class and
 * the current value. It calls the dxd callback with the writer and a fixed number before the
 * array. read maps each entry name to an integer through the dww reader, decodes the array for the
 * matching integer and skips all other entries. A null settings object maps to JSON null in both
 * directions.
 */
package app.core;

import com.telteno.ucf.interfaces.browser.SafeSearchSetting;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.SafeBrowsingSettings;

import java.io.IOException;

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

public final class SafeBrowsingSettingsTypeAdapter extends TypeAdapter implements dwv {

    public SafeBrowsingSettingsTypeAdapter(Gson gson, dww fieldIndexReader, dxd resultCallback) {
        _gson = gson;
        _fieldIndexReader = fieldIndexReader;
        _resultCallback = resultCallback;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null object is written as JSON null rather than as an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }
        SafeBrowsingSettings instance = (SafeBrowsingSettings) value;
        Gson gson = _gson;
        dxd resultCallback = _resultCallback;
        out.beginObject();

        SafeSearchSetting[] safesearchSettingsVal = instance.safesearchSettings;
        // Reference check: the field is only skipped when it points back to this object.
        if ((Object) instance != safesearchSettingsVal) {
            resultCallback.read(out, 14);
            // The adapter is chosen from the declared array class and the actual value, and the
            // array is passed to it unchanged.
            TypeAdapter adapter = dwz.MediaBrowserCompat$CustomActionResultReceiver(gson, SafeSearchSetting[].class, safesearchSettingsVal);
            adapter.write(out, safesearchSettingsVal);
        }

        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A top-level null is consumed and produces null, so the caller's reader moves past it.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        SafeBrowsingSettings result = new SafeBrowsingSettings();
        Gson gson = _gson;
        dww fieldIndexReader = _fieldIndexReader;
        in.beginObject();
        while (in.hasNext()) {
            // The dww reader consumes the entry name and returns an integer, and only one integer
            // has a case below.
            int fieldIndex = fieldIndexReader.MediaBrowserCompat$CustomActionResultReceiver(in);
            // Peeking after the name tells the case whether to decode an array or consume an
            // explicit null.
            boolean isSet = (in.peek() != JsonToken.NULL);
            switch (fieldIndex) {
                case 27:
                    if (isSet) {
                        // Gson's adapter for the SafeSearchSetting array type decodes the JSON
                        // array in full, including its elements.
                        result.safesearchSettings = (SafeSearchSetting[]) gson.getAdapter(TypeToken.get(SafeSearchSetting[].class)).read(in);
                        break;
                    }
                    // An explicit JSON null clears the field, then nextNull consumes the token so
                    // the loop can continue.
                    result.safesearchSettings = null;
                    in.nextNull();
                    break;
                default:
                    // Values whose integer has no case are skipped, so extra keys in the input are
                    // ignored.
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
